/*
 * Builds ServiceFactory objects from one NetworkConnectionInterceptor supplied by a provider. get
 * fetches the interceptor and passes it to the ServiceFactory constructor through newInstance.
 */
package com.valrorel.n_health.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory_Factory implements Factory<ServiceFactory> {
  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  public ServiceFactory_Factory(Provider<NetworkConnectionInterceptor> networkInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public ServiceFactory get() {
    // The provider is asked on every call, so each new ServiceFactory gets whatever interceptor
    // the provider's scoping yields, whether shared or fresh.
    return newInstance(networkInterceptorProvider.get());
  }

  public static ServiceFactory_Factory create(
      Provider<NetworkConnectionInterceptor> networkInterceptorProvider) {
    return new ServiceFactory_Factory(networkInterceptorProvider);
  }

  public static ServiceFactory newInstance(NetworkConnectionInterceptor networkInterceptor) {
    return new ServiceFactory(networkInterceptor);
  }
}
