/*
 * Open base class keeping a SharedPrefUtils and a HawkPerfUtils as private constructor properties.
 */
package com.valrorel.n_health.repository

import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils

open class BaseRepositoryImp(
    private val sharedPrefUtils: SharedPrefUtils, private val hawkPrefUtils: HawkPerfUtils
) {
}
