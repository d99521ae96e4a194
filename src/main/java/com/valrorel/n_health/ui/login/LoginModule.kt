/*
 * Dagger bindings that map the login contract interfaces and the login Repository to concrete
 * classes, so LoginPresenter receives LoginActivity as its view and RepositoryImp as its
 * repository.
 */
package com.valrorel.n_health.ui.login

import dagger.Binds
import dagger.Module

@Module
abstract class LoginModule {

    @Binds
    abstract fun bindLoginView(
        view: LoginActivity
    ): LoginContract.View

    @Binds
    abstract fun bindLoginPresenter(
        presenter: LoginPresenter
    ): LoginContract.Presenter

    @Binds
    abstract fun bindRepositoryLogin(
        sharedPrefUtils: RepositoryImp
    ): Repository
}
