/*
 * Hosts a stack of child screens inside the flHolder container and implements FragmentNavigation
 * so nested screens can push, replace and pop within it. newInstance stores a position in the
 * arguments; setupView reads it back and replaceFragment installs the root screen only while the
 * container is empty. The open variants hide the current child and add the new one on top, so
 * flHolder must already hold a child or the !! throws. navigateBack pops this child back stack
 * first and hands the press to the activity once it is empty.
 */
package com.valrorel.n_health.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.FragmentNavigation
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment

class HolderFragment : AbstractFragment(), FragmentNavigation {

    companion object {
        /**
         * The position is stored under the class's simple name as key, and setupView reads it with
         * the same key.
         */
        fun newInstance(position: Int): HolderFragment {
            return HolderFragment().apply {
                val bundle = Bundle()
                bundle.putInt(HolderFragment::class.java.simpleName, position)
                arguments = bundle
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_holder

    override fun setupArchitecture() {
        //not implements
    }

    override fun initialization() {
        //not implements
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
        //not implement
    }

    override fun setupListener() {
        //not implement
    }

    fun replaceFragment(position: Int) {

        // Checking for an existing child means a second call, or a child already in flHolder,
        // leaves the current screen in place.
        if (childFragmentManager.findFragmentById(R.id.flHolder) == null) {

            val fm = childFragmentManager
            // commitAllowingStateLoss lets this run even after state has been saved, where a plain
            // commit would throw.
            fm.beginTransaction().replace(R.id.flHolder, getFragmentFromPosition(position)).commitAllowingStateLoss()
        }
    }

    override fun setupView() {

        // A fragment created without newInstance has no arguments and so gets no root screen.
        if (arguments != null) {
            replaceFragment(arguments!!.getInt(HolderFragment::class.java.simpleName))
        }
    }

    /**
     * Every position, 0 included, yields a new MenuFragment, because the when has only an else
     * branch.
     */
    fun getFragmentFromPosition(position: Int): Fragment {
        return when (position) {
            else -> MenuFragment.newInstance()
        }
    }

    /**
     * The current child is hidden rather than removed, so its view and state stay alive beneath
     * the new one; popping a back stack entry undoes both the hide and the add.
     */
    override fun open(fragment: AbstractFragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment)
                    .commit()
        } else {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment)
                    .commit()
        }
    }

    /**
     * Works like the two-argument open, but registers the new fragment under the given tag.
     */
    override fun open(fragment: AbstractFragment, addToBackStack: Boolean, tag: String) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment, tag)
                    .commit()
        } else {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment, tag)
                    .commit()
        }
    }

    /**
     * Always returns null, whatever tags were passed to open.
     */
    override fun findFragmentByTag(tag: String): AbstractFragment? {
        return null
    }

    /**
     * The added fragment is tagged with this holder's own tag, so every fragment added here shares
     * that one tag.
     */
    override fun opens(fragment: AbstractsFragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment, this.tag)
                    .commit()
        } else {
            childFragmentManager.beginTransaction()
                    .hide(childFragmentManager.findFragmentById(R.id.flHolder)!!)
                    .setReorderingAllowed(true)
                    .add(R.id.flHolder, fragment, this.tag)
                    .commit()
        }
    }

    /**
     * replace removes whatever is in flHolder, including children hidden by open; with
     * addToBackStack, popping the entry brings them back.
     */
    override fun replace(fragment: AbstractFragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .replace(R.id.flHolder, fragment)
                    .commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.flHolder, fragment)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Same steps as replace, for an AbstractsFragment.
     */
    override fun replaces(fragment: AbstractsFragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .replace(R.id.flHolder, fragment)
                    .commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.flHolder, fragment)
                    .commitAllowingStateLoss()
        }
    }

    override fun clearNavigateBack() {
        //not implement
    }

    override fun navigateBack() {

        // Only transactions added with addToBackStack count here; the root from replaceFragment
        // never does, so with no entries the press goes to the activity.
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }
}
