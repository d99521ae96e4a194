/*
 * Builds a new LoginPresenter on every get() call from a view and a Repository fetched from their
 * providers at that moment. create only stores the providers and resolves nothing. newInstance
 * does the same construction for callers that already hold both arguments.
 */
package com.valrorel.n_health.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<Repository> repositoryProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new LoginPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static LoginPresenter newInstance(LoginContract.View view, Repository repository) {
    return new LoginPresenter(view, repository);
  }
}
