/*
 * Makes CartFragment injectable by dagger.android by storing its subcomponent factory in the
 * class-keyed injector map under CartFragment.class.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.ecomproduct.cart.CartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindCartFragment.CartFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindCartFragment {
    private MainFragmentModule_BindCartFragment() {}

    /**
     * Dagger supplies the factory argument because the subcomponent is declared on this module;
     * the binding exposes it as a map value.
     */
    @Binds
    @IntoMap
    @ClassKey(CartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CartFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CartFragment> {}
    }
}
