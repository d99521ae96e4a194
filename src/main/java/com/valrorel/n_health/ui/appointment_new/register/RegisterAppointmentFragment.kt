/*
 * Lets the user enter a mobile number, checks it and asks the presenter to send an OTP to it. On
 * success it opens the OTP screen; on failure it shows an alert. setupView clears the stored
 * appointment values, builds the presenter and then wires the register button. onDestroyView
 * clears the presenter so that a reply arriving later is dropped. Every message goes through one
 * OK-type DialogAlert shown under DialogAlert.TAG, which onClickDialogAlert finds and dismisses.
 */
package com.valrorel.n_health.ui.appointment_new.register

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.helper.isMoblieNumber
import com.valrorel.n_health.ui.appointment_new.otp.OtpAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.KeyboardUtils
import com.valrorel.n_health.utils.isAvoidDoubleClicks

class RegisterAppointmentFragment  : AbstractsFragment(), View.OnClickListener, RegisterAppointmentContract.View,
    DialogAlert.OnClickDialogAlertListener {

    override fun setupView() {
        Constants.clearAppointment()

        setTitleWithBack("")
        // The presenter has to exist before the button is wired, because a tap calls getOTP, which
        // uses it.
        presenter = RegisterAppointmentPresenter(requireContext(), this)
        setListener()
    }

    private fun setListener() {
        // The !! throws if the fragment has no view yet.
        view!!.findViewById<Button>(R.id.btnRegister).setOnClickListener(this)
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.isAvoidDoubleClicks()
        when (v?.id) {
            R.id.btnRegister -> {
                getOTP()
            }
        }
    }

    private fun getOTP() {
        val editText = view!!.findViewById<TextInputEditText>(R.id.editText)
        KeyboardUtils.hide(requireContext(), editText)
        // An empty field and a number that isMoblieNumber rejects both give the same phone-number
        // alert, and no request is sent.
        if (editText.text.toString() == "" || !editText.text!!.isMoblieNumber()) {
            showAlert(getString(R.string.alert_app_phone_number))
        } else {
            phone = editText.text.toString()
            presenter.getOTP(phone)
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_register_appointment_new
    }

    companion object {

        fun newInstance(): RegisterAppointmentFragment {
            return RegisterAppointmentFragment()
        }
    }

    /**
     * Set in setupView; getOTP or onDestroyView would throw UninitializedPropertyAccessException
     * before that.
     */
    lateinit var presenter: RegisterAppointmentPresenter

    override fun showProgress(show: Boolean) {
        if (show) {
            // GONE also removes the progressBar layout from measuring, unlike INVISIBLE.
            view!!.findViewById<ConstraintLayout>(R.id.progressBar).visibility = View.VISIBLE
        } else if (!show) {
            view!!.findViewById<ConstraintLayout>(R.id.progressBar).visibility = View.GONE
        }
    }

    // The number the code was sent to, whatever the field holds when the reply arrives.
    private var phone = ""

    override fun sendOtpSuccess(refNo: String) {
        // The OTP screen gets the number the code was sent to, together with refNo.
        fragmentNavigation!!.opens(OtpAppointmentFragment.newInstance(phone ,refNo ), true)
    }

    override fun sendOtpFailure() {
        // Used for a response that is not a success and for a network error alike, with the
        // generic failure text.
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun sendOtpFailure(errorMessages: String) {
        // Shows the message text exactly as the presenter passes it.
        showAlert(errorMessages)
    }

    /**
     * Only OK dismisses the alert found under DialogAlert.TAG. Other action values are
     * ignored here.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val fragmentByTag = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (fragmentByTag is DialogAlert) {
                fragmentByTag.dismiss()
            }
        }
    }

    private fun showAlert(message: String) {
        // Each alert uses the same title and tag, so onClickDialogAlert can find it by
        // DialogAlert.TAG; a touch outside the alert also cancels it.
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
