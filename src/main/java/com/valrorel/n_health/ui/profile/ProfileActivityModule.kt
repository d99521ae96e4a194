/*
 * Dagger binds ProfileActivity as the contract's View, ProfilePresenter as its Presenter and
 * RepositoryImp as Repository, so ProfilePresenter's constructor gets both.
 */
package com.valrorel.n_health.ui.profile

import dagger.Binds
import dagger.Module

@Module
abstract class ProfileActivityModule {

    @Binds
    abstract fun bindProfileFragmentView(view: ProfileActivity): ProfileContract.View

    @Binds
    abstract fun bindProfileFragmentPresenter(presenter: ProfilePresenter): ProfileContract.Presenter

    @Binds
    abstract fun bindProfileRepository(repository: RepositoryImp): Repository
}
