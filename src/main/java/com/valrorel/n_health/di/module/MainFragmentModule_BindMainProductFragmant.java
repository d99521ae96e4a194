/*
 * Binds the PackageFragment subcomponent factory into dagger.android's injector map under
 * PackageFragment.class, so injecting a PackageFragment resolves to the nested subcomponent.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.ecomproduct.PackageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindMainProductFragmant {
    private MainFragmentModule_BindMainProductFragmant() {}

    /**
     * Lookups go by the key PackageFragment.class, not by this module's or method's name.
     */
    @Binds
    @IntoMap
    @ClassKey(PackageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PackageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PackageFragmentSubcomponent extends AndroidInjector<PackageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PackageFragment> {}
    }
}
