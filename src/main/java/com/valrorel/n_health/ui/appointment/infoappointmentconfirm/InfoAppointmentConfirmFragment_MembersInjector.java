/*
 * Sets the presenter field of an InfoAppointmentConfirmFragment. injectMembers takes one presenter
 * from the provider and passes it to the static injectPresenter, which assigns the field directly.
 * The provider is called again each time injectMembers runs.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoAppointmentConfirmFragment_MembersInjector implements MembersInjector<InfoAppointmentConfirmFragment> {
  private final Provider<InfoAppointmentConfirmPresenter> presenterProvider;

  public InfoAppointmentConfirmFragment_MembersInjector(
      Provider<InfoAppointmentConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoAppointmentConfirmFragment> create(
      Provider<InfoAppointmentConfirmPresenter> presenterProvider) {
    return new InfoAppointmentConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoAppointmentConfirmFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InfoAppointmentConfirmFragment instance,
      InfoAppointmentConfirmPresenter presenter) {
    // The field is assigned directly, so it must be reachable from this package and cannot be
    // private.
    instance.presenter = presenter;
  }
}
