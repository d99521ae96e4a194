/*
 * Supplies the Repository of the parent appointment package by passing the fragment from
 * fragmentProvider to InfoAppointmentModule.provideMainRepository.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class InfoAppointmentModule_ProvideMainRepositoryFactory implements Factory<com.valrorel.n_health.ui.appointment.Repository> {
  private final InfoAppointmentModule module;

  private final Provider<InfoAppointmentFragment> fragmentProvider;

  public InfoAppointmentModule_ProvideMainRepositoryFactory(InfoAppointmentModule module,
      Provider<InfoAppointmentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public com.valrorel.n_health.ui.appointment.Repository get() {
    return provideMainRepository(module, fragmentProvider.get());
  }

  public static InfoAppointmentModule_ProvideMainRepositoryFactory create(
      InfoAppointmentModule module, Provider<InfoAppointmentFragment> fragmentProvider) {
    return new InfoAppointmentModule_ProvideMainRepositoryFactory(module, fragmentProvider);
  }

  @Nullable
  public static com.valrorel.n_health.ui.appointment.Repository provideMainRepository(InfoAppointmentModule instance,
      InfoAppointmentFragment fragment) {
    // Returns the module's value as it is; a null from the module reaches the caller unchanged.
    return instance.provideMainRepository(fragment);
  }
}
