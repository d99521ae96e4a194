/*
 * Wraps a list of BaseItem as a response; data-class equality and copy cover only that list.
 */
package com.valrorel.bamhouse.custom.base.model

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseResponse

data class BaseItemList(val baseItemList: List<BaseItem>): BaseResponse()
