/*
 * Keeps the chosen language in SharedPrefUtils and applies it. onAttach reads the saved language,
 * defaulting to the current default locale's language, then passes it to setLocale. setLocale
 * saves it again, changes the JVM default locale and returns a context built with that
 * configuration.
 */
package com.valrorel.n_health.helper

import android.content.Context
import com.valrorel.n_health.utils.SharedPrefUtils
import java.util.Locale

object LanguageHelper {
    private const val KEY_LANGUAGE = "language"
    const val THAI_LANGUAGE = "th"
    const val ENGLISH_LANGUAGE = "en"

    fun onAttach(context: Context): Context {
        val lang = Locale.getDefault().language
        return setLocale(context, getLanguage(context, lang))
    }

    fun getLanguage(context: Context, defaultLanguage: String): String {
        return SharedPrefUtils(context).get(KEY_LANGUAGE, defaultLanguage)
    }

    private fun saveLanguage(context: Context, language: String) {
        SharedPrefUtils(context).put(KEY_LANGUAGE, language)
    }

    /**
     * Callers must use the returned context, since resources built from it carry the new locale.
     */
    fun setLocale(context: Context, language: String): Context {
        saveLanguage(context, language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
