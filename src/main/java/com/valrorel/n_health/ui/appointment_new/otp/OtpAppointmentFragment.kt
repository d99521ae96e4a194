/*
 * Shows where a one-time code was sent and its reference, counts down sixty seconds, and submits
 * the code once six characters are entered. The presenter does the network work and calls back
 * through the view methods here, which show progress, a warning or an alert. On success the phone,
 * code and reference are copied into Constants, this screen is popped and the appointment menu
 * opens. A successful resend replaces the reference shown and sent, and the timer and pending
 * requests stop when the view is destroyed.
 */
package com.valrorel.n_health.ui.appointment_new.otp

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.view.PinView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.helper.isMoblieNumber
import com.valrorel.n_health.ui.appointment_new.menu.MenuListAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.KeyboardUtils
import com.valrorel.n_health.utils.formatPhone
import com.valrorel.n_health.utils.isAvoidDoubleClicks

class OtpAppointmentFragment : AbstractsFragment() ,View.OnClickListener,OtpAppointmentContract.View,DialogAlert.OnClickDialogAlertListener{
    /**
     * Created in setupView; onDestroyView reads it, so setupView must have run before the view is
     * torn down.
     */
    lateinit var  presenter: OtpAppointmentPresenter
    private lateinit var timer:CountDownTimer
    /**
     * Holds the argument stored under EXTRA_EMAIL, which may be a phone number or an email; it
     * goes as the email to every presenter call.
     */
    private var  phone:String = ""
    /**
     * Reference that must go with the code; it starts from the arguments and each successful
     * resend replaces it.
     */
    private var refNo:String = ""


    companion object {
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_REF_NO = "extra_ref_no_otp"

        /**
         * Fills both arguments that setupView reads with !!, so a fragment built without them
         * throws there.
         */
        fun newInstance(email: String,refNo: String): OtpAppointmentFragment {
            val fragment = OtpAppointmentFragment()
            val arg = Bundle();
            arg.putString(EXTRA_EMAIL,email)
            arg.putString(EXTRA_REF_NO,refNo)
            fragment.arguments = arg
            return fragment
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_otp
    }

    override fun setupView() {
        setTitleWithBack(getString(R.string.appointment_reg_otp_title))
        phone = arguments!!.getString(EXTRA_EMAIL)!!
        refNo = arguments!!.getString(EXTRA_REF_NO)!!

        val tvEmail = requireView().findViewById<TextView>(R.id.tvEmail)
        // Values that pass isMoblieNumber are shown through formatPhone; anything else is shown as
        // given.
        tvEmail.text = if(phone.isMoblieNumber()) formatPhone(phone) else phone

        val tvRefNo = requireView().findViewById<TextView>(R.id.tvRefNo)
        tvRefNo.text = refNo

        // The presenter must exist before setListener, because the watcher it installs calls the
        // presenter.
        presenter = OtpAppointmentPresenter(requireContext(),this)
        setListener()
        startCountdownTime()
    }

    private fun goToMenu(){
        Constants.appointment_phone = phone
        Constants.appointment_otp =requireView().findViewById<PinView>(R.id.pinView).text.toString()
        Constants.appointment_refotp = refNo

        KeyboardUtils.hide(requireContext(),requireView().findViewById(R.id.pinView))
        // Pops this screen first, then opens the menu through fragmentNavigation.
        activity!!.onBackPressed()
        fragmentNavigation!!.opens(MenuListAppointmentFragment.newInstance(),true)
    }

    private fun startCountdownTime(){
        // Sixty-second window that ticks each second; the label shows whole seconds by integer
        // division, so 42500 ms left reads as 42.
        timer = object  : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val tvCountDown = requireView().findViewById<TextView>(R.id.tv_countdown)
                tvCountDown.text = "${getString(R.string.appointment_otp_expire_in)} ${millisUntilFinished/1000} ${getString(R.string.appointment_otp_expire_second)}"

            }

            override fun onFinish() {
                val tvCountDown = requireView().findViewById<TextView>(R.id.tv_countdown)
                tvCountDown.text = getString(R.string.appointment_otp_expire)
            }
        }

        timer.start()
    }
    override fun onDestroyView() {
        // Stops callbacks that call requireView once the view is gone; requests still running
        // answer no one.
        timer.cancel()
        presenter.clear()
        super.onDestroyView()
    }

    private fun setListener(){
        requireView().findViewById<Button>(R.id.btnResendOtp).setOnClickListener(this)
        requireView().findViewById<PinView>(R.id.pinView)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Verifies only at exactly six characters; verifyFailure clears the field, and
                    // that empty text does not resubmit.
                    if(s.toString().count() == 6)
                        presenter.verifyOTP(phone, requireView().findViewById<PinView>(R.id.pinView)
                            .text.toString(),refNo)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
    }

    override fun onClick(v: View?) {
        v?.isAvoidDoubleClicks()
        when(v?.id) {
            R.id.btnResendOtp -> {
                // Cancel before restarting so two timers never write the same label.
                timer.cancel()
                startCountdownTime()
                presenter.getOTP(phone)
            }
        }
    }

    override fun showProgress(show: Boolean) {
        if(show) requireView().findViewById<ConstraintLayout>(R.id.progressBar).visibility = View.VISIBLE
        else if(!show) requireView().findViewById<ConstraintLayout>(R.id.progressBar).visibility =View.GONE
    }

    override fun verifySuccess() {
        val textWarn = requireView().findViewById<TextView>(R.id.tvOtpFail)
        textWarn.visibility = View.GONE
        goToMenu()
    }

    override fun verifyFailure() {
        // Clearing the code lets the user type a new one, which resubmits when it reaches six
        // characters again.
        requireView().findViewById<PinView>(R.id.pinView).setText("")
        val textWarn = requireView().findViewById<TextView>(R.id.tvOtpFail)
        textWarn.visibility = View.VISIBLE
    }

    override fun sendOtpSuccess(refNo:String) {
        val tvRefNo = requireView().findViewById<TextView>(R.id.tvRefNo)
        tvRefNo.text = refNo
        // Later verifications send this new reference instead of the one from the arguments.
        this.refNo = refNo

    }

    override fun sendOtpFailure() {
        requireView().findViewById<PinView>(R.id.pinView).setText("")
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun connectApiError() {
        // Hides the wrong-code warning so only the alert reports this failure.
        requireView().findViewById<TextView>(R.id.tvOtpFail).visibility = View.GONE
        requireView().findViewById<PinView>(R.id.pinView).setText("")
        showAlert(getString(R.string.alert_app_failure))
    }

    private fun showAlert(message: String) {
        // Shown in the child fragment manager under DialogAlert.TAG, the tag onClickDialogAlert
        // uses to find and dismiss it.
        DialogAlert.Builder
            .setMessage(this.getString(R.string.dialog_alert_exit_confirm_title), message)
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // Only OK dismisses the alert; other actions are ignored.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val dialogFragment = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (dialogFragment != null && dialogFragment is DialogAlert) {
                dialogFragment.dismiss()
            }
        }
    }

    /**
     * Shows the server's own message and, unlike the other failures, leaves the entered code in
     * place.
     */
    override fun sendOtpFailure(errorMessage: String) {
        showAlert(errorMessage)
    }

}
