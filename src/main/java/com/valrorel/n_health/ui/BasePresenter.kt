package com.valrorel.n_health.ui

/**
 * Android calls onStop before onDestroy, so stop() comes before clear().
 */
interface BasePresenter {

    fun start()

    /**
     * @Usage : call in onStop
     * for Stop AsyncTask
     */
    fun stop()

    /**
     * @Usage : call in onDestroy()
     * for Clear Or Dispose AsyncTask
     */
    fun clear()
}
