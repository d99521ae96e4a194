/*
 * Gets the current member and performs logout through HawkPerfUtils, and passes both preference
 * helpers to the base class; close and clear are empty here.
 */
package com.valrorel.n_health.ui.setting

import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import javax.inject.Inject

class RepositoryImp @Inject constructor(
    private val sharedPrefUtils: SharedPrefUtils,
    private val hawkPerfUtils: HawkPerfUtils
) : BaseRepositoryImp(sharedPrefUtils, hawkPerfUtils), Repository {

    override fun getUser(): MemberModel? = hawkPerfUtils.getUser()

    override fun close() {
    }

    override fun clear() {
    }

    override fun userLogout() {
        hawkPerfUtils.userLogout()
    }

}
