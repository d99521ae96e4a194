/*
 * Fills two fields of a BaseApplication with values drawn from providers. injectMembers asks each
 * provider once and hands each result to a static setter that writes the field directly. The
 * static setters can also be called alone to set one field without going through the providers.
 * The fields are written rather than passed to a constructor, so the instance must already exist,
 * and both fields stay unset until injectMembers runs.
 */
package com.valrorel.n_health.ui;

import android.app.Activity;

import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectionProvider;

  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectionProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider) {
    this.activityDispatchingAndroidInjectionProvider = activityDispatchingAndroidInjectionProvider;
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectionProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider) {
    return new BaseApplication_MembersInjector(activityDispatchingAndroidInjectionProvider, sharedPrefUtilsProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The activity injector is set before the SharedPrefUtils field, and each provider is called
    // once per injectMembers call.
    injectActivityDispatchingAndroidInjection(instance, activityDispatchingAndroidInjectionProvider.get());
    injectSharedPrefUtils(instance, sharedPrefUtilsProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjection(BaseApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjection) {
    instance.activityDispatchingAndroidInjection = activityDispatchingAndroidInjection;
  }

  public static void injectSharedPrefUtils(BaseApplication instance,
      SharedPrefUtils sharedPrefUtils) {
    instance.sharedPrefUtils = sharedPrefUtils;
  }
}
