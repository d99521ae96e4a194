/*
 * Shows one appointment-history record in a dialog and lets the user ask to cancel it. The caller
 * assigns items, and a DialogClickListener through setClickDialog, before the view is set up.
 * setupView attaches the click handlers, fills every field from items, then creates the presenter.
 * The cancel button sends the appointment id to the presenter, and the outcome arrives through
 * responseCancelSuccess or responseCancelFail. On success a CancelServiceDialog opens, and its
 * confirm is passed to the listener before this dialog closes.
 */
package com.valrorel.n_health.ui.appointment_new.history.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.custom.dialog.appointment_new.CancelServiceDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.helper.formatDateFromDateString
import com.valrorel.n_health.service.model.appointment.HistoryList
import com.valrorel.n_health.utils.formatPhone
import com.valrorel.n_health.utils.loadImageMe
import kotlinx.android.synthetic.main.dialog_appointment_history_detail.view.*
import timber.log.Timber

class DetailHistoryAppointmentDialog : AbstractsDialogFragment() , View.OnClickListener,
    DetailHistoryAppointmentDialogContract.View,
    DialogAlert.OnClickDialogAlertListener {
    /**
     * Created at the end of setupView and cleared in onDestroyView, so both depend on setupView
     * having run.
     */
    lateinit var presenter: DetailHistoryAppointmentDialogPresenter
    /**
     * Set through setClickDialog and read with !! when the cancellation notice is confirmed, so it
     * must be set before then.
     */
    private var dialogClickListener: DialogClickListener? = null
    lateinit var cancelServiceDialog: CancelServiceDialog
    /**
     * The record shown; setDetail reads it with !!, so it must be assigned before the view is set
     * up.
     */
    var items: HistoryList? = null

    /**
     * Notified when the user confirms the notice that follows a successful cancel request.
     */
    interface DialogClickListener {
        fun onClickConfirm()
    }

    companion object {

        /**
         * Returns an instance with no items; the caller assigns items afterwards.
         */
        fun newInstance(): DetailHistoryAppointmentDialog {
            return DetailHistoryAppointmentDialog()
        }

    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_appointment_history_detail
    }

    @SuppressLint("SetTextI18n")
    override fun setupView() {
        setListener()
        setDetail()
        // Created after the view is filled; onClick and onDestroyView both use it.
        presenter = DetailHistoryAppointmentDialogPresenter(requireContext(),this)
    }

    @SuppressLint("SetTextI18n")
    private fun setDetail() {
        Timber.e("setDetail -> $items")
        // Empty strings are shown as "-"; name, phone, email, hospital and date follow the same
        // rule.
        view!!.tvRefNo.text = if (items!!.refno.isEmpty()) "-" else items?.refno
        // Only the exact text "Canceled" hides the cancel button; any other status, including
        // other casing, shows it.
        if (items!!.status == "Canceled") {
            view!!.btnCanceled.visibility = View.GONE
        } else {
            view!!.btnCanceled.visibility = View.VISIBLE
        }
        if (items!!.appType.isEmpty()) {
            view!!.tvType.text = "-"
        } else {
            // A non-empty appType outside these four values leaves tvType with its layout text.
            when(items!!.appType){
                "Walk-In" -> {
                    view!!.tvType.text = getText(R.string.appointment_history_type_walkin)
                }
                "Home Collection" -> {
                    view!!.tvType.text = getText(R.string.appointment_history_type_home_collection)
                }
                "Government(H)" -> {
                    view!!.tvType.text = getText(R.string.appointment_history_type_home_collection_government)
                }
                "Government" -> {
                    view!!.tvType.text = getText(R.string.appointment_history_type_walkin_government)
                }
            }
        }
        view!!.tvName.text = if (items!!.name.isEmpty()) "-" else items!!.name
        // Walk-In and Government show the hospital name here; Home Collection, Government(H) and
        // any other type show items.address, with no "-" for blanks.
        view!!.tvAddress.text = when (items!!.appType) {
            "Walk-In" -> {
                items!!.hospitalName
            }
            "Government" -> {
                items!!.hospitalName
            }
            else -> {
                items!!.address
            }
        }
        view!!.tvPhone.text = if (items!!.phone.isEmpty()) "-" else formatPhone(items!!.phone)
        view!!.tvEmail.text = if(items!!.email.isEmpty()) "-" else items!!.email
        view!!.tvHospitalName.text = if(items!!.hospitalName.isEmpty()) "-" else  items!!.hospitalName
        // Date part is reformatted; the time part is taken from index 11 onward
        view!!.tvDateTime.text = if(items!!.appointmentDate.isEmpty()) "-" else  formatDateFromDateString("dd/MM/yyyy", "dd MMMM yyyy", items!!.appointmentDate.split(" ")[0]) + " " +  items!!.appointmentDate.substring(11) + " " + getString(R.string.walkin_time_clock)

        // Fills preview slots in order and hides each filled slot's add icon. A list of 0 files,
        // or more than 3, matches no branch, so no preview is loaded.
        when (items!!.filelist.size) {
            3 -> {
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[0].file_attached)
                view!!.mv_preview_2.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[1].file_attached)
                view!!.mv_preview_3.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[2].file_attached)
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
                view!!.mv_preview_2.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
                view!!.mv_preview_3.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
            }
            2 -> {
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[0].file_attached)
                view!!.mv_preview_2.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[1].file_attached)
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
                view!!.mv_preview_2.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
            }
            1 -> {
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_preview).loadImageMe(items!!.filelist[0].file_attached)
                view!!.mv_preview_1.findViewById<ImageView>(R.id.mv_addicon).visibility = View.GONE
            }
        }
    }

    private fun setListener() {
        // All three buttons are handled by onClick below.
        view!!.imv_close.setOnClickListener(this)
        view!!.btnCanceled.setOnClickListener(this)
        view!!.btnClose.setOnClickListener(this)
    }

    override fun onDestroyView() {
        // presenter is lateinit, so this line needs setupView to have run.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imv_close -> {
                dismiss()
            }
            R.id.btnCanceled -> {
                // When isCancel is false, no request is sent, and the user sees the same alert as
                // for a failed cancel.
                if(items!!.isCancel){
                    // The id is sent in string form; for example, 123 becomes "123".
                    presenter.cancelAppointment(items!!.appointmentid.toString())
                }else{
                    showAlert(getString(R.string.alert_cannot_history))
                }

            }
            R.id.btnClose -> {
                dismiss()
            }
        }
    }

    private fun goToCancelService(){
        // A new CancelServiceDialog is built on each success, replacing the field.
        cancelServiceDialog = CancelServiceDialog()
        val message = getString(R.string.appointment_cancel_service)
        cancelServiceDialog.setMessage(message)
        cancelServiceDialog.setClickDialog(object : CancelServiceDialog.DialogClickListener{
            override fun onClickConfirm() {
                // Passes the confirm on to this dialog's own listener, then closes this dialog.
                dialogClickListener!!.onClickConfirm()
                dismiss()
            }

        })
        // Shown through fragmentManager, not childFragmentManager, so this dialog does not own it.
        cancelServiceDialog.show(fragmentManager!!, cancelServiceDialog.TAG)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowSlideBottomInfo()
    }

    override fun responseCancelSuccess() {
        // A successful cancel opens the notice instead of closing this dialog.
        goToCancelService()
    }

    override fun responseCancelFail() {
        showAlert(getString(R.string.alert_cannot_history))
    }

    private fun showAlert(message: String) {
        // Shown in childFragmentManager under DialogAlert.TAG so that onClickDialogAlert can find
        // it by that tag.
        DialogAlert.Builder
            .setMessage(getString(R.string.dialog_alert_exit_confirm_title), message)
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build().show(childFragmentManager, DialogAlert.TAG)
    }

    /**
     * OK closes the alert found by the shared DialogAlert.TAG. Other actions leave it open.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val dialog = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (dialog != null && dialog is DialogAlert) {
                dialog.dismiss()
            }
        }
    }

    private fun showAlertYesNo(message: String) {
        DialogAlert.Builder
            .setMessage(getString(R.string.dialog_alert_exit_confirm_title), message)
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_YES_NO)
            .setCanceledOnTouchOutside(true)
            .build().show(childFragmentManager, DialogAlert.TAG)
    }

    /**
     * Must be called before a cancel can be confirmed, since the confirm handler reads this
     * listener with !!.
     */
    fun setClickDialog(listener: DialogClickListener){
        this.dialogClickListener = listener
    }

    override fun showProgress(show: Boolean) {
    }

}
