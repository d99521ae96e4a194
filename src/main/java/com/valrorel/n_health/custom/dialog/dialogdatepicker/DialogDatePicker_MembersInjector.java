/*
 * Fills the bus field of an existing DialogDatePicker with an EvenBusUtils from a Dagger provider.
 * injectMembers resolves the provider on every call and delegates to the static injectBus.
 */
package com.valrorel.n_health.custom.dialog.dialogdatepicker;

import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogDatePicker_MembersInjector implements MembersInjector<DialogDatePicker> {
  private final Provider<EvenBusUtils> busProvider;

  public DialogDatePicker_MembersInjector(Provider<EvenBusUtils> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DialogDatePicker> create(Provider<EvenBusUtils> busProvider) {
    return new DialogDatePicker_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DialogDatePicker instance) {
    injectBus(instance, busProvider.get());
  }

  // Plain field assignment: bus must not be private, and a null argument is written as is.
  public static void injectBus(DialogDatePicker instance, EvenBusUtils bus) {
    instance.bus = bus;
  }
}
