/*
 * Creates a PasswordPresenter from a PasswordContract.View and a Repository. Both are taken from
 * providers each time get() runs.
 */
package com.valrorel.n_health.ui.setting.password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final Provider<PasswordContract.View> viewProvider;

  private final Provider<Repository> repositoryProvider;

  public PasswordPresenter_Factory(Provider<PasswordContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordPresenter get() {
    // The view is requested before the repository, and each call yields a fresh presenter.
    return new PasswordPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static PasswordPresenter_Factory create(Provider<PasswordContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new PasswordPresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Same construction as get(), for callers holding the two values already.
   */
  public static PasswordPresenter newInstance(PasswordContract.View view, Repository repository) {
    return new PasswordPresenter(view, repository);
  }
}
