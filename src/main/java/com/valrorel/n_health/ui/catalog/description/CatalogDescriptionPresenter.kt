/*
 * Passes description data to the view unchanged and silently drops the call when the data is null,
 * with no formatting here.
 */
package com.valrorel.n_health.ui.catalog.description

import java.util.ArrayList

class CatalogDescriptionPresenter(private val view: CatalogDescriptionContract.View) :
    CatalogDescriptionContract.Presenter {
    override fun sendCatalogDescriptionToView(data: ArrayList<Any>?) {
        data?.let { view.displayCatalogDescription(it) }
    }
}
