/*
 * Fills the injectable fields of a SplashScreenActivity that already exists, since the activity is
 * not built through a constructor here. injectMembers takes one value from each of four providers
 * and writes it through a static setter. The fragment injector goes through the base activity's
 * injector, so that inherited field is set by the same code that serves every subclass of that
 * base.
 */
package com.valrorel.n_health.ui.splashscreen;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;
import com.valrorel.n_health.utils.SystemUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<SplashScreenContracts.Presenter> presenterProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  private final Provider<SystemUtils> mSystemUtilsProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SplashScreenContracts.Presenter> presenterProvider, Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<SystemUtils> mSystemUtilsProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mSystemUtilsProvider = mSystemUtilsProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SplashScreenContracts.Presenter> presenterProvider, Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<SystemUtils> mSystemUtilsProvider) {
    return new SplashScreenActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider, mRemoteConfigProvider, mSystemUtilsProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The inherited fragment injector is set first, then the presenter, the remote config and the
    // system utils, in that order. Each provider is called once per injectMembers call.
    AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    injectMSystemUtils(instance, mSystemUtilsProvider.get());
  }

  /**
   * The static setters assign fields directly, so presenter, mRemoteConfig and mSystemUtils must
   * be non-private fields visible from this package. Because they are static, they can also be
   * called on their own with values already in hand, without any provider.
   */
  public static void injectPresenter(SplashScreenActivity instance, SplashScreenContracts.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMRemoteConfig(SplashScreenActivity instance,
      RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMSystemUtils(SplashScreenActivity instance, SystemUtils mSystemUtils) {
    instance.mSystemUtils = mSystemUtils;
  }
}
