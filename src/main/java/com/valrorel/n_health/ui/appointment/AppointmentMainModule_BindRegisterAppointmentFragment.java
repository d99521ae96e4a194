/*
 * Registers RegisterAppointmentFragment with dagger-android. A subcomponent built with
 * RegisterAppointmentModule injects that fragment, and the binding below places its factory in a
 * map keyed by the fragment's class for lookup at injection time.
 */
package com.valrorel.n_health.ui.appointment;

import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent.class)
public abstract class AppointmentMainModule_BindRegisterAppointmentFragment {
  private AppointmentMainModule_BindRegisterAppointmentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterAppointmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterAppointmentFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = RegisterAppointmentModule.class)
  public interface RegisterAppointmentFragmentSubcomponent extends AndroidInjector<RegisterAppointmentFragment> {
    /**
     * Dagger implements this factory. The dispatching injector calls it with the fragment instance
     * to create the subcomponent, which then injects that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterAppointmentFragment> {}
  }
}
