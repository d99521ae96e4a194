/*
 * Creates FileUtils instances from an Android Context and an ImageUtils. Each is taken from its
 * provider on every get call and passed to the FileUtils constructor through newInstance, while
 * create only wraps the two providers.
 */
package com.valrorel.n_health.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public FileUtils_Factory(Provider<Context> contextProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public FileUtils get() {
    // The Context is fetched before the ImageUtils, and this factory caches neither of them.
    return newInstance(contextProvider.get(), imageUtilsProvider.get());
  }

  public static FileUtils_Factory create(Provider<Context> contextProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new FileUtils_Factory(contextProvider, imageUtilsProvider);
  }

  public static FileUtils newInstance(Context context, ImageUtils imageUtils) {
    return new FileUtils(context, imageUtils);
  }
}
