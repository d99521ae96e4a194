/*
 * Tells Dagger which concrete classes satisfy the forgot-password interfaces: the activity as
 * View, ForgotpassPresenter as Presenter and RepositoryImp as Repository.
 */
package com.valrorel.n_health.ui.forgotpassword

import dagger.Binds
import dagger.Module

@Module
abstract class ForgotpassModule {

    @Binds
    abstract fun bindForgotPasswordView(forgotPassword: ForgotPasswordActivity): ForgotpassContract.View

    @Binds
    abstract fun bindForgotPasswordPresenter(mainPresenter: ForgotpassPresenter): ForgotpassContract.Presenter

    @Binds
    abstract fun bindForgotpassRepository(repository: RepositoryImp) : Repository
}
