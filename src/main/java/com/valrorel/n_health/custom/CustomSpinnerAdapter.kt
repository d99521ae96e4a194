/*
 * Spinner adapter of strings that uses one app layout for the closed spinner and another for its
 * drop-down rows.
 */
package com.valrorel.n_health.custom

import android.content.Context
import android.widget.ArrayAdapter
import com.valrorel.n_health.R

class CustomSpinnerAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, R.layout.view_spinner_layout, items) {
    init {
        setDropDownViewResource(R.layout.view_list_spinner_dropdown)
    }
}
