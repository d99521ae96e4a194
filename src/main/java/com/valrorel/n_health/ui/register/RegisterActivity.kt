/*
 * Runs a registration form screen. The form stays behind a loading layout until the presenter
 * delivers the province list. The screen wires the gender, province and hospital spinners and
 * switches between a business section (payor ID plus a read-only clinic name) and a walk-in
 * section (card ID or passport tabs). Choices made in the views are pushed to the presenter, which
 * answers through view callbacks such as displayPayorID, showClinicNotFound and
 * showEmailIsAlreadyInUse. A birth date arrives as a CalendarDay event on the injected bus, which
 * is subscribed only between onStart and onStop. On submit the presenter calls getRegisterModel,
 * which checks fields in a fixed order and hands over a filled model only when every check passes.
 */
package com.valrorel.n_health.ui.register

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.CustomSpinnerAdapter
import com.valrorel.n_health.custom.EdittextUltimate
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.helper.isEmail
import com.valrorel.n_health.helper.memberFromPostion
import com.valrorel.n_health.helper.betweenToAgeType
import com.valrorel.n_health.helper.toString
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.OnToolbarListener
import com.valrorel.n_health.ui.register.adapter.GenderAdapter
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.utils.EvenBusUtils
import com.valrorel.n_health.utils.ToastUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.squareup.otto.Subscribe

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : AbstractActivity<RegisterContract.Presenter>(), View.OnClickListener, RegisterContract.View, View.OnFocusChangeListener, OnToolbarListener.ToolbarOnClickListener {

    // Injected presenter that receives every view event in this screen; onDestroy stops it.
    @Inject
    override lateinit var presenter: RegisterContract.Presenter

    private var dialog: AbstractDialogFragment? = null

    // Adapter for the gender spinner; position 0 counts as no choice, both in the selection
    // listener and in getRegisterModel.
    @Inject
    lateinit var adapter: GenderAdapter
    // Bus wrapper whose instance delivers the date picker's result to onEvenDialogSelectDate.
    @Inject
    lateinit var bus: EvenBusUtils

    override fun getContentView(): Int = R.layout.activity_register
    override fun initialization() = Unit
    override fun setupArchitecture() = Unit

    override fun colorStatusBar(): Int = R.color.colorPrimaryDark
    override fun colorToolbar(): Int = android.R.color.white

    private fun setupSpinnerGenderItem() {
        register_sp_edtGender.adapter = adapter
        register_sp_edtGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            // Position 0 is never sent to the presenter, so going back to it leaves the
            // presenter's last gender in place; validation still rejects it.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    presenter.updateGenderPosition(position)
                }
            }
        }
    }

    // Builds the province spinner from the presenter's list; the selected item's string later
    // becomes the model's province.
    override fun setupSpinnerProvince(data: List<String>) {
        register_utl_spProvince.adapter = CustomSpinnerAdapter(this, data)
        hideLoadingLayout()
    }

    // Attached only in business mode. Each text change drops the presenter's earlier payor state
    // and asks for a lookup of the new text, then passes the loading message to clinicNotFound.
    private val onListenerClinicEditText = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.clear()
            presenter.requestPayorID(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            val string = getString(R.string.gr_text_payor_loading)
            presenter.clinicNotFound(string)
        }

    }

    // Walk-in mode makes the payor field INVISIBLE rather than GONE, so it keeps its layout space,
    // and empties it so no payor ID reaches the model.
    private fun wakeInMode() {
        register_rootViewBussiness.visibility = View.GONE
        register_rootViewWalkIn.visibility = View.VISIBLE
        register_utl_edtPayorID.visibility = View.INVISIBLE
        register_utl_edtPayorID.clearText()

        register_utl_edtPayorID.getEditText()?.removeTextChangedListener(onListenerClinicEditText)
    }

    // Business mode clears both identity numbers so no walk-in value is submitted. The clinic
    // field is shown disabled, so its text comes only from displayPayorID.
    private fun bussinessMode() {
        register_utl_edtPassport.clearText()
        register_utl_edtCardID.clearText()

        register_rootViewBussiness.visibility = View.VISIBLE
        register_rootViewWalkIn.visibility = View.GONE

        register_utl_edtPayorID.visibility = View.VISIBLE
        register_utl_edtPayorID.getEditText()?.addTextChangedListener(onListenerClinicEditText)

        register_utl_edtClinic.visibility = View.VISIBLE
        register_utl_edtClinic.setEnable(false)
    }

    // Clearing before hiding keeps a hidden number from being copied into the model.
    private fun EdittextUltimate.disableUtlEditText() {
        clearText()
        visibility = View.GONE
    }

    private fun EdittextUltimate.enableUtlEditText() {
        visibility = View.VISIBLE
    }

    // Only recolours the tab text; the selected mode itself is stored in the presenter through
    // updateCardIDOrPassport.
    private fun TextView.enableOrDisable(@ColorRes color: Int) {
        setTextColor(ContextCompat.getColor(this@RegisterActivity, color))
    }

    // Tells the presenter first, then highlights the card tab, greys the passport tab and hides
    // and clears the passport field.
    private fun cardIDMode() {
        presenter.updateCardIDOrPassport(CardIDOrPassPort.CARDID)

        tv_register_tab_idcard.enableOrDisable(R.color.colorToryBlue)
        tv_register_tab_passport.enableOrDisable(R.color.colorBoulderGray)

        register_utl_edtCardID.enableUtlEditText()
        register_utl_edtPassport.disableUtlEditText()
    }

    // Mirror of cardIDMode: passport tab highlighted, card ID field hidden and cleared.
    private fun passportMode() {
        presenter.updateCardIDOrPassport(CardIDOrPassPort.PASSPORT)
        tv_register_tab_passport.setTextColor(ContextCompat.getColor(this, R.color.colorToryBlue))
        tv_register_tab_idcard.enableOrDisable(R.color.colorBoulderGray)

        register_utl_edtPassport.enableUtlEditText()
        register_utl_edtCardID.disableUtlEditText()
    }

    // A null payName becomes an empty string, so null and blank names both show the not-found
    // error; otherwise the name fills the clinic field and the error is cleared.
    override fun displayPayorID(payorID: PayorID) {
        val payName = payorID.payName ?: ""
        when {
            payName.isNotBlank() -> {
                register_utl_edtClinic.setText(payorID.payName!!)
                register_utl_edtClinic.setError(null)
            }
            else -> register_utl_edtClinic.setError(getString(R.string.gr_text_payor_not_found))
        }
    }

    override fun clearViewPayorID(type: MemberOfType) {
        when (type) {
            MemberOfType.B2B -> bussinessMode()
            MemberOfType.B2C -> wakeInMode()
        }
    }

    // The selected position is turned into a member type by memberFromPostion. The layout
    // switches, and then the presenter records the type, so the B2B/B2C checks in getRegisterModel
    // follow this spinner.
    private fun setSpinnerHotpital() {
        register_sp_edtClinic.adapter = CustomSpinnerAdapter(this, resources.getStringArray(R.array.gr_text_hotpital).toMutableList())
        register_sp_edtClinic.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val memberType = position.memberFromPostion()
                clearViewPayorID(memberType)
                presenter.updateMemberOfType(memberType)
            }
        }
    }

    // The picked date does not come back as a return value; it comes back as a CalendarDay posted
    // on the bus.
    private fun displayDialogCalendar() {
        DialogDatePicker().show(supportFragmentManager, DialogDatePicker.TAG)
    }

    override fun hideLoadingLayout() {
        // It runs when the province list arrives, so the form stays hidden until then.
        ll_loading.visibility = View.GONE
        register_btnRegister.visibility = View.VISIBLE
        scv_content.visibility = View.VISIBLE
    }

    // Shown first in setupView; hiding the register button blocks a submit before the form is
    // ready.
    override fun showLoadingLayout() {
        ll_loading.visibility = View.VISIBLE
        register_btnRegister.visibility = View.GONE
        scv_content.visibility = View.GONE
    }

    // Pairs with the unregister in onStop, so bus events reach this activity only while it is
    // started.
    override fun onStart() {
        bus.instance.register(this)
        super.onStart()
    }

    override fun onStop() {
        bus.instance.unregister(this)
        super.onStop()
    }

    // Otto subscriber matched by the CalendarDay parameter type. It writes the date as dd/MM/yyyy,
    // then the age as the number from betweenToAgeType, a space and the unit text named by
    // type.type.
    @Subscribe
    fun onEvenDialogSelectDate(calendar: CalendarDay) {
        register_utl_edtBirthDay.setText(calendar.date.toString("dd/MM/yyyy"))

        val type = calendar.date.betweenToAgeType()
        register_utl_edtAge.setText("${type.age} ${getString(type.type)}")
    }

    // Prefills the form with sample values in developer test builds
    private fun autoField() {
        // Returns at once outside developer test builds.
        if (!BuildConfig.IS_DEVELOPER_TEST) {
            return
        }

        register_utl_edtEmail.setText("tester@mail.example")
        register_utl_edtPassword.setText("1234")
        register_utl_edtPasswordConfirm.setText("12345")
        register_ult_edtFirtname.setText("test user")
        register_utl_edtMobile.setText("0812345678")
        register_utl_edtAddress.setText("Address")
        register_utl_edtZipcode.setText("12345")
    }

    // Order matters: the loading layout is shown before the spinners are set up and before the
    // province request, whose answer ends the loading state.
    override fun setupView() {
        showLoadingLayout()
        setTitleAndArrowBackStart(null, R.color.colorPrimaryDark, R.color.colorPrimaryDark)
        setupSpinnerGenderItem()
        setSpinnerHotpital()
        presenter.requestProvinceList()

        autoField()
    }

    // Clearing the clinic text means the B2B clinic check in getRegisterModel fails until a payor
    // name is displayed.
    override fun showClinicNotFound(error: String) {
        register_utl_edtClinic.setError(error)
        register_utl_edtClinic.clearText()
    }

    // The email field gets both a click and a focus listener; onClick has no branch for it, so
    // only the focus change does work.
    override fun setupListener() {
        register_btnRegister.setOnClickListener(this)
        register_utl_edtEmail.setOnClickListener(this)
        register_utl_edtBirthDay.setOnClickListener(this)
        onClickToolbarListener(this)
        tv_register_tab_idcard.setOnClickListener(this)
        tv_register_tab_passport.setOnClickListener(this)

        register_utl_edtEmail.setOnFocusListener(this)
    }

    // Opens the tutorial with the first-launch flag set to false, and finish removes this screen
    // from the back stack.
    override fun goToMainMenuScreen() {
        val intent = Intent(this, TutorialActivity::class.java)
        intent.putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false)
        startActivity(intent)
        finish()
    }

    // The tab views are matched by their runtime ids and the other views by resource constants.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.register_btnRegister -> {
                presenter.requestServiceRegister()
            }
            R.id.register_utl_edtBirthDay -> {
                displayDialogCalendar()
            }
            tv_register_tab_passport.id -> {
                passportMode()
            }
            tv_register_tab_idcard.id -> {
                cardIDMode()
            }
        }
    }

    // Checks run top to bottom, and the first one that fails returns without invoking the
    // callback, so the presenter gets nothing for invalid input. Some failures also show a toast.
    override fun getRegisterModel(callback: (RegisterSenderModel?) -> Unit) {
        val model = RegisterSenderModel()

        when {
            register_utl_edtEmail.isEmpty() -> return
            !register_utl_edtEmail.isPatternMatching(R.string.gr_text_email_pattern_error) -> return
            register_utl_edtPassword.isEmpty() -> return
            register_utl_edtPasswordConfirm.isEmpty() -> return

            // Plain string comparison, so for example "1234" against "12345" fails and shows the
            // mismatch toast.
            register_utl_edtPassword.getText() != register_utl_edtPasswordConfirm.getText() -> {
                ToastUtils.showToast(this, R.string.gr_text_password_not_macth)
                return
            }

            register_ult_edtFirtname.isEmpty() -> return
            register_sp_edtGender.selectedItemPosition == 0 -> {
                ToastUtils.showToast(this, R.string.register_please_select_gender)
                return
            }
            register_utl_edtBirthDay.getText().isBlank() -> {
                ToastUtils.showToast(this, R.string.gr_text_birthday_empty_error)
                return
            }

            // B2B needs both payor ID and clinic. B2C needs a card ID that passes validateIdNumber
            // or a non-empty passport, depending on the tab the presenter last recorded.
            presenter.requirementFieldMemberOfTypeB2B() && register_utl_edtPayorID.isEmpty() -> return
            presenter.requirementFieldMemberOfTypeB2B() && register_utl_edtClinic.isEmpty() -> return

            presenter.requirementFieldMemberOfTypeB2C() && presenter.requirementFieldCardID()
                    && (register_utl_edtCardID.isEmpty() || !register_utl_edtCardID.validateIdNumber()) -> return

            presenter.requirementFieldMemberOfTypeB2C() && presenter.requirementFieldPassport()
                    && register_utl_edtPassport.isEmpty() -> return

            register_utl_edtMobile.isEmpty() -> return
            !register_utl_edtMobile.isPatternMatching(R.string.gr_text_mobile_pattern_error) -> return

            register_utl_edtAddress.isEmpty() -> return

            register_utl_edtZipcode.isEmpty() -> return
        }

        // Every field is copied, hidden ones included; the mode switches clear the card, passport
        // and payor fields when they are hidden, so those reach the model empty.
        model.email = register_utl_edtEmail.getText()
        model.password = register_utl_edtPassword.getText()
        model.name = register_ult_edtFirtname.getText()
        model.gender = register_sp_edtGender.selectedItem.toString()
        model.brithday = register_utl_edtBirthDay.getText()
        model.payor_id = register_utl_edtPayorID.getText()
        model.hospital_or_clinic = register_utl_edtClinic.getText()
        model.id_card = register_utl_edtCardID.getText()
        model.passport_id = register_utl_edtPassport.getText()
        model.address = register_utl_edtAddress.getText()
        model.province = register_utl_spProvince.selectedItem.toString()
        model.zipcode = register_utl_edtZipcode.getText()
        model.phone_number = register_utl_edtMobile.getText()

        callback.invoke(model)
    }

    // Acts only on focus loss: a non-blank email that passes isEmail is sent for a duplicate
    // check, and the presenter reports back through showEmailIsAlreadyInUse.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val email = register_utl_edtEmail.getText()
            if (email.isBlank() || !email.isEmail()) {
                return
            }
            presenter.checkEmailIsAlreadyInUse(email)
        }
    }

    override fun showEmailIsAlreadyInUse() {
        register_utl_edtEmail.setError(getString(R.string.register_email_is_already_in_use))
    }

    // Only the START toolbar item closes the screen; other items do nothing.
    override fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes) = when (toolbar) {
        AbstractActivity.ToolbarTypes.START -> finish()
        else -> Unit
    }

    // Separate from the full-screen loading layout; this only toggles the progress bar view.
    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    // The presenter is stopped before the activity's own teardown runs.
    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }
}
