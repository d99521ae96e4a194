/*
 * Gives the catalog adapter a presenter by reusing BaseAdapterPresenter unchanged, typed to
 * CatalogSearchData items and the catalog adapter contract.
 */
package com.valrorel.n_health.ui.catalog.adapter

import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterPresenter
import com.valrorel.n_health.ui.catalog.CatalogModel

class CatalogAdpterPresenter(adapter: CatalogAdapterContract.Adapter) :
    BaseAdapterPresenter<CatalogModel.CatalogSearchData, CatalogAdapterContract.Adapter>(adapter)
