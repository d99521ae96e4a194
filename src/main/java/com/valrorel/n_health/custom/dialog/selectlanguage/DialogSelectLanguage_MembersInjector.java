/*
 * Sets the sharedPrefUtils field of an already created DialogSelectLanguage using a Dagger
 * provider of SharedPrefUtils. injectMembers resolves the provider once per call and passes the
 * result to the static injectSharedPrefUtils.
 */
package com.valrorel.n_health.custom.dialog.selectlanguage;

import com.valrorel.n_health.utils.SharedPrefUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogSelectLanguage_MembersInjector implements MembersInjector<DialogSelectLanguage> {
  private final Provider<SharedPrefUtils> sharedPrefUtilsProvider;

  public DialogSelectLanguage_MembersInjector(
      Provider<SharedPrefUtils> sharedPrefUtilsProvider) {
    this.sharedPrefUtilsProvider = sharedPrefUtilsProvider;
  }

  public static MembersInjector<DialogSelectLanguage> create(
      Provider<SharedPrefUtils> sharedPrefUtilsProvider) {
    return new DialogSelectLanguage_MembersInjector(sharedPrefUtilsProvider);
  }

  @Override
  public void injectMembers(DialogSelectLanguage instance) {
    // A fresh get per injection; whether instances are shared depends on the provider's scope.
    injectSharedPrefUtils(instance, sharedPrefUtilsProvider.get());
  }

  // Writes straight to the field, which must not be private; a null value is stored without a
  // check.
  public static void injectSharedPrefUtils(DialogSelectLanguage instance,
      SharedPrefUtils sharedPrefUtils) {
    instance.sharedPrefUtils = sharedPrefUtils;
  }
}
