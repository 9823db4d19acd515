/*
 * Checks the cart bottom sheet against server state. sheet() signs in, chooses pickup at Súper
 * Centro, opens the sheet from the cart button and returns Home together with the last shown
 * BottomSheetDialog. Each change made in the sheet is wrapped in Basket.call with the request it
 * triggers. It is then checked in three places: the server's cart lines, the sheet's total and the
 * counter on the cart button. Totals are built with Methods.getCurrencyFormat so the expected text
 * matches the app's own formatting.
 */
package com.allafen.alsuper

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.andremion.counterfab.CounterFab
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** J33 the cart sheet: counters, quantity, note, delete, empty, totals, minimum, badge. */
class CartTest : AppTest() {
    private val state get() = Host.server.state

    /** The customer signs in, picks up at Súper Centro and opens the cart sheet. */
    private fun sheet(email: String): Pair<HomeActivity, Dialog> {
        val home = Basket.home(email)
        Basket.pickup(Host.next() as NearbyShopsActivity, "Libertad", "Súper Centro")
        Basket.call("GET /v1/cart/verify-cart") { home.findViewById<View>(R.id.cart_fb).performClick() }
        // The last bottom sheet shown is the cart; other dialogs may have been shown before it.
        return home to ShadowDialog.getShownDialogs().last { it is BottomSheetDialog }
    }

    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()
    /**
     * Formats a value the way the app does, after converting it to Float.
     */
    private fun money(v: Double) = Methods.getCurrencyFormat(v.toFloat())

    @Test
    fun aBlockedCustomerOpeningTheCartIsSignedOut() {
        val email = Basket.customer(cart = listOf(5009 to 1.0))
        val home = Basket.home(email)
        Basket.pickup(Host.next() as NearbyShopsActivity, "Libertad", "Súper Centro")
        // The user is disabled after pickup is chosen, so the cart check that follows is refused.
        synchronized(state) { state.user(email)!!.disabled = true }
        Basket.call("GET /v1/cart/verify-cart") { home.findViewById<View>(R.id.cart_fb).performClick() }
        // verify-cart must have ended with status 400; on failure the message is Basket.log().
        assertTrue(Basket.log(), state.requests.last { it.startsWith("GET /v1/cart/verify-cart") }.endsWith("400"))
        assertTrue(home.isFinishing)
        // Drains the started activities until the sign-in screen turns up among them.
        assertTrue(generateSequence { Host.next() }.any { it is LoginCordinatorActivity })
    }

    @Test
    fun cartSheetChangesQuantityNotesDeletesAndEmpties() {
        val email = Basket.customer(cart = listOf(5005 to 2.0, 5009 to 1.0))
        // A variant set directly on the server line must survive the note edit made later.
        synchronized(state) { state.cart(email)!!.lines.first { it.itemId == 5005 }.variant = "Muy maduro" }
        val (home, cart) = sheet(email)
        val rows = cart.findViewById<View>(R.id.shoppingcart_rv) as android.view.ViewGroup
        assertTrue(Basket.log(), Host.waitFor { Basket.withText(rows, "Leche Entera 1 L") != null })
        // 107 is two of item 5005 at 26.50 plus one of item 5009 at 54: 53 + 54.
        assertEquals(money(107.0), text(cart, R.id.total_cart_tv))
        assertEquals(home.getString(R.string.continuee), text(cart, R.id.cart_add_btn))
        // The counter shows lines, not units: two lines although they hold three units.
        assertEquals(2, home.findViewById<CounterFab>(R.id.cart_fb).count)

        Basket.call("GET /v1/cart/verify-cart") { Basket.tapIn(rows, "Leche Entera 1 L", R.id.btn_increase) }
        assertEquals(3.0, state.cart(email)!!.lines.first { it.itemId == 5005 }.quantity, 0.0)
        // One more unit at 26.50: 107 + 26.5 = 133.5.
        assertEquals(money(133.5), text(cart, R.id.total_cart_tv))

        Basket.tapIn(rows, "Leche Entera 1 L", R.id.add_note_iv)
        val note = ShadowDialog.getLatestDialog()
        note.findViewById<TextInputLayout>(R.id.note_til).editText!!.setText("Deslactosada si no hay")
        Basket.call("PUT /v1/cart/items/comments") { note.findViewById<View>(R.id.save_note_btn).performClick() }
        assertEquals("Deslactosada si no hay", state.cart(email)!!.lines.first { it.itemId == 5005 }.comment)
        // Saving a note leaves the line's variant untouched.
        assertEquals("Muy maduro", state.cart(email)!!.lines.first { it.itemId == 5005 }.variant)

        Basket.tapIn(rows, "Leche Entera 1 L", R.id.btn_delete_cart)
        // Deleting first asks for confirmation, and accepting it sends the request.
        Basket.call("GET /v1/cart/verify-cart") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.acept_btn).performClick() }
        assertEquals(listOf(5009), state.cart(email)!!.lines.map { it.itemId })
        // Only the line for item 5009, at 54, is left.
        assertEquals(money(54.0), text(cart, R.id.total_cart_tv))
        assertEquals(1, home.findViewById<CounterFab>(R.id.cart_fb).count)

        cart.findViewById<View>(R.id.options_ib).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        Basket.call("GET /v1/cart/verify-cart") {
            // The popup's listener is called directly with the menu item that empties the cart.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_empty_shoppingcart))
        }
        assertTrue(state.cart(email)!!.lines.isEmpty())
        assertTrue(cart.findViewById<View>(R.id.empty_shoppingcart_ll).isShown)
        // With the cart empty, the continue button is disabled.
        assertFalse(cart.findViewById<View>(R.id.cart_add_btn).isEnabled)
        // The counter on the cart button drops to zero.
        assertEquals(0, home.findViewById<CounterFab>(R.id.cart_fb).count)
    }
}
