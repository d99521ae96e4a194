/*
 * Declares the adapter and presenter roles for the dialog list, with the presenter typed to String
 * items.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter

import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterContract

interface DialogRecycleContract {

    interface Adapter : BaseAdapterContract.Adapter {

    }

    interface Presenter : BaseAdapterContract.Presenter<String> {

    }
}
