/*
 * Checks Home's offers tab against the test server. The carousel list must get nine sections, and
 * their laid-out texts must include the brochure and four weekly sections. Adding a product from
 * the "Lácteos" card must raise the cart badge to 1 and put product 5006 in the server cart. "See
 * more" on "Carnes" must open DetailCarrouselActivity with that carousel's id.
 */
package com.allafen.alsuper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.andremion.counterfab.CounterFab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J30 the offers tab. */
class OffersTest : AppTest() {
    private val state get() = Host.server.state

    @Test
    fun offersTabShowsBrochuresAndTheWeeklyCarousels() {
        // The customer starts with an empty cart, so a badge count of 1 can only come from the tap
        // below.
        val u = HomeWay.customer(items = listOf())
        val home = HomeWay.home(u.email)
        home.findViewById<View>(R.id.nav_offers).performClick()
        Host.idle()
        val rv = home.findViewById<RecyclerView>(R.id.offers_carrousel_rv)
        assertTrue(Host.waitFor { rv.adapter?.itemCount == 9 })
        val texts = Host.texts(HomeWay.laidOut(rv))
        assertTrue(texts.containsAll(listOf(home.getString(R.string.brochure), "Frutas y verduras", "Lácteos", "Despensa", "Carnes")))
        HomeWay.card(HomeWay.section(rv, "Lácteos"), "Leche Deslactosada 1 L").findViewById<View>(R.id.product_btn).performClick()
        HomeWay.waitFor { home.findViewById<CounterFab>(R.id.cart_fb).count == 1 }
        assertTrue(state.cart(u.email)!!.lines.any { it.itemId == 5006 })
        HomeWay.section(rv, "Carnes").findViewById<View>(R.id.see_more_bt).performClick()
        val detail = Host.next() as DetailCarrouselActivity
        assertEquals("OFERTAS_SEMANA_4", detail.intent.getStringExtra("ID_CARROUSEl"))
    }
}
