/*
 * Base activity that sets a subclass layout in onCreate and calls setupView from onPostCreate,
 * which runs after onCreate and onStart have finished. It also offers a toolbar helper that shows
 * a back arrow and a centred title.
 */
package com.valrorel.n_health.ui.baseui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valrorel.n_health.R

abstract class AbstractsActivity : BaseActivity() {

    protected var mActivity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(setLayoutView())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // mActivity is assigned just before setupView, so it is still null during onCreate.
        this.mActivity = this
        setupView()
    }

    protected abstract fun setLayoutView(): Int
    protected abstract fun setupView()

    fun setTitleAndBack(title: String) {
        // The layout from setLayoutView must contain both toolbar ids; tapping the back arrow
        // finishes this activity.
        findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.toolbar_icon_start).setImageResource(R.drawable.ic_back_white)
        findViewById<ImageView>(R.id.toolbar_icon_start).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.toolbar_textview_center).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_textview_center).text = title
    }
}
