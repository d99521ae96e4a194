/*
 * Shows one product fetched by id and lets the user choose a quantity and put it in a cart kept in
 * shared preferences. The caller sets product_id, then setupView wires the buttons, creates the
 * presenter and requests that id. The presenter answers through showProgress and showProduct.
 * showProduct fills the text, cover, HTML description and gallery, and sets quantity_max from the
 * stock count, which bounds both the add button and the cart merge. Adding to the cart reads the
 * saved order list, either raises a matching entry or appends a new CartItem, and writes the list
 * back.
 */
package com.valrorel.n_health.ui.ecomproduct.detailproduct

import android.view.View
import android.webkit.WebSettings

import androidx.recyclerview.widget.LinearLayoutManager

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.service.model.product.ProductGallery
import com.valrorel.n_health.service.model.product.ProductModel
import com.valrorel.n_health.service.model.productbyid.ProductbyId
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.ecomproduct.adapters.gallery.ListGalleryAdapter
import com.valrorel.n_health.ui.ecomproduct.cart.CartFragment
import com.valrorel.n_health.ui.ecomproduct.cart.model.CartItem
import com.valrorel.n_health.utils.FunctionCustoms
import com.valrorel.n_health.utils.GlideUtils
import com.valrorel.n_health.utils.SharedPrefOrderUtils

import kotlinx.android.synthetic.main.fragment_ecom_detailproduct.*

class DetailProductFragment: AbstractsFragment(), View.OnClickListener, DetailProductContract.View {

    // Created in setupView; onDestroyView calls clear on it, so setupView must have run before the
    // view is destroyed.
    lateinit var presenter: DetailProductPresenter

    var product: ProductModel? = null
    // Sent unchanged to the presenter in setupView, so it has to be set before the view is built;
    // it stays 0 otherwise.
    var product_id = 0

    private var dialogAlert: DialogAlert? = null
    var quantity: Int = 1
    // Set to true once the saved cart is found to hold this product; goToCart checks it to decide
    // whether a new CartItem is appended.
    var haveproduct = false
    // Taken from product_amount in showProduct; while it is 0 (not loaded yet, or no stock)
    // goToAdd leaves the quantity alone.
    var quantity_max = 0
    var adapterGallery = ListGalleryAdapter()

