/*
 * Lists government options for a new appointment and branches the flow from the chosen one. Setup
 * attaches the RecyclerView adapter, then creates the presenter and asks it to load, and the
 * presenter answers through showProgress, responseGovernment or responseFailure. Tapping a row
 * stores its id in Constants and opens a service dialog. Its first option goes to walk-in, and any
 * other checks GPS and location permission before opening the current-location screen. Failures
 * show an OK alert that this fragment also dismisses.
 */
package com.valrorel.n_health.ui.appointment_new.government

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.appointment_new.SelectServiceDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.service.model.appointment.GovernmentModel
import com.valrorel.n_health.ui.appointment_new.adapter.government.MenuGovernmentAdapter
import com.valrorel.n_health.ui.appointment_new.homecollection.location.MyCurrentLocationFragment
import com.valrorel.n_health.ui.appointment_new.walkin.WakinFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.LocationGPS
import com.valrorel.n_health.utils.PermissionUtils
import com.valrorel.n_health.utils.ToastLogUtils
import com.valrorel.n_health.utils.toBaseItem

class MenuGovernmentFragment : AbstractsFragment(), MenuGovernmentContract.View, OnItemClickListener,
    DialogAlert.OnClickDialogAlertListener {

    /**
     * Set in setupView, and onDestroyView calls clear on it, so setupView has to have run before
     * the view is destroyed.
     */
    lateinit var presenter: MenuGovernmentPresenter
    lateinit var menuGovernmentAdapter: MenuGovernmentAdapter
    lateinit var selectServiceDialog: SelectServiceDialog

    override fun setupView() {
        setTitleWithBack("")
        requireView().findViewById<ImageView>(R.id.toolbar_ic_start).setColorFilter(
            ContextCompat.getColor(
                context!!,
                R.color.colorPrimaryDark
            )
        )
        // The adapter is attached before the presenter loads, since responseGovernment writes
        // straight into menuGovernmentAdapter.
        setAdapter()
        presenter = MenuGovernmentPresenter(requireContext(), this)
        presenter.getMenuGovernment()
    }

    private fun setAdapter() {
        menuGovernmentAdapter = MenuGovernmentAdapter()
        menuGovernmentAdapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = menuGovernmentAdapter
        }
    }

    /**
     * The progress bar is looked up inside the view with id recyclerView, not inside the
     * layout_recyclerView list set up in setAdapter.
     */
    override fun showProgress(show: Boolean) {
        if (show)
            requireView().findViewById<View>(R.id.recyclerView)
                .findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility =
                View.VISIBLE
        else if (!show)
            requireView().findViewById<View>(R.id.recyclerView)
                .findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility =
                View.GONE
    }

    override fun onDestroyView() {
        // Pending requests are dropped before the view goes, so no result is delivered to a
        // destroyed view.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides a bar left visible by a request that had not answered yet when the screen stopped.
        requireView().findViewById<View>(R.id.recyclerView)
            .findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility =
            View.GONE
    }

    override fun onItemClick(items: BaseItem) {
        // Only GovernmentModel rows react; other BaseItem types fall through the when and do
        // nothing.
        when (items) {
            is GovernmentModel -> {
                Constants.government_id = items.id.toString()
                goToSelectService()
            }
        }
    }

    private fun goToSelectService() {
        selectServiceDialog = SelectServiceDialog()
        selectServiceDialog.setClickDialog(object : SelectServiceDialog.DialogClickListener {
            override fun onClickItem(position: Int) {
                // Position 0 sets the type to "Government" and opens walk-in; any other position
                // sets "Government(H)" and goes through the location checks.
                if (position == 0) {
                    Constants.appointment_appointmenttype = "Government"
                    fragmentNavigation!!.opens(WakinFragment.newInstance(), true)
                } else {
                    Constants.appointment_appointmenttype = "Government(H)"
                    getServiceLocation()
                }
            }
        })
        selectServiceDialog.show(childFragmentManager, selectServiceDialog.TAG)
    }

    private fun getServiceLocation() {
        val gps = LocationGPS(requireContext(), requireActivity())
        gps.checkPermissionsLocation(true)
        // Because && short-circuits, checkPermissionsLocation only runs when location is on; if
        // either check fails, the same GPS toast is shown and no screen opens.
        if (gps.isLocationOn() && checkPermissionsLocation()) {
            fragmentNavigation!!.opens(
                MyCurrentLocationFragment.newInstance(), true
            )
        } else {
            ToastLogUtils.showToast(requireContext(), "Please turn on GPS")
        }
    }

    private fun checkPermissionsLocation(): Boolean {
        // A true result from checkAndRequestPermission leads to a permission request and false
        // here; any other result counts as permitted.
        return if (PermissionUtils(requireContext()).checkAndRequestPermission(
                requireContext(),
                PermissionUtils.permissionLocation
            )
        ) {
            requestPermission()
            false
        } else
            true
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun requestPermission() {
        // Runtime permissions exist from API 23 (M); below that nothing is requested. The answer
        // goes to the activity with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity!!.requestPermissions(
                PermissionUtils.permissionLocation, 1
            )
        }
    }

    override fun responseGovernment(government: List<GovernmentModel>) {
        // Old rows are removed first, so an empty list leaves the screen empty rather than showing
        // stale entries.
        menuGovernmentAdapter.removeAllItems()
        if (government.isNotEmpty()) {
            menuGovernmentAdapter.setItems(government.toBaseItem())
        }
    }

    override fun responseFailure() {
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // OK dismisses the alert found under DialogAlert.TAG. Other actions are ignored.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val fragment = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (fragment != null && fragment is DialogAlert) {
                fragment.dismiss()
            }
        }
    }

    private fun showAlert(message: String) {
        // The alert is shown under DialogAlert.TAG, the tag onClickDialogAlert looks up to dismiss
        // it; tapping outside also cancels it.
        DialogAlert.Builder.setMessage(
            getString(R.string.dialog_alert_exit_confirm_title),
            message
        )
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build().show(childFragmentManager, DialogAlert.TAG)
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_menu_government
    }

    companion object {
        fun newInstance(): MenuGovernmentFragment {
            return MenuGovernmentFragment()
        }
    }

}
