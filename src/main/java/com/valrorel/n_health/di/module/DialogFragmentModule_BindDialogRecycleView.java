/*
 * Wires DialogRecycleView into dagger.android's class-keyed map of injector factories and gives
 * its subcomponent DialogRecycleViewModule, so that module's bindings are available when the
 * dialog is injected.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleView;
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleViewModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogRecycleView {
    private DialogFragmentModule_BindDialogRecycleView() {}

    @Binds
    @IntoMap
    @ClassKey(DialogRecycleView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogRecycleViewSubcomponent.Factory builder);

    /**
     * Bindings from DialogRecycleViewModule are confined to this subcomponent: they are visible
     * while injecting DialogRecycleView but not to the parent component or to sibling injectors.
     */
    @Subcomponent(modules = DialogRecycleViewModule.class)
    public interface DialogRecycleViewSubcomponent extends AndroidInjector<DialogRecycleView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogRecycleView> {}
    }
}
