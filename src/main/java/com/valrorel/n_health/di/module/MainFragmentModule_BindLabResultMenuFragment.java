/*
 * Registers LabResultMenuFragment for dagger.android injection and attaches LabResultMenuModule to
 * its subcomponent. The fragment can therefore receive bindings that exist only inside that
 * subcomponent, along with those of the parent.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.labresult.LabResultMenuFragment;
import com.valrorel.n_health.ui.labresult.LabResultMenuModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindLabResultMenuFragment {
    private MainFragmentModule_BindLabResultMenuFragment() {}

    @Binds
    @IntoMap
    @ClassKey(LabResultMenuFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LabResultMenuFragmentSubcomponent.Factory builder);

    /**
     * LabResultMenuModule's bindings live only in this subcomponent; the parent component and
     * other fragments' subcomponents cannot see them.
     */
    @Subcomponent(modules = LabResultMenuModule.class)
    public interface LabResultMenuFragmentSubcomponent
            extends AndroidInjector<LabResultMenuFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LabResultMenuFragment> {}
    }
}
