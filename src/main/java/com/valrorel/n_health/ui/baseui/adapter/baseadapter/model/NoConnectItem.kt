package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType

/**
 * NoConnectItem
 *
 * Extended model class by type
 *
 */
class NoConnectItem : BaseItem(BaseItemType.TYPE_NO_CONNECT)
