/*
 * Produces CountryUtils by fetching BaseApplication from its provider and passing it to
 * UtilsModule.providesCountryUtils. get() and the static providesCountryUtils share that path, and
 * the static method rejects a null result with a NullPointerException. The factory keeps no
 * instance, so every get() yields whatever the module returns on that call.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.CountryUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesCountryUtilsFactory implements Factory<CountryUtils> {
  /**
   * Holds the module whose providesCountryUtils does the actual construction.
   */
  private final UtilsModule module;

  /**
   * Resolved lazily on each get(), not in the constructor.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvidesCountryUtilsFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  /**
   * Each call re-resolves the application and re-invokes the module.
   */
  @Override
  public CountryUtils get() {
    return providesCountryUtils(module, baseApplicationProvider.get());
  }

  public static UtilsModule_ProvidesCountryUtilsFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvidesCountryUtilsFactory(module, baseApplicationProvider);
  }

  /**
   * For example, if the module returns null, the caller gets a NullPointerException with the
   * message below rather than a null CountryUtils.
   */
  public static CountryUtils providesCountryUtils(
      UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.providesCountryUtils(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
