/*
 * Builds TutorialPresenter objects from a TutorialContract.View and an is-first-launch Boolean.
 * Each is fetched from its provider on every get call and passed to the constructor through
 * newInstance.
 */
package com.valrorel.n_health.ui.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<TutorialContract.View> viewProvider;

  private final Provider<Boolean> isFirstLaunchProvider;

  public TutorialPresenter_Factory(Provider<TutorialContract.View> viewProvider,
      Provider<Boolean> isFirstLaunchProvider) {
    this.viewProvider = viewProvider;
    this.isFirstLaunchProvider = isFirstLaunchProvider;
  }

  @Override
  public TutorialPresenter get() {
    // The Boolean from isFirstLaunchProvider is unboxed to boolean for newInstance, so a null from
    // that provider would throw a NullPointerException here.
    return newInstance(viewProvider.get(), isFirstLaunchProvider.get());
  }

  public static TutorialPresenter_Factory create(Provider<TutorialContract.View> viewProvider,
      Provider<Boolean> isFirstLaunchProvider) {
    return new TutorialPresenter_Factory(viewProvider, isFirstLaunchProvider);
  }

  public static TutorialPresenter newInstance(TutorialContract.View view, boolean isFirstLaunch) {
    return new TutorialPresenter(view, isFirstLaunch);
  }
}
