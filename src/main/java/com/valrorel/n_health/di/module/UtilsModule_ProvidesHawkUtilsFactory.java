/*
 * Yields a HawkPerfUtils by giving UtilsModule.providesHawkUtils the BaseApplication taken from
 * its provider. get() funnels into the static providesHawkUtils, which calls the module and raises
 * NullPointerException if the module returns null. The factory holds no result, so repeated get()
 * calls each invoke the module.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.HawkPerfUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesHawkUtilsFactory implements Factory<HawkPerfUtils> {
  /**
   * The module whose providesHawkUtils constructs the HawkPerfUtils.
   */
  private final UtilsModule module;

  /**
   * Resolved lazily inside get(), so the application is fetched per request.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesHawkUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * One application lookup and one module call per invocation.
   */
  @Override
  public HawkPerfUtils get() {
    return providesHawkUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesHawkUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesHawkUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * The static form serves callers that already hold a BaseApplication; a null from the module
   * becomes a NullPointerException with the message below.
   */
  public static HawkPerfUtils providesHawkUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesHawkUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
