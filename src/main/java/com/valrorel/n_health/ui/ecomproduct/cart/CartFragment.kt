/*
 * Shows the shopping cart kept by SharedPrefOrderUtils, lets the user change quantities or remove
 * lines, and sends checkout to a web view. setupView builds the adapter, loads the cart and wires
 * the checkout button, and onResume reloads it. Every edit reads the stored list, changes it,
 * saves it back and calls updateCart, so the stored preferences hold the cart state and the
 * adapter only mirrors them. Checkout needs a logged-in user. It turns the member id and line
 * items into JSON with Gson, encrypts the JSON with Aes256Utils and passes it in the web view URL.
 */
package com.valrorel.n_health.ui.ecomproduct.cart

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.ecomproduct.adapters.cart.ListCartAdapter
import com.valrorel.n_health.ui.ecomproduct.cart.model.CartItem
import com.valrorel.n_health.ui.ecomproduct.cart.model.CheckOutList
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewCartFragment
import com.valrorel.n_health.utils.Aes256Utils
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.FunctionCustoms
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefOrderUtils
import com.valrorel.n_health.utils.SharedPrefUtils

import timber.log.Timber

class CartFragment : AbstractsFragment(), View.OnClickListener,
    DialogAlert.OnClickDialogAlertListener {

    lateinit var cartadapter: ListCartAdapter
    private var dialogAlert: DialogAlert? = null
    /**
     * Reset to zero on each updatePrice call, then summed as price times quantity. For example,
     * lines priced 100.0 × 2 and 50.0 × 1 give 250.0.
     */
    var total_amount: Double = 0.0

    override fun setupView() {
        setTitleAndBack(getString(R.string.product_cart_title))

        // setAdapter must run before updateCart, because setCart writes into the lateinit
        // cartadapter and would throw if that field were not yet set.
        setAdapter()
        updateCart()
        setListener()

    }


    @SuppressLint("SetTextI18n")
    private fun updateCart() {
        setCart(SharedPrefOrderUtils(requireContext()).getOrderPackageList())
        updatePrice()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice() {
        total_amount = 0.0
        // An empty stored list leaves the total at 0.0, and both totals then show the formatted
        // zero.
        if (SharedPrefOrderUtils(requireContext()).getOrderPackageList().isNotEmpty()) {
            SharedPrefOrderUtils(requireContext()).getOrderPackageList().forEach {
                total_amount =
                    total_amount.plus(it.product_price.toDouble() * it.quantity)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_total_amount).text = FunctionCustoms().priceTagFormat(total_amount.toString())+" "+ "${getString(
            R.string.ecom_bath)}"

        requireView().findViewById<TextView>(R.id.tv_total_amount_book).text = FunctionCustoms().priceTagFormat(total_amount.toString())+" "+ "${getString(
            R.string.ecom_bath)}"
        // The shipping fee always shows zero, formatted the same way as the totals.
        requireView().findViewById<TextView>(R.id.txt_shipment_fee).text =
            "${FunctionCustoms().priceTagFormat(0.0.toString())} ${getString(R.string.ecom_bath)}"


    }

    /**
     * Each callback gets an adapter position and uses it as an index into a freshly read stored
     * list. This relies on the adapter showing that list in the same order.
     */
    val onClickListener = object : ListCartAdapter.OnItemClickListener {
        override fun onItemDelete(position: Int) {
            dialogDelete(position)
        }

        override fun onItemAdd(position: Int) {
            val list = SharedPrefOrderUtils(requireContext()).getOrderPackageList()
            // Increments stop at quantity_max. A line at 5 with a maximum of 5 stays at 5, but the
            // list is still saved and the cart is redrawn.
            if (list.get(position).quantity != list.get(position).quantity_max) {
                list.get(position).quantity++
            }

            SharedPrefOrderUtils(requireContext()).saveOrderPackagePreferences(list)

            updateCart()
        }

        override fun onItemReduce(position: Int) {
            val list = SharedPrefOrderUtils(requireContext()).getOrderPackageList()
            // Quantity never drops below 1 here. Removing a line goes only through the delete
            // confirmation dialog.
            if (list.get(position).quantity != 1) {
                list.get(position).quantity--
            }

            SharedPrefOrderUtils(requireContext()).saveOrderPackagePreferences(list)
            updateCart()
        }
    }

    private fun setAdapter() {
        cartadapter = ListCartAdapter()

        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartadapter
        }

        cartadapter.setOnItemClickListener(onClickListener)
        cartadapter.notifyDataSetChanged()

    }

    //Dialog
    private fun dialogDelete(position: Int) {
        // The dialog is kept in dialogAlert. Its own anonymous listener handles it, separate from
        // the fragment's onClickDialogAlert.
        dialogAlert =
            DialogAlert.Builder
                .setAlertType(DialogAlert.ALERT_TYPE_CONFIRM)
                .setOnClickDialogAlertListener(object : DialogAlert.OnClickDialogAlertListener {
                    override fun onClickDialogAlert(type: Int, action: Int) {
                        // Only OK deletes. Any other action leaves the cart unchanged.
                        if (action == DialogAlert.ALERT_TYPE_OK) {
                            val list = SharedPrefOrderUtils(requireContext()).getOrderPackageList()
                            // The position is the one captured when the dialog opened. The list is
                            // reread at confirmation time.
                            list.removeAt(position)
                            SharedPrefOrderUtils(requireContext()).saveOrderPackagePreferences(list)
                            updateCart()
                        }
                    }
                }).setMessage(
                    requireContext(),
                    R.string.cart_delete_message,
                    R.string.text_null,
                )
                .build()
        dialogAlert?.show(childFragmentManager, DialogAlert.TAG)
    }


    private fun setCheckOut() {
        val element = SharedPrefOrderUtils(requireContext()).getOrderPackageList()
        var listCheckout: ArrayList<CheckOutList> = ArrayList()

        // For a guest, no payload is built and the login prompt is shown instead.
        if (HawkPerfUtils(requireContext()).userIsLogin()) {
            element.forEach {
                listCheckout.add(
                    CheckOutList(
                        it.product_id.toInt(),
                        it.product_itemId,
                        it.product_price.toInt(),
                        it.quantity
                    )
                )

            }

            val aes256 = Aes256Utils()
            val user = HawkPerfUtils(requireContext()).getUser()!!

            var checkout = toCheckOut(
                memberId = user.memberId!!,
                productList = listCheckout
            )
            var jsonStr: String = Gson().toJson(checkout)

            // The encrypted string becomes the value of the data query parameter in the web view
            // URL.
            var final = aes256.encrypt(jsonStr)

            // With an empty cart, nothing opens even though a payload was built.
            if (element.isNotEmpty()) {

                val lang = SharedPrefUtils(requireContext()).get(SharedPrefUtils.PREF_LANGUAGE, "")

                Timber.e(Constants.path_Web + "+${lang}")
                // The URL is Constants.path_Web, then the language stored under PREF_LANGUAGE (an
                // empty string if unset), then "&data=" and the encrypted payload.
                fragmentNavigation?.opens(
                    WebViewCartFragment.newInstance(
                        R.string.cart_header_title,
                        Constants.path_Web + "${lang}" + "&data=" + final
                    ), true
                )


            }
        } else {
            showWarningLogInDialog()
        }
    }
    private fun showWarningLogInDialog() {
        DialogAlert.Builder
            .setMessage(
                getString(R.string.gr_text_login),
                getString(R.string.lab_result_please_login_before_used)
            )
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, DialogAlert.TAG)
    }
    /**
     * The fragment listens only to the login prompt, because the delete dialog carries its own
     * listener.
     */
    override fun onClickDialogAlert(type: Int, action: Int) {
        // OK on the login prompt opens TutorialActivity with extra_is_first_launch set to
        // false.
        if (action == DialogAlert.ALERT_TYPE_OK){

            var intent = Intent(requireActivity(), TutorialActivity::class.java)
            intent.putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false)
            startActivity(intent)
        }
    }
    private fun setListener() {
        requireView().findViewById<Button>(R.id.btnCheckOut).setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnCheckOut -> {
                setCheckOut()
            }
        }
    }

    /**
     * Replaces the adapter's list reference with the list just read from storage.
     */
    private fun setCart(item: MutableList<CartItem>) {
        cartadapter.notifyDataSetChanged()
        cartadapter.list = item
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the list and totals from storage every time the fragment resumes.
        updateCart()

    }

    companion object {
        fun newInstance(): CartFragment = CartFragment()

    }


    override fun setLayoutView(): Int = R.layout.fragment_order
}
