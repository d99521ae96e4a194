/*
 * Binds the AppointmentMain subcomponent factory into dagger.android's map under
 * AppointmentMain.class. A request to inject an AppointmentMain resolves to this subcomponent,
 * which fills in its members.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.appointment.AppointmentMain;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent.class)
public abstract class MainFragmentModule_BindAppointmentMain {
    private MainFragmentModule_BindAppointmentMain() {}

    @Binds
    @IntoMap
    @ClassKey(AppointmentMain.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppointmentMainSubcomponent.Factory builder);

    /**
     * With no modules listed, only bindings reachable from the parent component can be injected.
     */
    @Subcomponent
    public interface AppointmentMainSubcomponent extends AndroidInjector<AppointmentMain> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentMain> {}
    }
}
