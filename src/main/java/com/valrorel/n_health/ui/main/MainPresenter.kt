package com.valrorel.n_health.ui.main

/**
 * The home activity starts no work of its own (its screens are fragments with their own
 * presenters), so there is nothing to start, stop or clear.
 */
class MainPresenter : MainContract.Presenter {
    override fun start() = Unit
    override fun stop() = Unit
    override fun clear() = Unit
}
