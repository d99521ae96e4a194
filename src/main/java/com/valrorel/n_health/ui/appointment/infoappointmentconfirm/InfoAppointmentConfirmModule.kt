/*
 * Tells Dagger which classes satisfy this screen's interfaces: the fragment as View, the presenter
 * as Presenter and RepositoryImp as Repository, which the presenter's injected constructor
 * receives.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import dagger.Binds
import dagger.Module

@Module
abstract class InfoAppointmentConfirmModule {

    @Binds
    abstract fun bindInfoAppointmentConfirmView(view: InfoAppointmentConfirmFragment): InfoAppointmentConfirmContract.View

    @Binds
    abstract fun bindInfoAppointmentConfirmPresenter(presenter: InfoAppointmentConfirmPresenter): InfoAppointmentConfirmContract.Presenter

    @Binds
    abstract fun bindInfoAppointmentConfirmRepository(repository: RepositoryImp): Repository
}
