/*
 * Holds one menu entry: an id plus string and drawable resource IDs for its title, icon and
 * background.
 */
package com.valrorel.n_health.ui.labresult

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuData(
        val id: Int,
        @StringRes var title: Int?,
        @DrawableRes var icon: Int?,
        @DrawableRes var bg: Int?
)
