/*
 * Registers a Dagger subcomponent that injects SplashScreenActivity using SplashScreenModule. Its
 * Factory goes into a map keyed by the activity class, so injecting a SplashScreenActivity looks
 * up this entry and builds the subcomponent.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity;
import com.valrorel.n_health.ui.splashscreen.SplashScreenModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivityModule_BindSplashActivity {
    private ActivityModule_BindSplashActivity() {
    }

    /**
     * Dagger rejects a second binding with the same class key in this map.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashScreenActivitySubcomponent.Factory builder);

    /**
     * Bindings from SplashScreenModule exist only within this subcomponent's scope.
     */
    @Subcomponent(modules = {SplashScreenModule.class})
    public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {
        }
    }
}
