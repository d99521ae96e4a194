/*
 * Binds Payor items into rows that show the payor ID, the hospital or clinic and a radio button.
 * mypos holds the one selected position, which the owning dialog reads on confirm.
 */
package com.valrorel.n_health.custom.dialog.appointment_new.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.service.model.appointment.Payor
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.loadmore.LoadMoreAdapter
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import kotlinx.android.synthetic.main.view_select_payor_id.view.*

class SelectPayorDialogAdapter :
    LoadMoreAdapter<SelectPayorDialogAdapterContract.Presenter>(R.layout.view_select_payor_id),
    SelectPayorDialogAdapterContract.Adapter {
    // -1 means no row is selected yet.
    var mypos = -1
    override fun onCreatePresenter(): SelectPayorDialogAdapterContract.Presenter {
        return SelectPayorDialogAdapterPresenter(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: BaseItem, position: Int) {
        // Items that are not a Payor are left unbound.
        if (items is Payor) {
            with(holder.itemView) {
                tvPayorID.text = items.payorID
                tvHosital.text = items.hospitalOrClinic
                rb_payor.setOnClickListener {
                    // Rebinding every row lets each row's check state follow the new mypos, so the
                    // previously checked row is cleared. For example, tapping row 2 after row 0
                    // leaves only row 2 checked.
                    mypos = position;
                    notifyItemRangeChanged(0, itemCount)
                }
                rb_payor.isChecked = position == mypos
            }

        }
    }

}
