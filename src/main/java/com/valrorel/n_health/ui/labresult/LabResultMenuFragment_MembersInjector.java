/*
 * Fills an existing LabResultMenuFragment's presenter and remoteConfig fields from two providers.
 * injectMembers resolves the presenter provider and sets that field, then resolves the
 * RemoteConfig provider and sets that field. It does this through public static setters, which
 * callers can also use with ready values.
 */
package com.valrorel.n_health.ui.labresult;

import com.valrorel.n_health.remoteconfig.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabResultMenuFragment_MembersInjector implements MembersInjector<LabResultMenuFragment> {
  private final Provider<LabResultMenuContranct.Presenter> presenterProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public LabResultMenuFragment_MembersInjector(
      Provider<LabResultMenuContranct.Presenter> presenterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<LabResultMenuFragment> create(
      Provider<LabResultMenuContranct.Presenter> presenterProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new LabResultMenuFragment_MembersInjector(presenterProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(LabResultMenuFragment instance) {
    // The fragment must already exist before these field writes happen. Because they come after
    // construction, the fragment cannot use presenter or remoteConfig in its constructor.
    injectPresenter(instance, presenterProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectPresenter(LabResultMenuFragment instance,
      LabResultMenuContranct.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteConfig(LabResultMenuFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
