/*
 * Registers a Dagger subcomponent that injects TutorialActivity using TutorialModule. The Factory
 * is bound into a map under TutorialActivity's class, where an AndroidInjector lookup for that
 * activity retrieves it.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.tutorial.TutorialActivity;
import com.valrorel.n_health.ui.tutorial.TutorialModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityModule_BindTutorialActivity {
    private ActivityModule_BindTutorialActivity() {
    }

    /**
     * The key must be unique in the map; duplicates cause a Dagger build error.
     */
    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

    /**
     * TutorialModule bindings are reachable only through this subcomponent.
     */
    @Subcomponent(modules = {TutorialModule.class})
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity> {
        }
    }
}
