/*
 * Drives the shopping-list screens under Robolectric against the in-process test server held by
 * Host.server. Basket puts a customer straight into the server state, signs in, and then finds and
 * taps views by their visible text. The tests seed lists and cart lines under the state's lock and
 * open the lists tab. They search, open a list's detail, and check both the screen and the server
 * state after each action. Most steps end with Host.idle or Host.waitFor, so main-looper work and
 * server replies land before the next lookup.
 */
package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.ListItem
import com.allafen.alsuper.stubs.server.User
import com.allafen.alsuper.stubs.server.UserList
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.stubs.server.CartLine
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import android.widget.Spinner
import android.widget.EditText
import com.allafen.alsuper.Modules.ShoppingList.View.MyListFragment
import com.allafen.alsuper.Modules.ShoppingList.View.DetailListActivity
import com.google.android.material.textfield.TextInputLayout
import com.allafen.alsuper.Modules.ShoppingList.Adapter.ListPublicAdapter
import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.Home.SectionStructureList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.gson.Gson

/** Helpers my areas share: a fresh customer, finding and tapping what shows a text. */
object Basket {
    /**
     * Appended to each generated e-mail after System.nanoTime(), so two customers made in the same
     * tick still get different addresses.
     */
    private var n = 0

    /**
     * A new verified customer in the stand-in, with [lists] (name to product ids), [cart] lines
     * (product to quantity) and [addresses] (street, lat, lng; the first is the default).
     */
    fun customer(vararg lists: Pair<String, List<Int>>, cart: List<Pair<Int, Double>> = emptyList(),
                 addresses: List<Triple<String, Double, Double>> = emptyList()): String {
        // Every write below happens inside synchronized(s), because this state object is also read
        // by the server side; the other helpers in this file lock the same object.
        val s = Host.server.state
        val email = "cliente${System.nanoTime()}${n++}@correo.example"
        synchronized(s) {
            // The user is stored already verified, with Flows.PASSWORD, the password home() signs
            // in with; the phone ends in a random seven-digit number.
            val u = User(s.newId(), email, Flows.PASSWORD, "Eva", "Mora", "614${(1000000..9999999).random()}", verified = true)
            s.users += u
            // Each pair becomes one CartLine with unit "pza" and empty text fields; for example
            // 5009 to 2.0 adds one line of quantity 2.0.
            s.cart(u).lines += cart.map { (p, q) -> CartLine(p, q, "pza", "", "", "", 1) }
            // Only index 0 gets "default":true, so the first address is the default; each address
            // gets its own id from s.newId().
            addresses.forEachIndexed { i, (street, lat, lng) ->
                s.addressesOf(u) += JsonParser.parseString("""{"id":${s.newId()},"detail":"$street","number":"1","city":"Chihuahua",
                    "state":"Chihuahua","zipcode":"31000","tag":"Casa","default":${i == 0},"coordinates":[$lat,$lng]}""").asJsonObject
            }
            // Each list is stored as a BUYING-LIST in category "Desayuno", with every product id
            // as one item of quantity 1, so a repeated id gives a repeated item.
            lists.forEach { (name, ids) ->
                s.lists += UserList(s.newId(), u.id, name, "BUYING-LIST", "Desayuno", false, "", s.isoNow(), s.isoNow())
                    .apply { ids.forEach { items += ListItem(it.toLong(), 1, "") } }
            }
        }
        // Only the e-mail is returned; tests sign in with it and find the user again through the
        // state when they need it.
        return email
    }

