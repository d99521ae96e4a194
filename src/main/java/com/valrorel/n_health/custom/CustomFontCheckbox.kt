/*
 * Checkbox that swaps its typeface for a bundled font resource at construction, and keeps the
 * default typeface when that font cannot be loaded.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import com.valrorel.n_health.R

class CustomFontCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    init {
        ResourcesCompat.getFont(context, R.font.helvethaica)?.let {
            typeface = it
        }
    }
}
