/*
 * Maps HolderFragment.class to the nested subcomponent's factory in dagger.android's injector map,
 * so HolderFragment can be injected from the graph.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.main.HolderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindFragmentHolder {
    /**
     * Private constructor: the class only holds declarations for Dagger and is never instantiated.
     */
    private MainFragmentModule_BindFragmentHolder() {}

    @Binds
    @IntoMap
    @ClassKey(HolderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HolderFragmentSubcomponent.Factory builder);

    /**
     * Adds no modules of its own, so only parent bindings apply.
     */
    @Subcomponent
    public interface HolderFragmentSubcomponent extends AndroidInjector<HolderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HolderFragment> {}
    }
}
