/*
 * Contract for a host that moves between fragments. It adds or replaces AbstractFragment or
 * AbstractsFragment screens, optionally on the back stack or under a tag, finds fragments by tag,
 * and goes back or clears back navigation.
 */
package com.valrorel.n_health.custom

import androidx.fragment.app.Fragment
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment

interface FragmentNavigation {
    fun open(fragment: AbstractFragment, addToBackStack: Boolean)
    fun replace(fragment: AbstractFragment, addToBackStack: Boolean)
    fun opens(fragment: AbstractsFragment, addToBackStack: Boolean)
    fun replaces(fragment: AbstractsFragment, addToBackStack: Boolean)
    fun open(fragment: AbstractFragment, addToBackStack: Boolean, tag: String)
    fun findFragmentByTag(tag: String): Fragment?
    fun navigateBack()
    fun clearNavigateBack()
}
