/*
 * Groups the catalog list's presenter and adapter interfaces, which add nothing to the base
 * contracts except fixing the item type to CatalogSearchData.
 */
package com.valrorel.n_health.ui.catalog.adapter

import com.valrorel.n_health.ui.baseui.adapter.BaseAdapterContract
import com.valrorel.n_health.ui.catalog.CatalogModel

class CatalogAdapterContract {

    interface Presenter : BaseAdapterContract.Presenter<CatalogModel.CatalogSearchData> {

    }

    interface Adapter : BaseAdapterContract.Adapter {

    }


}
