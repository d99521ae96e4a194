/*
 * Callback for a tap on a list item, given only the item itself.
 */
package com.valrorel.n_health.ui.baseui.adapter

interface BaseAdapterOnClickListener<Out> {
    fun onClickItem(item: Out)
}
