/*
 * Shows the hospitals for the stored government id as a vertical list and opens a detail screen
 * for the one tapped. setupView hides the service place card, builds the presenter, starts the
 * load and then creates the adapter. The presenter's reply fills the adapter through
 * responseHospitalSuccess, or raises an alert through responseHospitalFailure. Tapping a hospital
 * writes its name and id into Constants before the detail screen opens with the walk-in type.
 * onDestroyView clears the presenter so that a late reply is dropped.
 */
package com.valrorel.n_health.ui.appointment_new.walkin

import android.view.View
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.appointment_new.adapter.walkin.ListServiceCenterAdapter
import com.valrorel.n_health.ui.appointment_new.walkin.detail.ServiceCenterDetailFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.toBaseItem

class WakinFragment: AbstractsFragment(), OnItemClickListener, WakinContract.View,
    DialogAlert.OnClickDialogAlertListener {

    override fun setupView() {

        setTitleBlueWithBack(getString(R.string.walkin_title))
        view!!.findViewById<CardView>(R.id.cv_service_place).visibility = View.GONE

        val context = this.requireContext()
        presenter = WakinPresenter(context, this)
        // The request starts before setAdapter. Its reply is delivered on the main thread after
        // setupView returns, so the adapter exists by the time responseHospitalSuccess uses it.
        presenter.getHospital(Constants.government_id)
        setAdapter()

        // The location, address and note held in Constants are reset to empty each time this list
        // is set up.
        Constants.mylat = ""
        Constants.mylng = ""
        Constants.myAddress = ""
        Constants.myNote = ""
    }

    private fun setAdapter() {
        listServiceCenterAdapter = ListServiceCenterAdapter()
        listServiceCenterAdapter.onItemClickListener = this
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.layout_recyclerView)
        // Vertical and not reversed, so hospitals appear in the order the adapter receives them.
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = listServiceCenterAdapter
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun onItemClick(items: BaseItem) {
        // Items that are not a HospitalModel are ignored.
        if (items is HospitalModel) {
            Constants.appointment_hospitalName = items.hospitalName
            // The id is stored in its string form; for example, 12 becomes "12".
            Constants.appointment_hospitalId = items.hospitalId.toString()
            fragmentNavigation!!.opens(ServiceCenterDetailFragment.newInstance(items ,ServiceCenterDetailFragment.EXTRA_TYPE_WALK_IN), true)
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_register_appointment_service_center_list
    }

    companion object {
        fun newInstance(): WakinFragment {
            return WakinFragment()
        }
    }

    /**
     * Both are lateinit and set in setupView; using either one before that throws.
     */
    lateinit var listServiceCenterAdapter: ListServiceCenterAdapter
    lateinit var presenter: WakinPresenter

    override fun showProgress(show: Boolean) {
        if (show) {
            view!!.findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility = View.VISIBLE
        } else if (!show) {
            view!!.findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility = View.GONE
        }
    }

    override fun responseHospitalSuccess(hospital: MutableList<HospitalModel>) {
        // The adapter is cleared first, so a reply with an empty list leaves the list empty
        // instead of keeping old rows.
        listServiceCenterAdapter.removeAllItems()
        if (hospital.isNotEmpty()) {
            listServiceCenterAdapter.setItems(hospital.toBaseItem())
        }
    }

    override fun responseHospitalFailure() {
        // Shown for a response that is not a success and for a network error alike.
        showAlert(getString(R.string.alert_app_failure))
    }

    /**
     * Only OK dismisses the alert found under DialogAlert.TAG.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        // Other action values leave the alert open.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val fragmentByTag = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (fragmentByTag is DialogAlert) {
                fragmentByTag.dismiss()
            }
        }
    }

    private fun showAlert(message: String) {
        DialogAlert.Builder
            .setMessage(getString(R.string.dialog_alert_exit_confirm_title),message)
            .setOnClickDialogAlertListener(this
            )
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }

}
