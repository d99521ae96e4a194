/*
 * Produces a NetworkConnectionInterceptor by handing the BaseApplication from its provider to
 * UtilsModule.providesNetworkInterceptor. get() resolves the application when called and defers to
 * the static providesNetworkInterceptor. That static method rejects a null module result with a
 * NullPointerException. No interceptor is retained, so each get() asks the module for one again.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesNetworkInterceptorFactory
    implements Factory<NetworkConnectionInterceptor> {
  /**
   * The module whose providesNetworkInterceptor builds the interceptor from the application.
   */
  private final UtilsModule module;

  /**
   * Not touched in the constructor; the application is obtained only during get().
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesNetworkInterceptorFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Application first, then the module call; both happen on every invocation.
   */
  @Override
  public NetworkConnectionInterceptor get() {
    return providesNetworkInterceptor(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesNetworkInterceptorFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesNetworkInterceptorFactory(module, baseApplicationProvider);
  }

  /**
   * Works without a factory instance; for example, a module returning null here yields a
   * NullPointerException with the message below instead of a null interceptor.
   */
  public static NetworkConnectionInterceptor providesNetworkInterceptor(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesNetworkInterceptor(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
