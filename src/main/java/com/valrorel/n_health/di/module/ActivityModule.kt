/*
 * Declares one Dagger subcomponent per activity through @ContributesAndroidInjector. Dagger uses
 * only each method's return type and module list, so a name such as bindTutorialLoginActivity
 * returning LoginActivity has no effect. Each listed module is installed only in that activity's
 * subcomponent. Because this module sits in AppComponent, those subcomponents can also use its
 * singletons.
 */
package com.valrorel.n_health.di.module

import com.valrorel.n_health.ui.appointment.AppointmentMainModule
import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity
import com.valrorel.n_health.ui.forgotpassword.ForgotpassModule
import com.valrorel.n_health.ui.login.LoginActivity
import com.valrorel.n_health.ui.login.LoginModule
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.profile.ProfileActivity
import com.valrorel.n_health.ui.profile.ProfileActivityModule
import com.valrorel.n_health.ui.register.RegisterActivity
import com.valrorel.n_health.ui.register.RegisterModule
import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity
import com.valrorel.n_health.ui.splashscreen.SplashScreenModule
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.tutorial.TutorialModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    /**
     * Listing MainFragmentModule here makes the fragment subcomponents children of MainActivity's
     * subcomponent. Those fragments therefore see AppointmentMainModule's bindings along with the
     * activity's.
     */
    @ContributesAndroidInjector(modules = [MainFragmentModule::class, AppointmentMainModule::class])
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [ProfileActivityModule::class])
    abstract fun bindProfileActivity(): ProfileActivity

    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun bindTutorialLoginActivity(): LoginActivity

    @ContributesAndroidInjector(modules = [SplashScreenModule::class])
    abstract fun bindSplashActivity(): SplashScreenActivity

    @ContributesAndroidInjector(modules = [TutorialModule::class])
    abstract fun bindTutorialActivity(): TutorialActivity

    @ContributesAndroidInjector(modules = [ForgotpassModule::class])
    abstract fun bindForgotPasswordActivity(): ForgotPasswordActivity

    @ContributesAndroidInjector(modules = [RegisterModule::class])
    abstract fun bindRegisterActivity(): RegisterActivity

}
