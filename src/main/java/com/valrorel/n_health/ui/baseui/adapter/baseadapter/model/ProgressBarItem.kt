package com.valrorel.n_health.ui.baseui.adapter.baseadapter.model

/**
 * ProgressBarItem
 *
 * Extended model class by type
 *
 */
class ProgressBarItem : BaseItem(1)
