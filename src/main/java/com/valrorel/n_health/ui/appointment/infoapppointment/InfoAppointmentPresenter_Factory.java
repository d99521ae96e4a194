/*
 * Builds InfoAppointmentPresenter objects from four providers: the view, the Repository of this
 * package, the Repository of the parent appointment package and ImageUtils. get pulls one value
 * from each provider per call and passes them to the constructor in that order. newInstance does
 * the same with values the caller already holds. The two types share the simple name Repository,
 * so both are written with full package names to keep them apart.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment;

import com.valrorel.n_health.utils.ImageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAppointmentPresenter_Factory implements Factory<InfoAppointmentPresenter> {
  private final Provider<InfoAppointmentContract.View> viewProvider;

  private final Provider<com.valrorel.n_health.ui.appointment.infoapppointment.Repository> mRepositoryProvider;

  private final Provider<com.valrorel.n_health.ui.appointment.Repository> mainRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public InfoAppointmentPresenter_Factory(Provider<InfoAppointmentContract.View> viewProvider,
      Provider<com.valrorel.n_health.ui.appointment.infoapppointment.Repository> mRepositoryProvider,
      Provider<com.valrorel.n_health.ui.appointment.Repository> mainRepositoryProvider, Provider<ImageUtils> imageUtilsProvider) {
    this.viewProvider = viewProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public InfoAppointmentPresenter get() {
    // A new presenter is created on every call; nothing is cached here, so two calls never return
    // the same presenter.
    return new InfoAppointmentPresenter(viewProvider.get(), mRepositoryProvider.get(), mainRepositoryProvider.get(), imageUtilsProvider.get());
  }

  public static InfoAppointmentPresenter_Factory create(
      Provider<InfoAppointmentContract.View> viewProvider,
      Provider<com.valrorel.n_health.ui.appointment.infoapppointment.Repository> mRepositoryProvider,
      Provider<com.valrorel.n_health.ui.appointment.Repository> mainRepositoryProvider, Provider<ImageUtils> imageUtilsProvider) {
    return new InfoAppointmentPresenter_Factory(viewProvider, mRepositoryProvider, mainRepositoryProvider, imageUtilsProvider);
  }

  /**
   * Arguments follow the constructor's order; swapping the two Repository arguments would not
   * compile, since their types differ.
   */
  public static InfoAppointmentPresenter newInstance(InfoAppointmentContract.View view,
      com.valrorel.n_health.ui.appointment.infoapppointment.Repository mRepository,
      com.valrorel.n_health.ui.appointment.Repository mainRepository, ImageUtils imageUtils) {
    return new InfoAppointmentPresenter(view, mRepository, mainRepository, imageUtils);
  }
}
