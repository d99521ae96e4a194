package com.valrorel.n_health

import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun host() = AppHost.start()

    @Test
    fun splashRoutesToTutorialWithoutMember() {
        val splash = AppHost.launch(SplashScreenActivity::class.java)
        assertEquals(TutorialActivity::class.java, AppHost.follow(splash).javaClass)
    }
}
