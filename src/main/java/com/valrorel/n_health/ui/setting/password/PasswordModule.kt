/*
 * Dagger bindings that supply this fragment as the view, RepositoryImp as Repository and
 * PasswordPresenter as the presenter.
 */
package com.valrorel.n_health.ui.setting.password

import dagger.Binds
import dagger.Module

@Module
abstract class PasswordModule {
    @Binds
    abstract fun bindPasswordView(view: PasswordFragment): PasswordContract.View

    @Binds
    abstract fun bindPasswordRepository(sharedPrefUtils: RepositoryImp): Repository

    @Binds
    abstract fun bindPasswordPresenter  (presenter: PasswordPresenter): PasswordContract.Presenter

}
