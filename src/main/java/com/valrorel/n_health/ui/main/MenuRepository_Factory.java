/*
 * Builds MenuRepository objects from a shared-preference helper, a Hawk preference helper and the
 * main-menu service. The providers are stored at creation and queried only inside get(), once per
 * call, so each call resolves the dependencies again and returns a new repository. newInstance
 * skips the providers for callers that already hold the three objects.
 */
package com.valrorel.n_health.ui.main;

import com.valrorel.n_health.api.MainMenuService;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  private final Provider<HawkPerfUtils> hawkPerfUtilsProvider;

  private final Provider<MainMenuService> mainMenuServiceProvider;

  public MenuRepository_Factory(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider,
      Provider<MainMenuService> mainMenuServiceProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
    this.hawkPerfUtilsProvider = hawkPerfUtilsProvider;
    this.mainMenuServiceProvider = mainMenuServiceProvider;
  }

  @Override
  public MenuRepository get() {
    // This constructor takes the two preference helpers before the service, whereas the login
    // repository factory passes its API first, so keep this order when editing either one.
    return new MenuRepository(sharedPrefUtilsProvider.get(), hawkPerfUtilsProvider.get(), mainMenuServiceProvider.get());
  }

  public static MenuRepository_Factory create(Provider<SharedPrefUtils> sharedPrefUtilsProvider,
      Provider<HawkPerfUtils> hawkPerfUtilsProvider,
      Provider<MainMenuService> mainMenuServiceProvider) {
    return new MenuRepository_Factory(sharedPrefUtilsProvider, hawkPerfUtilsProvider, mainMenuServiceProvider);
  }

  public static MenuRepository newInstance(SharedPrefUtils sharedPrefUtils,
      HawkPerfUtils hawkPerfUtils, MainMenuService mainMenuService) {
    return new MenuRepository(sharedPrefUtils, hawkPerfUtils, mainMenuService);
  }
}
