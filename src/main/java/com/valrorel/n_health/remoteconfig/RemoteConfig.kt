/*
 * Reads app settings from Firebase Remote Config: server base URLs, web page links, contact
 * details and update prompts. Each getter whose key has a _UAT counterpart reads that counterpart
 * when BuildConfig.IS_DEVELOPER is true and the plain key otherwise. Getters see only the active
 * config, so active() has to run after a fetch before fetched values appear. The lazy API fields
 * capture their value on first read and keep it for the life of the object.
 */
package com.valrorel.n_health.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valrorel.n_health.BuildConfig

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class RemoteConfig @Inject constructor(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    /**
     * Parameter keys in Remote Config; a key ending in _uat holds the developer-build value of the
     * key without that suffix.
     */
    companion object {
        const val PHONE_NUMBER = "phone_number"
        const val MESSAGE_UPDATE_TH = "message_update_th"
        const val MESSAGE_UPDATE_EN = "message_update_en"
        const val ANDROID_VERSION = "android_version"
        const val APP_UPDATE_TYPE = "app_update_type"
        const val API_SERVER_API = "api_server"
        const val API_SERVER_API_UAT = "api_server_uat"
        const val API_SERVER_ATTACH_FILE = "api_server_attach_file"
        const val API_SERVER_ATTACH_FILE_UAT = "api_server_attach_file_uat"
        const val API_VERIFY_PAYOR_ID = "api_verify_payor_id"
        const val API_VERIFY_PAYOR_TOKEN = "api_verify_payor_token"
        const val LAB_RESULT = "lab_result"
        const val LAB_RESULT_UAT = "lab_result_uat"
        const val LAB_DASH_BROARD = "lab_dash_board"
        const val LAB_DASH_BROARD_UAT = "lab_dash_board_uat"
        const val SETTING_ABOUT = "setting_about"
        const val SETTING_ABOUT_UAT = "setting_about_uat"
        const val SETTING_PRIVACY = "setting_privacy"
        const val SETTING_PRIVACY_UAT = "setting_privacy_uat"
        const val TEST_CATALOG = "test_catalog"
        const val TEST_CATALOG_UAT = "test_catalog_uat"
        const val ARTICLES_TH = "articles_th"
        const val ARTICLES_TH_UAT = "articles_th_uat"
        const val ARTICLES_EN = "articles_en"
        const val ARTICLES_EN_UAT = "articles_en_uat"
        const val N_HEALTH_OFFICIAL_SITE = "n_health_official_site"
        const val N_HEALTH_OFFICIAL_SITE_UAT = "n_health_official_site_uat"
        const val N_HEALTH_SPACE_SHOP = "n_space_shop"
        const val N_HEALTH_SPACE_SHOP_UAT = "n_space_shop_uat"
        const val N_HEALTH_PACKET = "health_packet"
        const val N_HEALTH_PACKET_UAT = "health_packet_uat"
        const val N_HEALTH_EMAIL_CONTACT = "h_health_email_contact"
    }

    /**
     * Set by setupRemoteConfig: 1 when BuildConfig.IS_DEVELOPER is false, 0 when it is true.
     */
    var fetchTime: Long = 0L

    /**
     * Account endpoint base: the build-chosen server URL with "Account/" appended, computed once
     * on first access, so a read before activate() keeps the value that was active then.
     */
    val apiAccount: String by lazy {
        "${getAPIServer()}Account/"
    }

    val apiAppointment: String by lazy {
        "${getAPIServer()}Appointment/"
    }

    /**
     * Cached on first read, unlike getAPIVerify(), which reads the current active value on each
     * call.
     */
    val apiVerify: String by lazy {
        getAPIVerify()
    }

    /**
     * Cached like apiAccount; getAPIServerAttachFile() reads again on every call.
     */
    val apiServerAttachFile: String by lazy {
        getAPIServerAttachFile()
    }

    /**
     * Starts false; as an AtomicBoolean it can be read and set atomically, for example with
     * compareAndSet, from any thread.
     */
    var isShowPrivacyPolicyDialog: AtomicBoolean = AtomicBoolean(false)

    /**
     * Sets fetchTime for the build type and returns the injected instance for the caller to
     * configure and fetch; no fetch happens here.
     */
    fun setupRemoteConfig(): FirebaseRemoteConfig {
        fetchTime = if (!BuildConfig.IS_DEVELOPER) 1L else 0L
        return firebaseRemoteConfig
    }

    /**
     * Makes the most recently fetched values visible to the getters. The returned Task is not
     * awaited, so values may not yet be applied when this returns.
     */
    fun active() {
        firebaseRemoteConfig.activate()
    }

    fun getPhoneNumber(): String = firebaseRemoteConfig.getString(PHONE_NUMBER)

    fun getEmailContact(): String = firebaseRemoteConfig.getString(N_HEALTH_EMAIL_CONTACT)

    /**
     * The payor verify key has no UAT variant, so both build types read the same value.
     */
    fun getAPIVerify(): String = firebaseRemoteConfig.getString(API_VERIFY_PAYOR_ID)

    fun getAPIVerifyToken(): String = firebaseRemoteConfig.getString(API_VERIFY_PAYOR_TOKEN)

    /**
     * Parses the stored string as an Int; any non-numeric value, including an unset key, throws
     * NumberFormatException.
     */
    fun getAndroidVersion(): Int {
        return firebaseRemoteConfig.getString(ANDROID_VERSION).toInt()
    }

    fun getMessageUpdateEnglish(): String {
        return firebaseRemoteConfig.getString(MESSAGE_UPDATE_EN)
    }

    fun getMessageUpdateThai(): String {
        return firebaseRemoteConfig.getString(MESSAGE_UPDATE_TH)
    }

    fun getUpdateType(): String {
        return firebaseRemoteConfig.getString(APP_UPDATE_TYPE)
    }

    /**
     * With IS_DEVELOPER true this returns the api_server_uat value, otherwise api_server;
     * apiAccount and apiAppointment are built from it.
     */
    fun getAPIServer(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(API_SERVER_API_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(API_SERVER_API)
            }
        }
    }

    /**
     * Source of apiServerAttachFile; calling it directly gives the currently active value rather
     * than the cached one.
     */
    fun getAPIServerAttachFile(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(API_SERVER_ATTACH_FILE_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(API_SERVER_ATTACH_FILE)
            }
        }
    }

    /**
     * The key is chosen on every call, so the next call after a later activate() returns the new
     * value.
     */
    fun getLabResultURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(LAB_RESULT_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(LAB_RESULT)
            }
        }
    }

    fun getLabDashBoardURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(LAB_DASH_BROARD_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(LAB_DASH_BROARD)
            }
        }
    }

    fun getSettingAboutURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(SETTING_ABOUT_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(SETTING_ABOUT)
            }
        }
    }

    fun getSettingPrivacyURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(SETTING_PRIVACY_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(SETTING_PRIVACY)
            }
        }
    }

    fun getTestCatalogURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(TEST_CATALOG_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(TEST_CATALOG)
            }
        }
    }

    /**
     * Thai article link; getArticlesEnUrl reads the English one, and each has its own UAT key.
     */
    fun getArticlesThUrl(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(ARTICLES_TH_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(ARTICLES_TH)
            }
        }
    }

    fun getArticlesEnUrl(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(ARTICLES_EN_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(ARTICLES_EN)
            }
        }
    }

    /**
     * Official site, shop and packet links use the same per-build key choice; Firebase returns an
     * empty string for an unset key, so callers get an empty URL rather than an error.
     */
    fun getNHealthOfficialURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(N_HEALTH_OFFICIAL_SITE_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(N_HEALTH_OFFICIAL_SITE)
            }
        }
    }

    fun getNHealthSpaceShopURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(N_HEALTH_SPACE_SHOP_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(N_HEALTH_SPACE_SHOP)
            }
        }
    }

    /**
     * Reads health_packet or health_packet_uat; the key strings differ from the N_HEALTH prefix in
     * the constant names.
     */
    fun getNHealthPacketURL(): String {
        return when (BuildConfig.IS_DEVELOPER) {
            true -> {
                firebaseRemoteConfig.getString(N_HEALTH_PACKET_UAT)
            }
            else -> {
                firebaseRemoteConfig.getString(N_HEALTH_PACKET)
            }
        }
    }

}
