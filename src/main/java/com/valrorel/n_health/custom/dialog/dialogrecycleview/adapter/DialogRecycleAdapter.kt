/*
 * Shows a list of strings in rows of view_dialog_recycle_style_1, reading each row's text from the
 * presenter that onCreatePresenter builds around this adapter. A tap on a row's root view posts a
 * DialogRecycleViewEvenbus carrying that row's string and position through the injected bus.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleViewEvenbus
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapter
import com.valrorel.n_health.utils.EvenBusUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_dialog_recycle_style_1.view.*

class DialogRecycleAdapter @Inject constructor(val bus: EvenBusUtils) : BaseAdapter<DialogRecyclePresenter, String>(R.layout.view_dialog_recycle_style_1), DialogRecycleContract.Adapter {

    override fun onCreatePresenter(): DialogRecyclePresenter {
        return DialogRecyclePresenter(this)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.tv_dialog_title.text = presenter.getItem(position)
        // Each bind attaches a fresh listener object. All of them share the same click logic.
        view.ln_dialog_rootView.setOnClickListener(onClickListener())
        // The tag holds the bound position so the click handler can tell which row was tapped. A
        // recycled view bound first to row 3 and then to row 7 reports 7.
        view.ln_dialog_rootView.tag = position
    }


    private fun onClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only clicks on the row root are handled. Other ids and a null view do nothing.
                when (v?.id) {
                    R.id.ln_dialog_rootView -> {
                        // Relies on the Int tag set during binding.
                        val position = v.tag as Int
                        bus.getInstance().post(DialogRecycleViewEvenbus(presenter.getItem(position), position = position))
                    }
                }
            }

        }

    }
}
