/*
 * Supplies the catalog from a hard-coded list: each request builds a new list in memory and hands
 * it straight to the presenter on the caller's thread, with no I/O or caching. Because the list is
 * never null, the presenter always forwards it to the view.
 */
package com.valrorel.n_health.ui.catalog

class CatalogInteractor(private val presenter: CatalogContract.Presenter) : CatalogContract.Interactor {

    /**
     * Returns 27 entries, all with id 1; codes repeat (APPI, FFCAH, HGB, ACRNS), so neither id nor
     * code identifies a row.
     */
    private fun createCatalogSearchData(): ArrayList<CatalogModel.CatalogSearchData> {
        var data = ArrayList<CatalogModel.CatalogSearchData>()
        data.add(CatalogModel.CatalogSearchData(1, "PROF", "Prostate Tomor, FISH, Tissuse"))
        data.add(
            CatalogModel.CatalogSearchData(
                1,
                "PHI11",
                "Prostate Health Index (phi), Serum"
            )
        )
        data.add(
            CatalogModel.CatalogSearchData(
                1,
                "MP3CZ",
                "Mucopolysaccharidosis IIIC, Full Gene Analysis"
            )
        )

        data.add(
            CatalogModel.CatalogSearchData(
                1,
                "APPI",
                "Amyloid Precur Protein (APP) Immuno stain Technical Conponent Only"
            )
        )

        // From here on every row reuses one name, and CatalogSearchData equality compares id, code
        // and name, so the five later APPI rows are equal to one another but not to the APPI row
        // above, whose name differs.
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))

        // This group and the next four hold the same four rows each, so these 20 entries are five
        // equal copies of one group.
        data.add(CatalogModel.CatalogSearchData(1, "APPI", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))

        data.add(CatalogModel.CatalogSearchData(1, "APPI", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))

        data.add(CatalogModel.CatalogSearchData(1, "APPI", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))


        data.add(CatalogModel.CatalogSearchData(1, "APPI", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))

        data.add(CatalogModel.CatalogSearchData(1, "APPI", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "FFCAH", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "HGB", "Prostate Tomor, FISH, Tissuse"))
        data.add(CatalogModel.CatalogSearchData(1, "ACRNS", "Prostate Tomor, FISH, Tissuse"))

        return data
    }

    /**
     * Builds a fresh list on every call, so repeated requests give the view new, equal objects
     * rather than the same instances.
     */
    override fun requestCatalogForSearchData() {
        presenter.sendCatalogFromSearchDataToView(createCatalogSearchData())
    }
}
