/*
 * Supplies a Context by passing the BaseApplication from its provider to
 * UtilsModule.provideContext on each get(). get() resolves the application at call time and hands
 * it to the static provideContext, which delegates to the module. A null result from the module
 * becomes a NullPointerException carrying the given message. Nothing is cached here, so each get()
 * calls the module again.
 */
package com.valrorel.n_health.di.module;

import android.content.Context;

import com.valrorel.n_health.ui.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideContextFactory implements Factory<Context> {
  private final UtilsModule module;

  /**
   * Read only inside get(), so the application is looked up when a Context is requested rather
   * than at construction.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  public UtilsModule_ProvideContextFactory(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, baseApplicationProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static UtilsModule_ProvideContextFactory create(
      UtilsModule module, Provider<BaseApplication> baseApplicationProvider) {
    return new UtilsModule_ProvideContextFactory(module, baseApplicationProvider);
  }

  /**
   * Usable without a factory instance when the application is already at hand; a null from the
   * module fails here instead of being injected.
   */
  public static Context provideContext(UtilsModule instance, BaseApplication baseApplication) {
    return Preconditions.checkNotNull(
        instance.provideContext(baseApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
