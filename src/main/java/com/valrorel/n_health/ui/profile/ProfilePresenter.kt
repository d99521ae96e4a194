/*
 * Drives the profile screen: user actions become repository updates or server calls, and callback
 * objects turn the results into View updates. The chosen ID document, member type and gender are
 * stored in the repository, and the requirementField checks read them back to decide which fields
 * are required. A loaded profile has its dates rewritten for display and its payor ID kept for
 * getPayorId, and the ID tabs are switched before the model reaches the View. Saving checks the
 * form first, sends the model the View supplies, and returns to main on success.
 */
package com.valrorel.n_health.ui.profile

import com.valrorel.n_health.R
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.helper.convertDateToPattern
import com.valrorel.n_health.helper.genderFromPostion
import com.valrorel.n_health.helper.isEmptyToDisplay
import com.valrorel.n_health.helper.toString
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject

class ProfilePresenter @Inject constructor(private val view: ProfileContract.View,
                                           private val repository: Repository) : ProfileContract.Presenter {

    /**
     * Holds the model most recently passed to callServiceUpdateProfile.
     */
    private var updateProfileModel: UpdateProfileModelSender? = null
    /**
     * Says which date field the open calendar serves; showCalendarView sets it and a picked date
     * carries it back unchanged. It is NONE until the first request.
     */
    private var calendarRequestCode: CalendarRequestCode = CalendarRequestCode.NONE
    /**
     * Payor ID of the last loaded profile; it stays empty when no profile has loaded or the server
     * sent null.
     */
    private var payorId: String = ""

    override fun start() {

    }

    override fun stop() {
        repository.close()
    }

    override fun clear() {
        repository.clear()
    }

    override fun requestPayorID(payorCode: String) {
        repository.callServicePayorMaster(payorCode, callServicePayorMaster)
    }

    override fun clinicNotFound(error: String) {
        view.showClinicNotFound(error)
    }

    override fun eventDialogSelectCalendarDate(calendar: CalendarDay) {
        // The code stored by showCalendarView goes back with the date so the View knows which
        // field to fill.
        view.onEventDialogSelectCalendarDate(calendarRequestCode, calendar.date.toString("dd/MM/yyyy"), calendar.date)
    }

    override fun requestProvinceList() {
        // Only a successful load reaches the View, which fills the province spinner; completion
        // and failure do nothing here.
        repository.getProvinceList(object : Repository.OnLoadProvinceCallBack {
            override fun onCompleted() {}
            override fun onFailed(baseResponse: BaseResponse) {}

            override fun onSuccessful(data: List<String>) {
                view.setupSpinnerProvince(data)
            }
        })
    }

    override fun updateCardIDOrPassport(type: CardIDOrPassPort) {
        repository.updateCardIDOrPassport(type)
    }

    override fun updateGenderPosition(position: Int) {
        repository.updateGenderOfType(position.genderFromPostion())
    }

    override fun updateMemberOfType(type: MemberOfType) {
        repository.updateMemberOfType(type)
    }

    /**
     * Passport fields are required only when the stored choice is PASSPORT; requirementFieldCardID
     * mirrors this for CARDID.
     */
    override fun requirementFieldPassport(): Boolean {
        return when (repository.getCardIDOrPassport()) {
            CardIDOrPassPort.PASSPORT -> true
            else -> false
        }
    }

    /**
     * The two member-type checks are independent, so a MemberOfType other than B2B or B2C makes
     * both false.
     */
    override fun requirementFieldMemberOfTypeB2B(): Boolean {
        return when (repository.getMemberOfType()) {
            MemberOfType.B2B -> true
            else -> false
        }
    }

    override fun requirementFieldMemberOfTypeB2C(): Boolean {
        return when (repository.getMemberOfType()) {
            MemberOfType.B2C -> true
            else -> false
        }
    }

    override fun requirementFieldCardID(): Boolean {
        return when (repository.getCardIDOrPassport()) {
            CardIDOrPassPort.CARDID -> true
            else -> false
        }
    }

    override fun showCalendarView(requestCode: CalendarRequestCode) {
        this.calendarRequestCode = requestCode
        view.showCalendarView()
    }

    override fun requestServiceUpdateProfile() {
        // When the View reports the form invalid, nothing is sent.
        if (view.isValidPatternAndRequiredUpdateProfile())
            view.provideUpdateProfileModel {
                updateProfileModel = it
                repository.callServiceUpdateProfile(it, callbackServiceUpdateUserProfile)
            }
    }

    override fun requestServiceGetProfile() {
        repository.callServiceGetProfile(callbackServiceGetProfile)
    }

    /**
     * A successful payor lookup is shown on the View, and a failure shows the server's error
     * message.
     */
    private val callServicePayorMaster = object : BaseRepository.ResponseFromServerCallback<PayorID> {
        override fun onCompleted() {}

        override fun onSuccessful(data: PayorID) {
            view.displayPayorID(data)
        }

        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage)
        }

    }

    private val callbackServiceUpdateUserProfile = object : Repository.ResponseUpdateProfileCallback {
        override fun onCompleted() {
            view.dismissProgressDialog()
            view.showToastMessage(R.string.profile_update_successful)
            view.goToMain()
        }

        // The member stays on the screen with the server's message, to correct and save again.
        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage!!)
            view.dismissProgressDialog()
        }

        // Stores the returned member in the repository, then reuses onCompleted, which closes the
        // progress dialog, shows the success message and returns to main.
        override fun onSuccessful(data: MemberModel) {
            repository.updateProfile(data)
            onCompleted()
        }

    }

    /**
     * onFailed shows the error and then calls onCompleted, so the progress dialog closes on
     * failure too; onSuccessful does not close it itself.
     */
    private val callbackServiceGetProfile = object : Repository.ResponseGetProfileCallback {
        override fun onCompleted() {
            view.dismissProgressDialog()
        }

        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage!!)
            onCompleted()
        }

        override fun onSuccessful(data: MemberModel) {
            prepareProfileToDisplay(data)
            payorId = data.payorID ?: ""
            view.setProfileToView(data)
        }
    }

    private fun prepareProfileToDisplay(profile: MemberModel) {
        // Each date is rewritten in place from yyyy-MM-dd to dd/MM/yyyy; a null field stays null
        // through the safe call.
        profile.birthday = profile.birthday?.convertDateToPattern("yyyy-MM-dd", "dd/MM/yyyy")
        profile.collectedDate = profile.collectedDate?.convertDateToPattern("yyyy-MM-dd", "dd/MM/yyyy")
        profile.requestDate = profile.requestDate?.convertDateToPattern("yyyy-MM-dd", "dd/MM/yyyy")
        profile.idCard = profile.idCard?.isEmptyToDisplay()
        // If both the ID card and the passport number are non-blank, both tab clicks fire, and the
        // passport tab is switched to last.
        if (profile.idCard?.isNotBlank() == true)
            view.onClickIdCardTab()

        profile.passportNo = profile.passportNo?.isEmptyToDisplay()
        if (profile.passportNo?.isNotBlank() == true)
            view.onClickPassportTab()
    }

    override fun getPayorId() {
        // Nothing is shown when no payor ID has been loaded.
        if (payorId.length > 0)
         view.showPayorId(payorId)
    }

    enum class CalendarRequestCode {
        NONE,
        BRITHDAY,
        REQUEST,
        COLLECTED
    }
}
