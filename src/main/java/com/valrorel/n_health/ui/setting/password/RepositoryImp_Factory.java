/*
 * Builds the password screen's RepositoryImp from a SharedPrefUtils, an AccountServiceAPI and a
 * HawkPerfUtils. The three providers are stored at construction and read only inside get(), so
 * creating the factory fetches nothing. newInstance offers the same construction for callers that
 * already have the values.
 */
package com.valrorel.n_health.ui.setting.password;

import com.valrorel.n_health.api.AccountServiceAPI;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<AccountServiceAPI> accountServiceAPIProvider;

  /**
   * Supplies the third constructor argument. The order in get() and newInstance must stay aligned
   * with RepositoryImp's constructor.
   */
  private final Provider<HawkPerfUtils> hawkPrefUtisProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtisProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.accountServiceAPIProvider = accountServiceAPIProvider;
    this.hawkPrefUtisProvider = hawkPrefUtisProvider;
  }

  @Override
  public RepositoryImp get() {
    // Providers are queried left to right. If one throws, the remaining ones are skipped and no
    // repository is returned.
    return new RepositoryImp(sharedPrefUtilsProvider.get(), accountServiceAPIProvider.get(), hawkPrefUtisProvider.get());
  }

  public static RepositoryImp_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUtisProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, accountServiceAPIProvider, hawkPrefUtisProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the order used by get().
   */
  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      AccountServiceAPI accountServiceAPI, HawkPerfUtils hawkPrefUtis) {
    return new RepositoryImp(sharedPrefUtils, accountServiceAPI, hawkPrefUtis);
  }
}
