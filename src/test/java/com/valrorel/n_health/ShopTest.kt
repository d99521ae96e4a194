package com.valrorel.n_health

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.dialogselectcate.SelectCategoryDialog
import com.valrorel.n_health.service.model.product.ProductModel
import com.valrorel.n_health.ui.ecomproduct.PackageFragment
import com.valrorel.n_health.ui.ecomproduct.cart.CartFragment
import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment
import com.valrorel.n_health.ui.ecomproduct.searchproduct.SearchPackageFragment
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.main.MenuFragment
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewCartFragment
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefOrderUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * A getter rather than a stored value, so each access asks RuntimeEnvironment for the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in host before every test; lateinit throws if a helper reads it earlier.
     */
    private lateinit var main: MainActivity

    @Before
    fun host() {
        // Every test runs after AppHost.start and begins on the home activity that AppHost.home
        // returns.
        AppHost.start()
        main = AppHost.home()
    }

    private fun packages(): PackageFragment {
        // Menu row 3, clicked on its widget_menu_bg child, is the entry that leads to
        // PackageFragment.
        AppHost.clickRow(AppHost.screen(main, MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 3, R.id.widget_menu_bg)
        return AppHost.screen(main, PackageFragment::class.java)
    }

    /**
     * Reads product_title for each adapter position in order. The !! and the casts to
     * ProductAdapter and ProductModel throw if the list holds anything else, so this only suits
     * the product lists.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        ((list.adapter as com.valrorel.n_health.ui.ecomproduct.adapters.product.ProductAdapter).getItem(it) as ProductModel).product_title
    }

    /** The product's detail, opened from the package grid. */
    private fun detail(grid: RecyclerView, position: Int): DetailProductFragment {
        AppHost.clickRow(grid, position)
        val detail = AppHost.screen(main, DetailProductFragment::class.java)
        // The detail fragment is found before its product arrives, so callers get it only once
        // product is set.
        AppHost.waitFor("the product") { detail.product != null }
        return detail
    }

    private fun alertTitle(): String {
        val alert = AppHost.awaitDialog(main, DialogAlert::class.java)
        // The title text is taken from the dialog's view first; also then runs dismiss on the
        // alert.
        return alert.requireView().findViewById<TextView>(R.id.dialog_alert_title).text.toString().also { alert.dismiss() }
    }

    @Test
    fun packagesShowPricesAndBadgesPageAtTheEndAndReloadByCategory() {
        val grid = packages().requireView().findViewById<RecyclerView>(R.id.rv_ecom_product)
        // The first page holds 6 packages, and later pages load only when the grid is scrolled to
        // its end.
        AppHost.waitFor("the first page") { grid.adapter!!.itemCount == 6 }
        val row = AppHost.row(grid, 1)
        assertEquals("Executive check-up", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Prices are grouped by thousands and end in Baht, as in 8,900 Baht.
        assertEquals("8,900 Baht", row.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_recomment).visibility)

        AppHost.scrollToEnd(grid)
        AppHost.waitFor("the second page") { grid.adapter!!.itemCount == 12 }
        AppHost.scrollToEnd(grid)
        // The pages add up as 6 + 6 = 12, and the third page adds only 2 for a total of 14.
        AppHost.waitFor("the last page") { grid.adapter!!.itemCount == 14 }
        AppHost.scrollToEnd(grid)
        // Another scroll at 14 brings in nothing more, so the count stays at 14.
        assertEquals(14, grid.adapter!!.itemCount)
        // rows are reused as the grid scrolls: the badge follows the product shown
        (0 until 14).forEach {
            // The value is compared with == true, so a null product_recommant counts as not
            // recommended and its badge must be GONE.
            val recommended = ((grid.adapter as com.valrorel.n_health.ui.ecomproduct.adapters.product.ProductAdapter).getItem(it) as ProductModel).product_recommant
            assertEquals(if (recommended == true) View.VISIBLE else View.GONE, AppHost.row(grid, it).findViewById<View>(R.id.btn_recomment).visibility)
        }

        AppHost.screen(main, PackageFragment::class.java).requireView().findViewById<View>(R.id.select_cate).performClick()
        val categories = AppHost.awaitDialog(main, SelectCategoryDialog::class.java).requireView().findViewById<RecyclerView>(R.id.rv_category)
        // Category row 2 is laboratory testing. Choosing it replaces the grid's contents rather
        // than adding to them, so the count drops to 5 and the heading changes.
        AppHost.clickRow(categories, 2, R.id.group_cate)
        AppHost.waitFor("the category") { grid.adapter!!.itemCount == 5 }
        assertEquals(listOf("Complete blood count", "Lipid profile", "Blood sugar (FBS)", "Thyroid panel", "Vitamin D"), titles(grid))
        assertEquals(app.getString(R.string.select_category_laboratory_testing),
            AppHost.screen(main, PackageFragment::class.java).requireView().findViewById<TextView>(R.id.title_category).text.toString())

        AppHost.screen(main, PackageFragment::class.java).requireView().findViewById<View>(R.id.toolbar_icon_start).performClick()
        // The start icon in the toolbar leaves by starting MainActivity. The test checks this
        // through the next intent that Robolectric recorded.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchReloadsTheResultsForTheTextAndPagesOnWithIt() {
        packages().requireView().findViewById<View>(R.id.toolbar_icon_end).performClick()
        val search = AppHost.screen(main, SearchPackageFragment::class.java).requireView()
        val results = search.findViewById<RecyclerView>(R.id.rv_product)
        // Search opens on the full list, whose first page again holds 6 items.
        AppHost.waitFor("all packages") { results.adapter!!.itemCount == 6 }
        // typed on before the answer for the earlier text came: that answer is dropped
        search.findViewById<EditText>(R.id.textSearch).setText("blood")
        search.findViewById<EditText>(R.id.textSearch).setText("check")
        AppHost.waitFor("the results") { results.adapter!!.itemCount == 4 }
        // the results fit on one screen, so the next page is asked for at once: it holds no more of them
        AppHost.scrollToEnd(results)
        AppHost.waitFor("the next page") { search.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // The same 4 titles come back after the next-page request, and no title for the earlier
        // text appears among them.
        assertEquals(listOf("Basic check-up", "Executive check-up", "Senior check-up", "Heart check-up"), titles(results))
    }

    @Test
    fun detailAddsToTheCartMergingTheSameProductWithinItsStock() {
        val grid = packages().requireView().findViewById<RecyclerView>(R.id.rv_ecom_product)
        AppHost.waitFor("the first page") { grid.adapter!!.itemCount == 6 }
        // The detail opens from the grid's first row with its counter at 1, so two taps on btnAdd
        // give 3.
        var detail = detail(grid, 0)
        var view = detail.requireView()
        assertEquals("Basic check-up", view.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1,900 Baht", view.findViewById<TextView>(R.id.tv_price).text.toString())
        // The description reaches the WebView as HTML through loadDataWithBaseURL, so the check
        // reads it from the shadow.
        assertTrue(shadowOf(view.findViewById<WebView>(R.id.webViewDescription)).lastLoadDataWithBaseURL.data.contains("<h3>Basic check-up</h3>"))
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rv_tittle_img).adapter!!.itemCount)
        repeat(2) { view.findViewById<View>(R.id.btnAdd).performClick() }
        assertEquals("3", view.findViewById<TextView>(R.id.txtQuantity).text.toString())
        view.findViewById<View>(R.id.btn_addtocart).performClick()
        AppHost.screen(main, CartFragment::class.java)
        // Adding opens CartFragment, and the only stored line carries quantity 3.
        assertEquals(3, SharedPrefOrderUtils(app).getOrderPackageList().single().quantity)

        main.onBackPressed()
        // Back returns to the grid, and the same product is opened again.
        detail = detail(grid, 0)
        view = detail.requireView()
        // Ten taps from 1 stop at 6, the highest value the counter allows for this product.
        repeat(10) { view.findViewById<View>(R.id.btnAdd).performClick() }
        assertEquals("6", view.findViewById<TextView>(R.id.txtQuantity).text.toString())
        view.findViewById<View>(R.id.btn_addtocart).performClick()
        // 3 already in the cart plus 6 would go over what the product allows. An over-stock alert
        // appears instead, and the cart keeps its single line.
        assertEquals(app.getString(R.string.product_over_stock), alertTitle())
        view.findViewById<View>(R.id.btnReduce).performClick()
        view.findViewById<View>(R.id.btnReduce).performClick()
        view.findViewById<View>(R.id.btnReduce).performClick()
        // After three reductions the counter shows 3, and 3 + 3 = 6 is accepted. It is merged into
        // the existing line rather than added as a second one, so single() still holds.
        view.findViewById<View>(R.id.btn_addtocart).performClick()
        AppHost.screen(main, CartFragment::class.java)
        assertEquals(6, SharedPrefOrderUtils(app).getOrderPackageList().single().quantity)
    }

    @Test
    fun aFailedCallHidesTheProgressAndShowsItsMessage() {
        val fragment = packages().requireView()
        val grid = fragment.findViewById<RecyclerView>(R.id.rv_ecom_product)
        AppHost.waitFor("the first page") { grid.adapter!!.itemCount == 6 }
        // Stopping the backend makes the following requests fail. The finally block starts it
        // again even if an assertion fails.
        AppHost.backend.stop()
        try {
            AppHost.scrollToEnd(grid)
            AppHost.waitFor("the grid's failure") { fragment.findViewById<View>(R.id.progressBar).visibility == View.GONE }
            // The failure shows as a toast whose message includes the host address.
            assertTrue(AppHost.toast()!!.contains("127.0.0.1"))
            val toasts = ShadowToast.shownToastCount()
            AppHost.clickRow(grid, 0)
            val detail = AppHost.screen(main, DetailProductFragment::class.java).requireView()
            AppHost.waitFor("the detail's failure") { detail.findViewById<View>(R.id.progress_show).visibility == View.GONE }
            // Loading the detail fails as well and shows exactly one more toast.
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            detail.findViewById<View>(R.id.btn_addtocart).performClick()
            // With no product loaded, btn_addtocart stores nothing.
            assertTrue(SharedPrefOrderUtils(app).getOrderPackageList().isEmpty())
            main.onBackPressed()
            fragment.findViewById<View>(R.id.toolbar_icon_end).performClick()
            val search = AppHost.screen(main, SearchPackageFragment::class.java).requireView()
            // Search also ends its loading by hiding the progress bar when its request fails.
            AppHost.waitFor("the search's failure") { search.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        } finally {
            AppHost.backend.start()
        }
    }

    @Test
    fun aProductOutOfStockCannotBeAdded() {
        AppHost.screen(main, MenuFragment::class.java)
        AppHost.clickRow(AppHost.screen(main, MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 3, R.id.widget_menu_bg)
        val fragment = AppHost.screen(main, PackageFragment::class.java)
        fragment.requireView().findViewById<View>(R.id.select_cate).performClick()
        // Category row 3 holds 2 items. The second one is out of stock, so its detail shows
        // btnOutOfStock in place of the add-to-cart button.
        AppHost.clickRow(AppHost.awaitDialog(main, SelectCategoryDialog::class.java).requireView().findViewById(R.id.rv_category), 3, R.id.group_cate)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_ecom_product)
        AppHost.waitFor("the equipment") { grid.adapter!!.itemCount == 2 }
        val view = detail(grid, 1).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnOutOfStock).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_addtocart).visibility)
    }

    /**
     * Fills the stored cart from (product id, quantity) pairs and opens it. The fields of ids 1 to
     * 14 are fetched from getItemById on the backend and copied into CartItem values; an id
     * outside 1..14 makes getValue throw. The cart is then opened through the menu's
     * fragmentNavigation.
     */
    private fun cartWith(vararg lines: Pair<Int, Int>): CartFragment {
        val products = (1..14).associateWith { id ->
            JsonParser.parseString(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
                .url("http://127.0.0.1:18080/Ecom/getItemById/$id").build()).execute().use { it.body()!!.string() }).asJsonObject.getAsJsonObject("data")
        }
        SharedPrefOrderUtils(app).saveOrderPackagePreferences(lines.map { (id, quantity) ->
            val p = products.getValue(id)
            com.valrorel.n_health.ui.ecomproduct.cart.model.CartItem(id.toString(), p.get("ItemId").asString, p.get("Title").asString,
                p.get("ShotDes").asString, p.get("Cover").asString, p.get("Cost").asString, quantity, p.get("Amount").asInt)
        })
        AppHost.screen(main, MenuFragment::class.java).fragmentNavigation!!.opens(CartFragment.newInstance(), true)
        return AppHost.screen(main, CartFragment::class.java)
    }

    @Test
    fun cartChangesQuantitiesWithinStockAndDeletesAfterConfirming() {
        val cart = cartWith(6 to 1, 7 to 2).requireView()
        val total = cart.findViewById<TextView>(R.id.tv_total_amount)
        // Product 6 at 1 and product 7 at 2 come to 890. The add below raises the total by 650,
        // the price of product 6, so product 7 costs (890 − 650) / 2 = 120.
        assertEquals("890 Baht", total.text.toString())
        val rows = cart.findViewById<RecyclerView>(R.id.layout_recyclerView)
        AppHost.clickRow(rows, 0, R.id.btnAdd)
        assertEquals("1,540 Baht", total.text.toString())
        AppHost.clickRow(rows, 1, R.id.btnReduce)
        AppHost.clickRow(rows, 1, R.id.btnReduce)
        // Two reductions on a quantity of 2 lower the total by only 120, from 1,540 to 1,420. The
        // quantity stops at 1 instead of reaching 0.
        assertEquals("1,420 Baht", total.text.toString())
        // Delete asks first, and only the confirm button removes the row. That leaves product 7 at
        // 1 for 120 Baht.
        AppHost.clickRow(rows, 0, R.id.btn_delete)
        val confirm = AppHost.awaitDialog(main, DialogAlert::class.java)
        assertEquals(app.getString(R.string.cart_delete_message), confirm.requireView().findViewById<TextView>(R.id.dialog_alert_title).text.toString())
        confirm.requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertEquals("120 Baht", total.text.toString())
        assertEquals(listOf("Blood sugar (FBS)"), SharedPrefOrderUtils(app).getOrderPackageList().map { it.product_name })
    }

    @Test
    fun checkoutAsksAGuestToSignIn() {
        // Without a signed-in member, checkout asks through a DialogAlert, and confirming it
        // starts TutorialActivity.
        cartWith(1 to 1).requireView().findViewById<View>(R.id.btnCheckOut).performClick()
        val prompt = AppHost.awaitDialog(main, DialogAlert::class.java)
        prompt.requireView().findViewById<View>(R.id.dialog_alert_confirm).performClick()
        assertEquals(TutorialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkoutSendsTheEncryptedOrderAndTheFinishedPageEmptiesTheCart() {
        // Signing in with the account from signUp gives HawkPerfUtils a user, whose memberId must
        // appear in the order.
        AppHost.signIn(AppHost.signUp("shopper@mail.example"))
        cartWith(2 to 1, 13 to 3).requireView().findViewById<View>(R.id.btnCheckOut).performClick()
        val page = AppHost.screen(main, WebViewCartFragment::class.java).requireView()
        val web = page.findViewById<WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        // The URL is path_Web followed by en&data= and the encrypted order.
        assertTrue(url.startsWith(Constants.path_Web + "en&data="))
        // The data parameter is decrypted with AppHost.backend and parsed as JSON.
        val order = JsonParser.parseString(AppHost.backend.decrypt(url.substringAfter("&data="))).asJsonObject
        assertEquals(HawkPerfUtils(app).getUser()!!.memberId, order.get("memberId").asString)
        // Each line carries id, ItemId, Cost and amount, in cart order: product 2 once at 8900 and
        // product 13 three times at 90.
        assertEquals(JsonParser.parseString("""[{"id":2,"ItemId":"IT002","Cost":8900,"amount":1},{"id":13,"ItemId":"IT013","Cost":90,"amount":3}]"""),
            order.get("productList"))

        // The client's page-start callback is called directly with the checkout URLs. The first
        // one hides the back icon in the toolbar.
        shadowOf(web).webViewClient.onPageStarted(web, "http://127.0.0.1:18080/Ecom/checkout/pay?order=1&state=backbutton%7C%7Cdisable", null)
        assertEquals(View.GONE, page.findViewById<View>(R.id.toolbar_icon_start).visibility)
        // The finished URL clears the stored cart and returns to PackageFragment.
        shadowOf(web).webViewClient.onPageStarted(web, "http://127.0.0.1:18080/Ecom/checkout/done/poptoroot%7C%7Cnhealth", null)
        assertTrue(SharedPrefOrderUtils(app).getOrderPackageList().isEmpty())
        AppHost.screen(main, PackageFragment::class.java)
    }
}
