/*
 * Activity base that passes the incoming context through LanguageHelper.onAttach before attaching,
 * so every subclass runs on the returned context.
 */
package com.valrorel.n_health.ui.baseui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.valrorel.n_health.helper.LanguageHelper

open class BaseActivity : AppCompatActivity() {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }
}
