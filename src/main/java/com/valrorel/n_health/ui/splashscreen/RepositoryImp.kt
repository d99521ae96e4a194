/*
 * Implements the splash repository by delegating the login check to the Hawk preferences helper.
 * The lazily created CompositeDisposable is disposed by close and emptied by clear.
 */
package com.valrorel.n_health.ui.splashscreen

import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RepositoryImp
    @Inject constructor(
        private val sharedPrefUtils: SharedPrefUtils,
        private val hawkPrefUtils: HawkPerfUtils
    ) : BaseRepositoryImp(sharedPrefUtils, hawkPrefUtils), Repository {

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun userIsLogin(): Boolean {
        return hawkPrefUtils.userIsLogin()
    }

    // dispose is final, so disposables added after close are disposed at once, while clear leaves
    // the container reusable.
    override fun close() {
        compositeDisposable.dispose()
    }

    override fun clear() {
        compositeDisposable.clear()
    }

}
