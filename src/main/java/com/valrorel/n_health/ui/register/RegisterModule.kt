/*
 * Dagger wiring for the registration screen: binds the activity as the view, RegisterPresenter as
 * the presenter and RepositoryImp as the repository, and builds the gender adapter from a string
 * array resource.
 */
package com.valrorel.n_health.ui.register

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.register.adapter.GenderAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [RegisterModule.RegisterAbstractModule::class])
class RegisterModule {

    @Provides
    fun provideGenderAdapter(activity:RegisterActivity):GenderAdapter{
        // The adapter's items keep the order of the resource array, copied into an ArrayList.
        return GenderAdapter(activity, activity.resources.getStringArray(R.array.gr_text_gender_name).toCollection(ArrayList()))
    }

    @Module
    interface RegisterAbstractModule {

        /**
         * RegisterPresenter asks for RepositoryImp directly, so this binding only serves consumers
         * that request Repository.
         */
        @Binds
        fun bindRegisterRepository(repository: RepositoryImp): Repository

        @Binds
        fun bindRegisterPresenter(presenter: RegisterPresenter): RegisterContract.Presenter

        @Binds
        fun bindRegisterView(view: RegisterActivity): RegisterContract.View

    }

}
