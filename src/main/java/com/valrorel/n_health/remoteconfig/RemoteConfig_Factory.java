/*
 * Builds RemoteConfig objects for Dagger. get pulls a FirebaseRemoteConfig from the held provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory.
 */
package com.valrorel.n_health.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfig_Factory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfig get() {
    // Each call builds a new RemoteConfig. The provider is asked for its dependency at call time,
    // not when the factory is made.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfig_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfig_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfig newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfig(firebaseRemoteConfig);
  }
}
