/*
 * Shows and edits the signed-in member's profile as the view side of ProfileContract, with the
 * injected presenter doing the loading, lookups and saving. initialization shows the loading
 * layout and starts the presenter, setupView fills the spinners and asks for provinces and the
 * profile, and setProfileToView fills the form and reveals it. Date picks come back as CalendarDay
 * events on the Otto bus, which is registered only between onStart and onStop, and are forwarded
 * to the presenter with a request code. The member-type spinner switches between the business and
 * walk-in sections. In business mode a TextWatcher on the payor ID drives the clinic-name lookup,
 * and the edit button sends a validated UpdateProfileModelSender.
 */
package com.valrorel.n_health.ui.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.CustomSpinnerAdapter
import com.valrorel.n_health.custom.EdittextUltimate
import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.GenderOfTypes
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.helper.betweenToAgeType
import com.valrorel.n_health.helper.genderPositionFromType
import com.valrorel.n_health.helper.getBloodGroup
import com.valrorel.n_health.helper.memberFromPostion
import com.valrorel.n_health.helper.memberPositionFromMemberOfType
import com.valrorel.n_health.helper.setSelectionByValue
import com.valrorel.n_health.helper.toLocalDate
import com.valrorel.n_health.helper.validEmailPattern
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.OnToolbarListener
import com.valrorel.n_health.utils.EvenBusUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.squareup.otto.Subscribe
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_profile.*
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Acts as its own click listener for the tabs, date fields and edit button, and as the toolbar
 * listener, so every tap is dispatched by view id or toolbar type.
 */
