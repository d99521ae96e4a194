package com.valrorel.n_health

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity of the manifest, with the backend stand-in running, followed
 * through the app's own routing until it rests; prints that screen and its visible text.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHost.start(language = null)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = AppHost.launch(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher)
        while (true) {
            var next: Intent? = null
            try {
                AppHost.waitFor(timeoutMs = 3000) { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
            } catch (rested: AssertionError) {
                break
            }
            screen = AppHost.launch(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next)
        }
        println("Screen: ${screen.javaClass.simpleName}")
        AppHost.visibleText(screen).forEach { println("  $it") }
    }
}
