/*
 * Supplies the presenter's data: member data read from HawkPerfUtils, and the main menu from
 * MainMenuService, with that call run on the IO scheduler and its result delivered on the Android
 * main thread.
 */
package com.valrorel.n_health.ui.main

import com.valrorel.n_health.api.MainMenuService
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.ui.main.model.MenuList
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MenuRepository @Inject constructor(
    sharedPrefUtils: SharedPrefUtils,
    private val hawkPerfUtils: HawkPerfUtils,
    private val mainMenuService: MainMenuService
) : BaseRepositoryImp(sharedPrefUtils, hawkPerfUtils), MenuContract.Repository {

    override fun getMemberData(): MemberModel? {
        return hawkPerfUtils.getUser()
    }

    override fun getMainMenu(): Maybe<MenuList> {
        // Observing on the main thread lets the presenter's observer call view methods directly.
        return mainMenuService.getMainMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
