/*
 * Fullscreen chooser with a title and two tappable text items. Tapping an item reports its
 * position to DialogClickListener and dismisses. Call setTitle, setItem1, setItem2 and
 * setClickDialog before the view is set up. The texts are copied only once in setupView, and the
 * listener is dereferenced with !! on the tap.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment

class SelectItemDialog : AbstractsDialogFragment(), View.OnClickListener {

    private var title = ""
    private var message1 = ""
    private var message2 = ""

    private var dialogClickListener: DialogClickListener? = null

    override fun setupView() {
        setListener()
        // tv_dialog_title shows message1 and tv_dialog_title2 shows message2, while dialog_Title
        // holds the heading.
        requireView().findViewById<TextView>(R.id.tv_dialog_title).text = message1
        requireView().findViewById<TextView>(R.id.tv_dialog_title2).text = message2
        requireView().findViewById<TextView>(R.id.dialog_Title).text = title
    }

    private fun setListener() {
        requireView().findViewById<TextView>(R.id.tv_dialog_title).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_dialog_title2).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_select_item
    }

    /**
     * The position depends on the view, not its text: the first item always reports 0 and the
     * second reports 1, whatever strings were set.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
             R.id.tv_dialog_title -> {
                 dialogClickListener!!.onClickItem(0)
                 dismiss()
             }
            R.id.tv_dialog_title2 -> {
                dialogClickListener!!.onClickItem(1)
                dismiss()
            }
        }
    }

    fun setItem1(message1: String) {
        this.message1 = message1
    }

    fun setItem2(message2: String) {
        this.message2 = message2
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setClickDialog(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface DialogClickListener {
        fun onClickItem(position: Int)
    }
}
