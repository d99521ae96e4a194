/*
 * Hands out PermissionUtils built by UtilsModule.providesPermissionUtils from the BaseApplication
 * its provider returns. get() and the static providesPermissionUtils share this route. The static
 * method wraps the module call in a null check that throws NullPointerException. The factory keeps
 * no instance, so each get() triggers another module call.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.PermissionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesPermissionUtilsFactory implements Factory<PermissionUtils> {
  /**
   * The module that creates PermissionUtils.
   */
  private final UtilsModule module;

  /**
   * Resolved on each get() so the application is read at request time.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesPermissionUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Delegates to the static method after fetching the application.
   */
  @Override
  public PermissionUtils get() {
    return providesPermissionUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesPermissionUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesPermissionUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * Callable directly with an application already at hand; a null from the module raises
   * NullPointerException with the message below.
   */
  public static PermissionUtils providesPermissionUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesPermissionUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
