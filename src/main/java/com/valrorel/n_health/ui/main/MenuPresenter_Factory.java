/*
 * Creates a MenuPresenter from a MenuContract.View and a MenuContract.Repository, both resolved
 * from providers on each get() call, so every call returns a new presenter. create just captures
 * the two providers, and newInstance builds the same presenter from instances the caller already
 * has.
 */
package com.valrorel.n_health.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<MenuContract.View> viewProvider;

  private final Provider<MenuContract.Repository> repositoryProvider;

  public MenuPresenter_Factory(Provider<MenuContract.View> viewProvider,
      Provider<MenuContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuPresenter get() {
    return new MenuPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static MenuPresenter_Factory create(Provider<MenuContract.View> viewProvider,
      Provider<MenuContract.Repository> repositoryProvider) {
    return new MenuPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static MenuPresenter newInstance(MenuContract.View view, MenuContract.Repository repository) {
    return new MenuPresenter(view, repository);
  }
}
