/*
 * Binds the DialogCalendar subcomponent factory into the injector map under DialogCalendar.class,
 * which is how dagger.android finds the injector for that dialog at injection time.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogCalender {
    private DialogFragmentModule_BindDialogCalender() {}

    @Binds
    @IntoMap
    @ClassKey(DialogCalendar.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogCalendarSubcomponent.Factory builder);

    /**
     * Without modules of its own, this subcomponent injects DialogCalendar from parent bindings
     * only.
     */
    @Subcomponent
    public interface DialogCalendarSubcomponent extends AndroidInjector<DialogCalendar> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogCalendar> {}
    }
}
