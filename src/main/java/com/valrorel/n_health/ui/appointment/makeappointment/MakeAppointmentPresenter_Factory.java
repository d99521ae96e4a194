/*
 * Builds MakeAppointmentPresenter objects from a view provider and a provider of this package's
 * Repository. get fetches both on each call and constructs a new presenter, while newInstance
 * takes the two values directly.
 */
package com.valrorel.n_health.ui.appointment.makeappointment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeAppointmentPresenter_Factory implements Factory<MakeAppointmentPresenter> {
  private final Provider<MakeAppointmentContract.View> viewProvider;

  /**
   * Fully qualified, which keeps it distinct from the Repository type in the infoapppointment
   * package.
   */
  private final Provider<com.valrorel.n_health.ui.appointment.makeappointment.Repository> repositoryProvider;

  public MakeAppointmentPresenter_Factory(Provider<MakeAppointmentContract.View> viewProvider,
      Provider<com.valrorel.n_health.ui.appointment.makeappointment.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MakeAppointmentPresenter get() {
    // The view comes first and the repository second, matching the constructor; a fresh presenter
    // is built on every call.
    return new MakeAppointmentPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static MakeAppointmentPresenter_Factory create(
      Provider<MakeAppointmentContract.View> viewProvider,
      Provider<com.valrorel.n_health.ui.appointment.makeappointment.Repository> repositoryProvider) {
    return new MakeAppointmentPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static MakeAppointmentPresenter newInstance(MakeAppointmentContract.View view,
      com.valrorel.n_health.ui.appointment.makeappointment.Repository repository) {
    return new MakeAppointmentPresenter(view, repository);
  }
}
