/*
 * Fills the dependency fields of an InfoAppointmentFragment from five Providers held by this
 * injector. injectMembers asks each provider for one value and hands it to a matching static
 * setter, which writes straight into the fragment's field. Those fields must therefore be visible
 * from this package. The static setters can also be called alone to set a single field when a
 * caller already holds the value.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment;

import com.valrorel.n_health.ui.register.adapter.GenderAdapter;
import com.valrorel.n_health.utils.EvenBusUtils;
import com.valrorel.n_health.utils.GlideUtils;
import com.valrorel.n_health.utils.PermissionUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, whose contract is to set fields on an instance that already
 * exists rather than to construct one.
 */
public final class InfoAppointmentFragment_MembersInjector implements MembersInjector<InfoAppointmentFragment> {
  private final Provider<InfoAppointmentContract.Presenter> presenterProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<EvenBusUtils> busProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<GenderAdapter> adapterProvider;

  public InfoAppointmentFragment_MembersInjector(
      Provider<InfoAppointmentContract.Presenter> presenterProvider,
      Provider<PermissionUtils> permissionUtilsProvider, Provider<EvenBusUtils> busProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<GenderAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.busProvider = busProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InfoAppointmentFragment> create(
      Provider<InfoAppointmentContract.Presenter> presenterProvider,
      Provider<PermissionUtils> permissionUtilsProvider, Provider<EvenBusUtils> busProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<GenderAdapter> adapterProvider) {
    return new InfoAppointmentFragment_MembersInjector(presenterProvider, permissionUtilsProvider, busProvider, glideUtilsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InfoAppointmentFragment instance) {
    // Providers are queried only when injectMembers runs, not when the injector is built, so the
    // fragment receives whatever each provider returns at that moment. Calling it again on the
    // same fragment overwrites all five fields with fresh values.
    injectPresenter(instance, presenterProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
    injectBus(instance, busProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(InfoAppointmentFragment instance,
      InfoAppointmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionUtils(InfoAppointmentFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }

  public static void injectBus(InfoAppointmentFragment instance, EvenBusUtils bus) {
    instance.bus = bus;
  }

  public static void injectGlideUtils(InfoAppointmentFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  /**
   * Nothing is checked here or in the other setters, so a null adapter is stored as given and any
   * failure shows up later when the fragment uses the field.
   */
  public static void injectAdapter(InfoAppointmentFragment instance, GenderAdapter adapter) {
    instance.adapter = adapter;
  }
}