class ProfileActivity : AbstractActivity<ProfileContract.Presenter>(), ProfileContract.View, View.OnClickListener,
	OnToolbarListener.ToolbarOnClickListener {

	override fun setupArchitecture() {
	}

	override fun getContentView() = R.layout.activity_profile

	override fun setSupportToolbar(toolbar: Toolbar?) {
		super.setSupportToolbar(toolbar)
		setTitleAndArrowBackStart(R.string.profile_title, R.color.colorPrimaryDark, R.color.colorPrimaryDark)
	}

	@Inject
	lateinit var bus: EvenBusUtils

	@Inject
	override lateinit var presenter: ProfileContract.Presenter

	override fun onStart() {
		super.onStart()
		// Registering in onStart and unregistering in onStop keeps the Otto registration balanced,
		// so dates picked while the activity is visible reach onEvenDialogCalendarSelectDate.
		bus.getInstance().register(this)
	}

	override fun onStop() {
		super.onStop()
		bus.getInstance().unregister(this)
	}

	/**
	 * Walk-in mode - clears the clinic and payor ID fields.
	 *
	 */
	private fun wakeInMode() {
		// The business section is hidden with GONE, so it takes no space while the walk-in section
		// is shown.
		profile_rootViewBussiness.visibility = View.GONE
		profile_rootViewWalkIn.visibility = View.VISIBLE

		profile_utl_edtClinic.clearText()

		val payorID = profile_utl_edtPayorID
		// INVISIBLE rather than GONE keeps the payor ID's layout space while hiding it.
		payorID.visibility = View.INVISIBLE
		payorID.clearText()
		// Detaching the watcher stops later payor ID text changes from starting clinic lookups
		// while in walk-in mode.
		payorID.editText?.removeTextChangedListener(this.onListenerClinicEditText)
	}

	override fun setupSpinnerProvince(data: List<String>) {
		val spinner = profile_utl_spProvince
		spinner.adapter = CustomSpinnerAdapter(this, data)
	}

	override fun goToMain() {
		finish()
	}

	private fun bussinessMode() {
		// Asks the presenter for a payor ID, which can arrive through showPayorId. The passport
		// and card ID fields are then cleared because they belong to the walk-in section.
		presenter.getPayorId()

		profile_utl_edtPassport.clearText()
		profile_utl_edtCardID.clearText()

		profile_rootViewBussiness.visibility = View.VISIBLE
		profile_rootViewWalkIn.visibility = View.GONE

		val payorID = profile_utl_edtPayorID
		payorID.visibility = View.VISIBLE
		// Attaches the watcher so every edit of the payor ID asks the presenter for the matching
		// clinic.
		payorID.editText?.addTextChangedListener(this.onListenerClinicEditText)

		val clinic = profile_utl_edtClinic
		clinic.visibility = View.VISIBLE
		// The clinic field is read-only here because its text comes from the payor lookup through
		// displayPayorID.
		clinic.setEnable(false)
	}

	private fun disableUtlEditText(utlEditText: EdittextUltimate) {
		// Clears the text before hiding, so a hidden field submits nothing in
		// provideUpdateProfileModel.
		utlEditText.clearText()
		utlEditText.visibility = View.GONE
	}

	private fun enableUtlEditText(utlEditText: EdittextUltimate) {
		// Only makes the field visible; any text it already had is kept.
		utlEditText.visibility = View.VISIBLE
	}

	private fun cardIDMode() {
		// The choice is recorded in the presenter before the UI changes. The selected tab turns
		// ToryBlue, the other turns BoulderGray, and the passport field is cleared and hidden.
		presenter.updateCardIDOrPassport(CardIDOrPassPort.CARDID)
		//----------------------//
		val tab_idcard = this.tv_profile_tab_idcard
		enableOrDisable(tab_idcard, R.color.colorToryBlue)
		//-----------------------//
		val tab_passport = this.tv_profile_tab_passport
		enableOrDisable(tab_passport, R.color.colorBoulderGray)
		//-----------------------//
		val profile_utl_edtCardID = this.profile_utl_edtCardID
		enableUtlEditText(profile_utl_edtCardID)
		//----------------------//
		val profile_utl_edtPassport = this.profile_utl_edtPassport
		disableUtlEditText(profile_utl_edtPassport)
	}

	private fun passportMode() {
		// Mirrors cardIDMode with the roles swapped. The passport tab is colored directly instead
		// of through enableOrDisable, which has the same effect.
		presenter.updateCardIDOrPassport(CardIDOrPassPort.PASSPORT)
		//----------------------//
		this.tv_profile_tab_passport.setTextColor(ContextCompat.getColor(this, R.color.colorToryBlue))
		//----------------------//
		val tab_idcard = this.tv_profile_tab_idcard
		enableOrDisable(tab_idcard, R.color.colorBoulderGray)
		//----------------------//
		val profile_utl_edtPassport = this.profile_utl_edtPassport
		enableUtlEditText(profile_utl_edtPassport)
		//----------------------//
		val profile_utl_edtCardID = this.profile_utl_edtCardID
		disableUtlEditText(profile_utl_edtCardID)
	}

	override fun showCalendarView() {
		// DialogCalendar.TAG is reused as the fragment tag. The picked date comes back on the bus
		// as a CalendarDay, not as a return value.
		DialogDatePicker().show(supportFragmentManager, DialogCalendar.TAG)
	}

	private fun enableOrDisable(textView: TextView, @ColorRes color: Int) {
		// Resolves the color resource against this context before applying it. Only the text color
		// changes; the view stays clickable.
		textView.setTextColor(ContextCompat.getColor(this, color))
	}

	override fun displayPayorID(payorID: PayorID) {
		// A null or blank payor name puts the "payor not found" error on the clinic field.
		// Otherwise the name fills the field and the error is removed, and the !! holds because of
		// the blank check.
		if (!payorID.payName.isNullOrBlank()) {
			profile_utl_edtClinic.apply {
				setText(payorID.payName!!)
				setError(null)
			}
		} else
			this.profile_utl_edtClinic.setError(getString(R.string.gr_text_payor_not_found))
	}

	override fun showClinicNotFound(error: String) {
		val ultimate = this.profile_utl_edtClinic
		// Emptying the clinic text as well keeps an earlier name from being submitted, and it
		// makes the B2B check in isValidPatternAndRequiredUpdateProfile fail.
		ultimate.setError(error)
		ultimate.clearText()
	}

	override fun clearViewPayorID(type: MemberOfType) {
		// Only B2B and B2C switch the layout; any other member type leaves the sections as they
		// are.
		when (type) {
			MemberOfType.B2B -> bussinessMode()
			MemberOfType.B2C -> wakeInMode()
			else -> {
			}
		}
	}

	private fun setupSpinnerGenderItem() {
		val spinner: Spinner = this.profile_sp_edtGender
		val genders = resources.getStringArray(R.array.gr_text_gender_name)
		val genderList = genders.toMutableList()
		spinner.adapter = CustomSpinnerAdapter(
			this,
			genderList
		)
		this.profile_sp_edtGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				// The raw spinner position is passed on, prompt item included. A Spinner also
				// reports its initial selection and calls to setSelection, so loading a profile
				// updates the presenter too.
				presenter.updateGenderPosition(position)
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}
	}

	private fun setupSpinnerBloodGroup() {
		val spinner: Spinner = this.profile_sp_edtBloodGroup
		// No listener here; the chosen group is read from selectedItem when the update model is
		// built.
		spinner.adapter = CustomSpinnerAdapter(
			this,
			this.getBloodGroup()
		)
	}

	@Subscribe
	fun onEvenDialogCalendarSelectDate(calendar: CalendarDay) {
		// Called for each CalendarDay posted while the activity is registered, and also directly
		// by setDefaultValue.
		presenter.eventDialogSelectCalendarDate(calendar)
	}

	/**
	 * Selects today's date by default.
	 *
	 */
	private fun setDefaultValue() {
		// Today's date in the device's time zone, sent through the same path as a date picked in
		// the dialog.
		val calendarDate = CalendarDay.from(LocalDate.now(ZoneId.systemDefault()))

		onEvenDialogCalendarSelectDate(calendarDate)
	}

	override fun onEventDialogSelectCalendarDate(
		requestCode: ProfilePresenter.CalendarRequestCode,
		date: String,
		localDate: LocalDate
	) {
		// Only BRITHDAY also recomputes age, shown as the number followed by the unit string
		// resource from betweenToAgeType. Other codes just set the date text.
		when (requestCode) {
			ProfilePresenter.CalendarRequestCode.BRITHDAY -> {
				profile_utl_edtBirthDay.setText(date)
				//-----------------------//
				val value = localDate.betweenToAgeType()
				//display age.
				profile_utl_edtAge.setText("${value.age} ${getString(value.type)}")
			}
			ProfilePresenter.CalendarRequestCode.REQUEST -> profile_utl_edtDateRequest.setText(date)
			ProfilePresenter.CalendarRequestCode.COLLECTED -> profile_utl_edtDateCollected.setText(date)
			else -> {}
		}
	}

	/**
	 * Same routing as onEventDialogSelectCalendarDate, but it sets only the date text and leaves
	 * the age field unchanged.
	 */
	override fun setLocalDateToDisplay(requestCode: ProfilePresenter.CalendarRequestCode, date: String) {
		when (requestCode) {
			ProfilePresenter.CalendarRequestCode.BRITHDAY -> profile_utl_edtBirthDay.setText(date)
			ProfilePresenter.CalendarRequestCode.REQUEST -> profile_utl_edtDateRequest.setText(date)
			ProfilePresenter.CalendarRequestCode.COLLECTED -> profile_utl_edtDateCollected.setText(date)
			else -> {}
		}
	}

	private fun setSpinnerHotpital() {
		val items = resources.getStringArray(R.array.gr_text_hotpital).toCollection(ArrayList())
		profile_sp_edtClinic.adapter = CustomSpinnerAdapter(this, items)
		profile_sp_edtClinic.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>?) {}

			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				// The spinner position is mapped to a MemberOfType, and the sections are switched
				// before the presenter learns the new type. setProfileToView's setSelection also
				// ends up here.
				val type = position.memberFromPostion()
				clearViewPayorID(type)
				presenter.updateMemberOfType(type)
			}
		}
	}

	override fun initialization() {
		// The form stays hidden behind the loading layout until setProfileToView calls
		// hideLoadingLayout.
		showLoadingLayout()
		presenter.start()
	}

	/**
	 * The default date and spinners are set up before the province list and profile are requested,
	 * so the profile data can select items in adapters that already exist.
	 */
	override fun setupView() {
		//Setup default value.
		setDefaultValue()
		//-----------------------//
		setupSpinnerGenderItem()
		//-----------------------//
		setupSpinnerBloodGroup()
		//-----------------------//
		setSpinnerHotpital()
		//-----------------------//
		presenter.requestProvinceList()
		//-----------------------//
		presenter.requestServiceGetProfile()
	}

	override fun setupListener() {
		// Every tap goes through onClick, and toolbar taps go to onClickToolbar.
		this.tv_profile_tab_idcard.setOnClickListener(this)
		this.tv_profile_tab_passport.setOnClickListener(this)
		//-----------------------//
		profile_utl_edtBirthDay.setOnClickListener(this)
		//-----------------------//
		profile_utl_edtDateRequest.setOnClickListener(this)
		//-----------------------//
		profile_utl_edtDateCollected.setOnClickListener(this)
		//----------------------//
		profile_btnEdit.setOnClickListener(this)
		//-----------------------//
		this.onClickToolbarListener(this)
	}

	override fun onClick(v: View?) {
		// A null view matches no branch. Each date field passes its own request code, which comes
		// back to onEventDialogSelectCalendarDate to choose which field gets the date.
		when (v?.id) {
			this.tv_profile_tab_idcard.id -> {
				/**
				 * Enable CardID section.
				 */
				cardIDMode()
			}
			this.tv_profile_tab_passport.id -> {
				/**
				 * Enable PassPort section.
				 */
				passportMode()
			}
			profile_utl_edtBirthDay.id -> {
				/**
				 * When selected profileBirthDay. Show dialog calendar for selected localDate.
				 */
				presenter.showCalendarView(ProfilePresenter.CalendarRequestCode.BRITHDAY)
			}
			profile_utl_edtDateRequest.id -> {
				/**
				 * When selected profileDateRequest. Show dialog calendar for selected localDate.
				 */
				presenter.showCalendarView(ProfilePresenter.CalendarRequestCode.REQUEST)
			}
			profile_utl_edtDateCollected.id -> {
				/**
				 * When selected profileDateCollected. Show dialog calendar for selected localDate.
				 */
				presenter.showCalendarView(ProfilePresenter.CalendarRequestCode.COLLECTED)
			}
			// The presenter is then expected to call isValidPatternAndRequiredUpdateProfile and
			// provideUpdateProfileModel.
			profile_btnEdit.id -> presenter.requestServiceUpdateProfile()
		}
	}

	private fun displayAge(localStr: String) {
		// The text must be in day/month/year form, e.g. "05/03/1990" parses to 5 March 1990 before
		// the age is computed.
		val localDate = localStr.toLocalDate("dd/MM/yyyy")
		val value = localDate.betweenToAgeType()

		//display age.
		profile_utl_edtAge.setText("${value.age} ${getString(value.type)}")
	}

	override fun hideLoadingLayout() {
		// Loading and content are mutually exclusive: this shows the edit button and scroll view,
		// and showLoadingLayout hides them.
		this.ll_loading.visibility = View.GONE
		this.profile_btnEdit?.visibility = View.VISIBLE
		(this.scv_content)?.visibility = View.VISIBLE
	}

	override fun showLoadingLayout() {
		this.ll_loading.visibility = View.VISIBLE
		(this.profile_btnEdit)?.visibility = View.GONE
		(this.scv_content)?.visibility = View.GONE
	}

	override fun onClickToolbar(toolbar: ToolbarTypes) {
		when (toolbar) {
			// START closes the activity; any other toolbar type does nothing.
			ToolbarTypes.START -> this@ProfileActivity.finish()
			else -> {
			}
		}
	}

	override fun isValidPatternAndRequiredUpdateProfile(): Boolean {
		// The base rules are a valid email, a non-empty name and birthday, and a zipcode matching
		// the number pattern. If any fails the result is false without checking further.
		if ((profile_utl_edtEmail.validEmailPattern() && !profile_ult_edtFirtname.isEmpty() && !profile_utl_edtBirthDay.isEmpty()) && profile_utl_edtZipcode.isInputTypeNumberPatterns()) {
			// In business mode the clinic must have been filled by a payor lookup.
			if (presenter.requirementFieldMemberOfTypeB2B()) {
				if (profile_utl_edtClinic.isEmpty()) {
					return false
				}
			}
			//------------------------//
			if (presenter.requirementFieldMemberOfTypeB2C() && presenter.requirementFieldCardID()) {
				if (profile_utl_edtCardID.isEmpty() || !profile_utl_edtCardID.validateIdNumber()) {
					return false
				}
			}
			//------------------------//
			if (presenter.requirementFieldMemberOfTypeB2C() && presenter.requirementFieldPassport()) {
				if (profile_utl_edtPassport.isEmpty()) {
					return false
				}
			}
			//------------------------//
			if (profile_utl_edtMobile.isEmpty() || !profile_utl_edtMobile.isPatternMatching(R.string.gr_text_mobile_pattern_error)) {
				return false
			}

			// The contact number is optional: empty passes, and any entered value must match its
			// pattern.
			return profile_utl_edtMobileContact.isEmpty() || (profile_utl_edtMobileContact.isPatternMatching(
				R.string.gr_text_mobile_contract_pattern_error
			))
		}

		return false
	}

	override fun provideUpdateProfileModel(callback: (UpdateProfileModelSender) -> Unit) {
		// Every field is read from its current view state, and the callback is called
		// synchronously before this method returns. The weight text goes into width, and the six
		// checkboxes map by row and column to the sample types.
		UpdateProfileModelSender().apply {
			this.email = profile_utl_edtEmail.getText()
			//----------------------------------//
			this.name = profile_ult_edtFirtname.getText()
			//----------------------------------//
			this.birthday = profile_utl_edtBirthDay.getText()
			//----------------------------------//
			this.phoneNumber = profile_utl_edtMobile.getText()
			//----------------------------------//
			this.address = profile_utl_edtAddress.getText()
			//----------------------------------//
			this.zipcode = profile_utl_edtZipcode.getText()
			//----------------------------------//
			this.congenitalDisease = profile_utl_edtDisease.getText()
			//----------------------------------//
			this.height = profile_utl_edtHeight.getText()
			//----------------------------------//
			this.width = profile_utl_edtWeight.getText()
			//----------------------------------//
			this.hnNumber = profile_utl_edtHNnumber.getText()
			//----------------------------------//
			this.doctor = profile_utl_edtDoctor.getText()
			//----------------------------------//
			this.requestDate = profile_utl_edtDateRequest.getText()
			//----------------------------------//
			this.province = profile_utl_spProvince.selectedItem.toString()
			//----------------------------------//
			this.collectedDate = profile_utl_edtDateCollected.getText()
			//----------------------------------//
			this.simpleType = profile_utl_edtSimpleType.getText()
			//----------------------------------//
			this.serum = check_profile_li_blood_row_1_1.isChecked
			//----------------------------------//
			this.clottedBlood = check_profile_li_blood_row_1_2.isChecked
			//----------------------------------//
			this.edtaBlood = check_profile_li_blood_row_1_3.isChecked
			//----------------------------------//
			this.urine = check_profile_li_blood_row_2_1.isChecked
			//----------------------------------//
			this.citratePlasma = check_profile_li_blood_row_2_2.isChecked
			//----------------------------------//
			this.otherSimpleType = check_profile_li_blood_row_2_3.isChecked
			//----------------------------------//
			this.bloodGroup = profile_sp_edtBloodGroup.selectedItem.toString()
			//----------------------------------//
			this.passportNo = profile_utl_edtPassport.getText()
			//----------------------------------//
			this.idCard = profile_utl_edtCardID.getText()
			//----------------------------------//
			this.hospitalOrClinic = profile_utl_edtClinic.getText()
			//----------------------------------//
			this.payorID = profile_utl_edtPayorID.getText()
			//----------------------------------//
		}.let {
			//Response model to presenter.
			callback(it)
		}
	}

	override fun setProfileToView(profileModel: MemberModel) {
		// Gender and member type are selected by enum ordinal, so their string arrays must list
		// items in enum order; the gender array has its prompt first, hence the + 1. A null gender
		// falls back to MALE and a null member type to B2B.
		profileModel.let { profile ->
			this.profile_utl_edtEmail?.setText(profile.email)
			// The text fields are filled straight from the model, with no formatting, through safe
			// calls on the synthetic views.
			this.profile_ult_edtFirtname?.setText(profile.name)
			this.profile_utl_edtMobile?.setText(profile.phoneNumber)
			this.profile_utl_edtAddress?.setText(profile.address)
			this.profile_utl_edtZipcode?.setText(profile.zipcode)
			this.profile_utl_edtDisease?.setText(profile.congenitalDisease)
			this.profile_utl_edtHeight?.setText(profile.height)
			this.profile_utl_edtWeight?.setText(profile.width)
			this.profile_utl_edtHNnumber?.setText(profile.hnNumber)
			this.profile_utl_edtDoctor?.setText(profile.doctor)
			this.profile_utl_edtSimpleType?.setText(profile.simpleType)
			//----------------------------------//- Spinner
			this.profile_utl_spProvince?.setSelectionByValue(profile.province)
			//----------------------------------//- Spinner
			this.profile_sp_edtGender?.setSelection(
				(profile.gender?.genderPositionFromType() ?: GenderOfTypes.MALE).ordinal + 1
			)
			//----------------------------------//- Spinner
			profile.payorID.let { payorID ->
				this.profile_utl_edtPayorID?.setText(payorID)
				// Calling the watcher directly starts the presenter lookup for the loaded payor ID
				// even when the watcher is not attached to the field.
				this.onListenerClinicEditText.onTextChanged(payorID, 0, 0, 0)
			}
			//----------------------------------//
			this.check_profile_li_blood_row_1_1?.isChecked = profile.serum
			this.check_profile_li_blood_row_1_2?.isChecked = profile.clottedBlood
			this.check_profile_li_blood_row_1_3?.isChecked = profile.edtaBlood
			this.check_profile_li_blood_row_2_1?.isChecked = profile.urine
			this.check_profile_li_blood_row_2_2?.isChecked = profile.citratePlasma
			this.check_profile_li_blood_row_2_3?.isChecked = profile.otherSimpleType
			//---------------------------------//- Spinner
			this.profile_sp_edtBloodGroup?.setSelectionByValue(profile.bloodGroup)
			//---------------------------------//- Spinner
			this.profile_sp_edtClinic?.setSelection(
				(profile.typeOfMember?.memberPositionFromMemberOfType()
					?: MemberOfType.B2B).ordinal
			)
			//---------------------------------//
			this.profile_utl_edtPassport?.setText(profile.passportNo)
			// Both document fields are filled; visibility still depends on which tab mode was last
			// applied.
			this.profile_utl_edtCardID?.setText(profile.idCard)
			//---------------------------------//
			this.profile_utl_edtBirthDay?.setText(profile.birthday)
			this.profile_utl_edtDateCollected?.setText(profile.collectedDate)
			this.profile_utl_edtDateRequest?.setText(profile.requestDate)
			//---------------------------------//- Display age
			displayAge(profile.birthday ?: "")
		}
		// The form is revealed only after every field, spinner and checkbox has been filled.
		hideLoadingLayout()
	}

	override fun showPayorId(payorId: String) {
		// In business mode the watcher is attached, so this text change starts a clinic lookup.
		this.profile_utl_edtPayorID?.setText(payorId)
	}

	/**
	 * Drives the payor lookup; it is attached in business mode and detached in walk-in mode.
	 */
	private val onListenerClinicEditText = object : TextWatcher {
		override fun afterTextChanged(s: Editable?) {
			// afterTextChanged runs after onTextChanged for the same edit, so the clinic field
			// shows the loading message through clinicNotFound until a result arrives.
			val error = (getString(R.string.gr_text_payor_loading))
			presenter.clinicNotFound(error)
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// Presenter state is cleared before each new lookup with the full current text.
			this@ProfileActivity.presenter.clear()
			this@ProfileActivity.presenter.requestPayorID(s.toString())
		}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

		}
	}

	override fun onClickIdCardTab() {
		// Goes through onClick so that tab changes started by the presenter use the same path as
		// user taps.
		onClick(this.tv_profile_tab_idcard)
	}

	override fun onClickPassportTab() {
		onClick(this.tv_profile_tab_passport)
	}
}
