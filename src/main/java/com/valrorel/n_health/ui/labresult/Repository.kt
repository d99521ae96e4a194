/*
 * Gives the lab-result presenter the device language and the stored member, which may be null.
 */
package com.valrorel.n_health.ui.labresult

import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel

interface Repository : BaseRepository {
    fun getLanguage(): String

    fun getMemberData(): MemberModel?
}
