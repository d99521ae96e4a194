/*
 * Dagger wiring for the register-appointment screen: it binds the fragment, presenter and
 * repository implementations to their contract interfaces and provides the shared appointment
 * Repository taken from the fragment's parent.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import com.valrorel.n_health.ui.appointment.Repository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [
    RegisterAppointmentModule.RegisterAppointmentAbstractModule::class])
class RegisterAppointmentModule {
    @Provides
    fun provideMainRepository(fragment: RegisterAppointmentFragment): Repository? = fragment.parentFragment as Repository

    @Module
    interface RegisterAppointmentAbstractModule {
        @Binds
        fun bindAppointmentFragment(view: RegisterAppointmentFragment): RegisterAppointmentContract.View

        @Binds
        fun bindAppointmentPresenter(presenter: RegisterAppointmentPresenter): RegisterAppointmentContract.Presenter

        @Binds
        fun bindRegisterAppointmentRepository(repository: RegisterAppointmentRepository): RegisterAppointmentContract.Repository
    }

}
