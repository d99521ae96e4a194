/*
 * Creates a ForgotpassPresenter from a ForgotpassContract.View and the forgot-password package's
 * Repository. get resolves both providers on each call and passes the values to newInstance, which
 * calls the presenter constructor, so each get returns a new presenter.
 */
package com.valrorel.n_health.ui.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotpassPresenter_Factory implements Factory<ForgotpassPresenter> {
  private final Provider<ForgotpassContract.View> viewProvider;

  /**
   * The unqualified Repository is the type in com.valrorel.n_health.ui.forgotpassword, not the
   * appointment package's Repository.
   */
  private final Provider<Repository> repositoryProvider;

  public ForgotpassPresenter_Factory(Provider<ForgotpassContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotpassPresenter get() {
    return newInstance(viewProvider.get(), repositoryProvider.get());
  }

  public static ForgotpassPresenter_Factory create(Provider<ForgotpassContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new ForgotpassPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static ForgotpassPresenter newInstance(ForgotpassContract.View view,
      Repository repository) {
    return new ForgotpassPresenter(view, repository);
  }
}
