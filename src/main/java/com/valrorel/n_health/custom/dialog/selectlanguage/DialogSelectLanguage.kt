/*
 * Lets the user pick Thai or English, stores the chosen code in SharedPrefUtils and reports it to
 * a listener the caller supplies. setupView reads the stored code into mModeLanguage and marks
 * that row as selected. A row click swaps the two highlights, saves the code and then calls the
 * listener with the code and this dialog. Dismissal is left to the listener or to the close icon.
 */
package com.valrorel.n_health.custom.dialog.selectlanguage

import android.view.View

import androidx.annotation.LayoutRes

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractDialogFragment
import com.valrorel.n_health.utils.SharedPrefUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_dialog_selectlanguage.*

class DialogSelectLanguage : AbstractDialogFragment(), View.OnClickListener {

    // Must be injected before setupView runs, because getPreferenceLanguage reads it and an unset
    // lateinit property throws.
    @Inject
    lateinit var sharedPrefUtils: SharedPrefUtils

    private var mOnClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClickListener(local: String, dialog: DialogSelectLanguage)
    }

    fun setDialogOnClickListener(onClickListener: OnClickListener) {
        this.mOnClickListener = onClickListener
    }

    override var isFullscreen = true


    private var mModeLanguage = LanguageTypes.THAI


    // local is the code stored under PREF_LANGUAGE and passed to the listener.
    enum class LanguageTypes(val country: String, val local: String) {

        THAI("Thai", "th"),
        ENG("English", "en")
    }


    override fun bindListener() {
        // Clicks on clParent match no branch in onClick, so tapping it does nothing.
        clParent.setOnClickListener(this)
        ivClosed.setOnClickListener(this)
        ult_language_thai.setOnClickListener(this)
        ult_language_eng.setOnClickListener(this)
    }

    @LayoutRes
    override fun getDialogLayout(): Int = R.layout.view_dialog_selectlanguage


    // Only marks the current row as selected; the other row's state is left unchanged.
    private fun setListViewSelectedLanguage() {
        when (mModeLanguage) {
            LanguageTypes.ENG -> ult_language_eng.setSelectedVisibility(true)
            LanguageTypes.THAI -> ult_language_thai.setSelectedVisibility(true)
        }
    }

    private fun getPreferenceLanguage() {
        // Any stored value other than "th" selects ENG; for example, "en" gives ENG and "th" gives
        // THAI.
        if (sharedPrefUtils[SharedPrefUtils.PREF_LANGUAGE, LanguageTypes.THAI.local] == LanguageTypes.THAI.local) {
            mModeLanguage = LanguageTypes.THAI
        } else {
            mModeLanguage = LanguageTypes.ENG
        }
    }

    private fun updatePreferenceLanguage() {
        sharedPrefUtils.put(SharedPrefUtils.PREF_LANGUAGE, mModeLanguage.local)
    }

    override fun setupView() {
        // Runs before the highlight step and assigns mModeLanguage from the stored preference,
        // replacing any mode passed in through the Builder.
        getPreferenceLanguage()
        setListViewSelectedLanguage()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClosed -> dismiss()
            R.id.ult_language_thai -> {
                ult_language_thai.setSelectedVisibility(true)
                ult_language_eng.setSelectedVisibility(false)
                mModeLanguage = LanguageTypes.THAI

                // The preference is saved even when no listener has been set.
                updatePreferenceLanguage()
                mOnClickListener?.onClickListener(mModeLanguage.local, this)
            }
            R.id.ult_language_eng -> {
                ult_language_eng.setSelectedVisibility(true)
                ult_language_thai.setSelectedVisibility(false)
                mModeLanguage = LanguageTypes.ENG

                updatePreferenceLanguage()
                mOnClickListener?.onClickListener(mModeLanguage.local, this)
            }
        }
    }


    class Builder {

        private var mModeLanguage = LanguageTypes.THAI

        fun setOnSelectedLanguage(languageTypes: LanguageTypes): Builder {
            mModeLanguage = languageTypes
            return this
        }

        /**
         * The new instance carries only the mode; the listener must be set separately with
         * setDialogOnClickListener.
         */
        fun build(): DialogSelectLanguage {
            val dialog = DialogSelectLanguage()
            dialog.mModeLanguage = mModeLanguage
            return dialog
        }
    }

    companion object {
        val TAG: String = DialogSelectLanguage::class.java.name
    }
}
