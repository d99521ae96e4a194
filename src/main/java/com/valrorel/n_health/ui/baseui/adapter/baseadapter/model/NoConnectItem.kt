package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

/**
 * NoConnectItem
 *
 * Extended model class by type
 *
 */
class NoConnectItem : BaseItem(3)
