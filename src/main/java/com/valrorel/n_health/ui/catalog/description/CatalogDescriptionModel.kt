/*
 * Holds the three row types of the description list: header, overview and label/value entry, all
 * as mutable data classes.
 */
package com.valrorel.n_health.ui.catalog.description

class CatalogDescriptionModel {
    data class CatalogDescriptionHeader(var code: String?, var description: String)

    data class CatalogDescriptionOverveiw(var code: String?)

    data class CatalogDescriptions(var header: String?, var discription: String)
}
