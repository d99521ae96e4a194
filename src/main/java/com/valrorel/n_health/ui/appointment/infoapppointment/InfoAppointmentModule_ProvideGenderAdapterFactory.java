/*
 * Supplies a GenderAdapter by passing the fragment from fragmentProvider to
 * InfoAppointmentModule.provideGenderAdapter, and refuses a null result.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment;

import com.valrorel.n_health.ui.register.adapter.GenderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoAppointmentModule_ProvideGenderAdapterFactory implements Factory<GenderAdapter> {
  private final InfoAppointmentModule module;

  private final Provider<InfoAppointmentFragment> fragmentProvider;

  public InfoAppointmentModule_ProvideGenderAdapterFactory(InfoAppointmentModule module,
      Provider<InfoAppointmentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GenderAdapter get() {
    // The fragment is fetched on every get call, so each adapter is built from whichever fragment
    // the provider returns at that time.
    return provideGenderAdapter(module, fragmentProvider.get());
  }

  public static InfoAppointmentModule_ProvideGenderAdapterFactory create(InfoAppointmentModule module,
      Provider<InfoAppointmentFragment> fragmentProvider) {
    return new InfoAppointmentModule_ProvideGenderAdapterFactory(module, fragmentProvider);
  }

  public static GenderAdapter provideGenderAdapter(InfoAppointmentModule instance,
      InfoAppointmentFragment fragment) {
    // Because the module method is not marked nullable, checkNotNull throws a NullPointerException
    // carrying this message if the module returns null, instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideGenderAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
