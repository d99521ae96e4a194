/*
 * Fills a ForgotPasswordActivity with a fragment DispatchingAndroidInjector and a
 * ForgotpassContract.Presenter, each taken from its own provider. injectMembers first sets the
 * field inherited from AbstractActivity through AbstractActivity_MembersInjector's static setter.
 * It then sets the activity's own presenter field through injectPresenter.
 */
package com.valrorel.n_health.ui.forgotpassword;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * This provider is held here and not passed to an AbstractActivity_MembersInjector instance.
   * Only that class's static setter is used.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<ForgotpassContract.Presenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ForgotpassContract.Presenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<ForgotpassContract.Presenter> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The base-class field is set first. A field added to AbstractActivity also needs its setter
    // called here, or activities filled by this injector leave that field unset.
    AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForgotPasswordActivity instance,
      ForgotpassContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
