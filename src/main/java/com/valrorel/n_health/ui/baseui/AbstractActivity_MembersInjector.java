/*
 * Sets the fragmentDispatchingAndroidInjector field on any AbstractActivity, whatever presenter
 * type P it uses. injectMembers reads one DispatchingAndroidInjector<Fragment> from its provider
 * and passes it to the static setter. ForgotPasswordActivity_MembersInjector calls that public
 * static setter to fill the inherited field before it sets its own field.
 */
package com.valrorel.n_health.ui.baseui;

import androidx.fragment.app.Fragment;

import com.valrorel.n_health.ui.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<AbstractActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public AbstractActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static <P extends BasePresenter> MembersInjector<AbstractActivity<P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    // P is carried through only so the returned injector matches AbstractActivity<P>. It does not
    // change what is injected.
    return new AbstractActivity_MembersInjector<P>(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractActivity<P> instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static <P extends BasePresenter> void injectFragmentDispatchingAndroidInjector(
      AbstractActivity<P> instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
