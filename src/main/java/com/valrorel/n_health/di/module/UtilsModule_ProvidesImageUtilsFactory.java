/*
 * Provides ImageUtils by passing the BaseApplication from its provider to
 * UtilsModule.providesImageUtils. get() delegates to the static providesImageUtils, which calls
 * the module and rejects a null result with a NullPointerException. As a Factory it is also a
 * Provider<ImageUtils>, the type the FileUtils factory in this package accepts.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.ImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesImageUtilsFactory implements Factory<ImageUtils> {
  /**
   * The module that builds ImageUtils from the application.
   */
  private final UtilsModule module;

  /**
   * Looked up only when get() runs.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesImageUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Every call yields the module's current result; nothing is kept between calls.
   */
  @Override
  public ImageUtils get() {
    return providesImageUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesImageUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesImageUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * Static path for callers that already hold a BaseApplication; a null from the module fails here
   * with the message below.
   */
  public static ImageUtils providesImageUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesImageUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
