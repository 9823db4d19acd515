/*
 * Opens the carousel, recommendation and brand screens from the home feed. It checks that their
 * grids load the expected number of products. It also checks that adding a product reaches the
 * server cart, confirmed by polling server state for its item id, and updates the toolbar badge.
 * HomeWay builds a customer with given items and lays out lists so their rows exist before a test
 * looks for a card or a section by its text.
 */
package com.allafen.alsuper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afdhal_fa.imageslider.ImageSlider
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Carrousel.View.DetailRecomendationActivity
import com.allafen.alsuper.Modules.Providers.ProviderActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J27 carousel detail, J28 recommendation detail and J29 brand page, reached from the home feed. */
class CarouselTest : AppTest() {
    private val state get() = Host.server.state

    @Test
    fun seeMoreOpensTheCarouselGridWhereAddingFillsTheCartBadge() {
        val u = HomeWay.customer(items = listOf(5005))
        val home = HomeWay.home(u.email)
        HomeWay.section(HomeWay.laidOut(home.findViewById<RecyclerView>(R.id.home_rv)), "Frescos")
            .findViewById<View>(R.id.see_more_bt).performClick()
        val detail = Host.next() as DetailCarrouselActivity
        val grid = detail.findViewById<RecyclerView>(R.id.offers_rv)
        // The grid fills asynchronously; the Frescos section is expected to hold six products.
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 6 })
        assertTrue(Host.texts(detail.window.decorView).containsAll(listOf("Frescos", "6 productos")))
        // The toolbar's cart badge is drawn from this count (onPrepareOptionsMenu).
        assertTrue(Host.waitFor { DetailCarrouselActivity.badgeCount == 1 })
        HomeWay.card(grid, "Plátano Tabasco").findViewById<View>(R.id.product_btn).performClick()
        HomeWay.waitFor { state.cart(u.email)!!.lines.any { it.itemId == 5002 } }
        // The one starting item plus the banana just added make 2.
        assertTrue(Host.waitFor { DetailCarrouselActivity.badgeCount == 2 })
    }

    @Test
    fun brandBannerOpensTheBrandPageByShelfWhereAddingFillsTheCart() {
        val u = HomeWay.customer(items = listOf())
        val home = HomeWay.home(u.email)
        // The slider's first child is its RecyclerView pager. Scrolling to position 1 and laying
        // out makes the second banner's view exist before it is clicked.
        val pager = home.findViewById<ImageSlider>(R.id.imageSlide).getChildAt(0) as RecyclerView
        pager.scrollToPosition(1)
        HomeWay.laidOut(pager)
        pager.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageSlide).performClick()
        val brand = Host.next() as ProviderActivity
        val shelves = brand.findViewById<RecyclerView>(R.id.subCatRv)
        // This brand's page is expected to show three shelves.
        assertTrue(Host.waitFor { shelves.adapter?.itemCount == 3 })
        val texts = Host.texts(HomeWay.laidOut(shelves))
        assertTrue(texts.containsAll(listOf("Leche entera", "Deslactosada", "Quesos frescos", "Leche Deslactosada 1 L")))
        HomeWay.card(shelves, "Leche Deslactosada 1 L").findViewById<View>(R.id.product_btn).performClick()
        HomeWay.waitFor { state.cart(u.email)!!.lines.any { it.itemId == 5006 } }
        // a shelf's "see more" lists its products
        HomeWay.section(shelves, "Leche entera").findViewById<View>(R.id.see_more_bt).performClick()
        val grid = (Host.next() as DetailCarrouselActivity).findViewById<RecyclerView>(R.id.offers_rv)
        // The Leche entera shelf lists two products.
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 2 })
    }

    /** Home's recommendations row, whose "see more" shows as the server has more than the home's page. */
    private fun recommendations(email: String): RecyclerView {
        val home = HomeWay.home(email)
        val more = HomeWay.section(HomeWay.laidOut(home.findViewById<RecyclerView>(R.id.home_rv)), "Recomendados para ti")
            .findViewById<View>(R.id.see_more_bt)
        // Asserts the button is visible before clicking it, since the screen only shows it when
        // more recommendations exist.
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        val grid = (Host.next() as DetailRecomendationActivity).findViewById<RecyclerView>(R.id.offers_rv)
        // The first page shows 25 products.
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 25 })
        return grid
    }

    @Test
    fun recommendationsSeeMoreListsThemPageByPageWhereAddingFillsTheCartBadge() {
        val u = HomeWay.customer(items = listOf(5005, 5010))
        val grid = recommendations(u.email)
        val firstPage = names(grid)
        // The header counts every product in the server's seed, not just the 25 shown.
        val total = state.seed.products.size
        assertTrue(Host.texts(grid.rootView).containsAll(listOf("Recomendados para ti", "$total productos")))
        // At the end of the list page 2 is asked (after the screen's 1.5 s pause) and appended.
        assertTrue(Host.waitFor { HomeWay.laidOut(grid); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); grid.adapter?.itemCount == minOf(50, total) })
        HomeWay.card(grid, "Arrachera 1 kg").findViewById<View>(R.id.product_btn).performClick()
        HomeWay.waitFor { state.cart(u.email)!!.lines.any { it.itemId == 5027 } }
        // The screen drops the count it asks on opening; the badge follows the cart once it changes.
        assertTrue(Host.waitFor { DetailRecomendationActivity.badgeCount == 3 })
        // Back from a product's detail the grid is rebuilt from page 1, no page appended or shown twice.
        HomeWay.around(grid, R.id.product_name_tv, "Arrachera 1 kg", R.id.product_container_card).findViewById<View>(R.id.product_container_card).performClick()
        // Closes the product detail that the card click opened.
        Host.next()!!.finish()
        // Kept so the wait can tell that the grid was refreshed: either the adapter is replaced or
        // its count moves away from 50.
        val paged = grid.adapter
        Acct.resume(grid.context as Activity)
        HomeWay.waitFor { grid.adapter !== paged || paged!!.itemCount != 50 }
        // After the refresh the grid shows the same names, in the same order, as the first page
        // did on opening.
        assertEquals(firstPage, names(grid))
    }

    /**
     * Product names in layout order, taken from the laid-out grid's product_name_tv views.
     */
    private fun names(grid: RecyclerView) = Shelf.all(HomeWay.laidOut(grid)).filter { it.id == R.id.product_name_tv }.map { (it as TextView).text.toString() }

    @Test
    fun aRecommendedProductWithRipenessOpensItsOptionsInsteadOfAdding() {
        val grid = recommendations(HomeWay.customer(items = listOf()).email)
        HomeWay.card(grid, "Aguacate Hass").findViewById<View>(R.id.product_btn).performClick()
        // Instead of adding, the button shows a dialog that has add_product_btn.
        assertNotNull(HomeWay.dialog(R.id.add_product_btn))
    }
}
