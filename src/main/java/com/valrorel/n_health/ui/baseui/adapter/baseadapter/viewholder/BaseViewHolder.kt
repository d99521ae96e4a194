package com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * The row holders of LoadMoreAdapter; as LayoutContainers they cache their synthetic views.
 */
abstract class BaseViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
