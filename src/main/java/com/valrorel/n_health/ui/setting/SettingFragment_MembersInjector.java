/*
 * Sets the RemoteConfig and presenter fields of a SettingFragment from two providers.
 * injectMembers writes the remote config first and then the presenter. Each static method sets one
 * field and can be called on its own.
 */
package com.valrorel.n_health.ui.setting;

import com.valrorel.n_health.remoteconfig.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SettingContract.Presenter> presenterProvider;

  public SettingFragment_MembersInjector(Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingContract.Presenter> presenterProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingContract.Presenter> presenterProvider) {
    return new SettingFragment_MembersInjector(remoteConfigProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The fields are assigned directly. Nothing here checks that the fragment is attached or that
    // either value is non-null.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any value the field already held.
   */
  public static void injectRemoteConfig(SettingFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPresenter(SettingFragment instance, SettingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
