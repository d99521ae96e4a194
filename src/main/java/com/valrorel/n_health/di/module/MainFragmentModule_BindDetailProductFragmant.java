/*
 * Lets dagger.android inject DetailProductFragment. The abstract @Binds method places the nested
 * subcomponent's factory into the class-keyed injector map under DetailProductFragment.class, and
 * that subcomponent carries out the members injection.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindDetailProductFragmant {
    private MainFragmentModule_BindDetailProductFragmant() {}

    @Binds
    @IntoMap
    @ClassKey(DetailProductFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DetailProductFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules, so only bindings visible from the parent component reach this fragment.
     */
    @Subcomponent
    public interface DetailProductFragmentSubcomponent
            extends AndroidInjector<DetailProductFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailProductFragment> {}
    }
}
