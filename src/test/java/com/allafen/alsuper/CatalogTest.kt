/*
 * Drives the catalogue screens (the departments tab, a department's detail, a category's results
 * and its filter panel) through the running app against the stub server, then checks what is shown
 * and which requests were sent. Shelf holds the shared steps: it makes a fresh customer in the
 * server state, signs in, lays lists out so that every row exists, taps rows by their text and
 * opens the next matching activity. CatalogTest gets to a department with department(), and to the
 * "Leche" results with milk(), which builds on department(). Request checks read the server's
 * request log under a lock on its state, so they only see what the app has already sent.
 */
package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailFragment
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.google.android.material.slider.Slider
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.allafen.alsuper.Modules.Departures.Adapter.ProductsByCategoriesAdapter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment

/** Ways through the catalogue screens shared by the catalogue, search and product tests. */
object Shelf {
    /**
     * Read on each access, so it always follows whatever state object the host's server holds at
     * that moment.
     */
    val state get() = Host.server.state

    /** A new customer, so carts and lists start empty. */
    fun customer(): User = synchronized(state) {
        // Holding the state lock covers both the id allocation and the user append, so two callers
        // can't get the same id or interleave their writes. The id also makes the email unique.
        val id = state.newId()
        User(id, "estante$id@correo.example", Flows.PASSWORD, "Eva", "Luna", "614555%04d".format(id % 10000), "F", "1990-01-01")
            .also { state.users += it }
    }

    /** Signs in with store 1 chosen (as the store screen leaves it) and returns Home. */
    fun home(email: String = customer().email): HomeActivity = HomeWay.home(email)

    /**
     * Depth-first, parent before children: a group yields itself, then each child's whole subtree
     * in child order. A plain view yields a one-item list.
     */
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Lays a list out tall enough for all its rows to exist, as scrolling would. */
    fun <T : View> laidOut(v: T): T {
        // Width is exactly 6000 px and height is capped at 60000 px. A RecyclerView measured this
        // tall creates views for every row it can fit, not just a screenful, so the text lookups
        // below can find rows that sit far down the list.
        v.measure(MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60000, MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        return v
    }

    /**
     * Lays the view out first, so the texts come from all rows and not only those already created.
     */
    fun texts(v: View) = Host.texts(laidOut(v))

    /** Taps the text [text] shown in [root] (its nearest clickable holder). */
    fun tap(root: View, text: String) {
        // Only shown TextViews whose whole text equals [text] count, and the first one in
        // depth-first order wins. If none matches, first() throws NoSuchElementException.
        var v: View = all(laidOut(root)).first { it is TextView && it.isShown && it.text.toString() == text }
        // The label itself is usually not clickable, so this climbs to the nearest ancestor with a
        // click listener. If none has one, the cast fails once the walk reaches a parent that
        // isn't a View.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The shown dialog holding a view with [id] (a loader may show over it). */
    fun dialog(id: Int): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /** Opens the next started activity of type [type], passing over others (such as the scanner's camera screen). */
    fun <T : Activity> next(type: Class<T>): T {
        // Lets pending main-thread work run first, so a start that is still queued is already
        // recorded.
        Host.idle()
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Pulls started intents one by one until the application returns null. Intents of other
        // types are consumed and dropped along the way. If no intent names [type], first() throws.
        val intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == type.name }
        return type.cast(Host.open(intent))!!
    }

    /**
     * Copies the matching requests while holding the lock, so the caller's list is unaffected by
     * requests that arrive later.
     */
    fun requests(part: String) = synchronized(state) { state.requests.filter { it.contains(part) } }

    /** Scrolls a list to its last row as a user would, then lets a paging screen's pause (1.5 s) pass. */
    fun toEnd(rv: RecyclerView) {
        // Jumps straight to the last row; an empty adapter would give position -1.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Host.idle()
        // Advances the main looper's clock by 1600 ms, which is 100 ms past the 1.5 s pause, so
        // the delayed next-page load is already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
    }
}

/** J19 departments tab and a department's detail, J20 a category's results. */
class CatalogTest : AppTest() {

    /**
     * Opens the departments tab, taps [name] and returns the detail fragment once its product grid
     * has at least one row.
     */
    private fun department(home: HomeActivity, name: String): DepartmentDetailFragment {
        home.findViewById<View>(R.id.nav_departments).performClick()
        // The stub server offers four departments. Tapping before they arrive would find no row to
        // tap.
        assertTrue(Host.waitFor { home.findViewById<RecyclerView?>(R.id.department_rv)?.adapter?.itemCount == 4 })
        Shelf.tap(home.findViewById(R.id.department_rv), name)
        var f: DepartmentDetailFragment? = null
        assertTrue(Host.waitFor {
            // Looked up again on every poll, because the fragment is added asynchronously after
            // the tap.
            f = home.supportFragmentManager.fragments.filterIsInstance<DepartmentDetailFragment>().firstOrNull()
            (f?.view?.findViewById<RecyclerView>(R.id.departments_rv)?.adapter?.itemCount ?: 0) > 0
        })
        return f!!
    }

