/*
 * Constructs the register screen's RepositoryImp from five collaborators: SharedPrefUtils,
 * CountryUtils, AccountServiceAPI, HawkPerfUtils and RemoteConfig. Each provider is stored at
 * construction and queried only when get() runs, so creating the factory resolves nothing.
 * newInstance performs the same construction for callers that already hold all five values.
 */
package com.valrorel.n_health.ui.register;

import com.valrorel.n_health.api.AccountServiceAPI;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.utils.CountryUtils;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  private final Provider<AccountServiceAPI> accountServiceAPIProvider;

  /**
   * Fed as the fourth RepositoryImp constructor argument. The argument order in get() and
   * newInstance must match that constructor's parameter order.
   */
  private final Provider<HawkPerfUtils> hawkPrefUltisProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUltisProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.countryUtilsProvider = countryUtilsProvider;
    this.accountServiceAPIProvider = accountServiceAPIProvider;
    this.hawkPrefUltisProvider = hawkPrefUltisProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RepositoryImp get() {
    // Java evaluates these provider calls left to right. If one throws, the providers after it are
    // not called and no repository is created.
    return new RepositoryImp(sharedPrefUtilsProvider.get(), countryUtilsProvider.get(), accountServiceAPIProvider.get(), hawkPrefUltisProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Only stores the providers, so a provider that would fail is not noticed until get() is called.
   */
  public static RepositoryImp_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPrefUltisProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, countryUtilsProvider, accountServiceAPIProvider, hawkPrefUltisProvider, remoteConfigProvider);
  }

  /**
   * Passes its arguments through unchanged in the same order as get().
   */
  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      CountryUtils countryUtils, AccountServiceAPI accountServiceAPI, HawkPerfUtils hawkPrefUltis,
      RemoteConfig remoteConfig) {
    return new RepositoryImp(sharedPrefUtils, countryUtils, accountServiceAPI, hawkPrefUltis, remoteConfig);
  }
}
