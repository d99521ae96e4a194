/*
 * Wires the tutorial screen for Dagger: TutorialPresenter and TutorialActivity are bound to their
 * contract interfaces, and the first-launch flag is supplied as a plain Boolean.
 */
package com.valrorel.n_health.ui.tutorial

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [TutorialModule.TutorialAbstractModule::class])
class TutorialModule {

    @Module
    internal interface TutorialAbstractModule {
        @Binds fun bindsTutorialPresenter(presenter: TutorialPresenter) : TutorialContract.Presenter
        @Binds fun bindsTutorialView(view: TutorialActivity) : TutorialContract.View
    }

    /**
     * A missing extra defaults to true, so a fresh launch shows the picker; the activity sets it
     * to false before recreating itself.
     */
    @Provides
    fun provideIsFirstLaunch(activity: TutorialActivity) : Boolean {
        return activity.intent.getBooleanExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, true)
    }

}
