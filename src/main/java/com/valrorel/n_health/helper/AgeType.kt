/*
 * An age amount paired with a string resource naming its unit.
 */
package com.valrorel.n_health.helper

import androidx.annotation.StringRes

data class AgeType(val age: Int, @StringRes val type: Int)
