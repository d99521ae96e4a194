/*
 * Supplies an AppointmentServiceAPI to the dependency graph. It pulls a
 * NetworkConnectionInterceptor and a RemoteConfig from their providers and hands both to
 * ApiModule.providesAppointmentServiceAPI. A null result is turned into a NullPointerException
 * with a fixed message.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.api.AppointmentServiceAPI;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesAppointmentServiceAPIFactory implements Factory<AppointmentServiceAPI> {
  private final ApiModule module;

  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApiModule_ProvidesAppointmentServiceAPIFactory(
      ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AppointmentServiceAPI get() {
    // Both providers are read on every get, in argument order, so any provider that creates
    // instances yields fresh ones each time.
    return providesAppointmentServiceAPI(module, networkInterceptorProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static ApiModule_ProvidesAppointmentServiceAPIFactory create(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApiModule_ProvidesAppointmentServiceAPIFactory(module, networkInterceptorProvider, remoteConfigProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; a null returned
   * by the module method throws here instead of entering the graph.
   */
  public static AppointmentServiceAPI providesAppointmentServiceAPI(ApiModule instance,
      NetworkConnectionInterceptor networkInterceptor, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.providesAppointmentServiceAPI(networkInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
