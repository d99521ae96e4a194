/*
 * Registers CatalogDescriptionFragment with dagger.android by mapping
 * CatalogDescriptionFragment.class to the nested subcomponent's factory. Injecting the fragment
 * looks up that entry and uses the created subcomponent to set its members.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindCatalogDescriptionFragment {
    private MainFragmentModule_BindCatalogDescriptionFragment() {}

    @Binds
    @IntoMap
    @ClassKey(CatalogDescriptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CatalogDescriptionFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so this fragment draws its dependencies entirely from the parent
     * component's bindings.
     */
    @Subcomponent
    public interface CatalogDescriptionFragmentSubcomponent
            extends AndroidInjector<CatalogDescriptionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogDescriptionFragment> {}
    }
}
