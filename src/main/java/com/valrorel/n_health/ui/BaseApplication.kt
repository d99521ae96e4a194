/*
 * Application class that wires Dagger activity injection, applies the saved display language, and
 * starts crash reporting, Hawk storage and debug-only Timber logging at launch. onCreate runs
 * injection first because the language step reads the injected sharedPrefUtils. It also offers a
 * connectivity check and passes lost-internet events to the assigned NetworkInterceptorListener,
 * doing nothing when none is set.
 */
package com.valrorel.n_health.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import androidx.multidex.MultiDex

import com.crashlytics.android.Crashlytics
import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage
import com.valrorel.n_health.di.AppInjector
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.utils.NetworkInterceptorListener
import com.valrorel.n_health.utils.SharedPrefUtils
import com.orhanobut.hawk.Hawk

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import io.fabric.sdk.android.Fabric

import javax.inject.Inject

import timber.log.Timber

class BaseApplication : Application(), HasActivityInjector {

    var networkInterceptorListener: NetworkInterceptorListener? = null
    @Inject
    lateinit var activityDispatchingAndroidInjection: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var sharedPrefUtils: SharedPrefUtils

    override fun activityInjector(): AndroidInjector<Activity> {
        return activityDispatchingAndroidInjection
    }

    override fun onCreate() {
        super.onCreate()
        // Must stay before settingLanguageConfig; until injection fills sharedPrefUtils, reading
        // that lateinit field throws UninitializedPropertyAccessException.
        AppInjector.init(this)
        settingLanguageConfig()

        setupFabric()
        initHawk()
        initTimber()

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs multidex in the base-context step, so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this)
    }

    /**
     * Falls back to the THAI locale when no PREF_LANGUAGE preference is stored. It reads
     * sharedPrefUtils, so it needs injection done first.
     */
    private fun settingLanguageConfig() {
        LanguageHelper.setLocale(
            this,
            sharedPrefUtils.get(
                SharedPrefUtils.PREF_LANGUAGE,
                DialogSelectLanguage.LanguageTypes.THAI.local)
        )
    }

    private fun setupFabric() {
        val crashlyticsKit = Crashlytics()
        Fabric.with(
            Fabric.Builder(this)
                .kits(crashlyticsKit)
                .debuggable(false)
                .build()
        )
    }


    private fun initHawk() {
        Hawk.init(baseContext).build()
    }


    fun isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // False both when there is no active network and when one exists but is not connected.
        return networkInfo != null && networkInfo.isConnected
    }

    fun onInternetUnavailable() {
        networkInterceptorListener?.onInternetUnavailable()
    }


    private fun initTimber() {
        if (BuildConfig.DEBUG) {
            val mTimber = object : Timber.DebugTree() {
                override fun createStackElementTag(element: StackTraceElement): String? {
                    return super.createStackElementTag(element) + element.methodName + " : " + element.lineNumber + " :"
                }
            }
            Timber.plant(mTimber) // custom timber tag
        }
    }
}
