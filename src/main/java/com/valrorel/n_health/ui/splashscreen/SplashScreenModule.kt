/*
 * Dagger bindings that let the splash view, presenter and repository interfaces be injected as
 * SplashScreenActivity, SplashScreenPresenter and RepositoryImp.
 */
package com.valrorel.n_health.ui.splashscreen

import dagger.Binds
import dagger.Module

@Module
abstract class SplashScreenModule {

    @Binds
    abstract fun bindsSplashScreenView(view: SplashScreenActivity): SplashScreenContracts.View

    @Binds
    abstract fun bindsSplashScreenPresenter(presenter: SplashScreenPresenter): SplashScreenContracts.Presenter

    @Binds
    abstract fun bindsSplashScreenRepository(repository: RepositoryImp): Repository

}
