/*
 * Holder for the loading progress row; LoadMoreAdapter binds no data to it.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder

import android.view.View

class ProgressBarViewHolder(override val containerView: View) : BaseViewHolder(containerView)
