/*
 * Registers InfoAppointmentFragment with dagger-android by binding its subcomponent factory into a
 * map keyed by the fragment's class. An injector that dispatches on class looks up that entry to
 * create the subcomponent and inject the fragment.
 */
package com.valrorel.n_health.ui.appointment;

import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentFragment;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent.class)
public abstract class AppointmentMainModule_BindInfoAppointmentFragment {
  private AppointmentMainModule_BindInfoAppointmentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoAppointmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoAppointmentFragmentSubcomponent.Factory builder);

  /**
   * Injection for this fragment uses the bindings from InfoAppointmentModule in addition to those
   * the parent component makes visible.
   */
  @Subcomponent(modules = InfoAppointmentModule.class)
  public interface InfoAppointmentFragmentSubcomponent extends AndroidInjector<InfoAppointmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoAppointmentFragment> {}
  }
}
