/*
 * Catalog row type: mutable id that defaults to 0, with nullable code and name.
 */
package com.valrorel.n_health.ui.catalog

class CatalogModel {
    data class CatalogSearchData(
        var id: Int = 0,
        var code: String?,
        var name: String?
    )
}
