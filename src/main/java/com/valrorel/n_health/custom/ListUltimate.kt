/*
 * Inflates a row layout into this frame and fills it from XML attributes: a start text, a center
 * text, start and end icons and a selected mode. During construction the attributes are read into
 * private fields, and setupView then applies them to the child views. After that, only
 * isSelectedMode is still consulted, by setSelectedVisibility. The public setters write straight
 * to the child views and leave the fields as they were.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valrorel.n_health.R
import kotlinx.android.synthetic.main.widget_ultilmate_list.view.*

class ListUltimate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var ult_startText: String? = null
    private var ult_centerText: String? = null
    private var isSelectedMode: Boolean = false

    private var drawableStart: Drawable? = null
    private var drawableEnd: Drawable? = null


    // setup inflates the layout first, because the steps after it need the child views to exist.
    init { setup(attrs) }

    private fun setup(attrs: AttributeSet?) {
        //inflate layout
        View.inflate(context, R.layout.widget_ultilmate_list, this)
        // When the view is built from code with no attrs, every field stays null or false, so the
        // start text ends up hidden and the icons keep their layout state.
        attrs?.let {
            //setup attributes
            setupStyleable(it)
        }
        //setup view
        setupView()
    }

    /**
     * Setup attributes */
    private fun setupStyleable(attrs: AttributeSet) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.ListUltimate)
        typedArray?.let {
            drawableEnd = it.getDrawable(R.styleable.ListUltimate_lu_drawableEnd)
            drawableStart =
                    it.getDrawable(R.styleable.ListUltimate_lu_drawableStart)
            ult_centerText = it.getString(R.styleable.ListUltimate_lu_centerText)
            ult_startText = it.getString(R.styleable.ListUltimate_lu_startText)
            isSelectedMode = it.getBoolean(R.styleable.ListUltimate_lu_selectedMode, false)
        }
        // The fields already hold copies of what was read, so the array can be released here.
        typedArray?.recycle()
    }

    /**
     * Setup attributes for view
     *
     * */
    private fun setupStartText() {
        // A missing start text hides its view as GONE, while a missing center text leaves that
        // view as the layout set it.
        if (ult_startText != null) {
            utl_list_tvStart.text = ult_startText
        } else {
            utl_list_tvStart.visibility = View.GONE
        }
    }

    private fun setupCenterText() {
         if ( ult_centerText != null){
              utl_list_tvCenter.text = ult_centerText
          }
    }
    // A null drawable leaves its icon with whatever visibility and image the layout gives it.
    private fun setupDrawable() {
        drawableEnd?.let {
            utl_list_ic_end.visibility = View.VISIBLE
            utl_list_ic_end.setImageDrawable(drawableEnd)
        }
        drawableStart?.let {
            utl_list_ic_start.visibility = View.VISIBLE
            utl_list_ic_start.setImageDrawable(drawableStart)
        }
    }

    // This overload sets only the start text; if setupStartText made that view GONE, it stays
    // GONE.
    fun setText(text: String) {
        utl_list_tvStart.text = text
    }

    // Unlike the String overload, this one targets the center text.
    fun setText ( @StringRes resId : Int ) {
        utl_list_tvCenter.setText(resId)
    }



    // Only the end icon's image changes; its visibility stays as it was.
    fun setIcon(@DrawableRes resId: Int) {
        utl_list_ic_end.setImageResource(resId)
    }

    fun setSelectedVisibility(isSelected: Boolean) {
        // Without lu_selectedMode this call does nothing, and the radio button keeps its layout
        // visibility.
        if (!isSelectedMode) return
        if (isSelected) radio_btn_selected.visibility = View.VISIBLE
        else radio_btn_selected.visibility = View.GONE
    }

    private fun setupView(){
        setupStartText()
        setupCenterText()
        setupDrawable()
    }
}
