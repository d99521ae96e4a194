/*
 * Contract for a host that owns a support toolbar and lets screens set its title, colors, start
 * and end icons, profile image and divider. Most arguments are nullable resource ids, annotated so
 * lint can check their resource kind. Clicks come back through the nested ToolbarOnClickListener,
 * registered with onClickToolbarListener.
 */
package com.valrorel.n_health.ui.baseui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

interface OnToolbarListener {

    fun setSupportToolbar(toolbar: Toolbar?)
    fun hideProfileIcon()
    fun setTitleToolbar(title: String?)
    fun setTitleToolbarDrawable(@DrawableRes title: Int?)
    fun setTitleAndArrowBackStart(@StringRes title: Int?, @ColorRes colorText: Int?, @ColorRes colorArrow: Int?)
    fun setTitleAndArrowSubBackStart(@StringRes title: Int, @StringRes subBack: Int?, @ColorRes colorArrow: Int?, @ColorRes colorText: Int?)

    fun setTitleToobarColor(@ColorRes color: Int?)
    fun setShowImageProfile(@DrawableRes profile: Int?)

    fun setToolbarIconEnd(@DrawableRes end: Int?, @ColorRes colorFilter: Int?)
    fun setToolbarIconStart(@DrawableRes start: Int?, @ColorRes colorFilter: Int?)
    fun onClickToolbarListener(onToolbarListener: ToolbarOnClickListener?)

    fun showDivider()

    interface ToolbarOnClickListener {
        fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes)
    }
}
