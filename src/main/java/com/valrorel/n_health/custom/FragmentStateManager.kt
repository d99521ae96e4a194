package com.valrorel.n_health.custom

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment per position in the container. A position's fragment is made once by getItem
 * and then only detached and attached again, so it keeps its state while another one shows.
 */
abstract class FragmentStateManager(private val container: ViewGroup, private val fragmentManager: FragmentManager) {

    abstract fun getItem(position: Int): Fragment

    fun changeFragment(position: Int): Fragment {
        val tag = "${container.id}:$position"
        val transaction = fragmentManager.beginTransaction()
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = getItem(position)
            transaction.add(container.id, fragment, tag)
        } else {
            transaction.attach(fragment)
        }
        fragmentManager.primaryNavigationFragment?.let { if (it != fragment) transaction.detach(it) }
        transaction.setPrimaryNavigationFragment(fragment).setReorderingAllowed(true).commitNowAllowingStateLoss()
        return fragment
    }
}
