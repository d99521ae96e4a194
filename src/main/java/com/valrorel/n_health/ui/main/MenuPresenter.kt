/*
 * Loads the main menu from the repository, turns each entry's numeric type into a display item
 * with string and drawable resources, and hands the list to the view. getMainMenu subscribes one
 * shared observer. It shows a loading indicator on subscription and hides it on a result or an
 * error, then either builds the menu or shows a toast. Subscriptions go into a lazily created
 * CompositeDisposable that clear and unSubscribe release.
 */
package com.valrorel.n_health.ui.main

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.main.model.Menu
import com.valrorel.n_health.ui.main.model.MenuList
import io.reactivex.MaybeObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MenuPresenter @Inject constructor(
    private val view: MenuContract.View,
    private val repository: MenuContract.Repository
) : MenuContract.Presenter {
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Disposes every held subscription and makes the container terminal; RxJava disposes anything
     * added later right away, so a later getMainMenu would be cancelled on subscription.
     */
    override fun unSubscribe() {
        this.compositeDisposable.dispose()
    }

    /**
     * Disposes held subscriptions but keeps the container usable for later getMainMenu calls.
     */
    override fun clear() {
        this.compositeDisposable.clear()
    }

    override fun getMainMenu() {
        // Each call subscribes the same observer object, whose onSubscribe adds that
        // subscription's Disposable.
        this.repository.getMainMenu().subscribe(mainMenuObserver)
    }

    private val mainMenuObserver = object : MaybeObserver<MenuList> {

        override fun onSubscribe(d: Disposable) {
            // The indicator is shown before the result arrives; onSuccess and onError hide it
            // again.
            view.showLoadingOnRecycleView()
            compositeDisposable.add(d)
        }

        override fun onSuccess(menuList: MenuList) {
            // The indicator is hidden before branching, so it goes away for a failed response too;
            // only a true isSuccess leads to a menu.
            view.hideLoadingOnRecycleView()
            if (menuList.isSuccess) {
                createMainMenu(menuList.menu)
            } else {
                view.showToastMessage(menuList.errMessage)
            }
        }

        override fun onError(e: Throwable) {
            view.hideLoadingOnRecycleView()
            // The throwable's message may be null.
            view.showToastMessage(e.message)
        }

        override fun onComplete() {}
    }

    /**
     * Maps each entry's type code to a MenuData in input order: codes 1 to 5 get English and Thai
     * strings plus an icon with TYPE_1, while codes 6 and 7 get one string, a shared shape
     * drawable and TYPE_2.
     */
    private fun createMainMenu(menus : List<Menu>) {
        val myMenu: MutableList<MenuModel.MenuData> = ArrayList()
        for (menu in menus) {
            // Codes outside 1 to 7 match no branch and are dropped; for types [2, 9, 6] the result
            // holds the appointment item, then the official item.
            when (menu.type) {
                1 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_test_catalog_en
                                , R.string.menu_data_test_catalog_th
                                , R.drawable.ic_test_catalog, menu.image, MenuModel.Type.TYPE_1
                    )
                )
                2 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_appointment_en,
                        R.string.menu_data_appointment_th,
                        R.drawable.ic_appointment, menu.image, MenuModel.Type.TYPE_1
                    )
                )
                3 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_report_en,
                        R.string.menu_data_report_th,
                        R.drawable.ic_report, menu.image, MenuModel.Type.TYPE_1
                    )
                )
                4 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.select_category_allservice_en,
                        R.string.select_category_allservice_th,
                        R.drawable.ic_health, menu.image, MenuModel.Type.TYPE_1
                    )
                )
                5 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_articles_en,
                        R.string.menu_data_articles_th,
                        R.drawable.ic_articles, menu.image, MenuModel.Type.TYPE_1
                    )
                )
                6 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_nhealth_official,
                        null,
                        R.drawable.shape_rect_radius_extra_extra_lagre_red, menu.image, MenuModel.Type.TYPE_2
                    )
                )
                7 -> myMenu.add(
                    MenuModel.MenuData(
                        R.string.menu_data_nhealth_space_shop,
                        null,
                        R.drawable.shape_rect_radius_extra_extra_lagre_red, menu.image, MenuModel.Type.TYPE_2
                    )
                )
            }

        }
        // Called even when nothing matched, in which case the view gets an empty list.
        view.showMainMenu(myMenu)
    }

    override fun checkRememberUser() {
        // The profile icon is shown only when the repository returns non-null member data.
        if(repository.getMemberData() != null) {
            view.showProfileIcon()
        } else {
            view.hideProfileIcon()
        }
    }
}
