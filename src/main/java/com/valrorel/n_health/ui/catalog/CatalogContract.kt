/*
 * Declares the catalog screen's roles: the Interactor produces search data for the Presenter,
 * which pushes it to the View; Worker and Router declare nothing.
 */
package com.valrorel.n_health.ui.catalog

class CatalogContract {

    interface View {
        fun displayCatalog(data:ArrayList<CatalogModel.CatalogSearchData>)
        fun goToDescriptionCatalog()

    }

    interface Interactor{
        fun requestCatalogForSearchData()
    }

    interface Presenter{
        fun sendCatalogFromSearchDataToView(data: ArrayList<CatalogModel.CatalogSearchData>?)
    }

    interface Worker{

    }

    interface Router{

    }

}
