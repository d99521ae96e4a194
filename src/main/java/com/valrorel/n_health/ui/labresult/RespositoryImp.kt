/*
 * Implements the lab-result repository on top of the shared base repository, reading the member
 * from Hawk-backed storage and the language from the device's default locale.
 */
package com.valrorel.n_health.ui.labresult

import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class RespositoryImp @Inject constructor(
        private val sharedPrefUtils: SharedPrefUtils,
        private val hawkPerfUtils: HawkPerfUtils
) : BaseRepositoryImp(sharedPrefUtils, hawkPerfUtils), Repository {

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun getMemberData(): MemberModel? {
        return hawkPerfUtils.getUser()
    }

    override fun getLanguage(): String {
        // Returns only the language code, such as "en", and reflects any later change to the
        // default locale.
        return Locale.getDefault().language
    }

    /**
     * Both clear and close are empty here, so the presenter's stop and clear calls leave this
     * repository unchanged.
     */
    override fun clear() {}

    override fun close() {}
}
