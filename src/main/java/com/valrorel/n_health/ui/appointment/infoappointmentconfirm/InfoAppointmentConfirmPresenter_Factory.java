/*
 * Builds InfoAppointmentConfirmPresenter objects. get takes a view and a Repository from their
 * providers and passes both to newInstance, which calls the constructor with the view first.
 * create wraps the two providers in a factory.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAppointmentConfirmPresenter_Factory implements Factory<InfoAppointmentConfirmPresenter> {
  private final Provider<InfoAppointmentConfirmContract.View> viewProvider;

  private final Provider<Repository> repositoryProvider;

  public InfoAppointmentConfirmPresenter_Factory(
      Provider<InfoAppointmentConfirmContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InfoAppointmentConfirmPresenter get() {
    // Both providers are queried on every call, the view before the repository. Each presenter
    // gets whatever instances those providers return at that moment.
    return newInstance(viewProvider.get(), repositoryProvider.get());
  }

  public static InfoAppointmentConfirmPresenter_Factory create(
      Provider<InfoAppointmentConfirmContract.View> viewProvider,
      Provider<Repository> repositoryProvider) {
    return new InfoAppointmentConfirmPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static InfoAppointmentConfirmPresenter newInstance(
      InfoAppointmentConfirmContract.View view, Repository repository) {
    return new InfoAppointmentConfirmPresenter(view, repository);
  }
}
