/*
 * Collects a walk-in patient's name, birth date, gender, email and up to three photos, checks
 * them, and then runs the booking through InfoAppointmentPresenter. Spinner, date and form values
 * are written into shared Constants fields before the confirm dialog calls
 * presenter.makeAppointment. A success reply is stored, then the presenter attaches any pending
 * images and sends the appointment, and the success screen opens. For photos,
 * presenter.imagePreviewPosition records which of the three preview slots is active across the
 * permission, camera or gallery, and activity-result callbacks.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.info

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.CustomSpinnerAdapter
import com.valrorel.n_health.custom.PreviewImage
import com.valrorel.n_health.custom.dialog.appointment_new.ConfirmInfoDialog
import com.valrorel.n_health.custom.dialog.appointment_new.SelectItemDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.helper.isEmails
import com.valrorel.n_health.helper.toStrings
import com.valrorel.n_health.helper.toStrings2
import com.valrorel.n_health.service.model.appointment.ResponseAppointmentModel
import com.valrorel.n_health.ui.appointment_new.walkin.success.SuccessAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.utils.BrowseFileUtils
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.KeyboardUtils
import com.valrorel.n_health.utils.PermissionUtils
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_register_appointment_info.view.*

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

import timber.log.Timber

/**
 * Acts as the presenter's view: the presenter reports progress, permission needs and each step's
 * success or failure back through the contract methods below.
 */
