/*
 * Injects the fields of a TutorialActivity that already exists: injectMembers takes a fragment
 * injector and a TutorialContract.Presenter from their providers and stores them on the instance.
 * The fragment injector is written through the base activity's static injector, so the field
 * declared on the base class is filled by shared code. The presenter is written by this class's
 * own setter.
 */
package com.valrorel.n_health.ui.tutorial;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<TutorialContract.Presenter> presenterProvider;

  public TutorialActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<TutorialContract.Presenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<TutorialContract.Presenter> presenterProvider) {
    return new TutorialActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // The base-class field is set before the presenter, and each provider is queried once per
    // call.
    AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The direct field assignment requires presenter to be a non-private field that this package can
   * reach.
   */
  public static void injectPresenter(TutorialActivity instance, TutorialContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
