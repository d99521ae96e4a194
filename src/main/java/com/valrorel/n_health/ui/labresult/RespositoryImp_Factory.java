/*
 * Builds a RespositoryImp from a SharedPrefUtils and a HawkPerfUtils, each supplied by its own
 * provider. get resolves the SharedPrefUtils provider first and the HawkPerfUtils provider second.
 * It hands both values to newInstance, which calls the RespositoryImp constructor with the same
 * argument order.
 */
package com.valrorel.n_health.ui.labresult;

import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespositoryImp_Factory implements Factory<RespositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<HawkPerfUtils> hawkPerfUtilsProvider;

  public RespositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.hawkPerfUtilsProvider = hawkPerfUtilsProvider;
  }

  @Override
  public RespositoryImp get() {
    return newInstance(sharedPrefUtilsProvider.get(), hawkPerfUtilsProvider.get());
  }

  public static RespositoryImp_Factory create(
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    return new RespositoryImp_Factory(sharedPrefUtilsProvider, hawkPerfUtilsProvider);
  }

  /**
   * The two parameters have different types, so passing them in swapped order would not compile.
   */
  public static RespositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      HawkPerfUtils hawkPerfUtils) {
    return new RespositoryImp(sharedPrefUtils, hawkPerfUtils);
  }
}
