/*
 * Declares the menu screen's contract. The presenter loads the menu and checks for a remembered
 * user, and the view shows a nullable menu list and switches the profile icon. The repository
 * returns the menu as an RxJava Maybe and member data that may be null.
 */
package com.valrorel.n_health.ui.main

import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.main.model.MenuList
import io.reactivex.Maybe

class MenuContract {

    interface View : BaseView {
        fun showMainMenu(dao: List<MenuModel.MenuData>?)
        fun hideProfileIcon()
        fun showProfileIcon()
        fun goToProfileScreen()
        fun goToSettingScreen()
    }

    interface Presenter {
        fun getMainMenu()
        fun checkRememberUser()
        fun unSubscribe()
        fun clear()
    }

    interface Repository {
        fun getMainMenu(): Maybe<MenuList>
        fun getMemberData(): MemberModel?
    }
}
