/*
 * Shows a two-column grid of products found by text search and loads further pages as the list
 * scrolls. setupView builds the scroll listener, then the listeners and the adapter, then the
 * presenter, and requests page 1 with empty text and category "0". Each text change disposes
 * pending requests, empties the adapter and starts again from page 1. Scrolling asks for the next
 * page with the current text. Results are appended to the adapter, and tapping a product opens its
 * detail screen.
 */
package com.valrorel.n_health.ui.ecomproduct.searchproduct

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.EndlessScrollListener
import com.valrorel.n_health.service.model.product.ProductModel
import com.valrorel.n_health.ui.baseui.AbstractsFragment
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.listener.OnItemClickListener
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem
import com.valrorel.n_health.ui.ecomproduct.adapters.product.ProductAdapter
import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment
import com.valrorel.n_health.utils.toBaseItem

class SearchPackageFragment : AbstractsFragment(),
    TextView.OnEditorActionListener, SearchPackageContract.View ,EndlessScrollListener.OnLoadMoreListener , OnItemClickListener{
    lateinit var presenter: SearchPackagePresenter
    /**
     * Returning true marks every editor action, such as the keyboard's search key, as handled
     * without doing anything further.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * The count reported by the scroll listener is sent as the page number, with category "0" and
     * the text in the search field.
     */
    override fun onLoadMore(count: Int) {
        presenter.getSearchAll(count,"0",view!!.findViewById<EditText>(R.id.textSearch).text.toString())
    }

    override fun setupView() {
        setTitleAndBack(getString(R.string.product_search_header_title))
        // Created first because setListener and setAdapter both register this lateinit listener,
        // and reading it before assignment would throw.
        endlessScrollListener = EndlessScrollListener()
        setListener()
        setAdapter()
        presenter = SearchPackagePresenter(requireContext(),this)
        presenter.getSearchAll(1,"0","")
    }

    private val onSearchListener = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Every text change drops the requests of earlier text, clears the shown list and requests
        // page 1 for the current text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.clear()
            productAdapter.removeAllItems()
            productAdapter.notifyDataSetChanged()
            presenter.getSearchAll(1,"0",s.toString())
        }
    }
    override fun onDestroyView() {
        // Pending requests are disposed before the views go away, because their callbacks call
        // showProgress, which reads view!!.
        presenter.clear()
        super.onDestroyView()
    }

    private fun setListener() {
        view!!.findViewById<EditText>(R.id.textSearch)
            .setOnEditorActionListener(this)

        view!!.findViewById<EditText>(R.id.textSearch).addTextChangedListener(onSearchListener)
        endlessScrollListener.setOnLoadMoreListener(this)
    }

    companion object {
        fun newInstance(): SearchPackageFragment {
            return SearchPackageFragment()
        }
    }

    override fun setLayoutView(): Int {
        return R.layout.fragment_ecom_search
    }

    private lateinit var endlessScrollListener : EndlessScrollListener
    /**
     * GONE rather than INVISIBLE also frees the bar's space in the layout while it is hidden.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
    lateinit var productAdapter : ProductAdapter

     private fun setAdapter(){
        this.productAdapter = ProductAdapter()
        val productRecyclerView: RecyclerView = view!!.findViewById<RecyclerView>(R.id.rv_product)
        productRecyclerView.layoutManager = (GridLayoutManager(requireContext(), 2))
        productRecyclerView.adapter = productAdapter
        productRecyclerView.addOnScrollListener(endlessScrollListener)
        productAdapter.onItemClickListener = this
    }


    override fun showProduct(packages: List<ProductModel>) {
        // Appends rather than replaces, so pages pile up until a text change empties the adapter;
        // after pages 1 and 2 arrive, both result sets are shown together.
        productAdapter.addItems(packages.toBaseItem())
    }

    override fun setLoadMore() {
        // Called by the presenter after every response or error, once per finished request.
        endlessScrollListener.setIsLoading()
    }

    override fun onItemClick(items: BaseItem) {
        // Only ProductModel items open a detail screen; any other BaseItem is ignored.
        if(items is ProductModel){
            val fragment = DetailProductFragment.newInstance()
            fragment.product_id = items.product_id
            fragmentNavigation!!.opens(fragment, true)
        }
    }

}
