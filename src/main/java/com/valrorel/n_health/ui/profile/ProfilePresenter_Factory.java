/*
 * Supplies a new ProfilePresenter on each get() call, built from a ProfileContract.View and a
 * Repository taken from their providers at that moment. Because Repository is not imported, it
 * resolves to the type in this profile package, not the one used by the login factory.
 */
package com.valrorel.n_health.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<Repository> repositoryProvider;

  public ProfilePresenter_Factory(Provider<ProfileContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<ProfileContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new ProfilePresenter_Factory(viewProvider, repositoryProvider);
  }

  public static ProfilePresenter newInstance(ProfileContract.View view, Repository repository) {
    return new ProfilePresenter(view, repository);
  }
}
