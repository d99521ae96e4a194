/*
 * Spinner adapter that treats the first entry as a placeholder prompt. It is grey both in the
 * closed spinner and in the drop-down list, and it cannot be selected, while every other entry is
 * black.
 */
package com.valrorel.n_health.ui.register.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valrorel.n_health.R

class GenderAdapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, R.layout.view_spinner_layout, items) {

    init {
        setDropDownViewResource(R.layout.view_list_spinner_dropdown)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        // Views are recycled, so the colour is set on both branches; otherwise a reused
        // placeholder view would stay grey at a later position.
        if (position == 0)
            view.setTextColor(Color.GRAY)
        else
            view.setTextColor(Color.BLACK)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropView = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0)
            dropView.setTextColor(Color.GRAY)
        else
            dropView.setTextColor(Color.BLACK)
        return dropView
    }

    /**
     * Disabling position 0 stops the prompt from being picked in the drop-down.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

}