    override fun setupView() {
        setListenner()
        presenter = DetailProductPresenter(requireContext(), this)
        presenter.getById(product_id)
    }


    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    private fun setListenner() {
        this.btn_addtocart.setOnClickListener(this)
        this.btnAdd.setOnClickListener(this)
        this.btnReduce.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_addtocart -> goToCart()
            R.id.btnAdd -> goToAdd()
            R.id.btnReduce -> goToReduce()
        }
    }

    private fun goToCart() {
        // Nothing to add until the product has loaded.
        if (product == null) return

        var sharedPref = SharedPrefOrderUtils(requireContext())
        var orderList = sharedPref.getOrderPackageList()

        if (orderList.isNotEmpty()){
            for (order in orderList){
                // The cart stores ids as strings, so the product's id is converted before
                // comparing.
                if (order.product_id == product!!.product_id.toString()){
                    // Example: 3 already in the cart, 2 chosen and a stock of 4 gives 5 > 4, so
                    // the dialog shows and the entry keeps its 3.
                    if (order.quantity + quantity <=  quantity_max){
                        // The entry is changed inside orderList itself, so the save at the end of
                        // the method writes the new count.
                        order.quantity += quantity
                        // The detail screen is popped and the cart opened in its place.
                        activity!!.onBackPressed()
                        fragmentNavigation!!.opens(CartFragment.newInstance(),true)
                    }else{
                        showMaxStock()
                    }
                    haveproduct = true
                }
            }
        }

        if(!haveproduct){
            activity!!.onBackPressed()
            fragmentNavigation!!.opens(CartFragment.newInstance(),true)
            // The new entry carries both the chosen quantity and quantity_max; the non-null
            // assertions throw if any of these product fields is null.
            orderList.add(
                CartItem(
                    product!!.product_id.toString(),
                    product!!.product_item_id!!,
                    product!!.product_title!!,
                    product!!.product_shot_des!!,
                    product!!.product_cover!!,
                    product!!.product_cost.toString(),quantity,quantity_max
                )
            )
        }

        // Runs whether an entry was raised, appended or left unchanged.
        sharedPref.saveOrderPackagePreferences(orderList)
    }


    private fun goToAdd() {
        if (quantity_max != 0){
            // Caps at stock: with a quantity_max of 3, taps go 1, 2, 3 and then stop.
            if(quantity != quantity_max){
                quantity++
                setQuantitys(quantity)
            }
        }
    }

    private fun goToReduce() {
        // The quantity never drops below 1.
        if(quantity != 1){
            quantity--
            setQuantitys(quantity)
        }
    }

    private fun setQuantitys(qty: Int) {
        txtQuantity.text="$qty"
    }


    override fun showProduct(packages: ProductbyId) {

        product = packages.packages
        // Throws if the loaded product has no title.
        setTitleAndBack(product?.product_title!!)

        tv_name.text = product?.product_title
        tv_price.text = FunctionCustoms().priceTagFormat(product!!.product_cost.toString()) + " " + getString(R.string.ecom_bath)
        tv_title.text = product?.product_shot_des
        quantity_max =  product?.product_amount!!

        // With zero stock the add-to-cart button is replaced by the out-of-stock one.
        if (product!!.product_amount == 0){
            btnOutOfStock.visibility = View.VISIBLE
            btn_addtocart.visibility=View.GONE
        }

        GlideUtils(requireContext()).load(product!!.product_cover!!,ic_product)

        webViewDescription.setInitialScale(30)

        val webSettings: WebSettings = webViewDescription.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true

        // Wraps the raw description so images shrink to the screen width and the page uses the
        // device width.
        val htmlString = changedHeaderHtml(product?.product_detail!!)!!
        webViewDescription.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);

        // A fresh adapter is built for each loaded product and gets its own copy of the gallery
        // list.
        adapterGallery= ListGalleryAdapter()
        adapterGallery.list = product!!.product_gallery.toMutableList()
        rv_tittle_img.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        rv_tittle_img.adapter = adapterGallery

        adapterGallery.setOnItemClickListener(object: ListGalleryAdapter.OnItemClickListener{
            override fun onItemClicked(data: ProductGallery) {
                // Tapping a thumbnail swaps the main cover image for that gallery image.
                GlideUtils(requireContext()).load(data.product_image!!,ic_product)
            }

        })
    }

    // Prepends a style block and a head with a viewport tag, and appends closing body and html
    // tags. Example: "<p>Hi</p>" becomes the style and head, then "<p>Hi</p></body></html>".
    fun changedHeaderHtml(htmlText: String): String? {
        val head = "<style>img{display: block; max-width: 100%; height: auto;}</style> <head>" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>"
        val end = "</body></html>"
        return head + htmlText + end
    }

    override fun showProgress(isLoad: Boolean) {
        if (!isLoad) {
            progress_show.visibility = View.GONE
        } else {
            progress_show.visibility = View.VISIBLE
        }
    }

    private fun showMaxStock() {
        dialogAlert = DialogAlert.Builder.setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setOnClickDialogAlertListener(object : DialogAlert.OnClickDialogAlertListener {
                // The listener is empty, so pressing OK only closes the dialog.
                override fun onClickDialogAlert(type: Int, action: Int) {

                }
            }).setMessage(requireContext(), R.string.product_over_stock, R.string.text_null)
            .build()
        dialogAlert?.show(childFragmentManager, DialogAlert.TAG)
    }


    override fun setLayoutView(): Int {
        return R.layout.fragment_ecom_detailproduct
    }

    companion object {
        fun newInstance() = DetailProductFragment()
    }
}
