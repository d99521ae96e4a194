/*
 * Shows a catalog test description as a vertical list with dividers. setupArchitecture connects
 * the presenter to this fragment and the interactor to the presenter. setupView then builds the
 * adapter and asks the interactor for data, which comes back through the presenter into
 * displayCatalogDescription. Because the fields are lateinit, setupArchitecture has to run before
 * setupView. setupView also needs the fragment's view to exist, since it calls requireView.
 */
package com.valrorel.n_health.ui.catalog.description

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.valrorel.n_health.R
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.catalog.description.adapter.CatalogDescriptionAdapter

import kotlinx.android.synthetic.main.fragment_catalog_description.view.*

import java.util.ArrayList

class CatalogDescriptionFragment : AbstractFragment(), CatalogDescriptionContract.View {
    /**
     * This is assigned only in setupAdapter, so calling displayCatalogDescription earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CatalogDescriptionAdapter
    private lateinit var presenter: CatalogDescriptionContract.Presenter
    private lateinit var interactor: CatalogDescriptionContract.Interactor

    companion object {
        fun newInstance(): CatalogDescriptionFragment {
            return CatalogDescriptionFragment()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar is left untouched when toolbarListener is null.
        toolbarListener?.setTitleAndArrowSubBackStart(R.string.catalog_title, R.string.catalog_back_title, android.R.color.white, android.R.color.white)
    }

    private fun setupAdapter() {
        adapter = CatalogDescriptionAdapter()
        // Both non-null assertions throw if the fragment has no context or the divider drawable
        // cannot be loaded.
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
            it.setDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.shape_line_divider_small_default)!!)
            requireView().layout_recyclerView.addItemDecoration(it)
        }
        requireView().layout_recyclerView.adapter = adapter
        requireView().layout_recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireView().layout_recyclerView.adapter = adapter
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself.
        requireView().layout_recyclerView.setHasFixedSize(true)
        requireView().layout_recyclerView.isNestedScrollingEnabled = false
    }

    override fun setupView() {
        setupAdapter()
        // This has to come after setupAdapter because the interactor answers synchronously, and
        // displayCatalogDescription uses the adapter inside this same call.
        interactor.requestCatalogDescription()
    }

    override fun setupArchitecture() {
        presenter = CatalogDescriptionPresenter(this)
        interactor = CatalogDescriptionInteractor(presenter)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_catalog_description
    }

    override fun initialization() {

    }

    override fun displayCatalogDescription(data: ArrayList<Any>) {
        adapter.setData(data)
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
    }

    override fun setupListener() {
    }

}
