package com.valrorel.n_health.ui.baseui.adapter

/**
 * An item of BaseAdapterItemType lists: its type picks the row layout.
 */
interface BaseAdapterItem {
    val itemType: ItemType
}
