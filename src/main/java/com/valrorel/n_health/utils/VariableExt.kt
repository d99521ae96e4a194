/*
 * Extension helpers that widen item lists to BaseItem, wrap them with a response's status fields,
 * and parse strings into Uris.
 */
package com.valrorel.n_health.utils

import android.net.Uri
import com.valrorel.bamhouse.custom.base.model.BaseItemList
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseResponse

/**
 * Copies into a new ArrayList so a List<T> can be handed on as List<BaseItem>.
 */
fun <T : BaseItem> List<T>.toBaseItem(): List<BaseItem> {
    val list: ArrayList<BaseItem> = ArrayList()
    for (item in this) {
        list.add(item)
    }
    return list
}

fun <R : BaseResponse, I : BaseItem> R.toBaseItemList(list: List<I>): BaseItemList {
    return BaseItemList(list.toBaseItem()).let {
        it.isSuccess = isSuccess
        it.errCode = errCode
        it.errMessage = errMessage
        return it
    }
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}
