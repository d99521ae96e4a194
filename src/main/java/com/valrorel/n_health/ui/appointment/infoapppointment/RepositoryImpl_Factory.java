/*
 * Builds RepositoryImpl objects for the appointment-details screen from six providers: an Android
 * Context, SharedPrefUtils, AppointmentServiceAPI, HawkPerfUtils, AppointmentAttachFile and
 * ImageUtils. get asks every provider for a value on each call and passes the six values to the
 * constructor in field order. newInstance does the same with values the caller already holds. Each
 * call yields a new RepositoryImpl, though its dependencies are shared whenever their providers
 * return the same objects.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment;

import android.content.Context;

import com.valrorel.n_health.api.AppointmentAttachFile;
import com.valrorel.n_health.api.AppointmentServiceAPI;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.ImageUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<AppointmentServiceAPI> appointmentServiceAPIProvider;

  private final Provider<HawkPerfUtils> hawkPrefUtilsProvider;

  private final Provider<AppointmentAttachFile> appointmentServiceAttachFileProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public RepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AppointmentServiceAPI> appointmentServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider,
      Provider<AppointmentAttachFile> appointmentServiceAttachFileProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.appointmentServiceAPIProvider = appointmentServiceAPIProvider;
    this.hawkPrefUtilsProvider = hawkPrefUtilsProvider;
    this.appointmentServiceAttachFileProvider = appointmentServiceAttachFileProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public RepositoryImpl get() {
    // Each provider's get runs here in field order, so an exception thrown inside any provider
    // surfaces from this call before the repository is constructed, and no partial repository is
    // returned.
    return new RepositoryImpl(contextProvider.get(), sharedPrefUtilsProvider.get(), appointmentServiceAPIProvider.get(), hawkPrefUtilsProvider.get(), appointmentServiceAttachFileProvider.get(), imageUtilsProvider.get());
  }

  public static RepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AppointmentServiceAPI> appointmentServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider,
      Provider<AppointmentAttachFile> appointmentServiceAttachFileProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new RepositoryImpl_Factory(contextProvider, sharedPrefUtilsProvider, appointmentServiceAPIProvider, hawkPrefUtilsProvider, appointmentServiceAttachFileProvider, imageUtilsProvider);
  }

  /**
   * Bypasses the providers so a caller can supply each dependency directly, for example a Context
   * it already holds; the arguments must follow the constructor's parameter order.
   */
  public static RepositoryImpl newInstance(Context context,
      SharedPrefUtils sharedPrefUtils, AppointmentServiceAPI appointmentServiceAPI,
      HawkPerfUtils hawkPrefUtils, AppointmentAttachFile appointmentServiceAttachFile,
      ImageUtils imageUtils) {
    return new RepositoryImpl(context, sharedPrefUtils, appointmentServiceAPI, hawkPrefUtils, appointmentServiceAttachFile, imageUtils);
  }
}
