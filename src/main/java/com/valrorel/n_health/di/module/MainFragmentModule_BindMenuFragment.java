/*
 * Registers MenuFragment with dagger.android and gives its subcomponent MenuModule. The binding
 * maps MenuFragment.class to the subcomponent factory, and the module adds bindings usable only
 * while injecting that fragment.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.main.MenuFragment;
import com.valrorel.n_health.ui.main.MenuModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindMenuFragment {
    private MainFragmentModule_BindMenuFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MenuFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MenuFragmentSubcomponent.Factory builder);

    /**
     * MenuModule is installed only here, so its bindings stay out of the parent component and
     * sibling injectors.
     */
    @Subcomponent(modules = MenuModule.class)
    public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MenuFragment> {}
    }
}
