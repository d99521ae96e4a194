/*
 * Shows the confirmation step of the appointment flow. It reads the appointment id from its
 * arguments for the presenter, takes the appointment being booked from a parent fragment, and
 * fills a list and summary texts with data the presenter derives. The presenter pulls that
 * appointment back through getRepositoryMain, so the parent link made in onAttach must exist
 * before setupView runs. Pressing confirm opens the suggestion dialog, and its backToHomeScreen
 * callback clears the navigation back stack.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.appointment.DialogApppointmentSuggestion
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.adapter.InfoAppointmentConfirmAdapter
import com.valrorel.n_health.ui.baseui.AbstractFragment
import kotlinx.android.synthetic.main.fragment_register_info_appointment_confirm.*
import javax.inject.Inject

class InfoAppointmentConfirmFragment: AbstractFragment(), View.OnClickListener, InfoAppointmentConfirmContract.View, DialogApppointmentSuggestion.OnDialogApppointmentSuggestionListener {

    /**
     * Holds the parent fragment when it implements the appointment-level Repository, which is a
     * different type from the same-package Repository injected into the presenter.
     */
    private var repositoryMain: com.valrorel.n_health.ui.appointment.Repository? = null

    private var adapter: InfoAppointmentConfirmAdapter? = null

    @Inject
    lateinit var presenter: InfoAppointmentConfirmPresenter

    companion object {

        /**
         * Arguments key for the appointment id. newInstance sets no arguments, so the caller must
         * add them if the presenter is to get an id.
         */
        const val BUNDLE_APPOINTMENT_ID = "BUNDLE_APPOINTMENT_ID"

        fun newInstance() = InfoAppointmentConfirmFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent of the right type is kept, and with any other parent or none,
        // repositoryMain stays null.
        parentFragment?.let { parent ->
            if (parent is com.valrorel.n_health.ui.appointment.Repository) {
                repositoryMain = parent
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_register_info_appointment_confirm

    override fun getContextView(): Context = requireContext()

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarListener?.apply {
            this.showDivider()
            this.setTitleAndArrowSubBackStart(
                R.string.register_appointment_info_title,
                R.string.register_appointment_info_back_title,
                android.R.color.white,
                android.R.color.white
            )
        }
    }

    override fun initialization() {
        // A missing argument passes null, which the presenter ignores, so it keeps any earlier id.
        presenter.setAppointmentId(arguments?.getString(BUNDLE_APPOINTMENT_ID))
    }

    override fun setupArchitecture() {
    }

    private fun setStepAppointment() {
        fl_firstStep.setBackgroundResource(R.drawable.shape_oval_red)
        fl_secondStep.setBackgroundResource(R.drawable.shape_oval_red)
        fl_threeStep.setBackgroundResource(R.drawable.shape_oval_red)
    }

    private fun setupAdapter() {
        adapter = InfoAppointmentConfirmAdapter()
        layout_recyclerView.layoutManager = LinearLayoutManager(requireContext())
        layout_recyclerView.isNestedScrollingEnabled = false
        layout_recyclerView.adapter = adapter
        adapter?.apply {
            presenter.createListContactData()
                .let {
                    // The cast holds because the presenter builds the list with mutableListOf.
                    this.setData(it as MutableList<Any?>)
                }
        }
    }

    override fun showDialogAppointmentSuggest() {
        DialogApppointmentSuggestion.Builder.build().apply {
            this.setDialogAppointmentSuggestion(this@InfoAppointmentConfirmFragment)
            this.show(childFragmentManager, DialogApppointmentSuggestion.TAG)
        }
    }

    /**
     * The adapter rows and then the summary texts are filled here, and both read the appointment
     * from the parent captured in onAttach.
     */
    override fun setupView() {
        setStepAppointment()
        setupAdapter()
        presenter.getContactData()
    }

    override fun setupListener() {
        register_app_btnConfirm.setOnClickListener(this)
    }

    override fun getRepositoryMain(callback: (AppointmentSenderModel) -> Unit) {
        // The callback runs before this method returns, and the presenter relies on that to read
        // the appointment on its next line.
        callback(repositoryMain!!.getAppointmentSender())
    }

    override fun updateContactView(
        nameday: String,
        member: String,
        refNo: String,
        appoint_time: String
    ) {
        tv_register_confirm_date.text = nameday
        tv_register_member.text = getString(R.string.register_appointment_member, member)
        tv_register_member_refno.text = getString(R.string.register_appointment_ref_no, refNo)
        tv_register_member_timeappointment.text = getString(R.string.register_appointment_appointment, appoint_time)
    }

    override fun onClick(v: android.view.View?) {
        val id = v?.id
        if (id == register_app_btnConfirm.id) {
            showDialogAppointmentSuggest()
        }
    }

    override fun backToHomeScreen() {
        fragmentNavigation?.clearNavigateBack()
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
    }
}
