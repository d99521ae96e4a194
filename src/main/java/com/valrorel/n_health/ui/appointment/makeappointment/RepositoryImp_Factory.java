/*
 * Builds RepositoryImp objects whose only dependency is an AppointmentServiceAPI. get takes the
 * service from the provider and wraps it in a new repository on every call, and newInstance does
 * so with a service the caller passes in.
 */
package com.valrorel.n_health.ui.appointment.makeappointment;

import com.valrorel.n_health.api.AppointmentServiceAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<AppointmentServiceAPI> appointmentServiceAPIProvider;

  public RepositoryImp_Factory(Provider<AppointmentServiceAPI> appointmentServiceAPIProvider) {
    this.appointmentServiceAPIProvider = appointmentServiceAPIProvider;
  }

  @Override
  public RepositoryImp get() {
    // No instance is kept, so two get calls give two distinct repositories even when the provider
    // returns the same service object.
    return new RepositoryImp(appointmentServiceAPIProvider.get());
  }

  public static RepositoryImp_Factory create(
      Provider<AppointmentServiceAPI> appointmentServiceAPIProvider) {
    return new RepositoryImp_Factory(appointmentServiceAPIProvider);
  }

  public static RepositoryImp newInstance(AppointmentServiceAPI appointmentServiceAPI) {
    return new RepositoryImp(appointmentServiceAPI);
  }
}
