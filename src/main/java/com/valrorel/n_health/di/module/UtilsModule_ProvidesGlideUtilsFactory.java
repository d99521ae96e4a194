/*
 * Creates GlideUtils by taking BaseApplication from its provider and passing it to
 * UtilsModule.providesGlideUtils. The instance get() and the static providesGlideUtils form one
 * path. The static method adds a null check that turns a null module result into a
 * NullPointerException. Nothing is stored between calls, so each get() runs the module method
 * again.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.GlideUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesGlideUtilsFactory implements Factory<GlideUtils> {
  /**
   * The module that actually builds GlideUtils.
   */
  private final UtilsModule module;

  /**
   * Queried inside get() rather than at construction.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesGlideUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Fetches the application, then delegates; each call reaches the module anew.
   */
  @Override
  public GlideUtils get() {
    return providesGlideUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesGlideUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesGlideUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * Lets a caller with a BaseApplication in hand obtain GlideUtils without building a factory; a
   * null return fails with the message below.
   */
  public static GlideUtils providesGlideUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesGlideUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
