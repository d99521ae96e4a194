/*
 * Registers InfoAppointmentConfirmFragment with dagger-android. The module names a subcomponent
 * whose factory is bound into a map keyed by the fragment's class. A DispatchingAndroidInjector
 * can look up that factory there and build the subcomponent, which injects the fragment using
 * InfoAppointmentConfirmModule.
 */
package com.valrorel.n_health.ui.appointment;

import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmFragment;
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent.class)
public abstract class AppointmentMainModule_BindInfoAppointmentConfirmFragment {
  /**
   * The private constructor keeps this class from being created; it only holds binding
   * declarations.
   */
  private AppointmentMainModule_BindInfoAppointmentConfirmFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoAppointmentConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoAppointmentConfirmFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InfoAppointmentConfirmModule.class)
  public interface InfoAppointmentConfirmFragmentSubcomponent extends AndroidInjector<InfoAppointmentConfirmFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoAppointmentConfirmFragment> {}
  }
}
