/*
 * Builds a selectable row made of a start icon and a label from the widget_selected_item layout,
 * configured through bsu_ XML attributes. The constructor inflates the layout, reads any
 * attributes into the public properties, then pushes those properties into the icon, the label and
 * the background. After that, isSelectedItem and isNotSelectedItem switch between the two
 * background drawables and retint the icon. The other public methods change the icon tint or the
 * label directly.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valrorel.n_health.R
import kotlinx.android.synthetic.main.widget_selected_item.view.*

class ButtonSelectedUltimate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    , defStyle: Int = 0
): FrameLayout(context,attrs, defStyle) {

    // Default properties
    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, R.color.colorWildGray)
    @ColorInt
    var iconColor: Int = ContextCompat.getColor(context, R.color.colorBlack)
    var drawableStart: Drawable? = null
    var textStr: String = ""
    var drawableDefaultBackground: Drawable? = null
    var drawableSecondBackground: Drawable? = null

    // Runs after the property initializers above, so attribute values overwrite the defaults;
    // placed earlier, the initializers would reset them.
    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // Inflation must come before setupView, because the synthetic view references resolve
        // inside this inflated layout.
        View.inflate(this.context, R.layout.widget_selected_item, this)

        if (attrs != null) {
            setupStyleable(attrs)
        }
        setupView()
    }

    // When attrs exist but a color is unset, the text falls back to black and the icon to wild
    // gray.
    private fun setupStyleable(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs,
            R.styleable.ButtonSelectedUltimate)

        if (array != null){
            drawableDefaultBackground = array.getDrawable(R.styleable.ButtonSelectedUltimate_bsu_background)
            drawableSecondBackground = array.getDrawable(R.styleable.ButtonSelectedUltimate_bsu_selectedBackground)
            textColor = array.getColor(
                R.styleable.ButtonSelectedUltimate_bsu_textColor
                , ContextCompat.getColor(context, R.color.colorBlack)
            )
            iconColor = array.getColor(
                R.styleable.ButtonSelectedUltimate_bsu_iconColor
                , ContextCompat.getColor(context, R.color.colorWildGray)
            )
            drawableStart = array.getDrawable(R.styleable.ButtonSelectedUltimate_bsu_drawableStart)
            textStr = array.getString(R.styleable.ButtonSelectedUltimate_bsu_text) ?: ""
        }
        // The typed array is recycled once every value has been copied out, so nothing may read it
        // afterwards.
        array.recycle()

    }

    private fun setupIconDrawable(){
        drawableStart?.let {
            widget_mv_start.setImageDrawable(it)
        }
        widget_mv_start.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN )
    }

    private fun setupTextview(){
        widget_tv_text.setTextColor(textColor)
        widget_tv_text.text = textStr
    }

    private fun setupBackground(){
        drawableDefaultBackground?.let {
            this.background = it
        }
    }

    private fun setupView(){
        setupIconDrawable()
        setupTextview()
        setupBackground()
    }

    fun isSelectedItem(){
        drawableSecondBackground?.let {
            this.background = it
        }
        // The icon turns white, but the label color stays as it was.
        changeColorFilterICON(android.R.color.white )
    }

    fun isNotSelectedItem(){
        drawableDefaultBackground?.let {
            this.background = it
        }
        // Restores the default background but tints the icon with colorWildGrayDark, not with the
        // configured iconColor.
        changeColorFilterICON(R.color.colorWildGrayDark )
    }

    // Expects a color resource id, which it resolves before tinting; a raw ARGB value is not a
    // valid argument here.
    fun changeColorFilterICON( @ColorRes color: Int){
        widget_mv_start.setColorFilter( ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }

    fun changeColorText( @ColorRes color: Int){
        widget_tv_text.setTextColor( ContextCompat.getColor(context, color) )
    }

    fun setText( value: String){
        widget_tv_text.text = value
    }

    fun setText( @StringRes value: Int){
        widget_tv_text.setText(value)
    }

}
