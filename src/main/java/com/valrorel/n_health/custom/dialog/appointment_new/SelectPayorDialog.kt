/*
 * Shows a fullscreen dialog that lists payors vertically and passes the confirmed payor's ID to a
 * registered listener. setupView wires the clicks, creates the adapter and then fills it once from
 * payorList, so payorList must be assigned before setupView runs. The adapter's mypos is the
 * shared selection state that onClick reads to pick the payor. Tapping the parent layout dismisses
 * the dialog without a result.
 */
package com.valrorel.n_health.custom.dialog.appointment_new

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.AbstractsDialogFragment
import com.valrorel.n_health.custom.dialog.appointment_new.adapter.SelectPayorDialogAdapter
import com.valrorel.n_health.service.model.appointment.Payor
import com.valrorel.n_health.utils.toBaseItem
import kotlinx.android.synthetic.main.dialog_select_payor.*

class SelectPayorDialog : AbstractsDialogFragment(), View.OnClickListener {
    // Created in setAdapter, so reading it before setupView throws
    // UninitializedPropertyAccessException.
    lateinit var selectPayorDialogAdapter: SelectPayorDialogAdapter
    var payorList: List<Payor> = arrayListOf()
    private var dialogClickListener: DialogClickListener? = null
    override fun setupView() {
        setListener()
        setAdapter()
        // Must follow setAdapter, because it writes into the lateinit adapter.
        setPayorList()
    }

    private fun setListener() {
        clParent.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    private fun setPayorList() {
        selectPayorDialogAdapter.setItems(payorList.toBaseItem())
    }

    fun setClickDialog(listener: DialogClickListener) {
        dialogClickListener = listener
    }

    interface DialogClickListener {
        fun onClickItem(payorId: String)
    }

    override fun setLayoutView(): Int {
        return R.layout.dialog_select_payor
    }

    private fun setAdapter() {
        selectPayorDialogAdapter = SelectPayorDialogAdapter()
        rvSelectPayor.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSelectPayor.adapter = selectPayorDialogAdapter

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setFullscreen()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            clParent.id -> dismiss()
            btnConfirm.id -> {
                // A value of -1 means nothing is selected, so confirming then does nothing and the
                // dialog stays open.
                if (selectPayorDialogAdapter.mypos != -1) {
                    // mypos is an adapter position used directly as an index into payorList, so
                    // both must keep the same order. setClickDialog must have been called first,
                    // or the !! throws.
                    dialogClickListener!!.onClickItem(payorList[selectPayorDialogAdapter.mypos].payorID)
                    dismiss()
                }

            }
        }
    }
}
