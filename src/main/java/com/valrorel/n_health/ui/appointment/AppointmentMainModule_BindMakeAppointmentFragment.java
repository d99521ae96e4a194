/*
 * Registers MakeAppointmentFragment with dagger-android. The subcomponent declared here injects
 * that fragment using MakeAppointmentModule. Its factory is placed in a class-keyed map, so
 * injection for the fragment can be dispatched by its runtime class.
 */
package com.valrorel.n_health.ui.appointment;

import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentFragment;
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent.class)
public abstract class AppointmentMainModule_BindMakeAppointmentFragment {
  private AppointmentMainModule_BindMakeAppointmentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MakeAppointmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MakeAppointmentFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = MakeAppointmentModule.class)
  public interface MakeAppointmentFragmentSubcomponent extends AndroidInjector<MakeAppointmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MakeAppointmentFragment> {}
  }
}
