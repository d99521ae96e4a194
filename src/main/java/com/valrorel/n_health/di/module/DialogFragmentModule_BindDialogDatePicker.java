/*
 * Makes DialogDatePicker injectable through dagger.android. The abstract binding maps
 * DialogDatePicker.class to the factory of the nested subcomponent, and that subcomponent injects
 * the dialog's members.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogDatePicker {
    private DialogFragmentModule_BindDialogDatePicker() {}

    /**
     * Dagger can supply the factory parameter because the module declares the subcomponent in its
     * annotation.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogDatePicker.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogDatePickerSubcomponent.Factory builder);

    @Subcomponent
    public interface DialogDatePickerSubcomponent extends AndroidInjector<DialogDatePicker> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogDatePicker> {}
    }
}
