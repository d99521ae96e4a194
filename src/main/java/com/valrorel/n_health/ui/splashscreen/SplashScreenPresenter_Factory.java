/*
 * Creates SplashScreenPresenter objects for Dagger by taking a view, a repository and a
 * RemoteConfig from three providers and handing them to the presenter constructor through
 * newInstance. create wraps the providers in a new factory, and get repeats the three lookups on
 * every call.
 */
package com.valrorel.n_health.ui.splashscreen;

import com.valrorel.n_health.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  private final Provider<SplashScreenContracts.View> viewProvider;

  /**
   * Declared as the Repository type rather than a concrete class, so the object the presenter
   * receives is decided by whichever binding backs this provider.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  public SplashScreenPresenter_Factory(Provider<SplashScreenContracts.View> viewProvider,
      Provider<Repository> repositoryProvider, Provider<RemoteConfig> mRemoteConfigProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    return newInstance(viewProvider.get(), repositoryProvider.get(), mRemoteConfigProvider.get());
  }

  public static SplashScreenPresenter_Factory create(Provider<SplashScreenContracts.View> viewProvider,
      Provider<Repository> repositoryProvider, Provider<RemoteConfig> mRemoteConfigProvider) {
    return new SplashScreenPresenter_Factory(viewProvider, repositoryProvider, mRemoteConfigProvider);
  }

  public static SplashScreenPresenter newInstance(SplashScreenContracts.View view, Repository repository,
      RemoteConfig mRemoteConfig) {
    return new SplashScreenPresenter(view, repository, mRemoteConfig);
  }
}
