/*
 * Creates SystemUtils by passing the BaseApplication obtained from its provider to
 * UtilsModule.providesSystemUtils. get() routes through the static providesSystemUtils, which
 * calls the module and converts a null return into a NullPointerException. The factory holds no
 * instance, so each get() yields a new module result.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.SystemUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesSystemUtilsFactory implements Factory<SystemUtils> {
  /**
   * The module whose providesSystemUtils builds SystemUtils.
   */
  private final UtilsModule module;

  /**
   * Used only inside get(), so the application is fetched per request.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesSystemUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Resolves the application, then delegates; every call reaches the module again.
   */
  @Override
  public SystemUtils get() {
    return providesSystemUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesSystemUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesSystemUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * Usable without a factory when the application is already known; a null from the module raises
   * NullPointerException with the message below.
   */
  public static SystemUtils providesSystemUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesSystemUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
