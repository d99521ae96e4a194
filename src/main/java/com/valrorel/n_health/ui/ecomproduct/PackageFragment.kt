/*
 * Shows products in a two-column grid, loads more pages as the user scrolls, and filters them by a
 * category picked in a dialog. setupView must create the scroll listener before setListener and
 * setAdapter use it. It then creates the presenter and asks for page 0 with an empty category.
 * Picking a category clears the grid and asks for page 1 of that category. Later scroll loads
 * reuse the chosen category id with the page count from the scroll listener. The presenter calls
 * back to showProgress, setLoadmore and showProduct, and onDestroyView clears its pending
 * requests.
 */
package com.valrorel.n_health.ui.ecomproduct

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.EndlessScrollListener
import com.valrorel.n_health.custom.dialog.dialogselectcate.SelectCategoryDialog
import com.valrorel.n_health.custom.dialog.dialogselectcate.model.CategoryGroup
import com.valrorel.n_health.service.model.product.ProductModel
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.ecomproduct.adapters.product.ProductAdapter
import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment
import com.valrorel.n_health.ui.ecomproduct.searchproduct.SearchPackageFragment
import com.valrorel.n_health.utils.toBaseItem

class PackageFragment : AbstractsFragment(),View.OnClickListener, PackageContract.View, EndlessScrollListener.OnLoadMoreListener,OnItemClickListener {

    companion object {
        fun newInstance() = PackageFragment()
    }

    lateinit var presenter : PackagePresenter
    private lateinit var endlessScrollListener: EndlessScrollListener
    private lateinit var selectCategoryDialog: SelectCategoryDialog
    lateinit var productAdapter: ProductAdapter
    /**
     * onLoadMore reads this with !!, so it has to be set (setupView does this) before any scroll
     * can start a load.
     */
    private var select_category  : CategoryGroup? = null

    override fun setLayoutView(): Int {
        return R.layout.fragment_ecom_product
    }

    override fun setupView() {
        setBackToMainTitle(getString(R.string.select_category_allservice))
        // Built first because both setListener and setAdapter use this field.
        endlessScrollListener = EndlessScrollListener()
        setListener()
        setAdapter()
        presenter = PackagePresenter(requireContext(),this)
        // The first request uses page 0 with an empty category id and an empty search.
        presenter.getItem(0,"","")
        requireView().findViewById<TextView>(R.id.title_category).run {
            text = getString(R.string.select_category_allservice)
        }
        // Later scroll loads send the id "0" from here, while the first request sent an empty id.
        select_category = CategoryGroup(1, "0","")
        requireView().findViewById<CardView>(R.id.select_cate).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.toolbar_icon_end).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // replace fragment
                fragmentNavigation!!.clearNavigateBack()
                fragmentNavigation!!.opens(SearchPackageFragment.newInstance(),true)
            }
        })
    }
    private fun selectCategory(){
        selectCategoryDialog = SelectCategoryDialog.newInstance()
        // The listener is set after show and is read only when the user picks a category.
        selectCategoryDialog.show(childFragmentManager,selectCategoryDialog.TAG)
        selectCategoryDialog.setOnItemClickListener(object : SelectCategoryDialog.OnClickDialogSelcetListener{
            override fun onClickSelcetListener(group: CategoryGroup) {

                requireView().findViewById<TextView>(R.id.title_category).run {
                    text = group.cate_name
                }
                select_category = group
                // Old items are removed and redrawn before the new request, so results from two
                // categories are never shown together.
                productAdapter.removeAllItems()
                productAdapter.notifyDataSetChanged()
                // Group ids 1 to 5 all make the same request for page 1; any other id leaves the
                // grid empty and sends no request.
                when(group.cate_group_id){
                    1 -> { presenter.getItem(1,select_category!!.cate_id,"")}
                    2 -> { presenter.getItem(1,select_category!!.cate_id,"") }
                    3 -> { presenter.getItem(1,select_category!!.cate_id,"") }
                    4 -> { presenter.getItem(1,select_category!!.cate_id,"") }
                    5 -> {presenter.getItem(1,select_category!!.cate_id,"")}
                }

            }
        })
    }

    private fun setListener(){
        endlessScrollListener.setOnLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.select_cate){
            selectCategory()
        }
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    private fun setAdapter(){
        productAdapter = ProductAdapter()
        productAdapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.rv_ecom_product).apply {
            // A grid of two columns; the scroll listener added below watches it for loads of
            // further pages.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productAdapter
            addOnScrollListener(endlessScrollListener)
        }
    }

    /**
     * isLoadMore is not used, and items are always added to the end, so a fresh list depends on
     * removeAllItems having run first.
     */
    override fun showProduct(packages: List<ProductModel>, isLoadMore: Boolean) {

        productAdapter.addItems(packages.toBaseItem())


    }

    override fun showProgress(show: Boolean) {

        if(show){
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        }else{
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * Called by the presenter after each answer, before the items of a successful page are added.
     */
    override fun setLoadmore() {
        endlessScrollListener.setIsLoading()
    }

    /**
     * The count from the scroll listener is passed on as the page number, with the current
     * category and an empty search.
     */
    override fun onLoadMore(count: Int) {
        presenter.getItem(count,select_category!!.cate_id,"")
    }

    /**
     * Only ProductModel items open a detail screen; its product_id is set after it is built and
     * before it is opened.
     */
    override fun onItemClick(items: BaseItem) {
        when(items){
            is ProductModel -> {
                val productFragment = DetailProductFragment.newInstance()
                productFragment.product_id = items.product_id
                fragmentNavigation!!.opens(productFragment,true)
            }
        }
    }
}
