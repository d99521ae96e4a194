/*
 * Callback interface that receives the BaseItem of a clicked row.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

interface OnItemClickListener {

    fun onItemClick(items: BaseItem)
}
