package com.valrorel.n_health

import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashRoutesToTutorialWithoutMember() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { println("PROVIDER ${it.name} ${it.authority}"); app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 10000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(TutorialActivity::class.java.name, next?.component?.className)
    }
}
