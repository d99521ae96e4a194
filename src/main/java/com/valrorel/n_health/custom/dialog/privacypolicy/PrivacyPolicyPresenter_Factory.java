/*
 * Creates PrivacyPolicyPresenter objects by resolving a PrivacyPolicyContract.Dialog and a
 * RemoteConfig from two providers and passing them to the presenter's constructor through
 * newInstance. create only stores the providers, so neither dependency is fetched before get is
 * called.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy;

import com.valrorel.n_health.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
  private final Provider<PrivacyPolicyContract.Dialog> dialogProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PrivacyPolicyPresenter_Factory(Provider<PrivacyPolicyContract.Dialog> dialogProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.dialogProvider = dialogProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PrivacyPolicyPresenter get() {
    // The dialog provider is resolved before the remote config provider, in constructor-argument
    // order, and both are fetched again on every get.
    return newInstance(dialogProvider.get(), remoteConfigProvider.get());
  }

  public static PrivacyPolicyPresenter_Factory create(
      Provider<PrivacyPolicyContract.Dialog> dialogProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PrivacyPolicyPresenter_Factory(dialogProvider, remoteConfigProvider);
  }

  // Also callable without providers when both dependencies are already at hand.
  public static PrivacyPolicyPresenter newInstance(PrivacyPolicyContract.Dialog dialog,
      RemoteConfig remoteConfig) {
    return new PrivacyPolicyPresenter(dialog, remoteConfig);
  }
}
