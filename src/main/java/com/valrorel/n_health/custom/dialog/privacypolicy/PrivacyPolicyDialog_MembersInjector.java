/*
 * Sets the presenter field of an already constructed PrivacyPolicyDialog using a provider of
 * PrivacyPolicyContract.Presenter. injectMembers resolves one presenter per call and passes it to
 * the static injectPresenter.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPolicyDialog_MembersInjector implements MembersInjector<PrivacyPolicyDialog> {
  private final Provider<PrivacyPolicyContract.Presenter> presenterProvider;

  public PrivacyPolicyDialog_MembersInjector(
      Provider<PrivacyPolicyContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyPolicyDialog> create(
      Provider<PrivacyPolicyContract.Presenter> presenterProvider) {
    return new PrivacyPolicyDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyDialog instance) {
    // Each call may yield a different presenter, depending on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  // Direct assignment: presenter must be visible to this package, and a null value is stored
  // unchecked.
  public static void injectPresenter(PrivacyPolicyDialog instance,
      PrivacyPolicyContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
