/*
 * Lets dagger.android inject DialogApppointmentSuggestion by placing its subcomponent factory in
 * the class-keyed map of injector factories. A lookup on DialogApppointmentSuggestion.class
 * returns this factory, which creates the subcomponent that performs the members injection.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.appointment.DialogApppointmentSuggestion;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogApppointmentSuggestion {
    private DialogFragmentModule_BindDialogApppointmentSuggestion() {}

    /**
     * The key must be unique across the multibound map; a second binding under the same class key
     * fails graph validation.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogApppointmentSuggestion.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogApppointmentSuggestionSubcomponent.Factory builder);

    @Subcomponent
    public interface DialogApppointmentSuggestionSubcomponent
            extends AndroidInjector<DialogApppointmentSuggestion> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogApppointmentSuggestion> {}
    }
}
