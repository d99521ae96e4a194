/*
 * Builds RepositoryImp objects from three dependencies. get queries the SharedPrefUtils,
 * AppointmentServiceAPI and HawkPerfUtils providers in that order and hands the values to
 * newInstance. newInstance passes them to the RepositoryImp constructor in the same order. create
 * is the static way to wrap the three providers in a factory.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm;

import com.valrorel.n_health.api.AppointmentServiceAPI;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<AppointmentServiceAPI> serviceAPIProvider;

  private final Provider<HawkPerfUtils> hawkPrefUtilsProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AppointmentServiceAPI> serviceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.hawkPrefUtilsProvider = hawkPrefUtilsProvider;
  }

  @Override
  public RepositoryImp get() {
    // Each call builds a new RepositoryImp; the factory itself keeps no instance.
    return newInstance(sharedPrefUtilsProvider.get(), serviceAPIProvider.get(), hawkPrefUtilsProvider.get());
  }

  public static RepositoryImp_Factory create(
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AppointmentServiceAPI> serviceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, serviceAPIProvider, hawkPrefUtilsProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, bypassing the providers entirely.
   */
  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      AppointmentServiceAPI serviceAPI, HawkPerfUtils hawkPrefUtils) {
    return new RepositoryImp(sharedPrefUtils, serviceAPI, hawkPrefUtils);
  }
}
