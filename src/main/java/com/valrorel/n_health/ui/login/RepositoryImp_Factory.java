/*
 * Supplies RepositoryImp objects for the login package by asking three providers (the account API,
 * the shared-preference helper and the Hawk preference helper) for instances and passing them to
 * the constructor. create only stores the providers, so nothing is resolved until get() runs, and
 * each get() builds a new repository. newInstance takes ready instances for callers that resolve
 * dependencies themselves.
 */
package com.valrorel.n_health.ui.login;

import com.valrorel.n_health.api.AccountServiceAPI;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<AccountServiceAPI> accountServiceAPIProvider;

  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<HawkPerfUtils> hawkPreUtilsProvider;

  public RepositoryImp_Factory(Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPreUtilsProvider) {
    this.accountServiceAPIProvider = accountServiceAPIProvider;
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.hawkPreUtilsProvider = hawkPreUtilsProvider;
  }

  @Override
  public RepositoryImp get() {
    // Arguments follow the RepositoryImp constructor's order: the API first, then SharedPrefUtils,
    // then HawkPerfUtils.
    return new RepositoryImp(accountServiceAPIProvider.get(), sharedPrefUtilsProvider.get(), hawkPreUtilsProvider.get());
  }

  public static RepositoryImp_Factory create(Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPreUtilsProvider) {
    return new RepositoryImp_Factory(accountServiceAPIProvider, sharedPrefUtilsProvider, hawkPreUtilsProvider);
  }

  public static RepositoryImp newInstance(AccountServiceAPI accountServiceAPI,
      SharedPrefUtils sharedPrefUtils, HawkPerfUtils hawkPreUtils) {
    return new RepositoryImp(accountServiceAPI, sharedPrefUtils, hawkPreUtils);
  }
}
