/*
 * Supplies FirebaseRemoteConfig directly from UtilsModule.providesFirebaseRemoteconfig, which
 * takes no arguments, so the factory holds only the module. Each get() calls the module again and
 * throws NullPointerException if it returns null.
 */
package com.valrorel.n_health.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesFirebaseRemoteconfigFactory
    implements Factory<FirebaseRemoteConfig> {
  /**
   * The only state is the module, because the provider method has no dependencies.
   */
  private final UtilsModule module;

  public UtilsModule_ProvidesFirebaseRemoteconfigFactory(UtilsModule module) {
    this.module = module;
  }

  /**
   * No caching here: repeated get() calls each invoke the module.
   */
  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteconfig(module);
  }

  public static UtilsModule_ProvidesFirebaseRemoteconfigFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesFirebaseRemoteconfigFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static FirebaseRemoteConfig providesFirebaseRemoteconfig(UtilsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFirebaseRemoteconfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
