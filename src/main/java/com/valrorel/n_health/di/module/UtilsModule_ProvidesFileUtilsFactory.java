/*
 * Builds FileUtils from two inputs, a BaseApplication and an ImageUtils, each obtained from its
 * own provider, and passes them to UtilsModule.providesFileUtils. get() resolves both providers on
 * every call and feeds them to the static providesFileUtils, which throws NullPointerException if
 * the module returns null. Because the ImageUtils provider is asked anew each time, FileUtils may
 * receive a fresh ImageUtils on each call, depending on how that provider is bound.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.utils.FileUtils;
import com.valrorel.n_health.utils.ImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesFileUtilsFactory implements Factory<FileUtils> {
  /**
   * The module whose providesFileUtils combines the two dependencies.
   */
  private final UtilsModule module;

  /**
   * Supplies the first argument of providesFileUtils.
   */
  private final Provider<BaseApplication> baseApplicationProvider;

  /**
   * Supplies the second argument; any Provider<ImageUtils>, such as the ImageUtils factory in this
   * package, fits here.
   */
  private final Provider<ImageUtils> imageUtilsProvider;

  public UtilsModule_ProvidesFileUtilsFactory(
      UtilsModule module,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the application is fetched before ImageUtils.
   */
  @Override
  public FileUtils get() {
    return providesFileUtils(
        module, baseApplicationProvider.get(), imageUtilsProvider.get());
  }

  /**
   * Argument order matches the constructor: module, application provider, ImageUtils provider.
   */
  public static UtilsModule_ProvidesFileUtilsFactory create(
      UtilsModule module,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new UtilsModule_ProvidesFileUtilsFactory(
        module, baseApplicationProvider, imageUtilsProvider);
  }

  /**
   * The null check turns a null module result into a NullPointerException instead of an injected
   * null.
   */
  public static FileUtils providesFileUtils(
      UtilsModule instance, BaseApplication baseApplication, ImageUtils imageUtils) {
    return Preconditions.checkNotNull(
        instance.providesFileUtils(baseApplication, imageUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
