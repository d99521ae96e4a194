/*
 * Registers a Dagger subcomponent that injects MainActivity with bindings from both
 * MainFragmentModule and AppointmentMainModule. The subcomponent's Factory is placed into a map
 * keyed by MainActivity's class, where AndroidInjector lookups find it.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.appointment.AppointmentMainModule;
import com.valrorel.n_health.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_BindMainActivity {
    private ActivityModule_BindMainActivity() {
    }

    /**
     * The class key must match the activity exactly; a second entry with the same key breaks the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    /**
     * Both modules share this subcomponent's graph, so their bindings must not conflict.
     */
    @Subcomponent(modules = {MainFragmentModule.class, AppointmentMainModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
