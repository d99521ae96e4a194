/*
 * Puts a PasswordContract.Presenter into a PasswordFragment's presenter field, fetching it from
 * the provider each time injectMembers runs.
 */
package com.valrorel.n_health.ui.setting.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<PasswordContract.Presenter> presenterProvider;

  public PasswordFragment_MembersInjector(
      Provider<PasswordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<PasswordContract.Presenter> presenterProvider) {
    return new PasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    // Calling this again replaces the fragment's presenter with whatever the provider returns
    // next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PasswordFragment instance,
      PasswordContract.Presenter presenter) {
    // Direct field write, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
