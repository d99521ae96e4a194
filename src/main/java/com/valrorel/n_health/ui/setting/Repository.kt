/*
 * Settings-screen data access: the stored member and logout.
 */
package com.valrorel.n_health.ui.setting

import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel

interface Repository : BaseRepository {

    fun getUser(): MemberModel?

    fun userLogout()

}
