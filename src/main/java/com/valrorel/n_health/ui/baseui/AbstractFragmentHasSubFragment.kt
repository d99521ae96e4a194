package com.valrorel.n_health.ui.baseui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.FragmentNavigation

/**
 * Hosts child fragments in its own container and serves as their FragmentNavigation, since
 * children pick up their parent fragment in onAttach.
 */
abstract class AbstractFragmentHasSubFragment : AbstractFragment(), FragmentNavigation {

    private fun getTagFragment(fragment: AbstractFragment) = fragment.getTAG()

    /**
     * Find fragment in childFragment by TAG.
     */
    override fun findFragmentByTag(tag: String): Fragment? =
        childFragmentManager.findFragmentByTag(tag)

    /**
     * Open a fragment to current.
     * Add fragment to backStack or not.
     * Fragment has inflated in [R.id.fl_container]
     */
    override fun open(fragment: AbstractFragment, addToBackStack: Boolean) {
        val tag = getTagFragment(fragment)
        if (tag != null) {
            val unwantedFragment: Fragment? = findFragmentByTag(tag)
            // Both commits run asynchronously but in order, so the old fragment is removed before
            // the new one with the same tag is added.
            if (unwantedFragment != null) {
                // Remove the existing fragment with the same tag.
                childFragmentManager.beginTransaction()
                    .remove(unwantedFragment)
                    .commit()
            }
        }

        childFragmentManager.beginTransaction()
            .apply {
                if (addToBackStack) this.addToBackStack(fragment.getTAG())
            }
            .add(R.id.fl_container, fragment, fragment.getTAG())
            .commit()
    }

    /**
     * Replace a fragment to current.
     * Add fragment to backStack or not.
     * Fragment has inflated in [R.id.fl_container]
     */
    override fun replace(fragment: AbstractFragment, addToBackStack: Boolean) {
        childFragmentManager.beginTransaction()
            .apply {
                if (addToBackStack) this.addToBackStack(fragment.getTAG())
            }
            .replace(R.id.fl_container, fragment, fragment.getTAG())
            .commit()
    }

    override fun open(fragment: AbstractFragment, addToBackStack: Boolean, tag: String) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction().apply {
                // A fragment already in fl_container is hidden, not removed, so it keeps its state
                // under the new one.
                childFragmentManager.findFragmentById(R.id.fl_container)?.let { hide(it) }
                this.addToBackStack(null)
                // Lets the manager optimise the hide and add as one operation.
                setReorderingAllowed(true)
                add(R.id.fl_container, fragment, tag)
                commit()
            }

        } else {
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.findFragmentById(R.id.fl_container)?.let { hide(it) }
                setReorderingAllowed(true)
                add(R.id.fl_container, fragment, tag)
                commit()
            }
        }
    }

    /**
     * if fragment exists more than 1, pop fragment in backStack.
     * else, back to parent fragment.
     */
    override fun navigateBack() {
        // Popping the last entry would leave the container empty, so at one entry or fewer the
        // parent handles back.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            fragmentNavigation?.navigateBack()
        }
    }

    /**
     * inflate children fragment into current.
     */
    @LayoutRes
    override fun getContentView(): Int = R.layout.view_contrainer

    /**
     * Clear all fragment in the backStack.
     * Back to parent fragment.
     */
    override fun clearNavigateBack() {
        if (childFragmentManager.backStackEntryCount > 1) {
            // With a null name and INCLUSIVE, every entry is popped.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // The parent is asked to navigate back even when nothing was popped.
        fragmentNavigation?.navigateBack()
    }
}
