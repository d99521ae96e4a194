/*
 * Produces a new HawkPerfUtils on each get call by fetching a Context from the single provider and
 * passing it to the constructor through newInstance.
 */
package com.valrorel.n_health.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HawkPerfUtils_Factory implements Factory<HawkPerfUtils> {
  private final Provider<Context> contextProvider;

  public HawkPerfUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HawkPerfUtils get() {
    return newInstance(contextProvider.get());
  }

  public static HawkPerfUtils_Factory create(Provider<Context> contextProvider) {
    return new HawkPerfUtils_Factory(contextProvider);
  }

  /**
   * Because it is static, it can be called with a Context already in hand, with no provider
   * needed.
   */
  public static HawkPerfUtils newInstance(Context context) {
    return new HawkPerfUtils(context);
  }
}
