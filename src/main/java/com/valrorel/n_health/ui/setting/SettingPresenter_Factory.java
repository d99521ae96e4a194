/*
 * Creates a SettingPresenter from a view and a Repository, fetching both from providers on each
 * get().
 */
package com.valrorel.n_health.ui.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.View> viewProvider;

  /**
   * Typed as Repository rather than RepositoryImp, so any binding of that type can be supplied.
   */
  private final Provider<Repository> repositoryProvider;

  public SettingPresenter_Factory(Provider<SettingContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // Builds a new presenter per call, with no caching in this class.
    return new SettingPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<SettingContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new SettingPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static SettingPresenter newInstance(SettingContract.View view, Repository repository) {
    return new SettingPresenter(view, repository);
  }
}
