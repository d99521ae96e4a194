/*
 * Holder for regular data rows, created for the item view type.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder

import android.view.View

class ItemViewHolder(override val containerView: View) : BaseViewHolder(containerView)
