/*
 * Robolectric tests that drive the home screen of MainActivity against the local backend that
 * AppHost starts before each test. Each test stays a guest or signs up and signs in, opens the
 * home menu, clicks its rows by position and checks what follows: the address the
 * WebViewFragment's WebView loaded (read from its shadow), a dialog, or the next started activity.
 * The tests rely on fixed row positions: 0 catalog, 2 lab results, 4 articles, 5 official page, 6
 * directions. The default locale is set to English, which the expected page addresses and texts
 * assume.
 */
package com.valrorel.n_health

import android.content.Intent
import android.net.ConnectivityManager
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.custom.dialog.appointment_new.SelectPayorDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog
import com.valrorel.n_health.ui.labresult.LabResultMenuFragment
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.main.MenuFragment
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // Runs before every test, so each test begins with the backend up;
        // aFailedBannerCallShowsItsMessage stops it and must start it again.
        AppHost.start()
        Locale.setDefault(Locale.ENGLISH)
    }

    private fun home() = AppHost.home()

    /**
     * requireView throws if the MenuFragment has no view yet, so call this only once the menu is
     * on screen.
     */
    private fun list(main: MainActivity) = AppHost.screen(main, MenuFragment::class.java).requireView().findViewById<RecyclerView>(R.id.layout_recyclerView)

    /**
     * Reads the URL the shadow WebView recorded as last loaded, so navigation can be checked
     * without a real page load.
     */
    private fun page(main: MainActivity): String {
        val web = AppHost.screen(main, WebViewFragment::class.java)
        return shadowOf(web.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun homeListsTheBannersByTypeAndOpensTheirWebPages() {
        AppHost.signIn(AppHost.signUp("home@mail.example"))
        val main = home()
        val rows = list(main)
        // Seven rows means the banner call has finished. The positions clicked below exist only
        // after this wait.
        AppHost.waitFor("the banners") { rows.adapter!!.itemCount == 7 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cmv_profile).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.toolbar_icon_end).visibility)
        // As signed up here, the member ends up with type B2C in the catalog address checked two
        // lines below.
        AppHost.clickRow(rows, 0, R.id.widget_menu_bg)
        assertEquals("Test catalog", (rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.widget_menu_tvHeaderEng)).text.toString())
        assertEquals("http://127.0.0.1:18080/pages/catalog?type=B2C", page(main))
        // Back returns from the web page to the menu. The same `rows` reference is then reused for
        // the next click.
        main.onBackPressed()
        AppHost.clickRow(rows, 4, R.id.widget_menu_bg)
        assertEquals("http://127.0.0.1:18080/pages/articles/en", page(main))
        main.onBackPressed()
        AppHost.clickRow(rows, 5, R.id.widget_menu_bg)
        assertEquals("http://127.0.0.1:18080/pages/official", page(main))
        // The title checked here belongs to the web fragment's own toolbar, not to the activity's.
        val toolbar = AppHost.screen(main, WebViewFragment::class.java).requireView()
        assertEquals(app.getString(R.string.menu_data_nhealth_official), toolbar.findViewById<TextView>(R.id.toolbar_textview_center).text.toString())
    }

    @Test
    fun privacyPolicyShowsItsPageOnTheFirstHomeVisitOnlyAndNeverOneWithABadCertificate() {
        val main = AppHost.launch(MainActivity::class.java)
        // The privacy dialog appears on the first home visit without any sign-in.
        val privacy = AppHost.awaitDialog(main, PrivacyPolicyDialog::class.java)
        val web = privacy.requireView().findViewById<WebView>(R.id.wvPrivacyPolicy)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("http://127.0.0.1:18080/pages/privacy?lang="))
        val answers = mutableListOf<String>()
        // Records which answer the page client gives, so the test can check that it refuses an
        // untrusted certificate and never proceeds.
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        shadowOf(web).webViewClient.onReceivedSslError(web, handler, SslError(SslError.SSL_UNTRUSTED, SslCertificate("page", "someone", "", "")))
        // The certificate error first shows an alert. Only confirming that alert is expected to
        // produce exactly one cancel.
        AppHost.awaitDialog(main, DialogAlert::class.java).requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertEquals(listOf("cancel"), answers)
        privacy.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // Drains the main looper so that the pending dismissal runs before the dialog's absence is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(AppHost.dialog(main, PrivacyPolicyDialog::class.java))
        // A page-finished callback that arrives after the dialog has closed must not throw.
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        val again = AppHost.launch(MainActivity::class.java)
        // Called for its requireView, which makes sure the second home screen is up before
        // checking that no privacy dialog came back.
        list(again)
        assertNull(AppHost.dialog(again, PrivacyPolicyDialog::class.java))
    }

    @Test
    fun webPageGoesBackInItsHistoryRefreshesAndShowsTheErrorPanel() {
        val main = home()
        AppHost.clickRow(list(main), 5, R.id.widget_menu_bg)
        val fragment = AppHost.screen(main, WebViewFragment::class.java)
        val web = fragment.requireView().findViewById<WebView>(R.id.webview)
        // a picture of the page that fails leaves the page shown
        shadowOf(web).webViewClient.onReceivedError(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("http://127.0.0.1:18080/images/missing.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.cl_view_webview_error).visibility)
        // A null request counts as a failed page, so the panel becomes visible once the page
        // finishes.
        shadowOf(web).webViewClient.onReceivedError(web, null, null)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.cl_view_webview_error).visibility)
        fragment.requireView().findViewById<View>(R.id.tv_webview_refresh).performClick()
        // The refresh text must reload the WebView exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18080/pages/official/news")
        // After a history entry is pushed, the end icon leads to a load of that entry's address.
        fragment.requireView().findViewById<View>(R.id.toolbar_icon_end).performClick()
        assertEquals("http://127.0.0.1:18080/pages/official/news", shadowOf(web).lastLoadedUrl)
        // With back history present, the start icon steps back in the WebView instead of leaving
        // the screen.
        shadowOf(web).setCanGoBack(true)
        fragment.requireView().findViewById<View>(R.id.toolbar_icon_start).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        // the page still loading when the member leaves it reports to no screen
        shadowOf(web).setCanGoBack(false)
        fragment.requireView().findViewById<View>(R.id.toolbar_icon_start).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(fragment.view)
        shadowOf(web).webViewClient.onPageStarted(web, web.url, null)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
    }

    @Test
    fun directionsOpenMapsOrFallBackToTheStore() {
        val main = home()
        AppHost.clickRow(list(main), 6, R.id.widget_menu_bg)
        // With activity checks off, the maps directions intent is started as is.
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().startsWith("https://www.google.com/maps/dir/"))
        // From here, starting an activity needs a matching resolver. The maps intent has none, so
        // the code falls back to the store address registered just below.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(app.getString(R.string.gr_google_map_in_app_play_store))),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "Store" } })
        AppHost.clickRow(list(main), 6, R.id.widget_menu_bg)
        assertEquals(app.getString(R.string.gr_google_map_in_app_play_store), shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun backOnHomeAsksToExitAndOkClosesTheApp() {
        val main = home()
        main.onBackPressed()
        // Cancelling the exit prompt keeps the activity running.
        AppHost.awaitDialog(main, DialogAlert::class.java).requireView().findViewById<View>(R.id.dialog_alert_cancel).performClick()
        // a later alert that has no listener of its own does not answer for the exit prompt
        shadowOf(app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val other = AppHost.launch(MainActivity::class.java)
        AppHost.awaitDialog(other, DialogAlert::class.java).requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertFalse(main.isFinishing)
        // A second back press raises the exit prompt again, and confirming it finishes the
        // activity.
        main.onBackPressed()
        val exit = AppHost.awaitDialog(main, DialogAlert::class.java)
        assertEquals(app.getString(R.string.dialog_alert_exit_confirm_message), exit.requireView().findViewById<TextView>(R.id.dialog_alert_content).text.toString())
        exit.requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aFailedBannerCallShowsItsMessage() {
        AppHost.backend.stop()
        try {
            home()
            // Polls until a toast shows the failed call's message, which names the backend host.
            AppHost.waitFor("the message") { AppHost.toast()?.contains("127.0.0.1") == true }
        } finally {
            // Restarts the backend even if the wait fails, so later tests still have it.
            AppHost.backend.start()
        }
    }

    private fun labResults(main: MainActivity): RecyclerView {
        // Row 2 of the home menu opens the lab result menu, whose list this method returns.
        AppHost.clickRow(list(main), 2, R.id.widget_menu_bg)
        return AppHost.screen(main, LabResultMenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView)
    }

    @Test
    fun labResultsAskAGuestToSignIn() {
        val main = home()
        AppHost.clickRow(labResults(main), 0, R.id.widget_menu_result_bg)
        // A guest gets a sign-in prompt instead of a result page.
        val prompt = AppHost.awaitDialog(main, DialogAlert::class.java)
        assertEquals(app.getString(R.string.lab_result_please_login_before_used), prompt.requireView().findViewById<TextView>(R.id.dialog_alert_content).text.toString())
        prompt.requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The default of true makes a missing extra fail; the tutorial must be opened as a repeat
        // visit.
        assertEquals(false, next.getBooleanExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, true))
    }

    @Test
    fun labResultsOpenTheDashboardThePickedPayorsResultAndTheContactMail() {
        AppHost.signIn(AppHost.signUp("lab@mail.example", extra = mapOf("Type_of_Member" to "B2B", "Payor_ID" to "P001",
            "Hospital_or_Clinic" to "Bangkok Clinic", "ID_Card" to "0000000000000")))
        val main = home()
        val menu = labResults(main)
        AppHost.clickRow(menu, 0, R.id.widget_menu_result_bg)
        // The member id comes from the stored user, so the expected addresses follow whatever id
        // sign-up produced.
        val memberId = com.valrorel.n_health.utils.HawkPerfUtils(app).getUser()!!.memberId
        // payorCode follows the Payor_ID given at sign-up.
        assertEquals("http://127.0.0.1:18080/lab/dashboard?payorCode=P001&idCard=null&memberID=$memberId&lang=en", page(main))
        main.onBackPressed()

        AppHost.clickRow(menu, 1, R.id.widget_menu_result_bg)
        val payors = AppHost.awaitDialog(main, SelectPayorDialog::class.java)
        val rows = payors.requireView().findViewById<RecyclerView>(R.id.rvSelectPayor)
        // Picks the first payor in the dialog and confirms it. The result page address then
        // carries that payor's code.
        AppHost.clickRow(rows, 0, R.id.rb_payor)
        payors.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("http://127.0.0.1:18080/lab/result?payorCode=P001&idCard=null&memberID=$memberId&lang=en", page(main))
        main.onBackPressed()

        // Moves the system clock forward one second between the second and third row clicks. The
        // test relies on this gap before the mail row's click starts an activity.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        AppHost.clickRow(menu, 2, R.id.widget_menu_result_bg)
        val chooser = shadowOf(main).nextStartedActivity
        // The started activity is a chooser, and the mail intent sits inside it under
        // EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@nhealth.example", mail.data.toString())
    }
}
