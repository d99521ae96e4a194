/*
 * RecyclerView holder that only wraps the given item view, with no state or binding of its own.
 */
package com.valrorel.n_health.ui.baseui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
