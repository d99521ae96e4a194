/*
 * Dagger module that generates a subcomponent injector for each of four appointment fragments,
 * each with its own module supplying that screen's dependencies. Adding this module to a parent
 * component makes those fragments injectable through Dagger Android's dispatching injector.
 */
package com.valrorel.n_health.ui.appointment

import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmFragment
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmModule
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentFragment
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentModule
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentFragment
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentModule
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppointmentMainModule {

    /**
     * The generated subcomponent serves only this fragment type; RegisterAppointmentModule is
     * installed only there, so its bindings are not visible to the other three fragments.
     */
    @ContributesAndroidInjector(
        modules = [RegisterAppointmentModule::class])
    abstract fun bindRegisterAppointmentFragment(): RegisterAppointmentFragment



    @ContributesAndroidInjector(
        modules = [MakeAppointmentModule::class])
    abstract fun bindMakeAppointmentFragment(): MakeAppointmentFragment

    @ContributesAndroidInjector(
        modules = [InfoAppointmentModule::class])
    abstract fun bindInfoAppointmentFragment(): InfoAppointmentFragment

    @ContributesAndroidInjector(
        modules = [InfoAppointmentConfirmModule::class])
    abstract fun bindInfoAppointmentConfirmFragment(): InfoAppointmentConfirmFragment

}
