/*
 * Supplies AuthenticationService objects by calling provideAuthenticationService on a held
 * ApiModule with a NetworkConnectionInterceptor and a RemoteConfig. The factory keeps the module
 * plus two providers; get resolves the interceptor first, then the remote config, and the static
 * helper rejects a null result. Each get runs the module method again, so any reuse depends on how
 * this factory is wrapped.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.api.AuthenticationService;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that provides AuthenticationService through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  // Held as an instance because provideAuthenticationService is an instance method of ApiModule.
  private final ApiModule module;

  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApiModule_ProvideAuthenticationServiceFactory(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Calls provideAuthenticationService on the module with the provided dependencies.
   */
  @Override
  public AuthenticationService get() {
    return provideAuthenticationService(module, networkInterceptorProvider.get(), remoteConfigProvider.get());
  }

  // Stores the arguments only; nothing is resolved or built until get.
  public static ApiModule_ProvideAuthenticationServiceFactory create(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApiModule_ProvideAuthenticationServiceFactory(module, networkInterceptorProvider, remoteConfigProvider);
  }

  public static AuthenticationService provideAuthenticationService(ApiModule instance,
      NetworkConnectionInterceptor networkInterceptor, RemoteConfig remoteConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a service that comes back from here is never null.
    return Preconditions.checkNotNull(instance.provideAuthenticationService(networkInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
