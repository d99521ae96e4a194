/*
 * Reads and writes string and boolean values in a private preferences file named n_health,
 * applying each write asynchronously.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefUtils(context: Context) {

    private val sharedPreferences: SharedPreferences
    companion object {
        const val PREF_LANGUAGE = "n_health_language"
        private const val PREF_NAME = "n_health"
    }

    init {
        sharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The operator form allows prefs[key, default]. A key that holds a Boolean makes getString
     * throw ClassCastException.
     */
    operator fun get(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue)!!
    }

    fun put(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun get(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Removes every key in this file, PREF_LANGUAGE included.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
