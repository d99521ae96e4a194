/*
 * Registers DialogSelectLanguage for dagger.android injection by binding its subcomponent factory
 * into the map keyed by class. A request to inject that dialog finds this entry and creates a
 * subcomponent for it.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogSelectLanguage {
    private DialogFragmentModule_BindDialogSelectLanguage() {}

    /**
     * Without this binding there is no entry for the class, and dagger.android fails when asked to
     * inject the dialog.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogSelectLanguage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DialogSelectLanguageSubcomponent.Factory builder);

    @Subcomponent
    public interface DialogSelectLanguageSubcomponent extends AndroidInjector<DialogSelectLanguage> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogSelectLanguage> {}
    }
}
