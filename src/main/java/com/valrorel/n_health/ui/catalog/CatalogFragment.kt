/*
 * Catalog list screen: setupArchitecture wires a CatalogPresenter that holds this fragment and a
 * CatalogInteractor that holds that presenter, then setupView builds the RecyclerView and asks the
 * interactor for data. The request runs synchronously back through the presenter into
 * displayCatalog, which fills the adapter, so the adapter and both collaborators must exist before
 * that request is made. A tap on any row opens a new description screen through
 * fragmentNavigation.
 */
package com.valrorel.n_health.ui.catalog

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterOnClickListener
import com.valrorel.n_health.ui.catalog.adapter.CatalogAdapter
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionFragment

class CatalogFragment : AbstractFragment(), CatalogContract.View , BaseAdapterOnClickListener<CatalogModel.CatalogSearchData>{

    companion object {
        fun newInstance(): CatalogFragment = CatalogFragment()
    }

    /**
     * Created in setAdapter; a displayCatalog call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CatalogAdapter
    private lateinit var presenter: CatalogContract.Presenter
    private lateinit var interactor: CatalogContract.Interactor

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarListener?.setTitleAndArrowSubBackStart(
            R.string.catalog_title,
            R.string.catalog_back_title,
            android.R.color.white,
            android.R.color.white
        )
    }

    override fun initialization() {

    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {

    }

    override fun setupListener() {

    }

    /**
     * interactor is lateinit, so setupArchitecture must already have run; setAdapter comes first
     * because the data arrives in displayCatalog during the same call.
     */
    override fun setupView() {
        setAdapter()
        interactor.requestCatalogForSearchData()
    }

    private fun setAdapter() {
        adapter = CatalogAdapter()
        adapter.setupAdapterOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both !! throw NullPointerException if the fragment has no context or the drawable can't
        // be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.shape_line_divider_small_default
            )!!
        )
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).setHasFixedSize(true)
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).isNestedScrollingEnabled = false

    }

    override fun setupArchitecture() {
        presenter = CatalogPresenter(this)
        interactor = CatalogInteractor(presenter)
    }

    override fun getContentView(): Int = R.layout.fragment_catalog

    override fun displayCatalog(data:ArrayList<CatalogModel.CatalogSearchData>) {
            adapter.setItems(data)
    }

    override fun goToDescriptionCatalog() {
    }

    private fun navigateToCatalogDetail(){
        fragmentNavigation?.open(CatalogDescriptionFragment.newInstance(),true)
    }

    /**
     * The clicked item is not passed on, so every row opens the same freshly created description
     * fragment.
     */
    override fun onClickItem(item: CatalogModel.CatalogSearchData) {
        navigateToCatalogDetail()
    }


}
