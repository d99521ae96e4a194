/*
 * Holder for the no-connection row; LoadMoreAdapter binds no data to it.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.viewholder

import android.view.View

class NoConnectViewHolder(override val containerView: View) : BaseViewHolder(containerView)
