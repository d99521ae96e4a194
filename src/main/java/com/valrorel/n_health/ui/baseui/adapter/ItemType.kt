/*
 * Row kinds whose ordinals serve as view types, so reordering the entries changes those numbers.
 */
package com.valrorel.n_health.ui.baseui.adapter

enum class ItemType {
    EMPTY,
    LOADING,
    ITEM_TYPE_1,
    ITEM_TYPE_2,
    ITEM_TYPE_3,
    ITEM_TYPE_4,
}
