/*
 * Dagger module that gives ProfileActivity its own subcomponent, built with ProfileActivityModule.
 * The factory is bound into the injector map under ProfileActivity's class, which is how
 * AndroidInjection.inject finds it for that activity.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.profile.ProfileActivity;
import com.valrorel.n_health.ui.profile.ProfileActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module lists the subcomponent so that its Factory can be bound.
 */
@dagger.Module(subcomponents = ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityModule_BindProfileActivity {
    /**
     * The class holds only abstract bindings and is never instantiated.
     */
    private ActivityModule_BindProfileActivity() {
    }

    /**
     * Map entry keyed by ProfileActivity.class that points to this subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    /**
     * An injector scoped to one ProfileActivity instance.
     */
    @Subcomponent(modules = ProfileActivityModule.class)
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
