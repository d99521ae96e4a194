/*
 * Shows the hospitals that offer home collection for the saved government area, with the saved
 * address on a card above the list. Setup builds the presenter and asks it for hospitals before
 * the adapter exists. The presenter's result comes back through a main-thread post, so it arrives
 * after setAdapter has run later in setupView. Choosing a hospital stores its name and id in
 * shared Constants and opens its detail screen in home collection mode. Tapping the address card
 * or the edit icon leads to the location editor, and load failures show an OK alert.
 */
package com.valrorel.n_health.ui.appointment_new.homecollection

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.service.model.appointment.HospitalModel
import com.valrorel.n_health.ui.appointment_new.adapter.homecollection.HomeCollectionAdapter
import com.valrorel.n_health.ui.appointment_new.homecollection.location.EditMyLocationFragment
import com.valrorel.n_health.ui.appointment_new.walkin.detail.ServiceCenterDetailFragment
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.isAvoidDoubleClicks
import com.valrorel.n_health.utils.toBaseItem

class HomeCollectionFragment : AbstractsFragment(), OnItemClickListener, View.OnClickListener,
    HomeCollectionContract.View, DialogAlert.OnClickDialogAlertListener{

    companion object{
        fun newInstance(): HomeCollectionFragment {
            return HomeCollectionFragment()
        }
    }
    /**
     * Set in setAdapter; the presenter callbacks and onItemClick use it, so it must exist before
     * any hospital response arrives.
     */
    lateinit var homeCollectionAdapter: HomeCollectionAdapter
    lateinit var presenter : HomeCollectionPresenter

    override fun setLayoutView(): Int {
       return R.layout.fragment_register_appointment_service_center_list
    }

    override fun setupView() {
        setTitleBlueWithBack(getString(R.string.home_collection_title))
        val cardView = requireView().findViewById<CardView>(R.id.cv_service_place)
        cardView.visibility = View.VISIBLE

        val textAddress = requireView().findViewById<TextView>(R.id.tvMyAddress)
        // The address is read from Constants once here, so a change made elsewhere shows only when
        // setupView runs again.
        textAddress.text = Constants.myAddress

        presenter = HomeCollectionPresenter(requireContext(), this)
        // The government id also comes from Constants, so whatever value it holds when the view is
        // set up decides which hospitals load.
        presenter.getHospital(Constants.government_id)

        setListener()
        setAdapter()
    }

    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.imvEditLocation).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cv_service_place).setOnClickListener(this)
    }

    private fun setAdapter() {
        homeCollectionAdapter = HomeCollectionAdapter()
        homeCollectionAdapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = homeCollectionAdapter
        }
    }

    /**
     * Items that are not HospitalModel are ignored. The hospital's name and its id, as a string,
     * are written to Constants before the detail screen opens, and that screen is told it was
     * opened for home collection.
     */
    override fun onItemClick(items: BaseItem) {
        if (items is HospitalModel) {
            Constants.appointment_hospitalName = items.hospitalName
            Constants.appointment_hospitalId = items.hospitalId.toString()
            fragmentNavigation!!.opens(ServiceCenterDetailFragment.newInstance(items, ServiceCenterDetailFragment.EXTRA_TYPE_HOME_COLLECTION), true)
        }
    }

    override fun onClick(v: View?) {
        v?.isAvoidDoubleClicks()
        // Both the edit icon and the card lead to the same place; any other id does nothing.
        when(v?.id){
            R.id.imvEditLocation -> goToEditMyLocation()
            R.id.cv_service_place -> goToEditMyLocation()

        }
    }
    private fun goToEditMyLocation(){
        fragmentNavigation!!.navigateBack()
        fragmentNavigation!!.opens(EditMyLocationFragment.newInstance(), true)
    }

    /**
     * Old rows are removed first so a repeat load replaces them instead of adding to them; an
     * empty list leaves the list blank with no message.
     */
    override fun responseHospitalSuccess(hospital: List<HospitalModel>) {
        homeCollectionAdapter.removeAllItems()
        if (hospital.isNotEmpty()) {
            homeCollectionAdapter.setItems(hospital.toBaseItem())
        }
    }

    override fun responseHospitalFailure() {
        // The same generic failure text is shown whether the service said no or the request threw.
        showAlert(getString(R.string.alert_app_failure))
    }

    /**
     * Both branches look up the progress bar inside the rv_home_collection container rather than
     * searching the whole view.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            val view = requireView().findViewById<View>(R.id.rv_home_collection)
           view.findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility  = View.VISIBLE
        } else {
            val view = requireView().findViewById<View>(R.id.rv_home_collection)
            view.findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility  = View.GONE
        }
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // Only OK dismisses the alert, found by DialogAlert.TAG.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val fragment = childFragmentManager.findFragmentByTag(DialogAlert.TAG)
            if (fragment is DialogAlert) {
                fragment.dismiss()
            }
        }    }

    /**
     * An OK alert, which can also be closed by touching outside it.
     */
    private fun showAlert(message: String) {
        // The dialog is shown in the child fragment manager under DialogAlert.TAG, which is where
        // onClickDialogAlert looks for it.
        DialogAlert.Builder.setMessage(getString(R.string.dialog_alert_exit_confirm_title), message)
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }

    override fun onDestroyView() {
        // Cleared before super so that a late hospital response cannot reach this screen's views.
        presenter.clear()
        super.onDestroyView()
        requireView().findViewById<View>(R.id.rv_home_collection).findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility  = View.GONE

    }
}
