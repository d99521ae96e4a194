/*
 * Declares the roles of the description screen: the interactor produces rows, the presenter
 * forwards them, and the view shows them. Only the presenter accepts null data, and Worker and
 * Router declare nothing.
 */
package com.valrorel.n_health.ui.catalog.description

import java.util.ArrayList

class CatalogDescriptionContract {

    interface Presenter {
        fun sendCatalogDescriptionToView(data: ArrayList<Any>?)
    }

    interface View {
        fun displayCatalogDescription(data: ArrayList<Any>)
    }

    interface Interactor {
        fun requestCatalogDescription()
    }

    interface Worker {

    }

    interface Router {

    }

}
