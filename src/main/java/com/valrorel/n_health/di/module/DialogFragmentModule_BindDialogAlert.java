/*
 * Registers DialogAlert with dagger.android's injection map. The bound method files the nested
 * subcomponent's factory under the key DialogAlert.class, so injecting a DialogAlert looks up that
 * factory and builds the subcomponent.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogAlert {
    private DialogFragmentModule_BindDialogAlert() {}

    @Binds
    @IntoMap
    @ClassKey(DialogAlert.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogAlertSubcomponent.Factory builder);

    /**
     * No modules are listed, so DialogAlert can only receive bindings the parent component
     * exposes.
     */
    @Subcomponent
    public interface DialogAlertSubcomponent extends AndroidInjector<DialogAlert> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogAlert> {}
    }
}
