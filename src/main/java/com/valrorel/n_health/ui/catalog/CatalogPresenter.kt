/*
 * Forwards interactor data to the view unchanged; a null list is dropped without calling the view.
 */
package com.valrorel.n_health.ui.catalog

class CatalogPresenter(private val view: CatalogContract.View) : CatalogContract.Presenter{

    override fun sendCatalogFromSearchDataToView(data: ArrayList<CatalogModel.CatalogSearchData>?) {
        if (data != null) {
            view.displayCatalog(data)
        }
    }
}
