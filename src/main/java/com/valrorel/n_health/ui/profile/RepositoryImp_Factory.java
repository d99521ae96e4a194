/*
 * Constructs the profile package's RepositoryImp from five collaborators: the shared-preference
 * and Hawk preference helpers, a country helper, the account API and remote config. Each provider
 * is held until get() is called and then queried once, so every call produces a new repository.
 * create wraps the providers, and newInstance accepts ready instances. This class has the same
 * simple name as the login RepositoryImp_Factory, so the package of an import decides which one is
 * used.
 */
package com.valrorel.n_health.ui.profile;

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

  private final Provider<HawkPerfUtils> hawkPerfUtilsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryImp_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.countryUtilsProvider = countryUtilsProvider;
    this.accountServiceAPIProvider = accountServiceAPIProvider;
    this.hawkPerfUtilsProvider = hawkPerfUtilsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RepositoryImp get() {
    // Java evaluates these provider calls left to right, so if one provider throws, the ones after
    // it are never queried and no repository is created.
    return new RepositoryImp(sharedPrefUtilsProvider.get(), countryUtilsProvider.get(), accountServiceAPIProvider.get(), hawkPerfUtilsProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryImp_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<AccountServiceAPI> accountServiceAPIProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryImp_Factory(sharedPrefUtilsProvider, countryUtilsProvider, accountServiceAPIProvider, hawkPerfUtilsProvider, remoteConfigProvider);
  }

  public static RepositoryImp newInstance(SharedPrefUtils sharedPrefUtils,
      CountryUtils countryUtils, AccountServiceAPI accountServiceAPI, HawkPerfUtils hawkPerfUtils,
      RemoteConfig remoteConfig) {
    return new RepositoryImp(sharedPrefUtils, countryUtils, accountServiceAPI, hawkPerfUtils, remoteConfig);
  }
}
