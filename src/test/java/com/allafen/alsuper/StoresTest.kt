/*
 * Covers choosing delivery or pickup and a store, and tying the cart to that choice. A signed-in
 * customer with a cart is sent from Home to NearbyShopsActivity and picks a saved address or a
 * searched place. Tapping the cart button must then send a PATCH that changes the server's cart.
 * Another test checks an address with no store: an empty state shows, and back is held by a
 * dialog. The guest test picks a store by postal code in SearchCPActivity. Basket.call wraps an
 * action with the request expected from it, and its boolean result is asserted where that request
 * must happen.
 */
package com.allafen.alsuper

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Home.SearchCPActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J34 delivery or pickup and a store (guests by postal code), and the cart tied to it. */
class StoresTest : AppTest() {
    /**
     * A getter, so each read sees the server state of the current test.
     */
    private val state get() = Host.server.state

    @Test
    fun customerChoosesDeliveryToAnAddressAndTheCartGoesThere() {
        // The customer starts with one unit of product 5005 in the cart and one saved address with
        // coordinates.
        val email = Basket.customer(cart = listOf(5005 to 1.0), addresses = listOf(Triple("Calle Libertad", 28.636, -106.077)))
        val home = Basket.home(email)
        val shops = Host.next() as NearbyShopsActivity
        Basket.shows(shops, "Calle Libertad")
        // Tapping the address must trigger the nearby-stores request. Basket.log() is the failure
        // message, so a failed assertion shows the request log.
        assertTrue(Basket.log(), Basket.call("POST /v1/stores/near") { Basket.tap(shops.window.decorView, "Calle Libertad") })
        // the stand-in finds the point inside both delivering stores' areas; the fresh market doesn't deliver
        assertEquals(View.VISIBLE, shops.findViewById<View>(R.id.container_alsuper_card).visibility)
        assertEquals(Basket.log(), View.GONE, shops.findViewById<View>(R.id.container_fresh_market_card).visibility)
        shops.findViewById<View>(R.id.container_alsuper_card).performClick()
        shops.findViewById<View>(R.id.next_btn).performClick()
        assertTrue(shops.isFinishing)

        // The PATCH is sent when the cart button on Home is tapped, after the store screen has
        // finished.
        Basket.call("PATCH /v1/cart/address/delivery") { home.findViewById<View>(R.id.cart_fb).performClick() }
        val cart = state.cart(email)!!
        assertTrue(cart.delivery)
        assertEquals(2, cart.branchId)
        // The expected id is read from the server's copy of the user's first address, so it
        // matches whatever id the server assigned.
        assertEquals(state.addressesOf(state.user(email)!!)[0].get("id").asInt, cart.clientAddressId)
    }

    @Test
    fun pickupListsTheStoresNearASearchedPlace() {
        val email = Basket.customer(cart = listOf(5005 to 1.0))
        val home = Basket.home(email)
        val shops = Host.next() as NearbyShopsActivity
        Basket.pickup(shops, "Libertad", "Súper Centro")
        assertTrue(shops.isFinishing)
        // Pickup is recorded locally as the order type before the cart is told about it.
        assertEquals("PICKUP", AlsuperApplication.preferenceHelper?.orderType)
        Basket.call("PATCH /v1/cart/address/pickup") { home.findViewById<View>(R.id.cart_fb).performClick() }
        assertTrue(state.cart(email)!!.pickup)
        assertEquals(2, state.cart(email)!!.branchId)
    }

    @Test
    fun anAddressOutsideEveryAreaOffersNoStoreAndLeavingIsBlocked() {
        val email = Basket.customer(addresses = listOf(Triple("Paseo de la Reforma", 19.427, -99.163)))
        Basket.home(email)
        val shops = Host.next() as NearbyShopsActivity
        Basket.shows(shops, "Paseo de la Reforma")
        Basket.call("POST /v1/stores/near") { Basket.tap(shops.window.decorView, "Paseo de la Reforma") }
        assertTrue(Basket.log(), shops.findViewById<View>(R.id.empty_store_ll).isShown)
        assertEquals(View.GONE, shops.findViewById<View>(R.id.container_alsuper_card).visibility)
        shops.onBackPressed()
        // Back on a screen with no store shows a dialog with an ok button, and the activity is not
        // finishing.
        assertNotNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_btn))
        assertFalse(shops.isFinishing)
    }

    @Test
    fun guestPicksAStoreByPostalCode() {
        val login = Flows.toLogin()
        login.findViewById<View>(R.id.continue_like_guess).performClick()
        val search = Basket.reach<SearchCPActivity>()
        // a postal code the geocoder doesn't know: no coverage, and no loader left
        search.findViewById<SearchView>(R.id.cpEditext).setQuery("64000", false)
        search.findViewById<View>(R.id.acept_btn).performClick()
        // Both conditions are checked together: the coverage toast alone does not pass unless the
        // loading dialog is gone too.
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast() == search.getString(R.string.coverage_not_available) &&
            search.supportFragmentManager.findFragmentByTag("LoadingDialog") == null })
        search.findViewById<SearchView>(R.id.cpEditext).setQuery("31000", false)
        search.findViewById<View>(R.id.acept_btn).performClick()
        assertTrue(Basket.log() + Host.describe(search), Basket.shows(search, "Súper Centro"))
        Basket.tap(search.findViewById(R.id.store_invited_rv), "Súper Centro")
        search.findViewById<View>(R.id.acept_btn).performClick()
        assertTrue(search.isFinishing)
        // The chosen store is read from the search activity itself through
        // BaseActivity.getSelectedStore.
        assertEquals(2, (search as BaseActivity).getSelectedStore()?.id)
    }
}
