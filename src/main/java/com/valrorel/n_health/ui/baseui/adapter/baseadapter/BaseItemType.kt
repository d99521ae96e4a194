/*
 * Four integer codes that name row kinds: regular item, progress, no items and no connection.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter

class BaseItemType {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_PROGRESS = 1
        const val TYPE_NO_ITEM = 2
        const val TYPE_NO_CONNECT = 3
    }
}
