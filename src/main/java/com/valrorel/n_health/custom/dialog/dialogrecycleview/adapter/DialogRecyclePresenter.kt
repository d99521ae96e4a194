/*
 * Presenter for the dialog's String list that adds nothing beyond BaseAdapterPresenter, which
 * receives the adapter.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter

import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterPresenter

class DialogRecyclePresenter(adapter: DialogRecycleAdapter) : BaseAdapterPresenter<String, DialogRecycleContract.Adapter>(adapter) {
}