    /**
     * Depth-first list of a view and all its descendants: the root first, then each group's
     * children in index order. A view that is not a ViewGroup contributes only itself.
     */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown views whose text is exactly equal match, with no trimming or case folding, and
     * the first in the depth-first order wins.
     */
    fun withText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the nearest clickable view holding [text]. */
    fun tap(root: View, text: String) {
        // Fails with the screen's texts in the message when nothing shows [text]. Otherwise it
        // climbs the parents until one has a click listener, because the label is often not the
        // clickable view. If no ancestor has one, v becomes null and the !! below throws.
        var v: View? = withText(root, text) ?: error("no \"$text\" in ${Host.texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        Host.idle()
    }

    /** Taps the view [id] in the row (a child of [list]) that shows [text]. */
    fun tapIn(list: ViewGroup, text: String, id: Int) {
        // Waits first, because rows of a list may be bound only after its data arrives.
        Host.waitFor { withText(list, text) != null }
        var row: View = withText(list, text)!!
        // Walks up from the label to the first ancestor that contains [id]. That is the row
        // holding both, so the button of a neighbouring row is not picked.
        while (row.findViewById<View>(id) == null) row = row.parent as View
        row.findViewById<View>(id).performClick()
        Host.idle()
    }

    /** In NearbyShopsActivity: pickup, a place searched by [place], the store [store], continue. */
    fun pickup(shops: Activity, place: String, store: String) {
        // Tapping the pickup card must produce a GET /v1/address before the place search is typed.
        call("GET /v1/address") { shops.findViewById<View>(R.id.container_pickup_store_card).performClick() }
        search(shops as AppCompatActivity, place)
        tapIn(shops.findViewById(R.id.order_type_rv), store, R.id.container_store_ll)
        shops.findViewById<View>(R.id.next_btn).performClick()
        Host.idle()
    }

    /** Runs [action] and waits until the stand-in has answered a request starting with [prefix] and the app took it. */
    fun call(prefix: String, action: () -> Unit): Boolean {
        val s = Host.server.state
        // Only requests logged after this count are looked at, so an earlier matching request
        // cannot end the wait.
        val before = synchronized(s) { s.requests.size }
        action()
        // Each logged request is a line that begins with method and path, so [prefix] is matched
        // against its start.
        val done = Host.waitFor { synchronized(s) { s.requests.drop(before).any { it.startsWith(prefix) } } }
        // The condition is never true, so this only lets a wait of 300 run out, giving the app
        // time to handle the reply.
        Host.waitFor(300) { false }
        // Returns whether the request was seen; the pause above runs either way.
        return done
    }

    /** Types [text] in the Places search field and presses the keyboard's search key. */
    fun search(a: AppCompatActivity, text: String) {
        // The Places autocomplete fragment must hold exactly one AutoCompleteTextView, or single()
        // throws.
        val field = views(a.supportFragmentManager.findFragmentById(R.id.autocomplete_fragment)!!.requireView())
            .filterIsInstance<AutoCompleteTextView>().single()
        field.setText(text)
        // Sends IME_ACTION_SEARCH through onEditorAction, as pressing the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.idle()
    }

    fun shows(a: Activity, text: String) = Host.waitFor { withText(a.window.decorView, text) != null }

    fun home(email: String): HomeActivity = Flows.signIn(email, Flows.PASSWORD)

    /** The requests the stand-in answered last, for failure messages. */
    fun log() = synchronized(Host.server.state) { Host.server.state.requests.takeLast(12).joinToString("\n") }

    /** Types [text] in the "my lists" search field of the lists tab. */
    fun findList(home: HomeActivity, text: String) {
        // MyListFragment sits in the child manager of one of Home's fragments, so those child
        // managers are searched; single() fails if none or several are attached.
        val lists = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MyListFragment>().single()
        lists.requireView().findViewById<EditText>(R.id.search_et).setText(text)
        Host.idle()
    }

    /** Opens each activity the app starts (skipping implicit intents) until one is a [T]. */
    inline fun <reified T : Activity> reach(): T {
        var a: Activity? = null
        // Each pass idles the looper, takes the next started intent and opens it. Intents without
        // an explicit component are dropped. The loop stops once the opened activity is a [T].
        Host.waitFor {
            Host.idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.let { a = Host.open(it) }
            a is T
        }
        // The cast fails if the wait ended without reaching a [T].
        return a as T
    }

    fun tab(home: HomeActivity, id: Int) {
        // Setting selectedItemId selects the bottom-bar item as if it were tapped, and Host.idle
        // lets the tab's fragment load.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = id
        Host.idle()
    }
}

/** J31 lists tab, J32 list detail. */
class ListsTest : AppTest() {

    @Test
    fun listsTabShowsMyListsAndStoreLists() {
        // Seeds one list, "Despensa", holding products 5005 and 5009, then signs in and opens the
        // lists tab.
        val home = Basket.home(Basket.customer("Despensa" to listOf(5005, 5009)))
        Basket.tab(home, R.id.nav_list)
        // Basket.log() is the failure message: the last 12 requests if "Favoritos" never shows.
        assertTrue(Basket.log(), Basket.shows(home, "Favoritos"))
        // The test expects the lowercase "desp" to still show "Despensa".
        Basket.findList(home, "desp")
        assertTrue(Basket.shows(home, "Despensa"))
        // Page 1 of the view pager holds the store's lists, where "Desayuno completo" is expected.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.shopping_list_viewpager).currentItem = 1
        assertTrue(Basket.shows(home, "Desayuno completo"))
    }

