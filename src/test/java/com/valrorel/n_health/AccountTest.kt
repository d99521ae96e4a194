/*
 * Robolectric tests that drive the account screens as a user would: login, forgot password,
 * register, profile edit, settings pages, logout and change password. Each test starts AppHost,
 * seeds members with AppHost.signUp, types into fields and clicks buttons, and uses
 * AppHost.waitFor for answers that arrive later. The results are read from the last toast, field
 * errors, the next started intent and the member stored through HawkPerfUtils.
 */
package com.valrorel.n_health

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import com.valrorel.n_health.custom.EdittextUltimate
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity
import com.valrorel.n_health.ui.login.LoginActivity
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.profile.ProfileActivity
import com.valrorel.n_health.ui.register.RegisterActivity
import com.valrorel.n_health.ui.setting.password.PasswordFragment
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewFragment
import com.valrorel.n_health.utils.HawkPerfUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh HawkPerfUtils on each use, so every check reads the member as it is stored now.
     */
    private val hawk get() = HawkPerfUtils(app)

    /**
     * Runs before every test, so each test starts from its own host.
     */
    @Before
    fun host() = AppHost.start()

    /**
     * Sets the text of an EdittextUltimate field by id.
     */
    private fun type(screen: android.app.Activity, id: Int, text: String) = screen.findViewById<EdittextUltimate>(id).setText(text)

    /**
     * The field's error as a string, or null when it shows none.
     */
    private fun error(screen: android.app.Activity, id: Int) = screen.findViewById<EdittextUltimate>(id).error?.toString()

    /**
     * Opens the tutorial as not the first launch, clicks the given button, and returns the
     * activity that click started.
     */
    private fun fromTutorial(button: Int): android.app.Activity {
        val tutorial = AppHost.launch(TutorialActivity::class.java, Intent().putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false))
        tutorial.findViewById<View>(button).performClick()
        return AppHost.follow(tutorial)
    }

    /**
     * The firstVisit flag goes straight to AppHost.home.
     */
    private fun home(firstVisit: Boolean = true) = AppHost.home(firstVisit)

    /**
     * A wrong password must show the server's message and store nothing; the right one must store
     * the member and open home.
     */
    @Test
    fun loginShowsTheServersMessageThenStoresTheMemberAndOpensHome() {
        AppHost.signUp("login@mail.example", "right-one")
        val login = fromTutorial(R.id.tut_btnLogin) as LoginActivity
        type(login, R.id.login_utl_edtEmail, "login@mail.example")
        type(login, R.id.login_utl_edtPassword, "wrong-one")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        AppHost.waitFor("the refusal") { AppHost.toast() == "The email or password is incorrect." }
        // A refused login leaves no member stored.
        assertNull(hawk.getUser())

        type(login, R.id.login_utl_edtPassword, "right-one")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        var next: Intent? = null
        // Polls until login has started an activity and keeps that intent.
        AppHost.waitFor("home") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // CLEAR_TASK with NEW_TASK drops login and the screens below it, so back does not return
        // there.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next!!.flags)
        assertEquals("login@mail.example", hawk.getUser()!!.email)
    }

    /**
     * Validation runs in a fixed order (email empty, email pattern, password empty), and a failed
     * check stops the login.
     */
    @Test
    fun loginChecksEmptyThenEmailPatternThenPasswordBeforeAsking() {
        val login = AppHost.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.login_btn_login).performClick()
        assertEquals("This field is required.", error(login, R.id.login_utl_edtEmail))
        type(login, R.id.login_utl_edtEmail, "not-an-email")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        assertEquals(app.getString(R.string.gr_text_email_pattern_error), error(login, R.id.login_utl_edtEmail))
        type(login, R.id.login_utl_edtEmail, "someone@mail.example")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        assertEquals("This field is required.", error(login, R.id.login_utl_edtPassword))
        // No progress dialog means no request was made.
        assertNull(AppHost.dialog(login, com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog::class.java))
    }

    /**
     * Reset is refused for an unknown email and accepted for a known one.
     */
    @Test
    fun forgotPasswordFromLoginResetsAKnownEmailOnly() {
        AppHost.signUp("forgot@mail.example")
        val login = AppHost.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.login_tvForgotPassword).performClick()
        val forgot = AppHost.follow(login) as ForgotPasswordActivity
        type(forgot, R.id.forgot_utl_edtEmail, "nobody@mail.example")
        forgot.findViewById<View>(R.id.forgot_btnResetPassword).performClick()
        AppHost.waitFor("the refusal") { AppHost.toast() == "No member has this email." }
        type(forgot, R.id.forgot_utl_edtEmail, "forgot@mail.example")
        forgot.findViewById<View>(R.id.forgot_btnResetPassword).performClick()
        AppHost.waitFor("the reset") { AppHost.toast() == app.getString(R.string.forgot_reset_password_success) }
    }

    /**
     * Opens the birthday picker, sets a date and confirms. DatePicker months count from 0, so
     * month 0 shows as 01 in the field. Idling the main looper runs the work the picker posts.
     */
    private fun pickBirthday(register: android.app.Activity) {
        register.findViewById<View>(R.id.register_utl_edtBirthDay).performClick()
        AppHost.waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the form content is visible before any field is used.
     */
    private fun openRegister(): RegisterActivity {
        val register = fromTutorial(R.id.tut_btnRegister) as RegisterActivity
        AppHost.waitFor("the province list") { register.findViewById<View>(R.id.scv_content).visibility == View.VISIBLE }
        return register
    }

    /**
     * Clinic selection 1 is the walk-in kind; see the member-type test. Gender selection 2 ends up
     * stored as "female".
     */
    @Test
    fun registerAsGeneralMemberThenReturnToTheTutorial() {
        val register = openRegister()
        register.findViewById<Spinner>(R.id.register_sp_edtClinic).setSelection(1)
        type(register, R.id.register_utl_edtEmail, "new.member@mail.example")
        type(register, R.id.register_utl_edtPassword, "secret1")
        type(register, R.id.register_utl_edtPasswordConfirm, "secret1")
        type(register, R.id.register_ult_edtFirtname, "Malee Suk")
        register.findViewById<Spinner>(R.id.register_sp_edtGender).setSelection(2)
        pickBirthday(register)
        // The form shows the birthday as day/month/year.
        assertEquals("15/01/1990", register.findViewById<EdittextUltimate>(R.id.register_utl_edtBirthDay).getText())
        type(register, R.id.register_utl_edtCardID, "1101700203450")
        type(register, R.id.register_utl_edtMobile, "0891234567")
        type(register, R.id.register_utl_edtAddress, "9 Sukhumvit Road")
        type(register, R.id.register_utl_edtZipcode, "10110")
        register.findViewById<View>(R.id.register_btnRegister).performClick()
        var next: Intent? = null
        // A successful registration starts the tutorial and finishes the form.
        AppHost.waitFor("the tutorial") { shadowOf(register).nextStartedActivity?.also { next = it } != null }
        assertEquals(TutorialActivity::class.java.name, next!!.component!!.className)
        assertTrue(register.isFinishing)

        // Logs in with the new account so the stored member can be checked field by field.
        val login = AppHost.launch(LoginActivity::class.java)
        type(login, R.id.login_utl_edtEmail, "new.member@mail.example")
        type(login, R.id.login_utl_edtPassword, "secret1")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        AppHost.waitFor("the stored member") { hawk.getUser() != null }
        hawk.getUser()!!.let {
            assertEquals("female", it.gender)
            // The same birthday is stored as year-month-day.
            assertEquals("1990-01-15", it.birthday)
            assertEquals("B2C", it.typeOfMember)
            assertEquals("1101700203450", it.idCard)
            // A walk-in member gets a payor id of all zeros.
            assertEquals("0000000000000", it.payorID)
            assertEquals("กรุงเทพมหานคร", it.province)
        }
    }

    /**
     * Each send shows only the first failing check, in screen order: email pattern, password
     * match, gender, birthday, card id, mobile and address. No screen is started while any check
     * fails.
     */
    @Test
    fun registerChecksTheFieldsInTheScreensOrder() {
        val register = openRegister()
        register.findViewById<Spinner>(R.id.register_sp_edtClinic).setSelection(1)
        val send = register.findViewById<View>(R.id.register_btnRegister)
        type(register, R.id.register_utl_edtEmail, "bad@")
        send.performClick()
        assertEquals(app.getString(R.string.gr_text_email_pattern_error), error(register, R.id.register_utl_edtEmail))
        type(register, R.id.register_utl_edtEmail, "checks@mail.example")
        type(register, R.id.register_utl_edtPassword, "secret1")
        type(register, R.id.register_utl_edtPasswordConfirm, "secret2")
        send.performClick()
        assertEquals(app.getString(R.string.gr_text_password_not_macth), AppHost.toast())
        type(register, R.id.register_utl_edtPasswordConfirm, "secret1")
        type(register, R.id.register_ult_edtFirtname, "Somsri")
        send.performClick()
        assertEquals(app.getString(R.string.register_please_select_gender), AppHost.toast())
        register.findViewById<Spinner>(R.id.register_sp_edtGender).setSelection(1)
        send.performClick()
        assertEquals(app.getString(R.string.gr_text_birthday_empty_error), AppHost.toast())
        pickBirthday(register)
        // This card number differs from the accepted one only in its last digit and is refused.
        type(register, R.id.register_utl_edtCardID, "1101700203452")
        send.performClick()
        assertEquals(app.getString(R.string.gr_text_card_id_validate_error), error(register, R.id.register_utl_edtCardID))
        type(register, R.id.register_utl_edtCardID, "1101700203450")
        // A number starting 02 fails the mobile pattern, and one starting 06 passes.
        type(register, R.id.register_utl_edtMobile, "0212345678")
        send.performClick()
        assertEquals(app.getString(R.string.gr_text_mobile_pattern_error), error(register, R.id.register_utl_edtMobile))
        type(register, R.id.register_utl_edtMobile, "0612345678")
        send.performClick()
        assertEquals("This field is required.", error(register, R.id.register_utl_edtAddress))
        assertNull(shadowOf(register).nextStartedActivity)
    }

    /**
     * Losing focus on the email field asks whether the email is taken; a free email clears the
     * warning.
     */
    @Test
    fun registerWarnsOfAnEmailInUseWhenTheFieldLosesFocus() {
        AppHost.signUp("taken@mail.example")
        val register = openRegister()
        val email = register.findViewById<EdittextUltimate>(R.id.register_utl_edtEmail)
        email.setText("taken@mail.example")
        // Calls the focus handler directly with hasFocus false, as if the user left the field.
        register.onFocusChange(email.editText, false)
        AppHost.waitFor("the warning") { email.error?.toString() == app.getString(R.string.register_email_is_already_in_use) }
        email.setText("free@mail.example")
        register.onFocusChange(email.editText, false)
        // Waits for the check to finish, which hides the progress bar, before testing that the
        // error is gone.
        AppHost.waitFor("the check") { register.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertNull(email.error)
    }

    /**
     * The business kind shows the payor field, and a payor lookup fills the clinic name or shows
     * not found. Switching to walk-in hides that part, clears the payor id and shows the id
     * fields, where the passport tab swaps the card field for the passport field.
     */
    @Test
    fun memberTypeSwitchesBetweenPayorAndIdFieldsAndThePayorLookupFillsTheClinic() {
        val register = openRegister()
        val clinic = register.findViewById<EdittextUltimate>(R.id.register_utl_edtClinic)
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.register_rootViewBussiness).visibility)
        assertEquals(View.GONE, register.findViewById<View>(R.id.register_rootViewWalkIn).visibility)
        type(register, R.id.register_utl_edtPayorID, "P002")
        AppHost.waitFor("the clinic") { clinic.getText() == "Siam Hospital" }
        type(register, R.id.register_utl_edtPayorID, "P999")
        AppHost.waitFor("not found") { clinic.error?.toString() == app.getString(R.string.gr_text_payor_not_found) }
        // A failed lookup also empties the clinic.
        assertEquals("", clinic.getText())

        register.findViewById<Spinner>(R.id.register_sp_edtClinic).setSelection(1)
        // Runs the posted work of the spinner change before the views are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, register.findViewById<View>(R.id.register_rootViewBussiness).visibility)
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.register_rootViewWalkIn).visibility)
        assertEquals("", register.findViewById<EdittextUltimate>(R.id.register_utl_edtPayorID).getText())
        register.findViewById<View>(R.id.tv_register_tab_passport).performClick()
        assertEquals(View.GONE, register.findViewById<View>(R.id.register_utl_edtCardID).visibility)
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.register_utl_edtPassport).visibility)
    }

    /**
     * The profile shows the stored member, refuses another member's email and stays open for a
     * correction, then saves an edit and closes.
     */
    @Test
    fun profileFromHomeShowsTheMemberAndSavesAnEdit() {
        AppHost.signIn(AppHost.signUp("profile@mail.example", extra = mapOf("Gender" to "female", "Name" to "Ploy")))
        val main = home()
        main.findViewById<View>(R.id.cmv_profile).performClick()
        val profile = AppHost.follow(main) as ProfileActivity
        AppHost.waitFor("the profile") { profile.findViewById<View>(R.id.scv_content).visibility == View.VISIBLE &&
            profile.findViewById<EdittextUltimate>(R.id.profile_ult_edtFirtname).getText() == "Ploy" }
        assertEquals("15/01/1990", profile.findViewById<EdittextUltimate>(R.id.profile_utl_edtBirthDay).getText())
        // Gender stored as "female" shows in the spinner as "Female".
        assertEquals("Female", profile.findViewById<Spinner>(R.id.profile_sp_edtGender).selectedItem)
        assertEquals("กรุงเทพมหานคร", profile.findViewById<Spinner>(R.id.profile_utl_spProvince).selectedItem)

        // another member's email is refused, and the member stays to correct it
        AppHost.signUp("in.use@mail.example")
        type(profile, R.id.profile_utl_edtEmail, "in.use@mail.example")
        profile.findViewById<View>(R.id.profile_btnEdit).performClick()
        AppHost.waitFor("the refusal") { AppHost.toast() == "This email is already in use." }
        // A refused save keeps the screen open.
        assertFalse(profile.isFinishing)

        type(profile, R.id.profile_utl_edtEmail, "profile@mail.example")
        type(profile, R.id.profile_ult_edtFirtname, "Ploy Dee")
        type(profile, R.id.profile_utl_edtHeight, "160")
        profile.findViewById<View>(R.id.profile_btnEdit).performClick()
        AppHost.waitFor("the save") { profile.isFinishing }
        // After the save no field keeps the focus.
        assertFalse(profile.findViewById<View>(R.id.profile_utl_edtZipcode).hasFocus())
        assertEquals(app.getString(R.string.profile_update_successful), AppHost.toast())
        // The stored member now holds the edit, while gender and birthday keep their stored forms.
        hawk.getUser()!!.let {
            assertEquals("Ploy Dee", it.name)
            assertEquals("160", it.height)
            assertEquals("female", it.gender)
            assertEquals("1990-01-15", it.birthday)
        }
    }

    /**
     * The about row opens a WebView on the about page. After back, the privacy row opens one whose
     * address carries a lang query.
     */
    @Test
    fun settingsOpenTheAboutAndPrivacyPages() {
        AppHost.signIn(AppHost.signUp("settings@mail.example"))
        val main = home()
        val setting = AppHost.settings(main)
        setting.requireView().findViewById<View>(R.id.setting_ultAbout).performClick()
        AppHost.waitFor("about") { setting.parentFragmentManager.fragments.any { it is WebViewFragment && it.isVisible } }
        val about = setting.parentFragmentManager.fragments.last { it is WebViewFragment }
        assertEquals("http://127.0.0.1:18080/pages/about", shadowOf(about.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        main.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        setting.requireView().findViewById<View>(R.id.setting_ultPolicy).performClick()
        // Exactly one WebViewFragment, and last, shows that back removed the about page before
        // privacy opened.
        AppHost.waitFor("privacy") { setting.parentFragmentManager.fragments.count { it is WebViewFragment } == 1 && setting.parentFragmentManager.fragments.last() is WebViewFragment }
        val privacy = setting.parentFragmentManager.fragments.last() as WebViewFragment
        assertTrue(shadowOf(privacy.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl.startsWith("http://127.0.0.1:18080/pages/privacy?lang="))
    }

    /**
     * A member is asked to confirm, then the member is removed and the tutorial starts. A guest
     * has no change-password row, and logout goes straight to the tutorial as not the first
     * launch.
     */
    @Test
    fun logoutAsksThenRemovesTheMemberAndShowsTheTutorialWhileAGuestIsSentToSignIn() {
        AppHost.signIn(AppHost.signUp("logout@mail.example"))
        val main = home()
        AppHost.settings(main).requireView().findViewById<View>(R.id.setting_ultLogout).performClick()
        AppHost.awaitDialog(main, DialogAlert::class.java).requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertNull(hawk.getUser())
        // The member must be gone before the tutorial starts.
        assertEquals(TutorialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        val guest = home(firstVisit = false)
        val setting = AppHost.settings(guest)
        assertEquals(View.GONE, setting.requireView().findViewById<View>(R.id.setting_ultResetpass).visibility)
        setting.requireView().findViewById<View>(R.id.setting_ultLogout).performClick()
        val next = shadowOf(guest).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The default true only comes back if the extra is missing, so false proves it was set.
        assertEquals(false, next.getBooleanExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, true))
    }

    /**
     * Mismatched passwords are refused by a toast and a matching pair is accepted. Logging in with
     * the new password then reaches home.
     */
    @Test
    fun changePasswordChecksBothFieldsThenSetsTheNewOne() {
        AppHost.signIn(AppHost.signUp("password@mail.example", "old-secret"))
        val main = home()
        val setting = AppHost.settings(main)
        setting.requireView().findViewById<View>(R.id.setting_ultResetpass).performClick()
        var password: PasswordFragment? = null
        // Waits until the last fragment is a PasswordFragment whose view exists, and keeps it.
        AppHost.waitFor("change password") { (setting.parentFragmentManager.fragments.lastOrNull() as? PasswordFragment)?.takeIf { it.view != null }.also { password = it } != null }
        val view = password!!.requireView()
        view.findViewById<EdittextUltimate>(R.id.password_utl_edtPassword).setText("new-secret")
        view.findViewById<EdittextUltimate>(R.id.password_utl_edtPasswordConfirm).setText("other")
        view.findViewById<View>(R.id.password_btnRegister).performClick()
        assertEquals(app.getString(R.string.gr_text_password_not_macth), AppHost.toast())
        view.findViewById<EdittextUltimate>(R.id.password_utl_edtPasswordConfirm).setText("new-secret")
        view.findViewById<View>(R.id.password_btnRegister).performClick()
        AppHost.waitFor("the change") { AppHost.toast() == app.getString(R.string.password_change_password_success) }

        val login = AppHost.launch(LoginActivity::class.java)
        type(login, R.id.login_utl_edtEmail, "password@mail.example")
        type(login, R.id.login_utl_edtPassword, "new-secret")
        login.findViewById<View>(R.id.login_btn_login).performClick()
        // Reaching home with the new password proves the change was stored.
        AppHost.waitFor("home") { shadowOf(login).nextStartedActivity != null }
        assertNotNull(hawk.getUser())
        assertTrue(login.findViewById<TextView>(R.id.login_tvForgotPassword).text.isNotEmpty())
    }
}
