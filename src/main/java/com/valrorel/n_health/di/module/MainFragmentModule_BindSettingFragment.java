/*
 * Binds SettingFragment.class to the factory of a subcomponent whose graph includes SettingModule.
 * dagger.android uses that map entry to build the subcomponent and inject a SettingFragment.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.setting.SettingFragment;
import com.valrorel.n_health.ui.setting.SettingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class
 * to its sub-component {@link SettingFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindSettingFragment {
    /**
     * Private so that nothing creates the module; Dagger uses only its declarations.
     */
    private MainFragmentModule_BindSettingFragment() {}

    /**
     * The Factory parameter is the subcomponent's own factory, widened to
     * AndroidInjector.Factory<?> for the map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (
            SettingFragmentSubcomponent.Factory builder
    );

    /**
     * SettingModule contributes bindings only to this fragment's graph.
     */
    @Subcomponent(modules = SettingModule.class)
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingFragment> {}
    }
}
