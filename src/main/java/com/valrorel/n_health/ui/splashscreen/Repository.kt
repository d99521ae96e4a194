/*
 * Splash-screen repository contract that adds a login check to the base repository.
 */
package com.valrorel.n_health.ui.splashscreen

import com.valrorel.n_health.repository.BaseRepository

interface Repository : BaseRepository {
    fun userIsLogin(): Boolean
}
