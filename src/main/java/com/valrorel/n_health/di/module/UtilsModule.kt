/*
 * Supplies app-wide helpers to Dagger: utility classes built from BaseApplication, a prefilled
 * profile model, Firebase Remote Config with its RemoteConfig wrapper, and a network interceptor.
 * Every provider is marked @Singleton, so the component builds each object once and hands the same
 * instance to every injection point. Some providers take other provided objects as parameters,
 * such as ImageUtils into FileUtils and FirebaseRemoteConfig into RemoteConfig. Dagger orders
 * construction from these parameters, not from the order the methods appear here.
 */
package com.valrorel.n_health.di.module

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valrorel.n_health.BuildConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.valrorel.n_health.ui.BaseApplication
import com.valrorel.n_health.utils.CountryUtils
import com.valrorel.n_health.utils.FileUtils
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.ImageUtils
import com.valrorel.n_health.utils.NetworkConnectionInterceptor
import com.valrorel.n_health.utils.PermissionUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import com.valrorel.n_health.utils.SystemUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilsModule {


    /**
     * Hands out the application context rather than an activity, so the singletons that receive it
     * can hold it without tying themselves to a screen's lifetime.
     */
    @Singleton
    @Provides
    fun provideContext(baseApplication: BaseApplication): Context {
        return baseApplication.applicationContext
    }

    @Singleton
    @Provides
    fun providesPermissionUtils(baseApplication: BaseApplication): PermissionUtils {
        return PermissionUtils(baseApplication)
    }

    @Singleton
    @Provides
    fun providesGlideUtils(baseApplication: BaseApplication): GlideUtils {
        return GlideUtils(baseApplication)
    }

    @Singleton
    @Provides
    fun providesSharedPrefUtils(baseApplication: BaseApplication): SharedPrefUtils {
        return SharedPrefUtils(baseApplication)
    }

    @Singleton
    @Provides
    fun providesCountryUtils(baseApplication: BaseApplication): CountryUtils {
        return CountryUtils(baseApplication)
    }

    @Singleton
    @Provides
    fun providesHawkUtils(baseApplication: BaseApplication): HawkPerfUtils {
        return HawkPerfUtils(baseApplication)
    }

    /**
     * One mutable UpdateProfileModelSender is shared across the component, so a field set by one
     * consumer is what every other consumer reads afterwards.
     */
    @Singleton
    @Provides
    fun providesMemberModel(): UpdateProfileModelSender {
        return UpdateProfileModelSender().apply {
            activeDate = ""
            address = ""
            birthday = "05/12/2018"
            bloodGroup = ""
            citratePlasma = true
            clottedBlood = true
            congenitalDisease = ""
            contactName = "Sample Contact"
            contactPhone = "0800000000"
            doctor = ""
            edtaBlood = true
            email = "user@mail.example"
            faxNumber = ""
            gender = "male"
            hnNumber = ""
            height = ""
            hospitalOrClinic = ""
            idCard = ""
            memberId = ""
            name = "MMMMMMM"
            other = ""
            typeOfMember = ""
            urine = true
            width = "165"
            zipcode = "12345"
        }
    }

    /**
     * ImageUtils comes from providesImageUtils below, so FileUtils and any direct ImageUtils users
     * share one instance.
     */
    @Singleton
    @Provides
    fun providesFileUtils(baseApplication: BaseApplication, imageUtils: ImageUtils): FileUtils {
        return FileUtils(baseApplication, imageUtils)
    }

    @Singleton
    @Provides
    fun providesImageUtils(baseApplication: BaseApplication): ImageUtils {
        return ImageUtils(baseApplication)
    }

    /**
     * Developer mode follows the BuildConfig.IS_DEVELOPER flag, and values not yet fetched fall
     * back to the defaults in R.xml.remote_config.
     */
    @Singleton
    @Provides
    fun providesFirebaseRemoteconfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(BuildConfig.IS_DEVELOPER)
                .build()
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettings(firebaseRemoteConfigSettings)
            setDefaults(R.xml.remote_config)
        }
    }

    /**
     * Wraps the same singleton configured above, so reads through RemoteConfig see those settings
     * and defaults.
     */
    @Singleton
    @Provides
    fun providesRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfig {
        return RemoteConfig(firebaseRemoteConfig)
    }

    @Singleton
    @Provides
    fun providesSystemUtils(baseApplication: BaseApplication): SystemUtils {
        return SystemUtils(baseApplication)
    }

    /**
     * The anonymous subclass passes both decisions to BaseApplication, and the getter is evaluated
     * on every access, so each check reflects current connectivity rather than the state at
     * creation.
     */
    @Singleton
    @Provides
    fun providesNetworkInterceptor(baseApplication: BaseApplication): NetworkConnectionInterceptor {
        return object : NetworkConnectionInterceptor() {
            override val isInternetAvailable: Boolean
                get() = baseApplication.isInternetAvailable()

            override fun onInternetUnavailable() {
                baseApplication.onInternetUnavailable()
            }
        }
    }
}
