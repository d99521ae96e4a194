/*
 * Supplies SharedPrefUtils by giving UtilsModule.providesSharedPrefUtils the BaseApplication taken
 * from its provider. get() calls into the static providesSharedPrefUtils, which invokes the module
 * and throws NullPointerException when the result is null. Nothing is stored, so repeated get()
 * calls each produce the module's result afresh.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesSharedPrefUtilsFactory
    implements Factory<SharedPrefUtils> {
  /**
   * The module that constructs SharedPrefUtils from the application.
   */
  private final UtilsModule module;

  /**
   * Resolved inside get(), not at construction.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesSharedPrefUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Each call performs one application lookup and one module call.
   */
  @Override
  public SharedPrefUtils get() {
    return providesSharedPrefUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesSharedPrefUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesSharedPrefUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * Static entry for callers holding a BaseApplication; a null module result fails with the
   * message below.
   */
  public static SharedPrefUtils providesSharedPrefUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesSharedPrefUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
