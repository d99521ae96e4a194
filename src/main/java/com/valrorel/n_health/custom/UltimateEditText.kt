package com.valrorel.n_health.custom

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * Private to this file with an empty body, so calling it has no effect.
 */
private fun Editable?.toString(text: String) {
}

/**
 * A text field whose text reads as a String (android:hint is its hint); setTextShow fills it. Taps
 * on the field reach this view's own click listener, for fields that open a picker.
 */
class UltimateEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val editText = TextInputEditText(context)

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            editText.hint = getString(0)
            recycle()
        }
        editText.setOnClickListener { performClick() }
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val text: String
        get() = editText.text.toString()

    fun setTextShow(value: String) {
        editText.setText(value)
    }
}
