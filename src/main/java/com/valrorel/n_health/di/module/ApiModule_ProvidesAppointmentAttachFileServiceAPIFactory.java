/*
 * Produces AppointmentAttachFile objects by calling providesAppointmentAttachFileServiceAPI on a
 * held ApiModule with a NetworkConnectionInterceptor and a RemoteConfig from two providers. get
 * resolves the interceptor first and the remote config second, then the static helper checks the
 * module's result for null. create only stores its arguments, deferring all work to get.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.api.AppointmentAttachFile;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory implements Factory<AppointmentAttachFile> {
  // Held as an instance because the provide method is an instance method of ApiModule.
  private final ApiModule module;

  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AppointmentAttachFile get() {
    // Both providers are resolved again on every get, and the module method runs each time.
    return providesAppointmentAttachFileServiceAPI(module, networkInterceptorProvider.get(), remoteConfigProvider.get());
  }

  public static ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory create(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory(module, networkInterceptorProvider, remoteConfigProvider);
  }

  // Usable directly when the module and both dependencies are already at hand.
  public static AppointmentAttachFile providesAppointmentAttachFileServiceAPI(ApiModule instance,
      NetworkConnectionInterceptor networkInterceptor, RemoteConfig remoteConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null service never leaves this method.
    return Preconditions.checkNotNull(instance.providesAppointmentAttachFileServiceAPI(networkInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
