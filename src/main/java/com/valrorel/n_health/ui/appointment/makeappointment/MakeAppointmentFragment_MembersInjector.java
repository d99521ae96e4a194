/*
 * Sets the presenter field of a MakeAppointmentFragment from a single Provider, either through
 * injectMembers or through the static injectPresenter for callers that already hold a presenter.
 */
package com.valrorel.n_health.ui.appointment.makeappointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeAppointmentFragment_MembersInjector implements MembersInjector<MakeAppointmentFragment> {
  private final Provider<MakeAppointmentContract.Presenter> presenterProvider;

  public MakeAppointmentFragment_MembersInjector(
      Provider<MakeAppointmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MakeAppointmentFragment> create(
      Provider<MakeAppointmentContract.Presenter> presenterProvider) {
    return new MakeAppointmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MakeAppointmentFragment instance) {
    // The presenter is taken from the provider only when injectMembers runs, and the field is
    // overwritten each time this method is called.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MakeAppointmentFragment instance,
      MakeAppointmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
