/*
 * Binds concrete classes to the make-appointment types, so injecting
 * MakeAppointmentContract.Presenter, as the fragment does, supplies a MakeAppointmentPresenter.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import dagger.Binds
import dagger.Module

@Module
abstract class MakeAppointmentModule {
    /**
     * [Binds] MakeAppointment presenter
     */
    @Binds
    abstract fun bindMakeAppointmentPresenter(presenter: MakeAppointmentPresenter): MakeAppointmentContract.Presenter

    /**
     * [Binds] MakeAppointment view
     */
    @Binds
    abstract fun bindMakeAppointmentView(view: MakeAppointmentFragment): MakeAppointmentContract.View

    /**
     * Any request for Repository within this graph receives a RepositoryImp.
     */
    @Binds
    abstract fun bindMakeAppointmentRepository(repository: RepositoryImp): Repository

}
