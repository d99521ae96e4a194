/*
 * Asks the view to show the language dialog only when the injected first-launch flag is true; its
 * start, stop and clear methods do nothing.
 */
package com.valrorel.n_health.ui.tutorial

import javax.inject.Inject

class TutorialPresenter @Inject constructor(
    private val view: TutorialContract.View,
    private val isFirstLaunch: Boolean
) : TutorialContract.Presenter {

    override fun start() {

    }

    override fun stop() {

    }

    override fun clear() {

    }

    override fun checkForShowSelectLanguageDialog() {
        if (isFirstLaunch) view.showSelectLanguageDialog()
    }
}
