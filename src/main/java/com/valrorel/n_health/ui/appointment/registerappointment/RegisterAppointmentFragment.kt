/*
 * Screen where the user enters a phone number or payor id and taps Continue to go on to making an
 * appointment. The click hands the field text to the injected presenter, which calls back into
 * this fragment's check methods, progress dialog, error display and navigation. The presenter's
 * pending work is cleared on pause and disposed when the view is destroyed.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import android.os.Bundle
import android.view.View
import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.helper.isMoblieNumber
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.utils.GlideUtils
import kotlinx.android.synthetic.main.fragment_register_appointment.*
import javax.inject.Inject

class RegisterAppointmentFragment : AbstractFragment(), View.OnClickListener, RegisterAppointmentContract.View {
    companion object {

        const val BUNDLE_APPOINT = "data_appointment"

        fun newInstance() = RegisterAppointmentFragment()
    }

    @Inject
    lateinit var glide: GlideUtils

    @Inject
    lateinit var presenter: RegisterAppointmentContract.Presenter

    override fun setupToolbar() {
        super.setupToolbar()
        // toolbarListener may be null, in which case the toolbar is left as the base class set it;
        // otherwise this fragment is registered as the toolbar's click handler.
        toolbarListener?.run {
            showDivider()
            setTitleToobarColor(android.R.color.white)
            setTitleAndArrowBackStart(R.string.register_appointment_title, R.color.colorPrimaryDark, R.color.colorPrimaryDark)
            onClickToolbarListener(this@RegisterAppointmentFragment)
        }
    }

    override fun getContentView(): Int = R.layout.fragment_register_appointment

    override fun setupArchitecture() {}

    override fun onPause() {
        // Clearing on pause drops an in-flight check, so its result never reaches a paused screen,
        // while the presenter can still start new checks after resume.
        presenter.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        // After this dispose the presenter's composite is finished, and any later subscription
        // added to it is disposed at once.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {}

    override fun initialization() {}

    private fun autoFiled() {
        if (BuildConfig.IS_DEVELOPER_TEST) {
        }
    }

    override fun setupView() {
        autoFiled()
        // Loads the background image into the header view through the injected GlideUtils.
        glide.loadDrawable(R.drawable.bg_appointment, mv_bg_appointment)
    }

    override fun setupListener() {
        btnContinue.setOnClickListener(this)
    }

    //region :: Account Validation Rules

    //region :: AppointmentInformation Section

    override fun isPhoneNumberOrPayorIdEmpty(): Boolean {
        // The presenter asks this before starting a check; when it is true no request is made and
        // nothing is shown.
        return edtPhoneNumberOrPayorId.isEmpty()
    }

    override fun isMatchPhoneNumberPattern(): Boolean {
        // Only consulted when the server returned no payor, to decide whether the text can be kept
        // as a phone number.
        return edtPhoneNumberOrPayorId.getText().isMoblieNumber()
    }

    override fun showPhoneNumberOrPayorIdInvalid() {
        edtPhoneNumberOrPayorId.run {
            // Sets the error text on the input field itself.
            error = "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c \u0e2b\u0e23\u0e37\u0e2d Payor Id"
        }
    }
    //endregion

    //endregion

    //region :: Navigate Section
    override fun navigateToMakeAppointMent() {
        // Called by the presenter only after the entered value has been written to the shared
        // appointment sender.
        fragmentNavigation?.replace(MakeAppointmentFragment.newInstance(), true)
    }
    //endregion

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val idView: Int? = v?.id
        when (idView) {
            btnContinue.id -> {
                presenter.checkAppointment(edtPhoneNumberOrPayorId.getText())
            }
        }
    }
}
