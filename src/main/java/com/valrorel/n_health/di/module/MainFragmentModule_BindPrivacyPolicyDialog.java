/*
 * Adds a map entry keyed by PrivacyPolicyDialog.class whose value is the factory of a subcomponent
 * built with PrivacyPolicyModule. When a PrivacyPolicyDialog is injected through dagger.android,
 * that factory is looked up by the dialog's class and creates the subcomponent that fills its
 * fields.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog;
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class
 * to its sub-component {@link PrivacyPolicyDialogSubcomponent}.
 */
@dagger.Module(subcomponents = MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent.class)
public abstract class MainFragmentModule_BindPrivacyPolicyDialog {
    /**
     * Not meant to be instantiated, since only the abstract declarations matter to Dagger.
     */
    private MainFragmentModule_BindPrivacyPolicyDialog() {}

    /**
     * The key must match the dialog's exact class, because the injector map is looked up by the
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(PrivacyPolicyDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (
            PrivacyPolicyDialogSubcomponent.Factory builder
    );

    /**
     * PrivacyPolicyModule bindings reach only this dialog's injection.
     */
    @Subcomponent(modules = PrivacyPolicyModule.class)
    public interface PrivacyPolicyDialogSubcomponent extends AndroidInjector<PrivacyPolicyDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrivacyPolicyDialog> {}
    }
}
