/*
 * Builds RemoteConfig by passing the FirebaseRemoteConfig from its provider to
 * UtilsModule.providesRemoteConfig. get() resolves that provider on each call and hands the result
 * to the static providesRemoteConfig. The static method throws NullPointerException if the module
 * returns null. The FirebaseRemoteConfig factory in this package implements Factory of that type
 * and so can fill the provider slot.
 */
package com.valrorel.n_health.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valrorel.n_health.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  /**
   * The module whose providesRemoteConfig wraps the FirebaseRemoteConfig.
   */
  private final UtilsModule module;

  /**
   * Queried on every get(), so each RemoteConfig receives whatever FirebaseRemoteConfig the
   * provider returns at that moment.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public UtilsModule_ProvidesRemoteConfigFactory(
      UtilsModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * No caching: each call fetches a FirebaseRemoteConfig and invokes the module again.
   */
  @Override
  public RemoteConfig get() {
    return providesRemoteConfig(module, firebaseRemoteConfigProvider.get());
  }

  public static UtilsModule_ProvidesRemoteConfigFactory create(
      UtilsModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new UtilsModule_ProvidesRemoteConfigFactory(module, firebaseRemoteConfigProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  public static RemoteConfig providesRemoteConfig(
      UtilsModule instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNull(
        instance.providesRemoteConfig(firebaseRemoteConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
