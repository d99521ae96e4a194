/*
 * Builds a RegisterAppointmentPresenter from a view and a repository, each taken from its own
 * provider. get fetches both values and passes them to newInstance, which calls the presenter
 * constructor. create and the constructor only store the providers, so no dependency is resolved
 * until get runs.
 */
package com.valrorel.n_health.ui.appointment.registerappointment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAppointmentPresenter_Factory implements Factory<RegisterAppointmentPresenter> {
  private final Provider<RegisterAppointmentContract.View> viewProvider;

  private final Provider<RegisterAppointmentContract.Repository> repositoryProvider;

  public RegisterAppointmentPresenter_Factory(Provider<RegisterAppointmentContract.View> viewProvider,
      Provider<RegisterAppointmentContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterAppointmentPresenter get() {
    // Java evaluates arguments left to right, so the view provider is queried before the
    // repository provider on each call.
    return newInstance(viewProvider.get(), repositoryProvider.get());
  }

  public static RegisterAppointmentPresenter_Factory create(
      Provider<RegisterAppointmentContract.View> viewProvider,
      Provider<RegisterAppointmentContract.Repository> repositoryProvider) {
    return new RegisterAppointmentPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static RegisterAppointmentPresenter newInstance(RegisterAppointmentContract.View view,
      RegisterAppointmentContract.Repository repository) {
    return new RegisterAppointmentPresenter(view, repository);
  }
}
