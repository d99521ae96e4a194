/*
 * Creates AccountServiceAPI objects by delegating to providesAccountServiceAPI on a held
 * ApiModule, passing a NetworkConnectionInterceptor and a RemoteConfig taken from providers. get
 * fetches the interceptor then the remote config on each call, and the static helper rejects a
 * null result from the module. create only records the arguments.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.api.AccountServiceAPI;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesAccountServiceAPIFactory implements Factory<AccountServiceAPI> {
  // Kept because providesAccountServiceAPI is an instance method of ApiModule.
  private final ApiModule module;

  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApiModule_ProvidesAccountServiceAPIFactory(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AccountServiceAPI get() {
    // Every call invokes the module again; sharing one service requires a caching wrapper around
    // this factory.
    return providesAccountServiceAPI(module, networkInterceptorProvider.get(), remoteConfigProvider.get());
  }

  public static ApiModule_ProvidesAccountServiceAPIFactory create(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApiModule_ProvidesAccountServiceAPIFactory(module, networkInterceptorProvider, remoteConfigProvider);
  }

  public static AccountServiceAPI providesAccountServiceAPI(ApiModule instance,
      NetworkConnectionInterceptor networkInterceptor, RemoteConfig remoteConfig) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers get either a service or an exception.
    return Preconditions.checkNotNull(instance.providesAccountServiceAPI(networkInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
