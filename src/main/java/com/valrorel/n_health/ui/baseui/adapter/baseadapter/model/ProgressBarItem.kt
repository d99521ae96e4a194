package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType

/**
 * ProgressBarItem
 *
 * Extended model class by type
 *
 */
class ProgressBarItem : BaseItem(BaseItemType.TYPE_PROGRESS)
