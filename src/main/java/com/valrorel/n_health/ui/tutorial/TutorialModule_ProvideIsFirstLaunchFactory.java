/*
 * Supplies the Boolean is-first-launch binding. It asks the activity provider for a
 * TutorialActivity and passes it to TutorialModule.provideIsFirstLaunch, so the flag is worked out
 * from the activity on each get call.
 */
package com.valrorel.n_health.ui.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialModule_ProvideIsFirstLaunchFactory implements Factory<Boolean> {
  private final TutorialModule module;

  private final Provider<TutorialActivity> activityProvider;

  public TutorialModule_ProvideIsFirstLaunchFactory(TutorialModule module,
      Provider<TutorialActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFirstLaunch(module, activityProvider.get());
  }

  public static TutorialModule_ProvideIsFirstLaunchFactory create(TutorialModule module,
      Provider<TutorialActivity> activityProvider) {
    return new TutorialModule_ProvideIsFirstLaunchFactory(module, activityProvider)
        ;
  }

  /**
   * Returns a primitive boolean, which get autoboxes to Boolean to meet the Factory<Boolean>
   * contract.
   */
  public static boolean provideIsFirstLaunch(TutorialModule instance, TutorialActivity activity) {
    return instance.provideIsFirstLaunch(activity);
  }
}
