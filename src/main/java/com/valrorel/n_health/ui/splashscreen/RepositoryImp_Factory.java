/*
 * Builds RepositoryImp objects for Dagger from two providers: get() pulls one SharedPrefUtils and
 * one HawkPerfUtils and passes them to newInstance, which calls the RepositoryImp constructor.
 */
package com.valrorel.n_health.ui.splashscreen;

import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<HawkPerfUtils> hawkPrefUtilsProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.hawkPrefUtilsProvider = hawkPrefUtilsProvider;
  }

  @Override
  public RepositoryImp get() {
    // Both providers are asked again on each call, so whether instances are shared depends on how
    // those providers are scoped, not on this factory. The shared-prefs argument is fetched before
    // the Hawk one.
    return newInstance(sharedPrefUtilsProvider.get(), hawkPrefUtilsProvider.get());
  }

  public static RepositoryImp_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPrefUtilsProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, hawkPrefUtilsProvider);
  }

  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      HawkPerfUtils hawkPrefUtils) {
    return new RepositoryImp(sharedPrefUtils, hawkPrefUtils);
  }
}
