/*
 * Adds ProgressDialog to the classes dagger.android can inject. It does so by binding the nested
 * subcomponent's factory into the class-keyed injector map under ProgressDialog.class.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent.class)
public abstract class DialogFragmentModule_BindProgressDialogFragment {
    private DialogFragmentModule_BindProgressDialogFragment() {}

    /**
     * The map key is the injected class, not this module's name, so lookups go by
     * ProgressDialog.class.
     */
    @Binds
    @IntoMap
    @ClassKey(ProgressDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProgressDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface ProgressDialogSubcomponent extends AndroidInjector<ProgressDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgressDialog> {}
    }
}
