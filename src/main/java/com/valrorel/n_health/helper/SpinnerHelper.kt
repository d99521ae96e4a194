/*
 * Selects a Spinner item by its stored value, and lists the blood group options from string
 * resources.
 */
package com.valrorel.n_health.helper

import android.content.Context
import android.widget.Spinner

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.CustomSpinnerAdapter

fun Spinner.setSelectionByValue(value: String?) {
    // Does nothing unless the adapter is a CustomSpinnerAdapter; a null or blank value selects the
    // first item instead of the looked-up position.
    val position = (adapter as? CustomSpinnerAdapter)?.getPosition(value.orEmpty()) ?: return
    setSelection(if (value.isNullOrBlank()) 0 else position)
}

fun Context.getBloodGroup(): List<String> = resources.getStringArray(R.array.gr_text_blood_group).toList()
