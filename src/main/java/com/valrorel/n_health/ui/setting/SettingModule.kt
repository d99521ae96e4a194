/*
 * Dagger bindings that map the settings presenter, view and repository interfaces to
 * SettingPresenter, SettingFragment and RepositoryImp.
 */
package com.valrorel.n_health.ui.setting

import dagger.Binds
import dagger.Module

@Module
abstract class SettingModule {

    @Binds
    abstract fun bindSettingPresenter(presenter: SettingPresenter): SettingContract.Presenter

    @Binds
    abstract fun bindSettingView(fragment: SettingFragment): SettingContract.View

    @Binds
    abstract fun bindStringRepository(repository: RepositoryImp): Repository

}
