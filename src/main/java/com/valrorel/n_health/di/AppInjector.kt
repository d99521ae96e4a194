/*
 * Builds the app's Dagger component and injects the application first, so its injectors are ready
 * before any activity asks for one. It then watches activity creation: handleActivity injects each
 * activity that has a support fragment injector, and hooks a recursive fragment callback into
 * every FragmentActivity. init has to run before the first activity is created, or that activity
 * and its fragments go uninjected.
 */
package com.valrorel.n_health.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valrorel.n_health.di.component.DaggerAppComponent
import com.valrorel.n_health.ui.BaseApplication
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the app's component and injects the application, then each activity as it is created
 * and, in it, each Injectable fragment (child fragments included) as it is created.
 */
object AppInjector {

    fun init(app: BaseApplication) {
        DaggerAppComponent.builder().application(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // This callback is dispatched from inside the activity's super.onCreate, so the
            // activity's injected fields can be used once super.onCreate returns.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            // Only creation matters here; every other lifecycle event is ignored.
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun handleActivity(activity: Activity) {
        // An activity without HasSupportFragmentInjector is not injected itself, but a
        // FragmentActivity still gets the fragment callback below.
        if (activity is HasSupportFragmentInjector) AndroidInjection.inject(activity)
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Pre-attach runs before the fragment's onAttach, so an Injectable fragment has
                // its fields set before any of its own lifecycle code runs.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                    if (f is Injectable) AndroidSupportInjection.inject(f)
                }
            }, true
        )
    }
}
