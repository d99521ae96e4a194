/*
 * Creates a RepositoryImp around an AccountServiceAPI. get pulls the API from its provider each
 * time and passes it to newInstance, which calls the RepositoryImp constructor. create only wraps
 * the provider.
 */
package com.valrorel.n_health.ui.forgotpassword;

import com.valrorel.n_health.api.AccountServiceAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryImp_Factory implements Factory<RepositoryImp> {
  private final Provider<AccountServiceAPI> accountServiceAPIProvider;

  public RepositoryImp_Factory(Provider<AccountServiceAPI> accountServiceAPIProvider) {
    this.accountServiceAPIProvider = accountServiceAPIProvider;
  }

  @Override
  public RepositoryImp get() {
    // Nothing is cached here, so every get builds a new RepositoryImp.
    return newInstance(accountServiceAPIProvider.get());
  }

  public static RepositoryImp_Factory create(
      Provider<AccountServiceAPI> accountServiceAPIProvider) {
    return new RepositoryImp_Factory(accountServiceAPIProvider);
  }

  public static RepositoryImp newInstance(AccountServiceAPI accountServiceAPI) {
    return new RepositoryImp(accountServiceAPI);
  }
}
