/*
 * Builds a RegisterPresenter from a view and a RepositoryImp. Both are fetched from providers each
 * time get() runs.
 */
package com.valrorel.n_health.ui.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> viewProvider;

  private final Provider<RepositoryImp> repositoryProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.View> viewProvider,
      Provider<RepositoryImp> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter is constructed on every call, so any reuse of one presenter has to come from
    // whatever holds this factory.
    return new RegisterPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.View> viewProvider,
      Provider<RepositoryImp> repositoryProvider) {
    return new RegisterPresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already has the view and repository skip the providers entirely.
   */
  public static RegisterPresenter newInstance(RegisterContract.View view, RepositoryImp repository) {
    return new RegisterPresenter(view, repository);
  }
}
