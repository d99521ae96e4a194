/*
 * Puts the SelectCategoryDialog subcomponent factory into the injector map under
 * SelectCategoryDialog.class, so dagger.android can build that subcomponent and inject the dialog
 * when asked.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.custom.dialog.dialogselectcate.SelectCategoryDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent.class)
public abstract class DialogFragmentModule_BindDialogSelectCategory {
    private DialogFragmentModule_BindDialogSelectCategory() {}

    @Binds
    @IntoMap
    @ClassKey(SelectCategoryDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectCategoryDialogSubcomponent.Factory builder);

    /**
     * Includes no modules, so every dependency the dialog asks for must come from the enclosing
     * component.
     */
    @Subcomponent
    public interface SelectCategoryDialogSubcomponent extends AndroidInjector<SelectCategoryDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectCategoryDialog> {}
    }
}
