/*
 * Dagger bindings that let the lab result fragment, presenter and repository be injected by their
 * contract types. Each @Binds maps one implementation to the interface that is requested.
 */
package com.valrorel.n_health.ui.labresult

import dagger.Binds
import dagger.Module

@Module
abstract class LabResultMenuModule {

    @Binds
    abstract fun bindViewLabResultMenu(view: LabResultMenuFragment): LabResultMenuContranct.View

    @Binds
    abstract fun bindPresenterLabResultMenu(presenter: LabResultMenuPresenter): LabResultMenuContranct.Presenter

    @Binds
    abstract fun bindRepositoryLabResultMenu(repository: RespositoryImp): Repository
}
