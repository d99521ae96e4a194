/*
 * Registers, under the PasswordFragment class key, the factory of a subcomponent that injects
 * PasswordFragment with the bindings of PasswordModule. The @IntoMap entry joins the map of
 * injector factories that dagger.android looks up by a fragment's class.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.setting.password.PasswordFragment;
import com.valrorel.n_health.ui.setting.password.PasswordModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class
 * to its sub-component {@link PasswordFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindPasswordFragment {
    /**
     * The private constructor blocks instantiation, because Dagger only reads the abstract binding
     * below.
     */
    private MainFragmentModule_BindPasswordFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (
            PasswordFragmentSubcomponent.Factory builder
    );

    /**
     * PasswordModule bindings are visible only inside this per-fragment graph.
     */
    @Subcomponent(modules = PasswordModule.class)
    public interface PasswordFragmentSubcomponent extends AndroidInjector<PasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PasswordFragment> {}
    }
}