    @Test
    fun departmentShowsItsCategoryChipsAndAChipNarrowsTheProducts() {
        val home = Shelf.home()
        val f = department(home, "Lácteos")
        val v = f.requireView()
        assertEquals("Lácteos", (v.findViewById<TextView>(R.id.title_action_bar)).text.toString())
        val chips = v.findViewById<RecyclerView>(R.id.rvChipsCategorias)
        assertEquals(2, chips.adapter!!.itemCount)
        assertTrue(Shelf.texts(chips).contains("Leche"))
        val grid = v.findViewById<RecyclerView>(R.id.departments_rv)
        assertTrue(Shelf.texts(grid).containsAll(listOf("Leche Entera 1 L", "Queso Panela", "Yogurt Natural 1 kg")))

        // Scrolls the chip row so that the second chip, "Quesos", is positioned among the laid-out
        // rows before it is looked up by text.
        chips.scrollToPosition(1)
        Shelf.tap(chips, "Quesos")
        // Of Lácteos' three products, only "Queso Panela" belongs to Quesos, so the grid drops to
        // one row.
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 1 })
        assertTrue(Shelf.texts(grid).contains("Queso Panela"))
        // the category row gives way to the category's subcategories
        assertFalse(v.findViewById<View>(R.id.rvChipsCategorias).isShown)
        assertTrue(Shelf.texts(v.findViewById(R.id.rvChipsSubCategorias)).contains("Quesos frescos"))
        // The narrowed grid must come from a server query for the category, not from filtering on
        // the device.
        assertTrue(Shelf.requests("category=Quesos").isNotEmpty())
    }

    /** Lácteos → the "Leche" chip → its results screen, showing its three products. */
    private fun milk(): SearchDetailActivity {
        val v = department(Shelf.home(), "Lácteos").requireView()
        Shelf.tap(v.findViewById(R.id.rvChipsCategorias), "Leche")
        // The result of this wait isn't asserted. The "3 productos" check on the results screen
        // catches a failure to load.
        Host.waitFor { v.findViewById<RecyclerView>(R.id.departments_rv).adapter?.itemCount == 3 }
        // On the department screen this button opens the category's results screen, which is
        // SearchDetailActivity.
        v.findViewById<View>(R.id.filter_btn).performClick()
        val results = Host.next() as SearchDetailActivity
        assertTrue(Host.waitFor { Flows.text(results, R.id.quantity_product_search_tv) == "3 productos" })
        return results
    }

    @Test
    fun aCategorysResultsListItsProducts() {
        val results = milk()
        assertEquals("Leche", Flows.text(results, R.id.cat_title))

        assertTrue(Shelf.texts(results.findViewById(R.id.search_rv)).containsAll(listOf("Leche Entera 1 L", "Leche Deslactosada 1 L", "Yogurt Natural 1 kg")))
        // Either request shape passes: one carries the percent-encoded department name before the
        // category, the other carries the category alone.
        assertTrue(Shelf.requests("department=L%C3%A1cteos&category=Leche&").isNotEmpty() || Shelf.requests("category=Leche&").isNotEmpty())

    }

    @Test
    fun scrollingADepartmentToItsEndAddsTheNextPage() {
        val grid = department(Shelf.home(), "Carnes").requireView().findViewById<RecyclerView>(R.id.departments_rv)
        // A department page holds 15 products.
        assertEquals(15, grid.adapter!!.itemCount)
        Shelf.toEnd(grid)
        // page 2 is added under page 1
        assertTrue(Host.waitFor { grid.adapter!!.itemCount > 15 })
        // The second page is requested with the same page size of 15.
        assertTrue(Shelf.requests("department=Carnes&").any { it.contains("page=2&") && it.contains("limit=15") })
        assertTrue(Shelf.texts(grid).containsAll(listOf("Bistec de Res", "Diezmillo de Res 1 kg")))
        Shelf.toEnd(grid)  // the last page holds Carnes' 31st product
        // Carnes has 31 products: two full pages of 15, plus one product on page 3 (15 + 15 + 1).
        assertTrue(Host.waitFor { grid.adapter!!.itemCount == 31 })
    }

    @Test
    fun aDepartmentOpenedFromTheHomeFeedPagesToo() {
        val home = HomeWay.home(Shelf.customer().email)
        val row = HomeWay.section(home.findViewById(R.id.home_rv), home.getString(R.string.explore_departments)).findViewById<RecyclerView>(R.id.item_recycler)
        // Scrolls the departments carousel so that the Carnes card is among the laid-out children
        // before it is searched for.
        row.scrollToPosition(3)
        HomeWay.around(row, R.id.product_name_tv, "Carnes", R.id.departure_item_card).findViewById<View>(R.id.departure_item_card).performClick()
        val grid = (Host.next() as DepartmentDetailActivity).findViewById<RecyclerView>(R.id.departments_rv)
        assertTrue(Host.waitFor { grid.adapter?.itemCount == 15 })
        Shelf.toEnd(grid)
        assertTrue(Host.waitFor { grid.adapter!!.itemCount > 15 })
        Shelf.toEnd(grid)
        assertTrue(Host.waitFor { grid.adapter!!.itemCount == 31 })
    }

    @Test
    fun theFilterPanelNarrowsByChosenSubcategoryAndPriceKeepingTheSortOrShowsTheEmptyState() {
        val results = milk()
        val grid = results.findViewById<RecyclerView>(R.id.search_rv)
        results.findViewById<View>(R.id.sort_btn).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the "higher price" item, so the sort is
        // chosen without drawing the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_higher_price))
        // Keeping only texts that contain " 1 " leaves the product names with a unit size and
        // drops other labels. The expected order is by descending price.
        assertEquals(listOf("Yogurt Natural 1 kg", "Leche Deslactosada 1 L", "Leche Entera 1 L"), Shelf.texts(grid).filter { it.contains(" 1 ") })

        // Opens the filter panel, optionally taps a subcategory chip, sets the single price slider
        // to [price] and applies. single() fails unless the panel holds exactly one Slider.
        fun filter(chip: String?, price: Float) {
            results.findViewById<View>(R.id.filter_btn).performClick()
            val panel = results.findViewById<RecyclerView>(R.id.container_filters_rv)
            assertTrue(Host.waitFor { Shelf.texts(panel).containsAll(listOf("Leche entera", "Deslactosada", "Vaquita")) })
            chip?.let { Shelf.tap(panel, it) }
            Shelf.all(panel).filterIsInstance<Slider>().single().value = price
            results.findViewById<View>(R.id.aply_filter_btn).performClick()
        }
        filter("Leche entera", 30f)
        assertTrue(Host.waitFor { Flows.text(results, R.id.quantity_product_search_tv) == "1 productos" })
        assertEquals(listOf("Leche Entera 1 L"), Shelf.texts(grid).filter { it.contains(" 1 ") })
        // The request must carry the chosen subcategory's id, the 30.0 price cap and the earlier
        // descending price sort together.
        assertTrue(Shelf.requests("subcategory=211&max_price=30.0&").any { it.contains("order_price=desc") })

        // No chip is tapped here, so the earlier subcategory choice stays. A cap of 10 leaves no
        // product, and the empty state is shown.
        filter(null, 10f)
        assertTrue(Host.waitFor { results.findViewById<View>(R.id.empty_departments_ll).isShown })

        // The price section's clean button lifts the cap: the slider's 0 is sent as 5000.
        results.findViewById<View>(R.id.filter_btn).performClick()
        val panel = results.findViewById<RecyclerView>(R.id.container_filters_rv)
        assertTrue(Host.waitFor { Shelf.texts(panel).contains("Vaquita") })
        HomeWay.around(panel, R.id.cat_title, results.getString(R.string.price), R.id.clean_btn).findViewById<View>(R.id.clean_btn).performClick()
        // Counting the max_price requests before applying lets the next wait detect the new
        // request, not an earlier one.
        val asked = Shelf.requests("max_price=").size
        results.findViewById<View>(R.id.aply_filter_btn).performClick()
        assertTrue(Host.waitFor { Shelf.requests("max_price=").size > asked })
        // After the clean button, the chosen subcategory is still sent and the cap goes out as
        // 5000.
        assertTrue(Shelf.requests("max_price=").last().contains("subcategory=211&max_price=5000&"))
        assertTrue(Host.waitFor { !results.findViewById<View>(R.id.empty_departments_ll).isShown })
        assertEquals(listOf("Yogurt Natural 1 kg", "Leche Entera 1 L"), Shelf.texts(grid).filter { it.contains(" 1 ") })
    }

    @Test
    fun aCategoryGridCellIsAProductCard() {
        // Wrapped in the app theme so that themed attributes in the cell's layout resolve outside
        // an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val milk = ProductModel().apply { id = 5005; name = "Leche Entera 1 L"; format = "pza"; price = 26.5f; regularPrice = 26.5f; stock = 5 }
        val adapter = ProductsByCategoriesAdapter("Leche", context, arrayListOf(milk), null)
        // Builds and binds the first cell with view type 0 directly from the adapter, with no
        // screen or server involved.
        val cell = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }.itemView
        assertEquals("Leche Entera 1 L", cell.findViewById<TextView>(R.id.product_name_tv).text.toString())
        // not a category row, with its own title, inner list and see-more button
        assertNull(cell.findViewById<View>(R.id.see_more_bt))
    }

    @Test
    fun withoutAStoreTheTabShowsTheEmptyStateAndAsksNothing() {
        // Flows.signIn chooses no store, unlike Shelf.home, which leaves store 1 chosen.
        val home = Flows.signIn(Shelf.customer().email)
        // Snapshot of the departments request count, so the test can prove the tab sent none of
        // its own.
        val before = Shelf.requests("departments/web").size
        home.findViewById<View>(R.id.nav_departments).performClick(); Host.idle()
        assertTrue(home.findViewById<View>(R.id.empty_departments_ll).isShown)
        assertEquals(before, Shelf.requests("departments/web").size)
    }
}
