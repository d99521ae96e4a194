/*
 * Supplies a Repository by asking a RegisterAppointmentModule to build one from the current
 * RegisterAppointmentFragment. get pulls the fragment from its provider and hands it to the static
 * provideMainRepository, which calls the module method. The result is marked nullable and returned
 * as is, so anything that uses this factory must accept null.
 */
package com.valrorel.n_health.ui.appointment.registerappointment;

import com.valrorel.n_health.ui.appointment.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class RegisterAppointmentModule_ProvideMainRepositoryFactory implements Factory<Repository> {
  private final RegisterAppointmentModule module;

  private final Provider<RegisterAppointmentFragment> fragmentProvider;

  public RegisterAppointmentModule_ProvideMainRepositoryFactory(
      RegisterAppointmentModule module, Provider<RegisterAppointmentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public Repository get() {
    // The fragment is fetched on every get, so the repository is built from whichever fragment
    // instance the provider returns at that moment.
    return provideMainRepository(module, fragmentProvider.get());
  }

  public static RegisterAppointmentModule_ProvideMainRepositoryFactory create(
      RegisterAppointmentModule module, Provider<RegisterAppointmentFragment> fragmentProvider) {
    return new RegisterAppointmentModule_ProvideMainRepositoryFactory(module, fragmentProvider);
  }

  @Nullable
  public static Repository provideMainRepository(RegisterAppointmentModule instance,
      RegisterAppointmentFragment fragment) {
    return instance.provideMainRepository(fragment);
  }
}
