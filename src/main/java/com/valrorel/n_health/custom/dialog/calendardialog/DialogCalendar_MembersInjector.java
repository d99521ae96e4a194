/*
 * Fills the bus field of an already built DialogCalendar with an EvenBusUtils taken from a Dagger
 * provider. injectMembers fetches from the provider once per call and passes the result to the
 * static injectBus.
 */
package com.valrorel.n_health.custom.dialog.calendardialog;

import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogCalendar_MembersInjector implements MembersInjector<DialogCalendar> {
  private final Provider<EvenBusUtils> busProvider;

  public DialogCalendar_MembersInjector(Provider<EvenBusUtils> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DialogCalendar> create(Provider<EvenBusUtils> busProvider) {
    return new DialogCalendar_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DialogCalendar instance) {
    injectBus(instance, busProvider.get());
  }

  // Assigns the field directly, so bus must stay reachable from this package; a null bus is stored
  // unchecked.
  public static void injectBus(DialogCalendar instance, EvenBusUtils bus) {
    instance.bus = bus;
  }
}
