package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

/**
 * NoItem
 *
 * Extended model class by type
 *
 */
class NoItem : BaseItem(2)
