/*
 * Binds the CatalogFragment subcomponent factory into the injector map keyed by
 * CatalogFragment.class, which dagger.android consults when that fragment asks to be injected.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.catalog.CatalogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindCatalogFragment {
    private MainFragmentModule_BindCatalogFragment() {}

    @Binds
    @IntoMap
    @ClassKey(CatalogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CatalogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CatalogFragmentSubcomponent extends AndroidInjector<CatalogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogFragment> {}
    }
}
