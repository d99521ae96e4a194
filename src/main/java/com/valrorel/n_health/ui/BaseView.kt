/*
 * Contract a screen implements so shared code can show or hide list loading, alert dialogs, toasts
 * and a progress dialog, by string resource id or by text.
 */
package com.valrorel.n_health.ui

import androidx.annotation.StringRes

/**
 * For general Ui manipulate
 */
interface BaseView {


    fun showLoadingOnRecycleView()

    fun hideLoadingOnRecycleView()


    fun showAlertDialog(
        @StringRes title: Int,
        @StringRes message: Int
    )

    fun showAlertDialog(title: String?, message: String?)

    fun showToastMessage(@StringRes message: Int)

    fun showToastMessage(message: String?)

    fun showProgressDialog()

    fun dismissProgressDialog()

}
