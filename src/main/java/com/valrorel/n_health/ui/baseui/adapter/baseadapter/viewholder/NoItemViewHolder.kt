/*
 * Holder for the empty-list row; LoadMoreAdapter binds no data to it.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder

import android.view.View

class NoItemViewHolder(override val containerView: View) : BaseViewHolder(containerView)
