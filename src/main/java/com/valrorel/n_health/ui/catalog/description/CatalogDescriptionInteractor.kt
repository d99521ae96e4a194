/*
 * Supplies the catalog description as a fixed, hard-coded list instead of fetched data, and passes
 * it straight to the presenter each time one is requested. The rows mix three model types in one
 * ArrayList<Any>, so whatever consumes the list must tell them apart by type.
 */
package com.valrorel.n_health.ui.catalog.description

import java.util.ArrayList

class CatalogDescriptionInteractor(private val presenter: CatalogDescriptionContract.Presenter) : CatalogDescriptionContract.Interactor {

    /**
     * Builds a new list on every call, so no caller shares an earlier instance. The list holds one
     * header, then one overview, then eight label/value rows, in that order. Label text, including
     * trailing spaces, is passed through exactly as written.
     */
    private fun createCatalogDiscription(): ArrayList<Any> {
        return arrayListOf(
            CatalogDescriptionModel.CatalogDescriptionHeader("Code : 999G904", "EGFR Gene mutation (Exon 18, 19, 21 )(BML)"),
            CatalogDescriptionModel.CatalogDescriptionOverveiw("999G904"),
            CatalogDescriptionModel.CatalogDescriptions("Test Name ", "EGFR Gene mutation (Exon 18, 19, 21 )(BML) "),
            CatalogDescriptionModel.CatalogDescriptions("Department ", "N/A"),
            CatalogDescriptionModel.CatalogDescriptions("Sample Type ", "Sample Type / Volume Formalin-Fixed, Paraffin-Embedded (FFPE) block containing at least 50% tumor cells and pathology report must accompany specimen in order for testing to be performed "),
            CatalogDescriptionModel.CatalogDescriptions("Department", "N/A"),
            CatalogDescriptionModel.CatalogDescriptions("Sample Type ", "Sample Type / Volume Formalin-Fixed, Paraffin-Embedded (FFPE) block containing at least 50% tumor cells and pathology report must accompany specimen in order for testing to be performed "),
            CatalogDescriptionModel.CatalogDescriptions("Deparment", "N/A"),
            CatalogDescriptionModel.CatalogDescriptions("Sample Type ", "Sample Type / Volume Formalin-Fixed, Paraffin-Embedded (FFPE) block containing at least 50% tumor cells and pathology report must accompany specimen in order for testing to be performed "),
            CatalogDescriptionModel.CatalogDescriptions("Deparment", "N/A")
        )
    }

    /**
     * Runs synchronously on the caller's thread. The list is never null, so the presenter always
     * forwards it to the view.
     */
    override fun requestCatalogDescription() {
        presenter.sendCatalogDescriptionToView(createCatalogDiscription())
    }


}
