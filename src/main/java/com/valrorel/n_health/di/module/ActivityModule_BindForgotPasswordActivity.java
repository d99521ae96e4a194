/*
 * Registers a Dagger subcomponent that injects ForgotPasswordActivity using ForgotpassModule. Its
 * Factory is bound into a map keyed by the activity class, so an AndroidInjector lookup by
 * ForgotPasswordActivity finds this factory and builds the subcomponent.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity;
import com.valrorel.n_health.ui.forgotpassword.ForgotpassModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class)
public abstract class ActivityModule_BindForgotPasswordActivity {
    private ActivityModule_BindForgotPasswordActivity() {
    }

    /**
     * Only one binding per class key may enter the map; a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordActivitySubcomponent.Factory builder);

    /**
     * Objects from ForgotpassModule are visible only inside this subcomponent.
     */
    @Subcomponent(modules = {ForgotpassModule.class})
    public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {
        }
    }
}
