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
import org.junit.Assert.fail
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
