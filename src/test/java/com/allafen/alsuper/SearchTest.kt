/*
 * Covers the search screen: suggestions while typing, the results screen with sorting, brand
 * filter and paging, and barcode scanning. The companion's search and scan helpers are also used
 * by other test classes to reach these screens. Tests check both what the lists show and which
 * requests the stub server recorded, through Shelf.requests. For scanning, no camera runs: the
 * scanner's request for a result is answered directly with the code, or with a cancel.
 */
package com.allafen.alsuper

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Search.AdvancedFilterActivity
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** J21 text search, J22 filters and sort, J23 barcode scan. */
class SearchTest : AppTest() {

    /**
     * Kept in a companion so other test classes can reuse the way in to search and scanning.
     */
    companion object {
        /** From the departments tab's search bar to the search screen. */
        fun search(home: HomeActivity = Shelf.home()): SearchActivity {
            // The search bar sits on the departments tab; Host.idle lets the tab switch finish
            // before the bar is tapped.
            home.findViewById<View>(R.id.nav_departments).performClick(); Host.idle()
            home.findViewById<View>(R.id.search_ll).performClick()
            return Host.next() as SearchActivity
        }

        /** Scans [code] from the search screen: the scanner's result comes back as the camera's would. */
        fun scan(search: SearchActivity, code: String?): BarCodeActivity {
            search.findViewById<View>(R.id.bar_code_im).performClick()
            val scanner = Shelf.next(BarCodeActivity::class.java)
            // The scanner starts another activity for a result; the test takes that started intent
            // and answers it itself.
            val camera = shadowOf(scanner).nextStartedActivityForResult
            // With a null code there is no result data, and the answer is RESULT_CANCELED instead
            // of RESULT_OK.
            val data = code?.let { Intent().putExtra(Intents.Scan.RESULT, it) }
            shadowOf(scanner).receiveResult(camera.intent, if (code == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
            return scanner
        }
    }

    @Test
    fun typingSuggestsProductsFromTheThirdLetterAndOpensOne() {
        val search = search()
        val field = search.findViewById<EditText>(R.id.search_et)
        val list = search.findViewById<RecyclerView>(R.id.search_rv)
        field.setText("le"); Host.idle()
        // With two letters, no request for keyword "le" (followed by & or a space) is recorded,
        // and the suggestion label stays hidden.
        assertTrue(Shelf.requests("keyword=le&").isEmpty() && Shelf.requests("keyword=le ").isEmpty())
        assertFalse(search.findViewById<View>(R.id.suggestion_tv).isShown)
        // Four letters are enough for suggestions to load.
        field.setText("agua")
        assertTrue(Host.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        // The suggestion list shows names and prices.
        assertTrue(Shelf.texts(list).containsAll(listOf("Aguacate Hass", "$15.50", "Agua Natural 1.5 L")))
        Shelf.tap(list, "Aguacate Hass")
        val detail = Host.next() as DetailsProductActivity
        assertTrue(Host.waitFor { Flows.text(detail, R.id.name_product_tv) == "Aguacate Hass" })
    }

    @Test
    fun searchResultsSortAndFilterByBrand() {
        val search = search()
        search.findViewById<EditText>(R.id.search_et).setText("cereal")
        // The keyboard's search action opens the results screen instead of the suggestions.
        search.findViewById<EditText>(R.id.search_et).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = Host.next() as AdvancedFilterActivity
        val count = results.findViewById<TextView>(R.id.quantity_product_search_tv)
        val grid = results.findViewById<RecyclerView>(R.id.search_rv)
        assertTrue(Host.waitFor { count.text.toString() == "2 productos" })

        results.findViewById<View>(R.id.sort_btn).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The "lower price" entry is picked by calling the popup's click listener directly.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_lower_price))
        // Only texts starting with "Cereal" are compared, so prices and other labels in the grid
        // are ignored.
        val names = Shelf.texts(grid).filter { it.startsWith("Cereal") }
        assertEquals(listOf("Cereal de Avena 400 g", "Cereal Hojuelas de Maíz 500 g"), names)

        results.findViewById<View>(R.id.filter_btn).performClick()
        val filters = results.findViewById<RecyclerView>(R.id.container_filters_rv)
        // The filter panel lists a category and both brands.
        assertTrue(Shelf.texts(filters).containsAll(listOf("Cereal de caja", "Cereales Sol", "Avena Dorada")))
        Shelf.tap(filters, "Cereales Sol")
        results.findViewById<View>(R.id.aply_filter_btn).performClick()
        assertTrue(Host.waitFor { count.text.toString() == "1 productos" })
        assertEquals(listOf("Cereal Hojuelas de Maíz 500 g"), Shelf.texts(grid).filter { it.startsWith("Cereal") })
        // The filtered request carries both the brand and order_price=asc, so the chosen sort
        // survives filtering.
        assertTrue(Shelf.requests("brand=Cereales").any { it.contains("order_price=asc") })
    }

    @Test
    fun scrollingTheResultsToTheirEndAddsTheNextPage() {
        val search = search()
        search.findViewById<EditText>(R.id.search_et).apply { setText("de res"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val results = Host.next() as AdvancedFilterActivity
        val grid = results.findViewById<RecyclerView>(R.id.search_rv)
        // The first page holds 16 results.
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 16 })
        // Scrolling to the end makes the grid request the next page.
        Shelf.toEnd(grid)
        assertTrue(Host.waitFor { grid.adapter!!.itemCount > 16 })
        // The space in "de res" is sent as %20, and the request asks for page 2.
        assertTrue(Shelf.requests("keyword=de%20res&page=2&").isNotEmpty())
        assertEquals(27, grid.adapter!!.itemCount)  // 27 results: the second page is the last, of 11
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        val scanner = scan(search(), "7501000000035")
        assertTrue(Host.waitFor { scanner.isFinishing })
        // A known code finishes the scanner and opens that product's detail.
        val detail = Shelf.next(DetailsProductActivity::class.java)
        assertTrue(Host.waitFor { Flows.text(detail, R.id.name_product_tv) == "Aguacate Hass" })
    }

    @Test
    fun anUnknownCodeShowsTheEmptyStateAndCancellingLeaves() {
        val search = search()
        val scanner = scan(search, "7509999999999")
        assertTrue(Host.waitFor { scanner.findViewById<View>(R.id.empty_barcode_ll).isShown })
        // The lookup request is expected under products/7509999000000/.
        assertTrue(Shelf.requests("products/7509999000000/").isNotEmpty())
        // A second scan with no code cancels, and the scanner finishes.
        assertTrue(scan(search, null).isFinishing)
    }
}
