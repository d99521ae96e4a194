/*
 * Fills three fields of a built ProfileActivity: the fragment injector, the presenter and an
 * EvenBusUtils instance stored in the bus field. injectMembers runs the AbstractActivity injector
 * step first, then the two profile-specific setters, pulling one instance from each provider per
 * call. The static setters assign the fields directly, so each can be used alone when an instance
 * is already at hand.
 */
package com.valrorel.n_health.ui.profile;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;
import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<ProfileContract.Presenter> presenterProvider;

  private final Provider<EvenBusUtils> busProvider;

  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ProfileContract.Presenter> presenterProvider, Provider<EvenBusUtils> busProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ProfileContract.Presenter> presenterProvider, Provider<EvenBusUtils> busProvider) {
    return new ProfileActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // This is the same base step as in the login activity injector, so a change to that shared
    // setter affects both activities.
    AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenter(ProfileActivity instance, ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(ProfileActivity instance, EvenBusUtils bus) {
    instance.bus = bus;
  }
}
