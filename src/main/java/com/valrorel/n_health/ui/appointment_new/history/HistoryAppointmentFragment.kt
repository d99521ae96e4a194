/*
 * Shows a vertical list of past appointments and opens a detail dialog when a row is tapped.
 * setupView builds the adapter, then creates the presenter and asks it for history filtered by
 * Constants.appointment_phone. The presenter answers through showProgress, responseHistorySuccess
 * or responseHistoryFail. A failure shows an OK alert, and dismissing that alert navigates back.
 * onDestroyView clears the presenter before the views go away.
 */
package com.valrorel.n_health.ui.appointment_new.history

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.service.model.appointment.HistoryList
import com.valrorel.n_health.ui.appointment_new.adapter.history.HistoryAppointmentAdapter
import com.valrorel.n_health.ui.appointment_new.history.detail.DetailHistoryAppointmentDialog
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.toBaseItem

class HistoryAppointmentFragment: AbstractsFragment(), OnItemClickListener, HistoryAppointmentContract.View, DialogAlert.OnClickDialogAlertListener {

    /**
     * Created in setAdapter before any request starts; its items are cleared and refilled on each
     * successful response.
     */
    lateinit var historyAppointmentAdapter: HistoryAppointmentAdapter
    lateinit var presenter: HistoryAppointmentPresenter
    /**
     * Holds the last tapped history row for the detail dialog; it is null until the first tap.
     */
    private var modelHistory : HistoryList? = null
    /**
     * A new dialog is built on every tap, so this only ever refers to the most recent one.
     */
    lateinit var detailHistoryAppointmentDialog: DetailHistoryAppointmentDialog

    companion object {
        fun newInstance(): HistoryAppointmentFragment{
            return HistoryAppointmentFragment()
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_appointment_history
    }

    override fun setupView() {
        setTitleBlueWithBack(getString(R.string.appointment_history))
        setAdapter()
        // The presenter keeps this fragment as its view, so its callbacks land here. It must exist
        // before onDestroyView calls clear, because the field is lateinit.
        presenter = HistoryAppointmentPresenter(requireContext(), this)
        // The phone value stored in Constants serves as the filter for the history request.
        presenter.getHistory(Constants.appointment_phone)


    }

    private fun setAdapter() {
        historyAppointmentAdapter = HistoryAppointmentAdapter()
        historyAppointmentAdapter.onItemClickListener = this
        // requireView throws if the layout is not inflated yet, so this depends on setupView
        // running after the view exists.
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = historyAppointmentAdapter
        }

    }

    override fun onDestroyView() {
        // Subscriptions are dropped before super runs, so late responses no longer reach this view
        // as it is torn down.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onItemClick(items: BaseItem) {
        // Taps on any other kind of BaseItem are ignored.
        if (items is HistoryList) {
            modelHistory = items
            goToDetailHistory()
        }
    }

    private fun goToDetailHistory(){
        detailHistoryAppointmentDialog =
            DetailHistoryAppointmentDialog()
        detailHistoryAppointmentDialog.items = modelHistory
        detailHistoryAppointmentDialog.setClickDialog(object :
            DetailHistoryAppointmentDialog.DialogClickListener {
            override fun onClickConfirm() {
                // Confirming pops this screen and opens a new history fragment, whose setupView
                // fetches the list again.
                fragmentNavigation!!.navigateBack()
                fragmentNavigation!!.opens(newInstance(),true)
            }
        })
        detailHistoryAppointmentDialog.show(
            parentFragmentManager,
            detailHistoryAppointmentDialog.TAG
        )
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            // The ProgressBar is looked up only inside the rvHistory view, not across the whole
            // layout.
            requireView().findViewById<View>(R.id.rvHistory)
                .findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility =
                View.VISIBLE
        } else if (!show) {
            requireView().findViewById<View>(R.id.rvHistory)
                .findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility =
                View.GONE
        }
    }

    override fun responseHistorySuccess(response: List<HistoryList>) {
        // Because the list is cleared first, an empty response leaves an empty list rather than
        // stale rows.
        historyAppointmentAdapter.removeAllItems()
        if(response.isNotEmpty()) historyAppointmentAdapter.setItems(response.toBaseItem())
    }

    override fun responseHistoryFail() {
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // Only the OK action is handled; any other action leaves both the alert and the screen as
        // they are.
        when(action) {
            DialogAlert.ALERT_TYPE_OK -> {
                // The alert is looked up by DialogAlert.TAG in childFragmentManager, which is
                // where showAlert registered it.
                val fragment = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
                if (fragment != null && fragment is DialogAlert) {
                    fragment.dismiss()
                    // Dismissing the failure alert with OK also leaves this screen.
                    fragmentNavigation!!.navigateBack()
                }
            }
            else -> {

            }
        }

    }

    private fun showAlert(message: String) {
            // DialogAlert.Builder is configured in place without being constructed, then built and
            // shown under DialogAlert.TAG so that onClickDialogAlert can find it.
            DialogAlert.Builder.apply {
                setMessage(getString(R.string.dialog_alert_exit_confirm_title), message)
                setOnClickDialogAlertListener(this@HistoryAppointmentFragment)
                setAlertType(DialogAlert.ALERT_TYPE_OK)
                setCanceledOnTouchOutside(true)
            }.build().show(childFragmentManager, DialogAlert.TAG)
        }

}
