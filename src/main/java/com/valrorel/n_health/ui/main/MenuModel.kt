/*
 * Describes one menu row: English and Thai string resources, an icon, a background string and one
 * of two types.
 */
package com.valrorel.n_health.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class MenuModel {

    enum class Type {
        TYPE_1,
        TYPE_2
    }

    data class MenuData(
        @StringRes var menu_eng: Int?,
        @StringRes var menu_th: Int?,
        @DrawableRes var menu_ic: Int?,
        var menu_bg: String?,
        var menu_type: Type
    )


}