    @Test
    fun storeListsSearchKeepsTheMatchesAndAnEmptySearchShowsAllAgain() {
        // The models are built from JSON holding only a name, so the adapter's filter is tested
        // without the server or a screen.
        val lists = listOf("Desayuno completo", "Parrillada").map { Gson().fromJson("""{"name":"$it"}""", ListAlsuperModel::class.java) }
        val adapter = ListPublicAdapter(RuntimeEnvironment.getApplication(),
            arrayListOf(SectionStructureList(TypeList.PUBLIC_LIST, "Listas Alsuper", ArrayList(lists))))
        // "DESA" must keep only "Desayuno completo", so the match ignores case and "Parrillada"
        // drops out.
        adapter.filter("DESA")
        assertEquals(listOf("Desayuno completo"), adapter.getItem(0)!!.containerList.map { it.name })
        // An empty filter must bring both lists back in their first order.
        adapter.filter("")
        assertEquals(listOf("Desayuno completo", "Parrillada"), adapter.getItem(0)!!.containerList.map { it.name })
    }

    @Test
    fun listDetailRenamesDeletesItemAddsToCartAndDeletesList() {
        val email = Basket.customer("Despensa" to listOf(5005, 5009))
        val home = Basket.home(email)
        Basket.tab(home, R.id.nav_list)
        Basket.shows(home, "Favoritos")
        Basket.findList(home, "desp")
        Basket.tap(home.window.decorView, "Despensa")
        val detail = Host.next() as DetailListActivity
        // Advances the main looper by one second, so the activity's options menu exists before
        // clickMenuItem.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // a frame: the options menu
        val s = Host.server.state
        // Holds the server's own UserList object for this customer, so the later asserts see the
        // app's edits as the server stored them.
        val list = synchronized(s) { s.lists.first { it.name == "Despensa" && s.userById(it.userId)?.email == email } }

        shadowOf(detail).clickMenuItem(R.id.menu_edit_list)
        val edit = ShadowDialog.getLatestDialog()
        // The category spinner fills later, so this waits for more than one entry before choosing
        // position 2.
        Host.waitFor { edit.findViewById<Spinner>(R.id.category_list_spinner).adapter?.count ?: 0 > 1 }
        edit.findViewById<Spinner>(R.id.category_list_spinner).setSelection(2)
        edit.findViewById<TextInputLayout>(R.id.name_list_til).editText!!.setText("Súper semanal")
        Host.idle()
        // The new name must reach both the detail screen and the stored list.
        edit.findViewById<View>(R.id.add_product_btn).performClick()
        assertTrue(Basket.shows(detail, "Súper semanal"))
        assertEquals("Súper semanal", list.name)
        Acct.resume(home); ReflectionHelpers.callInstanceMethod<Unit>(home, "onPostResume")  // Home's fragments resume too
        Basket.findList(home, "semanal")  // the lists tab reloaded after the edit: the list goes by its new name
        assertTrue(Basket.shows(home, "Súper semanal"))
        // Deleting "Leche Entera 1 L" must leave one item, and the cart later gets only 5009, so
        // this row is product 5005.
        assertTrue(Basket.log(), Basket.shows(detail, "Leche Entera 1 L"))

        Basket.tapIn(detail.findViewById(R.id.list_rv), "Leche Entera 1 L", R.id.delete_ll)
        // Confirms the delete; the wait checks both the stored items and that the row left the
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acept_btn).performClick()
        assertTrue(Host.waitFor { list.items.size == 1 && Basket.withText(detail.window.decorView, "Leche Entera 1 L") == null })

        Basket.views(detail.window.decorView).last { it.id == R.id.add_product_btn }.performClick()  // the screen's, below the rows
        // The remaining item must reach the cart as its only line, with quantity 1.0, since this
        // customer was seeded with an empty cart.
        assertTrue(Host.waitFor { s.cart(email)!!.lines.map { it.itemId to it.quantity } == listOf(5009 to 1.0) })

        // The list delete is confirmed in a dialog, after which the detail activity finishes and
        // the server no longer holds the list object.
        detail.findViewById<View>(R.id.trash_lis_ib).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acept_btn).performClick()
        assertTrue(Host.waitFor { detail.isFinishing })
        assertTrue(synchronized(s) { list !in s.lists })
    }
}
