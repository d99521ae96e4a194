package com.valrorel.n_health

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * What Android does for the app and Robolectric leaves out: it creates the manifest's content
 * providers (Firebase's initialiser among them) and launches the activities the app starts. The
 * backend stand-in runs once per test JVM on the port remote config names.
 */
object AppHost {

    val backend: BackendServer by lazy { BackendServer().start() }

    /** With a language, as if the member had chosen it; without one, as on a first start. */
    fun start(language: String? = "en") {
        backend
        // A phone has been on for a while: taps are not taken for repeats of one at start-up.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
        // A new process starts with no FileProvider roots; each test's files live elsewhere.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        language?.let {
            SharedPrefUtils(app).put(SharedPrefUtils.PREF_LANGUAGE, it)
            LanguageHelper.setLocale(app, it)
        }
    }

    /** Runs the main looper, letting background work post to it, until the condition holds. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().get()

    /** Home; the privacy-policy dialog shows on the first visit of the process and is closed. */
    fun home(firstVisit: Boolean = true): com.valrorel.n_health.ui.main.MainActivity =
        launch(com.valrorel.n_health.ui.main.MainActivity::class.java).also { main ->
            if (firstVisit) awaitDialog(main, com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog::class.java).dismiss()
        }

    /** Launches the activity that the given one started, as Android would. */
    fun follow(from: Activity): Activity {
        var intent: Intent? = null
        waitFor("an activity started from ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
    }

    /** A member signed up with the backend stand-in, as a person would through the register screen. */
    fun signUp(email: String, password: String = "secret1", extra: Map<String, String> = emptyMap()): MemberModel {
        val form = FormBody.Builder().apply {
            (mapOf("Email" to email, "Password" to password, "Name" to "Somchai Dee", "Gender" to "male", "Birthday" to "1990-01-15",
                "Type_of_Member" to "B2C", "Payor_ID" to "0000000000000", "Hospital_or_Clinic" to "0000000000000",
                "ID_Card" to "1101700203450", "Passport_No" to "0000000000000", "Address" to "1 Rama I Road",
                "Province" to "กรุงเทพมหานคร", "Zipcode" to "10330", "PhoneNumber" to "0812345678") + extra).forEach { (k, v) -> add(k, v) }
        }.build()
        val reply = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${BackendServer.PORT}/Account/Signup").post(form).build())
            .execute().use { it.body()!!.string() }
        return Gson().fromJson(Gson().fromJson(reply, JsonObject::class.java).get("member"), MemberModel::class.java)
    }

    private fun call(request: Request): JsonObject = OkHttpClient().newCall(request).execute()
        .use { Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }

    private fun api(path: String) = "http://127.0.0.1:${BackendServer.PORT}/$path"

    /** A phone checked with its one-time code, as the OTP screen does; the (code, reference) pair. */
    fun verifiedPhone(phone: String): Pair<String, String> {
        val ref = call(Request.Builder().url(api("Appointment/getOTP?email=$phone")).build()).get("refOTP").asString
        val code = backend.lastOtp(phone)!!
        call(Request.Builder().url(api("Appointment/checkOTP?email=$phone&otp=$code&refotp=$ref")).build())
        return code to ref
    }

    /** A booking made for a checked phone, as the patient-info screen sends it; the server's answer. */
    fun book(phone: String, session: Pair<String, String>, dateAndSlot: String, hospitalId: String, type: String = "Walk-In"): JsonObject {
        val body = JsonObject().apply {
            mapOf("Member" to "", "Appointment_Date" to dateAndSlot, "Name" to "Ratana Sook", "Gender" to "female", "Birthday" to "01/02/1980",
                "Email" to "ratana@mail.example", "Phone" to phone, "LineID" to "", "appointmenttype" to type, "government" to "0",
                "hospitalName" to "N Health Siam", "location" to "", "address" to "", "hospitalId" to hospitalId,
                "otp" to session.first, "refotp" to session.second).forEach { (k, v) -> addProperty(k, v) }
        }
        return call(Request.Builder().url(api("Appointment/Appointment"))
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build())
    }

    /**
     * Runs the block while the backend stand-in, which answers one caller at a time, is kept busy by
     * another, as a slow network would keep it: the app's requests made meanwhile are answered after
     * the block, and the looper runs on while those answers come. An exception left uncaught meanwhile,
     * which ends the app on a device, fails the test.
     */
    fun whileBackendIsBusy(block: () -> Unit) {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            java.net.Socket("127.0.0.1", BackendServer.PORT).use { caller ->
                caller.getOutputStream().write("POST /Mainpage/getBanner HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 1\r\n\r\n".toByteArray())
                Thread.sleep(200)
                block()
                caller.getOutputStream().write('.'.code)
                caller.getInputStream().read()
            }
            val until = System.currentTimeMillis() + 1000
            waitFor("the late answers") { System.currentTimeMillis() > until }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        crashes.firstOrNull()?.let { throw AssertionError("The app crashed", it) }
    }

    /** Stores the member as a sign-in does. */
    fun signIn(member: MemberModel) = HawkPerfUtils(RuntimeEnvironment.getApplication()).saveUser(member)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The shown dialog fragment of that type, in the activity or any of its fragments. */
    fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T? {
        fun find(fragments: List<Fragment>): T? = fragments.firstNotNullOfOrNull { fragment ->
            if (type.isInstance(fragment) && fragment.isAdded) type.cast(fragment) else if (fragment.isAdded) find(fragment.childFragmentManager.fragments) else null
        }
        return find(activity.supportFragmentManager.fragments)
    }

    /** Waits for the dialog fragment of that type to show. */
    fun <T : DialogFragment> awaitDialog(activity: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        waitFor(type.simpleName) { dialog(activity, type)?.takeIf { it.view != null }.also { found = it } != null }
        return found!!
    }

    /** Scrolls the list to the row, lays it out and clicks the row (or its view with that id). */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, viewId: Int? = null) {
        val row = row(list, position)
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row, scrolled to and laid out. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        waitFor("row $position") { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls the list to its last row, as a finger would, so that scroll listeners hear of it. */
    fun scrollToEnd(list: androidx.recyclerview.widget.RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible fragment of that type among those of the home screen's tab. */
    fun <T : Fragment> screen(activity: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        waitFor(type.simpleName) {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .lastOrNull { type.isInstance(it) && it.isVisible && it.view != null }?.let { found = type.cast(it) } != null
        }
        return found!!
    }

    /** Settings, opened from the home screen's toolbar. */
    fun settings(main: com.valrorel.n_health.ui.main.MainActivity): com.valrorel.n_health.ui.setting.SettingFragment {
        main.findViewById<View>(R.id.toolbar_icon_end).performClick()
        return screen(main, com.valrorel.n_health.ui.setting.SettingFragment::class.java)
    }

    /** The visible texts of the activity and of the dialogs shown over it, top to bottom. */
    fun visibleText(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        fun dialogs(fragments: List<Fragment>) {
            fragments.forEach { fragment ->
                if (fragment is DialogFragment && fragment.isAdded) fragment.view?.let { collect(it) }
                if (fragment.isAdded) dialogs(fragment.childFragmentManager.fragments)
            }
        }
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager.fragments)
        return texts
    }
}
