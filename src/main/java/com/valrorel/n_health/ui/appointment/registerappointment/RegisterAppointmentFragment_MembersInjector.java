/*
 * Fills the presenter and glide fields of an existing RegisterAppointmentFragment from two
 * providers. A caller builds the injector with create, then injectMembers asks each provider for a
 * value and passes it to a static setter, presenter first and glide second. The static setters can
 * also be called directly with ready values.
 */
package com.valrorel.n_health.ui.appointment.registerappointment;

import com.valrorel.n_health.utils.GlideUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAppointmentFragment_MembersInjector implements MembersInjector<RegisterAppointmentFragment> {
  private final Provider<RegisterAppointmentContract.Presenter> presenterProvider;

  private final Provider<GlideUtils> glideProvider;

  public RegisterAppointmentFragment_MembersInjector(
      Provider<RegisterAppointmentContract.Presenter> presenterProvider,
      Provider<GlideUtils> glideProvider) {
    this.presenterProvider = presenterProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<RegisterAppointmentFragment> create(
      Provider<RegisterAppointmentContract.Presenter> presenterProvider,
      Provider<GlideUtils> glideProvider) {
    return new RegisterAppointmentFragment_MembersInjector(presenterProvider, glideProvider);
  }

  @Override
  public void injectMembers(RegisterAppointmentFragment instance) {
    // Each call to injectMembers calls get on both providers, so whether the fragment gets a
    // shared or a fresh object depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPresenter(RegisterAppointmentFragment instance,
      RegisterAppointmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlide(RegisterAppointmentFragment instance, GlideUtils glide) {
    instance.glide = glide;
  }
}
