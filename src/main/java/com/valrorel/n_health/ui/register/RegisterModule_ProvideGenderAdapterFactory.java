/*
 * Supplies a GenderAdapter on demand by asking a RegisterModule to build one for the activity the
 * provider returns. get() delegates to the static provideGenderAdapter. If the module returns
 * null, Preconditions.checkNotNull throws a NullPointerException carrying the message shown,
 * instead of handing null onward.
 */
package com.valrorel.n_health.ui.register;

import com.valrorel.n_health.ui.register.adapter.GenderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideGenderAdapterFactory implements Factory<GenderAdapter> {
  private final RegisterModule module;

  private final Provider<RegisterActivity> activityProvider;

  public RegisterModule_ProvideGenderAdapterFactory(RegisterModule module,
      Provider<RegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GenderAdapter get() {
    // The activity is fetched again on every call, so each adapter is built for whatever activity
    // the provider gives at that moment.
    return provideGenderAdapter(module, activityProvider.get());
  }

  public static RegisterModule_ProvideGenderAdapterFactory create(RegisterModule module,
      Provider<RegisterActivity> activityProvider) {
    return new RegisterModule_ProvideGenderAdapterFactory(module, activityProvider);
  }

  public static GenderAdapter provideGenderAdapter(RegisterModule instance,
      RegisterActivity activity) {
    return Preconditions.checkNotNull(instance.provideGenderAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
