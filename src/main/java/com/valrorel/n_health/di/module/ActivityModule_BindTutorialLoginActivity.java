/*
 * Dagger module that gives LoginActivity its own subcomponent, built with LoginModule. The factory
 * is bound into the injector map under LoginActivity's class, which is how AndroidInjection.inject
 * finds it for that activity.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.login.LoginActivity;
import com.valrorel.n_health.ui.login.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module lists the subcomponent so that its Factory can be bound.
 */
@dagger.Module(subcomponents = ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_BindTutorialLoginActivity {
    /**
     * The class holds only abstract bindings and is never instantiated.
     */
    private ActivityModule_BindTutorialLoginActivity() {
    }

    /**
     * Map entry keyed by LoginActivity.class that points to this subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    /**
     * An injector scoped to one LoginActivity instance.
     */
    @Subcomponent(modules = LoginModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
