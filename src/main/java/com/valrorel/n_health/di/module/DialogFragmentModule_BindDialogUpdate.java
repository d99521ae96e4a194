/*
 * Maps DialogAlertUpdate.class to the factory of the nested subcomponent in dagger.android's
 * injector map, letting that dialog receive its fields from the graph.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.dialogalertupdate.DialogAlertUpdate;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogUpdate {
    private DialogFragmentModule_BindDialogUpdate() {}

    @Binds
    @IntoMap
    @ClassKey(DialogAlertUpdate.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogAlertUpdateSubcomponent.Factory builder);

    /**
     * Has no modules of its own, so injection draws only on bindings of the parent component.
     */
    @Subcomponent
    public interface DialogAlertUpdateSubcomponent extends AndroidInjector<DialogAlertUpdate> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogAlertUpdate> {}
    }
}
