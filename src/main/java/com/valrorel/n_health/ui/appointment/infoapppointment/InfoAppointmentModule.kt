/*
 * Dagger wiring for the appointment info screen. It binds the fragment, the presenter and
 * RepositoryImpl to their contract types, and it provides the parent fragment's repository and a
 * gender adapter. Two named qualifiers keep this screen's own Repository apart from the parent
 * package's one.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.register.adapter.GenderAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(includes = [InfoAppointmentModule.InfoAppointmentAbstractModule::class])
class InfoAppointmentModule {

    @Provides
    @Named("mainRepository")
    fun provideMainRepository(fragment: InfoAppointmentFragment): com.valrorel.n_health.ui.appointment.Repository? {
        // Requires the fragment to be nested in a parent fragment that implements the parent
        // package's Repository. Otherwise the cast throws during injection.
        return fragment.parentFragment as com.valrorel.n_health.ui.appointment.Repository
    }

    @Provides
    fun provideGenderAdapter(fragment: InfoAppointmentFragment): GenderAdapter {

        return GenderAdapter(
            fragment.requireContext(),
            fragment.resources.getStringArray(R.array.gr_text_gender_name).toCollection(ArrayList())
        )
    }

    @Module
    interface InfoAppointmentAbstractModule {

        @Binds
        fun bindInfoAppointmentFragment(view: InfoAppointmentFragment): InfoAppointmentContract.View

        @Binds
        @Named("repository")
        fun bindInfoAppointmentRepositoryIml(repository: RepositoryImpl): Repository

        @Binds
        fun bindInfoAppointmentPresenter(view: InfoAppointmentPresenter): InfoAppointmentContract.Presenter
    }

}
