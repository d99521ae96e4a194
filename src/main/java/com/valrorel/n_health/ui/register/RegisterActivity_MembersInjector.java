/*
 * Fills the injectable fields of a RegisterActivity from four providers that are held from
 * construction onward. injectMembers takes one value from each provider and writes it straight
 * into the activity. The fragment injector goes in first, through the base-activity injector's
 * static method, and then the presenter, bus and adapter follow. The static inject methods each
 * set one field, so other code can set a single field without building a whole injector.
 */
package com.valrorel.n_health.ui.register;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;
import com.valrorel.n_health.ui.register.adapter.GenderAdapter;
import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RegisterContract.Presenter> presenterProvider;

  private final Provider<EvenBusUtils> busProvider;

  private final Provider<GenderAdapter> adapterProvider;

  public RegisterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RegisterContract.Presenter> presenterProvider,
      Provider<EvenBusUtils> busProvider,
      Provider<GenderAdapter> adapterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Only wraps the four providers. None of them is queried until injectMembers runs.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RegisterContract.Presenter> presenterProvider,
      Provider<EvenBusUtils> busProvider,
      Provider<GenderAdapter> adapterProvider) {
    return new RegisterActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider, busProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The base class's field is handled by that class's own injector, so this injector does not
    // need to know how the base activity stores it.
    AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    // Each get() is called at injection time and nothing is cached here, so injecting twice can
    // hand the activity a different object if the binding is unscoped.
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(RegisterActivity instance,
      RegisterContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(RegisterActivity instance, EvenBusUtils bus) {
    instance.bus = bus;
  }

  public static void injectAdapter(RegisterActivity instance, GenderAdapter adapter) {
    instance.adapter = adapter;
  }
}
