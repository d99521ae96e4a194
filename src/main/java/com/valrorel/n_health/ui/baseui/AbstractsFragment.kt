/*
 * Base fragment that inflates the layout id a subclass returns from setLayoutView and then runs
 * the subclass's setupView once the view exists. If the parent fragment implements
 * FragmentNavigation, it is kept as a navigation handle. The toolbar helpers look up views by id
 * in the inflated view, so they work only after onCreateView has returned it and before the view
 * is destroyed. They use two id families: toolbar_tv_center/toolbar_ic_start and
 * toolbar_textview_center/toolbar_icon_start. A layout that lacks the ids a helper touches makes
 * that helper throw on a null view.
 */
package com.valrorel.n_health.ui.baseui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.FragmentNavigation
import com.valrorel.n_health.ui.main.MainActivity

abstract class AbstractsFragment : Fragment() {
    /**
     * Null unless the parent fragment implements FragmentNavigation; a fragment placed directly in
     * an activity keeps it null, so callers must check before use.
     */
    var fragmentNavigation: FragmentNavigation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the view is already set and subclasses may call requireView and the
        // toolbar helpers inside setupView.
        setupView()
    }

    /**
     * Must return a layout resource id; it is inflated again each time the fragment's view is
     * created.
     */
    protected abstract fun setLayoutView(): Int
    protected abstract fun setupView()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so the host activity never becomes the navigation
        // handle.
        val fragment = parentFragment
        if (fragment is FragmentNavigation) {
            fragmentNavigation = fragment
        }
    }

    fun setTitleWithBack(title: String) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).text = title
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setImageResource(R.drawable.ic_back_white)
        // Back goes through the activity's own back handling rather than removing this fragment
        // directly.
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun setTitleBlueWithBack(title: String) {
        // Tints the title and start icon with colorPrimaryDark and shows the divider, so the
        // layout must also contain toolbar_line_divider_appointment.
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).setTextColor(resources.getColor(R.color.colorPrimaryDark))
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        requireView().findViewById<View>(R.id.toolbar_line_divider_appointment).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).text = title
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setImageResource(R.drawable.ic_back_white)
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun setTitleBlueWithBackAndRightIcon(title: String) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).setTextColor(resources.getColor(R.color.colorPrimaryDark))
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        requireView().findViewById<View>(R.id.toolbar_line_divider_appointment).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_tv_center).text = title
        // Adds the end icon on top of the same setup as setTitleBlueWithBack; no click listener is
        // attached to it here.
        requireView().findViewById<ImageView>(R.id.toolbar_ic_end).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_ic_end).setImageResource(R.drawable.icon_position)
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setImageResource(R.drawable.ic_back_white)
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun setMainTitle(title: String) {
        // Uses the second id family, so it needs a layout with toolbar_textview_center,
        // toolbar_icon_start and toolbar_icon_end.
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).text = title
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setImageResource(R.drawable.ic_back_white)
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.toolbar_icon_end).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_icon_end).setImageResource(R.drawable.ic_search_s)

    }

    fun setBackToMainTitle(title: String) {
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).text = title
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setImageResource(R.drawable.ic_back_white)
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setOnClickListener {
            // Instead of going back, this opens MainActivity with a plain intent; the current
            // activity is not finished here.
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.toolbar_icon_end).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_icon_end).setImageResource(R.drawable.ic_search_s)

    }

    /**
     * Same as setMainTitle but leaves toolbar_icon_end untouched, so whatever state that icon
     * already had remains.
     */
    fun setTitleAndBack(title: String) {
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_textview_center).text = title
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setImageResource(R.drawable.ic_back_white)
        requireView().findViewById<ImageView>(R.id.toolbar_icon_start).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