class InfoAppointmentFragment : AbstractsFragment(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener,
    InfoAppointmentContract.View, DialogAlert.OnClickDialogAlertListener {
    /**
     * Built in setupView and cleared in onDestroyView, so every presenter call must fall between
     * those two.
     */
    lateinit var presenter: InfoAppointmentPresenter
    lateinit var confirmInfoDialog: ConfirmInfoDialog
    lateinit var selectItemDialog: SelectItemDialog
    lateinit var permissionUtils: PermissionUtils
    lateinit var datePickerDialog: DatePickerDialog
    lateinit var glideUtils: GlideUtils

    /**
     * refID and transDate are kept from the first booking response because sendAppointmentSuccess
     * runs later, after the attach and send calls, and needs them for the success screen.
     */
    private var refID = ""
    private var transDate = ""
    /**
     * Kept as a string because the attach and send calls take the id as text.
     */
    private var appointmentID = ""
    /**
     * Stays -1 until the spinner reports a selection. Position 0 is the first entry of
     * gr_text_gender_name, 1 maps to "male" and 2 to "female".
     */
    private var positionGender: Int = -1

    override fun setupView() {
        setTitleWithBack(getString(R.string.walkin_info_title))
        setListener()
        // Tags the preview slots so onClick can read each slot's index from its tag.
        setupImagePreview()
        permissionUtils = PermissionUtils(requireContext())
        presenter = InfoAppointmentPresenter(requireContext(), this)
        setUpSpinnerGender()
        // Shows the phone number already held in Constants.appointment_phone.
        requireView().tvPhone.setTextShow(Constants.appointment_phone)
    }

    private fun setListener() {
        with(requireView()) {
            field_birth_date.setOnClickListener(this@InfoAppointmentFragment)
            edtBirthday.setOnClickListener(this@InfoAppointmentFragment)
            imv_calender.setOnClickListener(this@InfoAppointmentFragment)
            btn_confirm.setOnClickListener(this@InfoAppointmentFragment)
            mv_preview_1.setOnClickListener(this@InfoAppointmentFragment)
            mv_preview_2.setOnClickListener(this@InfoAppointmentFragment)
            mv_preview_3.setOnClickListener(this@InfoAppointmentFragment)
        }
    }

    private fun setUpSpinnerGender() {
        requireView().edtGender.adapter =
            CustomSpinnerAdapter(
                requireContext(),
                resources.getStringArray(R.array.gr_text_gender_name).toMutableList()
            )
        requireView().edtGender.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    positionGender = position
                    // Any other position, including 0, leaves the gender as an empty string.
                    Constants.appointment_gender = when (position) {
                        1 -> "male"
                        2 -> "female"
                        else -> ""
                    }
                }
            }
    }

    override fun onDestroyView() {
        // The presenter is cleared before the base class tears the view down.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {

        if (v != null) {
            v.isAvoidDoubleClicks()
        }
        when (v?.id) {
            R.id.field_birth_date -> displayDialogCalendar()

            R.id.edtBirthday, R.id.imv_calender -> {
                KeyboardUtils.hide(requireContext(), requireView().edtBirthday)
                displayDialogCalendar()
            }

            R.id.mv_preview_1, R.id.mv_preview_2, R.id.mv_preview_3 -> {
                // The tag is the 0, 1 or 2 set in setupImagePreview, so the cast to Int holds for
                // these three views.
                v?.tag?.let {
                    displayDialogSelectPhoto(it as Int)
                }
            }

            R.id.btn_confirm -> validateInfo()
            else -> {

            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failing field is reported. For example, with
     * both last name and email empty, only the last-name alert appears. The confirm dialog opens
     * only when every check passes.
     */
    private fun validateInfo() {
        if (requireView().tvFirstName.text.length == 0) {
            showAlert(getString(R.string.appointment_reg_fist_name_hint))
            return
        } else if (requireView().tvLastName.text.length == 0) {
            showAlert(getString(R.string.appointment_reg_last_name_hint))
            return
        } else if (requireView().edtBirthday.text.length == 0) {
            showAlert(getString(R.string.appointment_reg_birth_date_hint))
            return
        } else if (positionGender == 0) {
            showAlert(getString(R.string.appointment_reg_gender))
            return
        } else if (requireView().tvEmail.text.length == 0) {
            showAlert(getString(R.string.appointment_reg_email_hint))
            return
        } else if (!requireView().tvEmail.text.isEmails()) {
            showAlert(getString(R.string.appointment_reg_email_is_correct))
            return
        } else {
            setUpDialogConfirmInfo()
        }


    }

    /**
     * The position is stored in the presenter first, so later steps such as goToTakePhoto and
     * displayPreviewImage target the same slot. Tapping a slot that already holds an image clears
     * it and tells the presenter to delete it, instead of opening the picker.
     */
    private fun displayDialogSelectPhoto(position: Int) {
        presenter.imagePreviewPosition = position
        if (checkStatusImagePreviewAddOrCancel()) {

            selectItemDialog = SelectItemDialog()
            selectItemDialog.setTitle(getString(R.string.gr_Text_select_photo))
            selectItemDialog.setItem1("Camera")
            selectItemDialog.setItem2("Gallery")
            selectItemDialog.setClickDialog(object : SelectItemDialog.DialogClickListener {

                // The item index is passed to presenter.checkPermission, which picks the
                // permission. Items are listed as Camera first, then Gallery.
                override fun onClickItem(position: Int) {
                    Timber.e("displayDialogSelectPhoto -> $position")
                    presenter.checkPermission(position)
                }
            })
            selectItemDialog.show(
                childFragmentManager,
                selectItemDialog.TAG
            )
        } else {
            presenter.delImagePreview(position)
        }
    }

    /**
     * Has a side effect: a filled slot is cancelled and false is returned. An empty slot, or an
     * index with no slot, returns true.
     */
    private fun checkStatusImagePreviewAddOrCancel(): Boolean {
        val view: PreviewImage? = getPreviewImageFromPosition()
        return if (view?.hasItem() == true) {
            view.cancel()
            false
        } else {
            true
        }
    }

    private fun setupImagePreview() {
        requireView().mv_preview_1.tag = 0
        requireView().mv_preview_2.tag = 1
        requireView().mv_preview_3.tag = 2
    }

    /**
     * Maps imagePreviewPosition 0, 1 or 2 to its view. Any other value gives null, which leaves
     * displayPreviewImage with no target.
     */
    private fun getPreviewImageFromPosition(): PreviewImage? {
        return when (presenter.imagePreviewPosition) {
            0 -> {
                requireView().mv_preview_1
            }

            1 -> {
                requireView().mv_preview_2
            }

            2 -> {
                requireView().mv_preview_3
            }

            else -> {
                null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The request code tells the presenter whether camera or gallery was asked for. If the
        // permission is denied, nothing further happens.
        val hasPermission = permissionUtils.checkResponsePermissionGranted(grantResults)
        if (hasPermission) {
            presenter.navigationToActionTakeOrChoosePhoto(requestCode)
        }
    }

    override fun requestPermission(permissionsEnum: PermissionUtils.Companion.PermissionsEnum) {
        // If the permission is already granted, the flow goes straight on. Otherwise the full
        // permission set is requested with the enum's request code, and the answer comes back
        // through onRequestPermissionsResult.
        val requestPermission = permissionUtils.requestPermissionGranted(permissionsEnum.permission)
        if (!requestPermission) {
            permissionUtils.requestPermissionForFragment(
                this,
                PermissionUtils.permissionAll,
                permissionsEnum.requestCode
            )
        } else {
            presenter.navigationToActionTakeOrChoosePhoto(permissionsEnum.requestCode)
        }
    }

    override fun goToTakePhoto() {
        // The slot index and the CAMERA request code travel with the capture, and the result
        // returns through onActivityResult to the presenter.
        BrowseFileUtils.takeToApp(
            requireActivity(),
            this,
            presenter.imagePreviewPosition,
            PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode
        )
    }

    override fun goToChoosePhoto() {
        BrowseFileUtils.browseImageFile(
            this,
            getString(R.string.gr_Text_select_photo),
            PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode
        )
    }

    override fun displayPreviewImage(imagePath: String, position: Int) {
        // A new GlideUtils is built on each call. The slot is looked up from
        // presenter.imagePreviewPosition, while the position argument goes to setImagePreview.
        glideUtils = GlideUtils(requireContext())
        Timber.e("displayPreviewImage -> $imagePath")
        val view: PreviewImage? = getPreviewImageFromPosition()
        glideUtils.loadWithOutCache(imagePath, view?.setImagePreview(position))
    }

    override fun appointmentSuccess(response: ResponseAppointmentModel) {
        refID = response.refId
        transDate = response.tran_Date
        appointmentID = response.appointmentId.toString()

        Timber.e("appointmentSuccess -> ${presenter.hasImageForNextUpload()}")

        // When images are pending, they are uploaded first and attachSuccess then sends the
        // appointment. Otherwise the appointment is sent at once. Both paths reach sendAppointment
        // with the same id.
        if (presenter.hasImageForNextUpload()) {
            presenter.addAttachFile(
                appointmentID = response.appointmentId.toString()
            )

        } else {
            presenter.sendAppointment(
                appointmentID = appointmentID
            )
        }

    }

    override fun appointmentFailure(response: ResponseAppointmentModel?) {
        // A null response means no server message is available, so the generic failure text is
        // shown instead of errMessage.
        response?.let {
            showAlert(it.errMessage)
        } ?: run {
            showAlert(getString(R.string.alert_app_failure))
        }
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            requireView().progressBar.visibility = View.VISIBLE
        } else if (!show) {
            requireView().progressBar.visibility = View.GONE
        }
    }

    override fun attachSuccess() {
        presenter.sendAppointment(
            appointmentID = appointmentID
        )
    }

    /**
     * The appointment is not sent after a failed upload; the flow stops at the alert.
     */
    override fun attachFailure() {
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun sendAppointmentSuccess() {
        // refID and transDate come from appointmentSuccess, which runs earlier in the same flow.
        fragmentNavigation!!.opens(
            SuccessAppointmentFragment.newInstance(
                refIDShow = refID,
                transDate = transDate
            ),
            true
        )
    }

    override fun sendAppointmentFailure() {
        showAlert(getString(R.string.alert_app_failure))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All picker and camera results are forwarded, and the presenter decides by request code
        // what to do with them.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setLayoutView(): Int = R.layout.fragment_register_appointment_info

    private fun displayDialogCalendar() {
        // The picker opens on today's date, limited to the range given by getMinCalendar and
        // getMaxCalendar.
        val date = LocalDate.now(ZoneId.systemDefault())
        datePickerDialog = DatePickerDialog(
            requireContext(), this, date.year, date.monthValue, date.dayOfMonth
        )
        datePickerDialog.datePicker.maxDate =
            getMaxCalendar().getTimeInMillis()
        datePickerDialog.datePicker.minDate =
            getMinCalendar().getTimeInMillis()
        datePickerDialog.setTitle(null)
        datePickerDialog.show()
    }

    private fun getMinCalendar(): Calendar {
        val date = LocalDate.now(ZoneId.systemDefault())
        val calendar = Calendar.getInstance()
        // Calls Calendar.set(year, month, day) with day 0. A lenient Calendar rolls this back to
        // the last day of the previous month. For current year Y this gives 31 December of Y-101,
        // keeping the current time of day.
        calendar[date.year - 100, 0] = 0
        return calendar
    }

    private fun getMaxCalendar(): Calendar {
        val date = LocalDate.now(ZoneId.systemDefault())
        val calendar = Calendar.getInstance()
        // LocalDate months run 1–12 while Calendar months run 0–11, so 1 is subtracted. The result
        // is today, which blocks future birth dates.
        calendar[date.year, date.monthValue - 1] = date.dayOfMonth
        return calendar
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker gives a 0-based month, and 1 is added for CalendarDay. For example, month 2
        // (March) becomes 3.
        val calendarDay = CalendarDay.from(year, month + 1, day)
        val date = calendarDay.date
        // The field shows the long "dd MMMM yyyy" form, while the shared value uses "dd/MM/yyyy".
        requireView().edtBirthday.setTextShow(date.toStrings("dd MMMM yyyy"))
        Constants.appointment_birthday = date.toStrings2("dd/MM/yyyy")
    }

    private fun setUpDialogConfirmInfo() {
        // Name and email are stored before the dialog opens, so they are already set when
        // onClickConfirm calls presenter.makeAppointment.
        Constants.appointment_name =
            requireView().tvFirstName.text.toString() + " " + requireView().tvLastName.text.toString()
        Constants.appointment_email = requireView().tvEmail.text
        Timber.e("setUpDialogConfirmInfo -> ${Constants.appointment_gender}")
        confirmInfoDialog = ConfirmInfoDialog()
        confirmInfoDialog.setClickDialog(object : ConfirmInfoDialog.DialogClickListener {
            override fun onClickConfirm() {
                presenter.makeAppointment()
            }
        })
        // Unlike the alerts, which use childFragmentManager, this dialog is shown through the
        // fragment's fragmentManager.
        confirmInfoDialog.show(
            fragmentManager!!,
            confirmInfoDialog.TAG
        )
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // OK dismisses the alert by the tag used in showAlert. Both use
        // childFragmentManager, so the lookup finds it.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val dialogAlert = childFragmentManager.findFragmentByTag(DialogAlert.TAG) as? DialogAlert
            dialogAlert?.dismiss()
        }
    }

    private fun showAlert(title: String) {
        // Every alert uses the same title and DialogAlert.TAG; only the message text changes.
        val dialog = DialogAlert.Builder.setMessage(
            getString(R.string.dialog_alert_exit_confirm_title),
            title
        ).setOnClickDialogAlertListener(
            this
        ).setAlertType(DialogAlert.ALERT_TYPE_OK).setCanceledOnTouchOutside(true).build()
        dialog.show(childFragmentManager, DialogAlert.TAG)
    }

    companion object {
        /**
         * Takes no arguments, because the form data is kept in Constants and the presenter rather
         * than in fragment arguments.
         */
        fun newInstance() = InfoAppointmentFragment()
    }
}
