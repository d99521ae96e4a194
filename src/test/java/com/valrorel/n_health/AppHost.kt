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
import com.valrorel.n_health.utils.HawkPerfUtils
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

    fun start() {
        backend
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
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
        waitFor("row $position") { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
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
