/*
 * Runs the appointment registrant form: name, gender, birthday, email, mobile and a Line ID, plus
 * five photo slots, with the injected presenter holding the data and making requests. The
 * presenter is started and stopped with the view, and setupView first fills default values before
 * asking the presenter for saved data. Adding a photo works in steps. A slot tap stores the slot
 * index in the presenter and opens a source dialog. The choice comes back over the Otto bus, and
 * after a permission check the camera or gallery opens. Its activity result goes to the presenter,
 * which ends up at displayPreviewImage. Continue runs the form checks, asks for confirmation,
 * copies the fields into the presenter's mainRepository, then sends the request.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.PreviewImage
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleView
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleViewEvenbus
import com.valrorel.n_health.helper.toString
import com.valrorel.n_health.helper.betweenToAgeType
import com.valrorel.n_health.helper.setSelectionByValue
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.Repository.UpdateAppointmentSender
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmFragment
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.register.adapter.GenderAdapter
import com.valrorel.n_health.utils.BrowseFileUtils
import com.valrorel.n_health.utils.EvenBusUtils
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.PermissionUtils
import com.valrorel.n_health.utils.ToastUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_register_info_appointment.*
import kotlinx.android.synthetic.main.fragment_register_info_appointment.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class InfoAppointmentFragment : AbstractFragment(), View.OnClickListener, InfoAppointmentContract.View, DialogAlert.OnClickDialogAlertListener {

    /**
     * Gender spinner adapter. requiredAppointmentForm treats position 0 as "no gender chosen".
     */
    @Inject
    lateinit var adapter: GenderAdapter
    @Inject
    lateinit var presenter: InfoAppointmentContract.Presenter
    @Inject
    lateinit var glideUtils: GlideUtils
    @Inject
    lateinit var permissionUtils: PermissionUtils
    @Inject
    lateinit var bus: EvenBusUtils
    /**
     * Kept so onEvenDialogSelectFrom can dismiss the photo source dialog. It stays null until an
     * empty slot is tapped.
     */
    private var dialogDisplay: AbstractDialogFragment? = null

    override fun getContextView(): Context = requireContext()

    /**
     * Fills the confirmation header. Member, ref no and time are placed into formatted string
     * resources.
     */
    override fun updateContactView(nameday: String, member: String, refNo: String, appoint_time: String) {
        tv_register_confirm_date.text = nameday
        tv_register_member.text = getString(R.string.register_appointment_member, member)
        tv_register_member_refno.text = getString(R.string.register_appointment_ref_no, refNo)
        tv_register_member_timeappointment.text = getString(R.string.register_appointment_appointment, appoint_time)
    }

    override fun onStart() {
        // The bus subscription exists only between onStart and onStop. The date picker and photo
        // dialogs post their results during that window.
        bus.instance.register(this)
        super.onStart()
    }

    override fun onStop() {
        bus.instance.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts only once views exist, because its callbacks write to them.
        presenter.start()
    }

    override fun onDestroyView() {
        presenter.stop()
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarListener?.let {
            it.showDivider()
            it.setTitleAndArrowSubBackStart(R.string.register_appointment_title, R.string.register_appointment_back_title,android.R.color.white,android.R.color.white)
        }
    }

    /**
     * Receives a picked date from the bus, and is also called directly by setDefaultValue. It
     * writes the birthday as dd/MM/yyyy. The age text is the age number followed by the string
     * resource chosen by betweenToAgeType.
     */
    @Subscribe
    fun onEvenDialogSelectDate(calendar: CalendarDay) {
        register_utl_edtBirthDay.setText(calendar.date.toString("dd/MM/yyyy"))
        val ageType = calendar.date.betweenToAgeType()
        register_utl_edtAge.setText("${ageType.age} ${getString(ageType.type)}")
    }

    override fun showCalendarView() {
        DialogDatePicker().show(childFragmentManager, DialogCalendar.TAG)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_register_info_appointment
    }

    private fun setDefaultValue(){
        // Uses today in the device time zone and goes through the same path as a picked date, so
        // birthday and age both start filled.
        val calendarDay = CalendarDay.from(LocalDate.now(ZoneId.systemDefault()))
        onEvenDialogSelectDate(calendarDay)

    }

    // Pre-fills the form in developer test builds
    private fun autoField(){
        if (!BuildConfig.IS_DEVELOPER_TEST) return
        app_register_utl_edtFirtnameandLastname.setText("testuser")
        register_utl_edtEmail.setText("test.user@mail.example")
        register_utl_edtIDLine.setText("testuser")
        register_utl_edtMobile.setText("0812345678")
    }

    /**
     * Default date and test values are written before the presenter's contact and saved-form
     * calls, so any values the presenter then writes to the view replace them.
     */
    override fun setupView() {
        setStepAppointment()
        setupAdapter()
        setupSpinnerGender()
        setupImagePreview()
        setDefaultValue()
        presenter.getContactData()
        autoField()
        presenter.setRemainRegisterAppointment()
    }

    override fun setupListener() {
        register_app_btnContinue.setOnClickListener(this)
        register_utl_edtBirthDay.setOnClickListener(this)
        mv_preview_1.setOnClickListener(this)
        mv_preview_2.setOnClickListener(this)
        mv_preview_3.setOnClickListener(this)
        mv_preview_4.setOnClickListener(this)
        mv_preview_5.setOnClickListener(this)
    }

    /**
     * The five preview slots share one branch. Their tag, set in setupImagePreview, is the slot
     * index, and the Int cast relies on that.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            register_app_btnContinue.id -> requiredAppointmentForm()
            register_utl_edtBirthDay.id -> showCalendarView()
            mv_preview_1.id,mv_preview_2.id,mv_preview_3.id,mv_preview_4.id,mv_preview_5.id ->{
                v?.tag?.let { position -> displayDialogSelectPhoto(position as Int) }
            }
        }
    }

    /**
     * Step indicator: the first two markers are red and the third is gray.
     */
    private fun setStepAppointment(){
        fl_firstStep.setBackgroundResource(R.drawable.shape_oval_red)
        fl_secondStep.setBackgroundResource(R.drawable.shape_oval_red)
        fl_threeStep.setBackgroundResource(R.drawable.shape_oval_wildgray)
    }


    private fun setupSpinnerGender(){
        app_register_sp_edtGender.adapter = adapter
    }

    private fun setupAdapter(){
    }

    // Cancels an existing preview and returns false, or returns true when the slot is free
    private fun checkStatusImagePreviewAddOrCancel(): Boolean{
        // Reads the slot from presenter.imagePreviewPosition, so that value must be set before
        // this call, as displayDialogSelectPhoto does.
        val previewImage = getPreviewImageFromPosition()
        return if (previewImage?.hasItem() == true){
            previewImage.cancel()
            return false
        }else{
            return true
        }
    }

    private fun displayDialogSelectPhoto(position: Int){
        // Stored first because getPreviewImageFromPosition, goToTakePhoto and displayPreviewImage
        // all read this index later.
        presenter.imagePreviewPosition = position
        if (checkStatusImagePreviewAddOrCancel()){
            dialogDisplay = DialogRecycleView.Builder()
                    .setTitle(R.string.gr_Text_select_photo)
                    .build()
            dialogDisplay?.show(childFragmentManager, DialogRecycleView.TAG)
        }else{
            // An occupied slot was just cleared by cancel(), and the presenter drops its copy of
            // that image here.
            presenter.delImagePreview(position)
        }
    }

    private fun setupImagePreview(){
        // Zero-based tags that match the indexes used in getPreviewImageFromPosition.
        mv_preview_1.tag = 0
        mv_preview_2.tag = 1
        mv_preview_3.tag = 2
        mv_preview_4.tag = 3
        mv_preview_5.tag = 4
    }

    private fun updateRepositoryMain(){
        // The repository supplies its current AppointmentSenderModel. Form values are written into
        // it and it is stored back, so fields not set here keep their values. Nothing happens if
        // mainRepository is null.
        presenter.mainRepository?.updateAppointmentSender(object : UpdateAppointmentSender {
            override fun onLoadAppointmentSender(data: AppointmentSenderModel) {
                data.apply {
                    name = app_register_utl_edtFirtnameandLastname.getText()
                    // Stores the spinner item's text. requiredAppointmentForm has already rejected
                    // position 0 before this runs.
                    gender = app_register_sp_edtGender.selectedItem.toString()
                    email = register_utl_edtEmail.getText()
                    phone = register_utl_edtMobile.getText()
                    lineid = register_utl_edtIDLine.getText()
                    birthday = register_utl_edtBirthDay.getText()
                }
                presenter.mainRepository?.setAppointmentSender(data)
            }
        })
    }

    override fun setRegisterAppointmentToView(appointmentSender: AppointmentSenderModel) {
        app_register_utl_edtFirtnameandLastname.setText(appointmentSender.name)
        app_register_sp_edtGender.setSelectionByValue(appointmentSender.gender)
        register_utl_edtEmail.setText(appointmentSender.email)
        // When isPhoneNumber is true, the mobile field shows phoneNumberOrPayorId instead of
        // phone.
        if (appointmentSender.isPhoneNumber){
            register_utl_edtMobile.setText(appointmentSender.phoneNumberOrPayorId)
        }else{
            register_utl_edtMobile.setText(appointmentSender.phone)
        }

        register_utl_edtIDLine.setText(appointmentSender.lineid)
        register_utl_edtBirthDay.setText(appointmentSender.birthday)
    }

    /**
     * Checks run in order and stop at the first failure: name, gender, birthday, email (empty or
     * pattern), then mobile (empty or pattern). Only the gender check shows a toast here. A form
     * that passes every check opens the confirmation dialog.
     */
    override fun requiredAppointmentForm() {
        if (app_register_utl_edtFirtnameandLastname.isEmpty()) return
        if (app_register_sp_edtGender.selectedItemPosition == 0) {
            ToastUtils.showToast(requireContext(), R.string.register_please_select_gender)
            return
        }
        if (register_utl_edtBirthDay.isEmpty()) return
        if (register_utl_edtEmail.isEmpty() || !register_utl_edtEmail.isPatternMatching(R.string.gr_text_email_pattern_error)) return
        if (register_utl_edtMobile.isEmpty() || !register_utl_edtMobile.isPatternMatching(R.string.gr_text_mobile_pattern_error)) return
        showConfirmSendAppointment()
    }

    private fun showConfirmSendAppointment() {
        DialogAlert.Builder
                .setAlertType(DialogAlert.ALERT_TYPE_YES_NO)
                .setMessage(getString(R.string.register_appointment_info_confirm))
                .setOnClickDialogAlertListener(this)
                .build()
                .show(childFragmentManager, DialogAlert.TAG)
    }

    /**
     * Cancel and other actions do nothing, and the form stays on screen.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        // Only OK sends. The form is copied into the shared repository before the request
        // starts.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            updateRepositoryMain()
            presenter.requestServiceRegisterAppointment()
        }
    }

    @Subscribe
    fun onEvenDialogSelectFrom(item: DialogRecycleViewEvenbus<String>){
        // The index of the chosen source in the photo dialog goes to the presenter, and the dialog
        // is then closed.
        presenter.checkPermission(item.position)
        dialogDisplay?.dismiss()
    }

    override fun requestPermission(permissionsEnum: PermissionUtils.Companion.PermissionsEnum) {
        // Both paths reach navigationToActionTakeOrChoosePhoto with the same requestCode. If
        // permission is not yet granted, the system prompt goes first, and
        // onRequestPermissionsResult continues afterwards.
        if (!permissionUtils.requestPermissionGranted(permissionsEnum.permission))
            permissionUtils.requestPermissionForFragment(this, permissionsEnum.permission, permissionsEnum.requestCode)
        else
            presenter.navigationToActionTakeOrChoosePhoto(permissionsEnum.requestCode)
    }

    override fun goToTakePhoto() {
        // Opens the camera with the current slot index and the CAMERA request code. The result
        // arrives in onActivityResult.
        BrowseFileUtils.takeToApp(requireActivity(), this, presenter.imagePreviewPosition, PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode)
    }

    private fun getPreviewImageFromPosition(): PreviewImage?{
        // An index outside 0 to 4 gives null, which is why callers use safe calls.
        return when(presenter.imagePreviewPosition){
            0 -> requireView().mv_preview_1
            1 -> requireView().mv_preview_2
            2 -> requireView().mv_preview_3
            3 -> requireView().mv_preview_4
            4 -> requireView().mv_preview_5
            else -> null
        }
    }

    override fun displayPreviewImage(imagePath: String, position: Int) {
        val previewImage = getPreviewImageFromPosition()
        // The slot comes from presenter.imagePreviewPosition, not from the position argument,
        // which is only passed to setImagePreview.
        glideUtils.loadWithOutCache(imagePath, previewImage?.setImagePreview(position))
    }

    override fun goToChoosePhoto() {
        BrowseFileUtils.browseImageFile(this, getString(R.string.gr_Text_select_photo), PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denied permission ends the flow with no message.
        if (!permissionUtils.checkResponsePermissionGranted(grantResults)) return
        presenter.navigationToActionTakeOrChoosePhoto(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to the presenter, with no filtering by request code here.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun navigateToAppointmentSummary() {
        // Replaces this fragment with the summary screen.
        fragmentNavigation?.replace(InfoAppointmentConfirmFragment.newInstance(), false)
    }

    override fun initialization() {

    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {

    }

    override fun setupArchitecture() {

    }

    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }


    companion object {
        /**
         * Takes no arguments, and the form state comes from the presenter.
         */
        fun newInstance(): InfoAppointmentFragment {
            return InfoAppointmentFragment()
        }
    }
}
