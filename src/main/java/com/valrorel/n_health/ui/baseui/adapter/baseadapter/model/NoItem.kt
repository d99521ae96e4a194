package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType

/**
 * NoItem
 *
 * Extended model class by type
 *
 */
class NoItem : BaseItem(BaseItemType.TYPE_NO_ITEM)
