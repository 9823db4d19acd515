/*
 * Checks the product detail screen end to end: each test reaches a product through the search
 * screen, acts on its views and then reads the stub server's state to see what the app sent, such
 * as cart lines, stock and customer lists. The private open helper is the shared path into every
 * test: it types a word, waits for the suggestion, taps it and waits until the detail shows that
 * name. Tests that change stock or read lists wrap the shared state in synchronized blocks.
 * Changes to stock are put back in a finally block so they do not outlive the test.
 */
package com.allafen.alsuper

import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.ImageViewZoomActivity
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J24 product detail, J25 image zoom, J26 favourites and lists from a product. */
class ProductTest : AppTest() {
    /**
     * A getter rather than a stored value, so every access re-reads Host.server.state instead of
     * holding whatever it was when the test instance was built.
     */
    private val state get() = Host.server.state

    /** Searches [word] and opens the product [name] from the suggestions. */
    private fun open(search: SearchActivity, word: String, name: String): DetailsProductActivity {
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_rv)
        search.findViewById<android.widget.EditText>(R.id.search_et).setText(word)
        // The assertion makes a timeout fail here, naming the missing suggestion, rather than
        // later at the tap.
        assertTrue(Host.waitFor { Shelf.texts(list).contains(name) })
        Shelf.tap(list, name)
        val detail = Host.next() as DetailsProductActivity
        assertTrue(Host.waitFor { Flows.text(detail, R.id.name_product_tv) == name })
        // A condition that is never true turns waitFor into a fixed pause of 1500 ms, its result
        // ignored, so the detail screen's other loading runs before the caller touches its views.
        Host.waitFor(1500) { false }
        return detail
    }

    /**
     * counter is the id of a whole counter view; the increase button is looked up inside it, so
     * the same helper serves piece_grammage_counterview and piece_counterview.
     */
    private fun plus(detail: DetailsProductActivity, counter: Int) =
        detail.findViewById<View>(counter).findViewById<View>(R.id.btn_increase).performClick()

    /**
     * Returns the button without clicking it, so tests can also read its label and enabled state.
     */
    private fun add(detail: DetailsProductActivity) = detail.findViewById<Button>(R.id.add_product_btn)

    @Test
    fun ripenessAndPiecesGoToTheCartAndReopeningUpdatesTheLine() {
        val u = Shelf.customer()
        val search = SearchTest.search(Shelf.home(u.email))
        var detail = open(search, "aguacate", "Aguacate Hass")
        assertEquals("$15.50", Flows.text(detail, R.id.price_product_tv))
        assertEquals("$18.00", Flows.text(detail, R.id.regular_price_tv))
        val spinner = detail.findViewById<Spinner>(R.id.apply_spinner)
        assertEquals("Maduro", spinner.selectedItem.toString())
        // Index 1 of the ripeness spinner is the choice that later reaches the cart as variant
        // "Verde"; Host.idle lets the selection listener run before the counter is read.
        spinner.setSelection(1); Host.idle()
        assertEquals("1", detail.findViewById<View>(R.id.piece_grammage_counterview).findViewById<TextView>(R.id.value_tv).text.toString())
        plus(detail, R.id.piece_grammage_counterview)
        add(detail).performClick()
        // Adding is asynchronous, so the test waits for the server to hold a line before reading
        // it.
        assertTrue(Host.waitFor { state.cart(u.email)!!.lines.isNotEmpty() })
        state.cart(u.email)!!.lines.single().let {
            // Counter 1 plus one tap gives quantity 2.0, stored with the unit "pza".
            assertEquals(5003, it.itemId); assertEquals(2.0, it.quantity, 0.0); assertEquals("Verde", it.variant); assertEquals("pza", it.unit)
        }

        detail = open(search, "aguacate", "Aguacate Hass")
        // Because the product is already in the cart, the add button now carries the update label.
        assertEquals(detail.getString(R.string.update_shopping_car), add(detail).text.toString())
        plus(detail, R.id.piece_grammage_counterview)
        detail.findViewById<Spinner>(R.id.apply_spinner).setSelection(1); Host.idle()
        add(detail).performClick()
        // Still a single line, now at 3.0, so updating changes the existing line instead of adding
        // a second one.
        assertTrue(Host.waitFor { state.cart(u.email)!!.lines.single().quantity == 3.0 })
        detail.findViewById<View>(R.id.add_note_tv).performClick()
        // The note dialog is found through a view it contains.
        val note = Shelf.dialog(R.id.note_til)
        note.findViewById<TextInputLayout>(R.id.note_til).editText!!.setText("Bien verdes")
        note.findViewById<View>(R.id.save_note_btn).performClick()
        // The note text is stored as the cart line's comment.
        assertTrue(Host.waitFor { state.cart(u.email)!!.lines.single().comment == "Bien verdes" })
    }

    @Test
    fun slicedGoodsPriceTheGramsOnTheCounterOnceASliceIsChosen() {
        val u = Shelf.customer()
        val detail = open(SearchTest.search(Shelf.home(u.email)), "bistec", "Bistec de Res")
        // Sliced goods start with the add button disabled.
        assertFalse(add(detail).isEnabled)  // no slice chosen yet
        detail.findViewById<Spinner>(R.id.apply_spinner).setSelection(2); Host.idle()
        val price = detail.findViewById<TextView>(R.id.equivalence_product_tv)
        // Slice index 2 prices one unit of the counter at $94.50; one tap on the counter makes it
        // two units, and the label doubles to $189.00.
        assertEquals("Rebanada Gruesa = $94.50", price.text.toString())
        plus(detail, R.id.piece_counterview)
        assertEquals("Rebanada Gruesa = $189.00", price.text.toString())
        assertTrue(add(detail).isEnabled)
        add(detail).performClick()
        assertTrue(Host.waitFor { state.cart(u.email)!!.lines.isNotEmpty() })
        // The line is checked as 1.0 in the unit "granel", with a tolerance of 0.001.
        state.cart(u.email)!!.lines.single().let { assertEquals(1.0, it.quantity, 0.001); assertEquals("granel", it.unit) }
    }

    @Test
    fun withoutStockTheProductIsExhausted() {
        // Item 5008 is set to zero stock under the state's monitor; the finally block sets it back
        // to 2.
        synchronized(state) { state.setStock(1, 5008, 0) }
        try {
            // The search helper's default home is used, with no particular customer.
            val detail = open(SearchTest.search(), "yogurt", "Yogurt Natural 1 kg")
            // With no stock, the add button shows the exhausted label and is disabled.
            assertEquals(detail.getString(R.string.exhausted), add(detail).text.toString())
            assertFalse(add(detail).isEnabled)
        } finally { synchronized(state) { state.setStock(1, 5008, 2) } }
    }

    @Test
    fun tappingTheImageZoomsIt() {
        val detail = open(SearchTest.search(), "leche", "Leche Entera 1 L")
        detail.findViewById<View>(R.id.product_iv).performClick()
        val zoom = Host.next() as ImageViewZoomActivity
        // The zoom screen receives the image address in the "zoom_iv" extra; only its ending is
        // checked, so the server's base address does not matter.
        assertTrue(zoom.intent.getStringExtra("zoom_iv")!!.endsWith("/img/5005.png"))
        zoom.findViewById<View>(R.id.image_close).performClick()
        // The close button finishes the zoom activity.
        assertTrue(zoom.isFinishing)
    }

    @Test
    fun likeUnlikeCreateAListAndAddTheProductToIt() {
        val u = Shelf.customer()
        val search = SearchTest.search(Shelf.home(u.email))
        var detail = open(search, "leche", "Leche Entera 1 L")
        detail.findViewById<View>(R.id.like_checkbox).performClick()
        // Re-reads, under the lock, the SKUs of this user's favourites list; it yields null while
        // no such list exists, and waitFor simply keeps polling.
        val fav = { synchronized(state) { state.lists.firstOrNull { it.userId == u.id && it.favorites }?.items?.map { it.sku } } }
        assertTrue(Host.waitFor { fav() == listOf(5005L) })
        detail = open(search, "leche", "Leche Entera 1 L")
        assertTrue(detail.findViewById<android.widget.CheckBox>(R.id.like_checkbox).isChecked)
        detail.findViewById<View>(R.id.like_checkbox).performClick()
        // After unliking, the favourites list still exists but is empty, so the lambda yields an
        // empty list rather than null.
        assertTrue(Host.waitFor { fav() == emptyList<Long>() })

        // A fixed 1000 ms pause lets the list dialog load before its new-list button is pressed.
        detail.findViewById<View>(R.id.add_to_list_iv).performClick(); Host.waitFor(1000) { false }
        Shelf.dialog(R.id.new_list_btn).findViewById<View>(R.id.new_list_btn).performClick()
        val create = Shelf.dialog(R.id.category_list_spinner)
        // The category spinner is filled asynchronously; it needs more than one entry before index
        // 1 can be selected.
        assertTrue(Host.waitFor { (create.findViewById<Spinner>(R.id.category_list_spinner).adapter?.count ?: 0) > 1 })
        create.findViewById<Spinner>(R.id.category_list_spinner).setSelection(1); Host.idle()
        create.findViewById<TextInputLayout>(R.id.name_list_til).editText!!.setText("Súper semanal")
        // This add_product_btn is looked up inside the create dialog, so the detail screen's
        // button with the same id is not clicked by mistake.
        create.findViewById<View>(R.id.add_product_btn).performClick()
        assertTrue(Host.waitFor { synchronized(state) { state.lists.any { it.userId == u.id && it.name == "Súper semanal" } } })

        // A second tap on the list icon now opens the picker, which includes the list just
        // created.
        detail.findViewById<View>(R.id.add_to_list_iv).performClick()
        val pick = Shelf.dialog(R.id.mylist_rv)
        val lists = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mylist_rv)
        assertTrue(Host.waitFor { Shelf.texts(lists).contains("Súper semanal") })
        Shelf.tap(lists, "Súper semanal")
        pick.findViewById<View>(R.id.add_product_to_list_btn).performClick()
        // The chosen list ends up holding only this product's SKU, 5005.
        assertTrue(Host.waitFor { synchronized(state) { state.lists.first { it.userId == u.id && it.name == "Súper semanal" }.items.map { it.sku } } == listOf(5005L) })
    }
}
