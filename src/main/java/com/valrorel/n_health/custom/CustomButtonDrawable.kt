/*
 * Builds a button from the widget_custom_button_drawable layout, holding a label between optional
 * start and end icons and configured through cbd_ XML attributes. The layout is inflated first and
 * the attributes are copied into the public properties. setupView then applies the icons,
 * background, text color and text once. Changing a property afterwards does not update the view,
 * since setupView is private and runs only during setup.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.valrorel.n_health.R
import kotlinx.android.synthetic.main.widget_custom_button_drawable.view.*

class CustomButtonDrawable @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, android.R.color.white)
    // Stays null when no attrs are given; with attrs, a missing cbd_text becomes an empty string.
    var text: String? = null
    var drawableBackground: Drawable? = null
    var drawableStart: Drawable? = null
    var drawableEnd: Drawable? = null
    var drawableColorStart: Int = ContextCompat.getColor(context, android.R.color.white)
    var drawableColorEnd: Int = ContextCompat.getColor(context, R.color.colorWildGrayDark)

    // Must stay below the property initializers so the attribute values it reads are not reset to
    // the defaults.
    init {
        setup(attr)
    }

    private fun setup(attr: AttributeSet?) {
        inflate(context, R.layout.widget_custom_button_drawable, this)
        if (attr != null) {
            setupStyleable(attr)
        }
        setupView()
    }

    private fun setupView() {
        setupDrawable()
        setupBackground()
        setupTextColor()
        setupText()
    }

    private fun setupStyleable(attr: AttributeSet) {
        val ctv = context.obtainStyledAttributes(
            attr,
            R.styleable.CustomButtonDrawable
        )

        if (ctv != null) {
            drawableBackground =
                ctv.getDrawable(R.styleable.CustomButtonDrawable_cbd_background)
            textColor = ctv.getColor(
                R.styleable.CustomButtonDrawable_cbd_textColor
                , ContextCompat.getColor(context, R.color.colorBlack)
            )
            drawableStart = ctv.getDrawable(R.styleable.CustomButtonDrawable_cbd_drawableStart)
            drawableEnd = ctv.getDrawable(R.styleable.CustomButtonDrawable_cbd_drawableEnd)
            text = ctv.getString(R.styleable.CustomButtonDrawable_cbd_text)
                ?: ""
            drawableColorStart = ctv.getColor(
                R.styleable.CustomButtonDrawable_cbd_drawableStartTint
                ,ContextCompat.getColor(context, android.R.color.white)
            )
            drawableColorEnd = ctv.getColor(
                R.styleable.CustomButtonDrawable_cbd_drawableEndTint
                , ContextCompat.getColor(context, R.color.colorWildGrayDark)
            )
        }
        // Recycled after every attribute has been read; the array cannot be used after this.
        ctv.recycle()
    }

    private fun setupText() {
        tv_custom_text.text = text
    }

    private fun setupTextColor() {
        tv_custom_text.setTextColor(textColor)
    }

    private fun setupBackground() {
        drawableBackground?.let {
            this.background = it
        }
    }

    // An icon view is made visible only when its drawable exists; without one it keeps the
    // layout's own visibility.
    private fun setupDrawable() {

        drawableStart?.let {
            mv_btncustom_start.visibility = View.VISIBLE
            mv_btncustom_start.setImageDrawable(it)
        }

        drawableEnd?.let {
            mv_btncustom_end.visibility = View.VISIBLE
            mv_btncustom_end.setImageDrawable(it)
        }

        // The tints apply to both image views whether or not a drawable was set, using the
        // attribute values or the property defaults.
        mv_btncustom_start.setColorFilter(drawableColorStart, android.graphics.PorterDuff.Mode.SRC_IN)
        mv_btncustom_end.setColorFilter(drawableColorEnd, android.graphics.PorterDuff.Mode.SRC_IN)
    }

}
