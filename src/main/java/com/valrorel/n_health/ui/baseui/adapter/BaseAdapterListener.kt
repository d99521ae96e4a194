/*
 * Callback for a tap on a list item, given the item and its position.
 */
package com.valrorel.n_health.ui.baseui.adapter

interface BaseAdapterListener<I> {
    fun onClickListener(item: I, position: Int)
}
