/*
 * Builds the settings screen's RepositoryImp from a SharedPrefUtils and a HawkPerfUtils, drawing
 * each from its provider on every get() call. It is a different type from the same-named class in
 * the register package, whose constructor takes five arguments.
 */
package com.valrorel.n_health.ui.setting;

import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<HawkPerfUtils> hawkPerfUtilsProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.hawkPerfUtilsProvider = hawkPerfUtilsProvider;
  }

  @Override
  public RepositoryImp get() {
    // Each call yields a new repository with freshly fetched dependencies. The shared-preference
    // helper is requested before the HawkPerfUtils one.
    return new RepositoryImp(sharedPrefUtilsProvider.get(), hawkPerfUtilsProvider.get());
  }

  public static RepositoryImp_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, hawkPerfUtilsProvider);
  }

  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      HawkPerfUtils hawkPerfUtils) {
    return new RepositoryImp(sharedPrefUtils, hawkPerfUtils);
  }
}
