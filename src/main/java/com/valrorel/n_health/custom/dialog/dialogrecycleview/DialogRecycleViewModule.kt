/*
 * Dagger module that adds no providers of its own. It includes the nested binds module, so that
 * injecting BaseAdapter<DialogRecyclePresenter, String> yields the DialogRecycleAdapter instance.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview

import com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter.DialogRecycleAdapter
import com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter.DialogRecyclePresenter
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapter

import dagger.Binds
import dagger.Module

@Module(
    includes = [
        DialogRecycleViewModule.DialogRecycleViewModuleBinds::class
    ]
)
class DialogRecycleViewModule {

    @Module
    abstract class DialogRecycleViewModuleBinds {

        @Binds
        abstract fun bindsDialogRecycleViewModule(dialogRecycleAdapter: DialogRecycleAdapter): BaseAdapter<DialogRecyclePresenter, String>
    }
}
