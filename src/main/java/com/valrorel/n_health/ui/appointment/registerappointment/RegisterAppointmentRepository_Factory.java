/*
 * Builds a RegisterAppointmentRepository from three dependencies: a RemoteConfig, an
 * AuthenticationService and a Repository from the appointment package. The constructor and create
 * only keep the three providers. get resolves them in that order and hands the values to
 * newInstance, which calls the repository constructor with the same argument order.
 */
package com.valrorel.n_health.ui.appointment.registerappointment;

import com.valrorel.n_health.api.AuthenticationService;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.ui.appointment.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAppointmentRepository_Factory implements Factory<RegisterAppointmentRepository> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * This is the appointment package's Repository, the same type that
   * RegisterAppointmentModule_ProvideMainRepositoryFactory marks as nullable. get passes the value
   * on without a null check.
   */
  private final Provider<Repository> mainRepositoryProvider;

  public RegisterAppointmentRepository_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Repository> mainRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public RegisterAppointmentRepository get() {
    return newInstance(remoteConfigProvider.get(), authenticationServiceProvider.get(), mainRepositoryProvider.get());
  }

  public static RegisterAppointmentRepository_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Repository> mainRepositoryProvider) {
    return new RegisterAppointmentRepository_Factory(remoteConfigProvider, authenticationServiceProvider, mainRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers and passes them unchanged to the constructor, so a
   * repository can be built without a Dagger graph.
   */
  public static RegisterAppointmentRepository newInstance(RemoteConfig remoteConfig,
      AuthenticationService authenticationService, Repository mainRepository) {
    return new RegisterAppointmentRepository(remoteConfig, authenticationService, mainRepository);
  }
}
