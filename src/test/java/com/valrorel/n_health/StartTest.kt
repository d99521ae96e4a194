/*
 * Checks how the app starts and routes. Splash leads to the tutorial or to home depending on a
 * saved member. The tests also cover the first-run language choice and changing it in settings,
 * the tutorial's buttons, and update prompts driven by Remote Config values. They then cover push
 * messages shown as notifications, the no-network alert, and screens reached only through
 * navigation calls. FirebaseRemoteConfig.getInstance keeps one instance whose defaults map is only
 * added to. For that reason, after each test the XML defaults are read again to overwrite keys a
 * test set by map.
 */
package com.valrorel.n_health

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valrorel.n_health.custom.MyFirebaseMessagingService
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.dialogalertupdate.DialogAlertUpdate
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.ui.appointment.AppointmentMain
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment
import com.valrorel.n_health.ui.catalog.CatalogFragment
import com.valrorel.n_health.ui.main.MenuFragment
import com.valrorel.n_health.ui.login.LoginActivity
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.register.RegisterActivity
import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each access asks RuntimeEnvironment for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() = AppHost.start(language = null)

    @After
    fun defaults() = FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config)

    @Test
    fun splashRoutesToTutorialWithoutMemberAndHomeWithOne() {
        // With no saved member, following the splash ends on TutorialActivity.
        assertEquals(TutorialActivity::class.java, AppHost.follow(AppHost.launch(SplashScreenActivity::class.java)).javaClass)
        HawkPerfUtils(app).saveUser(Gson().fromJson("""{"MemberId":"M1","Email":"member@mail.example"}""", MemberModel::class.java))
        // Saving a member with an id through HawkPerfUtils is the only change between the two
        // runs, and the splash then routes to MainActivity.
        assertEquals(MainActivity::class.java, AppHost.follow(AppHost.launch(SplashScreenActivity::class.java)).javaClass)
    }

    @Test
    fun firstStartIsInThaiThenInTheLanguageChosenOnTheTutorialOrInSettings() {
        val tutorial = AppHost.launch(TutorialActivity::class.java)
        // A first launch shows Thai texts together with the language dialog.
        assertTrue(AppHost.visibleText(tutorial).containsAll(listOf("สุขภาพของคุณ ในแอปเดียว", "สมัครสมาชิก", "เลือกภาษา")))
        val dialog = tutorial.supportFragmentManager.findFragmentByTag(DialogSelectLanguage.TAG) as DialogSelectLanguage
        dialog.requireView().findViewById<View>(R.id.ult_language_eng).performClick()
        // Choosing English closes the tutorial, and the choice is stored under n_health_language.
        AppHost.waitFor { tutorial.isDestroyed }
        assertEquals("en", SharedPrefUtils(app)["n_health_language", ""])
        // Relaunched with the same intent, the tutorial shows English and no longer opens the
        // language dialog.
        val again = AppHost.launch(TutorialActivity::class.java, tutorial.intent)
        assertEquals("Register", again.findViewById<TextView>(R.id.tut_btnRegister).text.toString())
        assertNull(again.supportFragmentManager.findFragmentByTag(DialogSelectLanguage.TAG))

        again.findViewById<View>(R.id.tut_tvSkip).performClick()
        val main = AppHost.follow(again) as MainActivity
        // Home opens with a privacy policy dialog, which is dismissed before settings are used.
        AppHost.awaitDialog(main, PrivacyPolicyDialog::class.java).dismiss()
        AppHost.settings(main).requireView().findViewById<View>(R.id.setting_ultChangeLanguage).performClick()
        AppHost.awaitDialog(main, DialogSelectLanguage::class.java).requireView().findViewById<View>(R.id.ivClosed).performClick()
        // Closing with ivClosed removes the dialog without changing the language. The wait makes
        // sure it is gone before the dialog is opened again.
        AppHost.waitFor("the closed dialog") { AppHost.dialog(main, DialogSelectLanguage::class.java) == null }
        main.findViewById<View>(R.id.setting_ultChangeLanguage).performClick()
        AppHost.awaitDialog(main, DialogSelectLanguage::class.java).requireView().findViewById<View>(R.id.ult_language_thai).performClick()
        // Picking Thai destroys MainActivity. The new home is taken with firstVisit = false, and
        // its texts are checked in Thai on the menu and in settings.
        AppHost.waitFor("the recreated home") { main.isDestroyed }
        val home = AppHost.home(firstVisit = false)
        AppHost.row(AppHost.screen(home, MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 5)
        assertTrue(AppHost.visibleText(home).contains("เว็บไซต์ทางการของ N Health"))
        AppHost.settings(home)
        assertTrue(AppHost.visibleText(home).containsAll(listOf("ภาษา", "เกี่ยวกับเรา", "เข้าสู่ระบบ")))
    }

    @Test
    fun tutorialButtonsOpenRegisterLoginAndHome() {
        val tutorial = AppHost.launch(TutorialActivity::class.java, Intent().putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false))
        mapOf(R.id.tut_btnRegister to RegisterActivity::class.java, R.id.tut_btnLogin to LoginActivity::class.java,
            R.id.tut_tvSkip to MainActivity::class.java).forEach { (button, screen) ->
            tutorial.findViewById<View>(button).performClick()
            // nextStartedActivity hands out recorded intents in order and removes each one, so
            // every click is checked against the activity that click started.
            assertEquals(screen.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun newerVersionPromptsForUpdateForcedOrOptional() {
        // The splash is launched first and the values are set afterwards. Update type 2 hides the
        // cancel button, and confirming starts an intent whose data names the package.
        val forced = AppHost.launch(SplashScreenActivity::class.java)
        // as if fetched: the values are read once the splash delay is over
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("android_version" to "21", "app_update_type" to "2"))
        var dialog: DialogAlertUpdate? = null
        AppHost.waitFor("the update prompt") { (forced.supportFragmentManager.fragments.firstOrNull { it is DialogAlertUpdate } as DialogAlertUpdate?).also { dialog = it } != null }
        assertEquals(View.GONE, dialog!!.requireView().findViewById<View>(R.id.dialog_alert_cancel).visibility)
        dialog!!.requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertTrue(shadowOf(forced).nextStartedActivity.data.toString().contains(app.packageName))

        val optional = AppHost.launch(SplashScreenActivity::class.java)
        // Type 1 keeps the cancel button, and cancelling lets the splash go on to
        // TutorialActivity.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("android_version" to "21", "app_update_type" to "1"))
        AppHost.waitFor("the update prompt") { (optional.supportFragmentManager.fragments.firstOrNull { it is DialogAlertUpdate } as DialogAlertUpdate?).also { dialog = it } != null }
        dialog!!.requireView().findViewById<View>(R.id.dialog_alert_cancel).performClick()
        assertEquals(TutorialActivity::class.java, AppHost.follow(optional).javaClass)
    }

    @Test
    fun pushMessagesShowNotificationsInOneChannelThatEachOpenHome() {
        val service = org.robolectric.Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        listOf("Your results are ready", "Your booking is confirmed").forEachIndexed { index, body ->
            Thread.sleep(5)
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("google.message_id", "m-$index")
                // gcm.n.e set to 1 together with gcm.notification.body makes the RemoteMessage
                // carry a notification with that body.
                putString("gcm.n.e", "1")
                putString("gcm.notification.body", body)
            }))
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager).allNotifications
        assertEquals(setOf("Your results are ready", "Your booking is confirmed"), notifications.map { shadowOf(it).contentText }.toSet())
        // Both notifications share one channel, carry the app name as their title, and target
        // MainActivity when their PendingIntent is sent.
        assertEquals(1, manager.notificationChannels.size)
        notifications.forEach {
            assertEquals(app.getString(R.string.app_name), shadowOf(it).contentTitle)
            assertEquals(MainActivity::class.java.name, shadowOf(it.contentIntent).savedIntent.component!!.className)
            it.contentIntent.send()
        }
    }

    @Test
    fun withoutNetworkTheScreenShowsTheNetworkAlert() {
        // Clearing the active network info makes the device look offline to the app.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitFor("the network alert") { main.supportFragmentManager.findFragmentByTag(DialogAlert.TAG) != null }
        val alert = main.supportFragmentManager.findFragmentByTag(DialogAlert.TAG) as DialogAlert
        assertEquals(main.getString(R.string.dialog_network_error_title), alert.requireView().findViewById<TextView>(R.id.dialog_alert_title).text.toString())
        // The alert appears while the activity stays open and its presenter is still set.
        assertFalse(main.isFinishing)
        assertNotNull(main.presenter)
    }

    @Test
    fun screensBoundInDaggerButOpenedByNothingStillInject() {
        val main = AppHost.home()
        val menu = AppHost.screen(main, MenuFragment::class.java)
        // AppointmentMain and CatalogFragment are opened directly through fragmentNavigation. The
        // test passes when each screen comes up and the appointment flow's
        // RegisterAppointmentFragment gets a view.
        menu.fragmentNavigation!!.open(AppointmentMain.newInstance(), true)
        val old = AppHost.screen(main, AppointmentMain::class.java)
        AppHost.waitFor("the older flow") { old.childFragmentManager.fragments.any { it is RegisterAppointmentFragment && it.view != null } }
        main.onBackPressed()
        menu.fragmentNavigation!!.open(CatalogFragment.newInstance(), true)
        AppHost.screen(main, CatalogFragment::class.java)
    }
}
