/*
 * Sets four fields on an existing MenuFragment (presenter, adapter, remote config and Hawk
 * preference helper), each taken from its own provider. injectMembers calls the four static
 * setters in a fixed order and fetches one instance per provider per call. The setters write the
 * fields directly, so those fields must stay visible to this package. Unlike the activity
 * injectors, this one has no base-class injection step.
 */
package com.valrorel.n_health.ui.main;

import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.ui.main.adapter.MenuAdapter;
import com.valrorel.n_health.utils.HawkPerfUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuContract.Presenter> presenterProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<HawkPerfUtils> hawkPerfUtilsProvider;

  public MenuFragment_MembersInjector(Provider<MenuContract.Presenter> presenterProvider,
      Provider<MenuAdapter> adapterProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.hawkPerfUtilsProvider = hawkPerfUtilsProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuContract.Presenter> presenterProvider,
      Provider<MenuAdapter> adapterProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider) {
    return new MenuFragment_MembersInjector(presenterProvider, adapterProvider, remoteConfigProvider, hawkPerfUtilsProvider);
  }

  /**
   * Must run before the fragment reads any of these four fields, because until then they keep
   * whatever values they held before injection.
   */
  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectHawkPerfUtils(instance, hawkPerfUtilsProvider.get());
  }

  public static void injectPresenter(MenuFragment instance, MenuContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Every injectMembers call asks adapterProvider again, so injecting the same fragment twice can
   * replace its adapter with another instance, depending on the provider's scope.
   */
  public static void injectAdapter(MenuFragment instance, MenuAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRemoteConfig(MenuFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectHawkPerfUtils(MenuFragment instance, HawkPerfUtils hawkPerfUtils) {
    instance.hawkPerfUtils = hawkPerfUtils;
  }
}
