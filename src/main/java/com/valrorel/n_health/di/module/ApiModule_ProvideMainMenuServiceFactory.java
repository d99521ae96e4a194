/*
 * Builds MainMenuService objects by calling provideMainMenuService on a held ApiModule instance
 * with a NetworkConnectionInterceptor and a RemoteConfig from two providers. get resolves both
 * providers in that order on every call and passes them to the static helper, which throws if the
 * module returns null. create only stores its arguments.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.api.MainMenuService;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideMainMenuServiceFactory implements Factory<MainMenuService> {
  // Needed as an object because the provide method belongs to an ApiModule instance.
  private final ApiModule module;

  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApiModule_ProvideMainMenuServiceFactory(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MainMenuService get() {
    // A new call to the module per get, unless this factory is wrapped in a caching provider.
    return provideMainMenuService(module, networkInterceptorProvider.get(), remoteConfigProvider.get());
  }

  public static ApiModule_ProvideMainMenuServiceFactory create(ApiModule module,
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApiModule_ProvideMainMenuServiceFactory(module, networkInterceptorProvider, remoteConfigProvider);
  }

  public static MainMenuService provideMainMenuService(ApiModule instance,
      NetworkConnectionInterceptor networkInterceptor, RemoteConfig remoteConfig) {
    // checkNotNull raises a NullPointerException carrying the message when the module method
    // yields null.
    return Preconditions.checkNotNull(instance.provideMainMenuService(networkInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
