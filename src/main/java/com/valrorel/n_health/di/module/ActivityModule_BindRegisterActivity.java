/*
 * Dagger module that gives RegisterActivity its own subcomponent, built with RegisterModule. The
 * factory is bound into the injector map under RegisterActivity's class, which is how
 * AndroidInjection.inject finds it for that activity.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.register.RegisterActivity;
import com.valrorel.n_health.ui.register.RegisterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module lists the subcomponent so that its Factory can be bound.
 */
@dagger.Module(subcomponents = ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityModule_BindRegisterActivity {
    /**
     * The class holds only abstract bindings and is never instantiated.
     */
    private ActivityModule_BindRegisterActivity() {
    }

    /**
     * Map entry keyed by RegisterActivity.class that points to this subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Factory builder);

    /**
     * An injector scoped to one RegisterActivity instance.
     */
    @Subcomponent(modules = RegisterModule.class)
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterActivity> {
        }
    }
}
