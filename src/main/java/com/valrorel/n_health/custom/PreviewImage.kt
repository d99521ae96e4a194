/*
 * Shows an image slot that is either empty, with an add icon, or holds an item, with the preview
 * and a cancel button. position is the only state, and -1 means empty. setImagePreview stores a
 * position and returns the preview ImageView for the caller to load into, and cancel resets the
 * slot to empty. changeStatus derives every visibility from position, so it runs after each
 * change.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.valrorel.n_health.R
import kotlinx.android.synthetic.main.widget_preview_image.view.*

     class PreviewImage  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

    ) : FrameLayout(context, attrs, defStyleAttr)

    {
        private var corner = 4
        // The private setter means only setImagePreview and cancel change it.
        var position = -1
        private set

        init {
            setup(attrs)

        }

        override fun onFinishInflate() {
            super.onFinishInflate()
        }

        private fun setup(attrs: AttributeSet?) {
            View.inflate(context, R.layout.widget_preview_image, this)
            // setup attributes
            attrs?.let { setupStyleable(it) }
            // setup view
            setupView()

        }

        private fun setupView() {


            // At construction position is -1, so the slot starts in the empty state.
            changeStatus()


        }
        private fun setupStyleable(attrs: AttributeSet) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewImage)
            typedArray.recycle()
        }


        private fun showButtonCancel() {
            btn_cancel.visibility = View.VISIBLE
        }

        private fun hideButtonCancel() {
            btn_cancel.visibility = View.GONE
        }

        private fun showIconAdd() {
            mv_addicon.visibility = View.VISIBLE
        }

        private fun hideIconAdd() {
            mv_addicon.visibility = View.GONE
        }

        // For example, setImagePreview(3) hides the add icon and shows cancel, and then cancel()
        // shows the add icon, hides cancel and clears the image.
        fun changeStatus() {
            if (position != -1) {
                hideIconAdd()
                showButtonCancel()
            }else {
                showIconAdd()
                hideButtonCancel()
                // Only the empty branch clears the image, so moving between positions keeps the
                // old image until the caller loads a new one.
                mv_preview.setImageDrawable(null)
            }
        }

        fun cancel() {

            position = -1
            changeStatus()
        }

        fun hasItem(): Boolean {
            return position != -1
        }

        // Any value other than -1 counts as an item, even -2; passing -1 empties the slot the same
        // way cancel does.
        fun setImagePreview(position: Int): ImageView {
            this.position = position
            changeStatus()
            return mv_preview
        }


    }
