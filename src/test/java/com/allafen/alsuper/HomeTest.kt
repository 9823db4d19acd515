/*
 * HomeWay puts customers, orders and the chosen store into the server state and preferences, then
 * drives sign-in until Home's feed has rows. HomeTest uses it to check the feed, the active-order
 * strip, chat badges, rating dialogs, the forced-update dialog, the page-status gate, the Club
 * balance and the profile prompt. The store preference is written after the login request is sent
 * and before Home appears, so Home starts with store 1 for pickup. laidOut measures views very
 * large so RecyclerViews bind their rows without scrolling, and around climbs from a text view to
 * the nearest ancestor holding a given id. Tests that change remote config or pageOpen put them
 * back in finally so later tests see the defaults.
 */
package com.allafen.alsuper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.MyFirebaseMessagingService
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.Departures.View.DeparturesFragment
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Offers.View.OffersFragment
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.Profile.ProfileActivity
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.CartLine
import com.allafen.alsuper.stubs.server.ClubCard
import com.allafen.alsuper.stubs.server.Order
import com.allafen.alsuper.stubs.server.User
import com.allafen.alsuper.stubs.server.placeOrder
import com.andremion.counterfab.CounterFab
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView
import java.time.Duration

/** Ways into Home shared by the home, offers and carousel tests. */
object HomeWay {
    /**
     * A getter, so each use reads the server's current state.
     */
    val state get() = Host.server.state

    /** Home for a guest who chose pickup at store 1, as the store screen leaves it. */
    fun guestHome(): HomeActivity {
        val login = Flows.toLogin()
        // Writes what the store screen would leave: pickup, with branch 1 selected.
        AlsuperApplication.preferenceHelper!!.apply {
            putOrderType("PICKUP")
            putSelectedStoreJSON("""{"branch_id":1,"name":"Súper Plus Juventud","accept_pickup":true,"delivery":true}""")
        }
        // Enters as a guest from the login screen.
        login.findViewById<View>(R.id.continue_like_guess).performClick()
        return Host.next() as HomeActivity
    }

    /** A new customer (profile [complete] or not, a Club card when [points] is given) whose server cart holds [items]. */
    fun customer(items: List<Int> = listOf(5005), points: Int? = null, complete: Boolean = true): User = synchronized(state) {
        val id = state.newId()
        // Only when [points] is given: "5555" and the id padded to 12 digits, e.g. id 42 gives
        // "5555000000000042", registered with those points; otherwise the membership stays empty.
        val card = points?.let { "5555%012d".format(id).also { c -> state.clubCards[c] = ClubCard(c, it, "6140000000", "Hola") } } ?: ""
        // The phone ends in the id's last four digits, e.g. id 12345 gives "6147772345"; an
        // incomplete profile leaves gender and birth date empty.
        val u = User(id, "casa$id@correo.example", Flows.PASSWORD, "Iris", "Vega", "614777%04d".format(id % 10000),
            if (complete) "M" else "", if (complete) "1991-02-03" else "", membership = card)
        state.users += u
        // One unit of each item in the server cart.
        state.cart(u).lines += items.map { CartLine(it, 1.0, "pza", "", "", "", 1) }
        u
    }

    /** An order of [u] for pickup at store 1 tomorrow in the [slot], moved to [status]. */
    fun order(u: User, status: String = "PENDING", slot: String = "10_11"): Order = synchronized(state) {
        // Sets the cart for pickup at store 1 tomorrow in [slot] and adds one unit of 5003 to the
        // lines it already holds.
        state.cart(u).apply { pickup = true; branchId = 1; schedDate = state.today().plusDays(1).toString(); schedHour = slot }
            .lines += CartLine(5003, 1.0, "pza", "", "", "", 1)
        // Placed as PENDING; any other status is set afterwards.
        placeOrder(state, u, true, "").also { if (status != "PENDING") state.setOrderStatus(it.id, status) }
    }

    /** Signs [email] in from the start with store 1 chosen for pickup (as the store screen leaves it); Home once its feed shows. */
    fun home(email: String): HomeActivity {
        // Returns once the request is sent, before Home starts, so the preferences written next
        // are in place when Home reads them.
        Flows.submitLogin(email, Flows.PASSWORD)
        AlsuperApplication.preferenceHelper!!.apply {
            putOrderType("PICKUP")
            putSelectedStoreJSON("""{"branch_id":1,"name":"Súper Plus Juventud","accept_pickup":true,"delivery":true}""")
        }
        var home: Activity? = null
        Host.waitFor { home = Host.next(); home is HomeActivity }
        // Home's feed counts as shown once its adapter has at least one row.
        Host.waitFor { (home!!.findViewById<RecyclerView?>(R.id.home_rv)?.adapter?.itemCount ?: 0) > 0 }
        return home as HomeActivity
    }

    /** Lays [v] out wide and tall enough for every row and card to exist, as scrolling would. */
    fun <T : View> laidOut(v: T): T {
        // 6000 px wide exactly and up to 60000 tall, so lists lay out every child instead of only
        // those a screen would fit.
        v.measure(MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60000, MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        return v
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The nearest view around the text [text] (in a view with id [textId]) that holds a view with id [holds]. */
    fun around(root: View, textId: Int, text: String, holds: Int): View {
        // first() fails when no view with [textId] shows exactly [text].
        var v: View = all(laidOut(root)).first { it.id == textId && (it as TextView).text.toString() == text }
        // Climbs the parents until one contains [holds]; the text view itself counts when it
        // already does.
        while (v.findViewById<View>(holds) == null) v = v.parent as View
        return v
    }
    /**
     * A carousel is the nearest block around its title that holds the row's item list.
     */
    fun section(root: View, title: String) = around(root, R.id.cat_title, title, R.id.item_recycler)
    /**
     * A product card is the nearest block around its name that holds the add button.
     */
    fun card(root: View, name: String) = around(root, R.id.product_name_tv, name, R.id.product_btn)

    /** Waits for [done]; when it never holds, prints the server's last requests and fails. */
    fun waitFor(done: () -> Boolean) { if (!Host.waitFor(done = done)) { println(state.requests.takeLast(30)); throw AssertionError("timed out") } }
    /**
     * The latest dialog still showing that contains [id], or null when none does.
     */
    fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    /**
     * The next intent the app started since the last call, taken off the queue.
     */
    fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** J12 home feed, J13 active orders, J14 rating, J15 forced update, J16 page-status gate, J17 Club balance, J18 profile prompt. */
class HomeTest : AppTest() {
    /**
     * A getter, so each use reads the server's current state.
     */
    private val state get() = Host.server.state

    @Test
    fun feedShowsTheServersCarouselsAndAddingCountsTheCart() {
        // Defaults: one unit of 5005 in the cart, complete profile, no Club card.
        val u = HomeWay.customer()
        val home = HomeWay.home(u.email)
        val feed = HomeWay.laidOut(home.findViewById<RecyclerView>(R.id.home_rv))
        val texts = Host.texts(feed)
        assertTrue(texts.containsAll(listOf("Ofertas de la semana", "Lo más vendido", "Frescos", "Despensa",
            home.getString(R.string.explore_departments), "Frutas y Verduras", "Manzana Red Delicious")))
        // The cart button counts the one line the customer already had.
        assertEquals(1, home.findViewById<CounterFab>(R.id.cart_fb).count)
        // No order in progress, nothing to rate, the default version and a complete profile: no strip, no dialog.
        assertEquals(View.GONE, home.findViewById<View>(R.id.container_order_active_ll).visibility)
        // Null only when none of the update, rating and profile dialogs is showing.
        assertNull(HomeWay.dialog(R.id.ok_btn) ?: HomeWay.dialog(R.id.rate_stars_rb) ?: HomeWay.dialog(R.id.next_btn))

        HomeWay.card(HomeWay.section(feed, "Ofertas de la semana"), "Manzana Red Delicious").findViewById<View>(R.id.product_btn).performClick()
        // Adding product 5001 from the offers card raises the count to 2.
        HomeWay.waitFor { home.findViewById<CounterFab>(R.id.cart_fb).count == 2 }
        assertTrue(state.cart(u.email)!!.lines.any { it.itemId == 5001 })

        // Each bottom-navigation tap replaces the fragment in frame_container.
        home.findViewById<View>(R.id.nav_offers).performClick(); Host.idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame_container) is OffersFragment)
        home.findViewById<View>(R.id.nav_departments).performClick(); Host.idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame_container) is DeparturesFragment)
    }

    @Test
    fun withoutAStoreHomeSendsTheCustomerToChooseOne() {
        Flows.signIn(HomeWay.customer().email)
        // Flows.signIn writes no store, so Home starts the store picker.
        assertEquals(NearbyShopsActivity::class.java.name, HomeWay.started().component!!.className)
    }

    @Test
    fun orderInProgressShowsInTheStripAndOpensItsTracking() {
        val u = HomeWay.customer()
        // Slot "15_16" is an afternoon window.
        val order = HomeWay.order(u, slot = "15_16")
        val home = HomeWay.home(u.email)
        val strip = home.findViewById<RecyclerView>(R.id.order_active_rv)
        assertTrue(Host.waitFor { strip.adapter?.itemCount == 1 })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.container_order_active_ll).visibility)
        // an afternoon slot keeps its afternoon hour
        assertTrue(HomeWay.laidOut(strip).findViewById<TextView>(R.id.date_scheduled_tv).text.endsWith(" 15:00"))
        HomeWay.laidOut(strip).findViewById<View>(R.id.order_active_ll).performClick()
        val tracking = HomeWay.started()
        assertEquals(PickupTrackingActivity::class.java.name, tracking.component!!.className)
        // The order id travels as the int extra "order_tracking_activity".
        assertEquals(order.id, tracking.getIntExtra("order_tracking_activity", 0))
    }

    @Test
    fun aChatPushMarksOnlyTheOrderItCameFor() {
        val u = HomeWay.customer()
        val older = HomeWay.order(u, "PICKER_ASSIGNED")
        val newer = HomeWay.order(u, "PICKER_ASSIGNED")
        val home = HomeWay.home(u.email)
        val strip = home.findViewById<RecyclerView>(R.id.order_active_rv)
        // Both orders are in progress, yet the strip holds only one.
        assertTrue(Host.waitFor { strip.adapter?.itemCount == 1 })   // the newest order in progress
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Sends a chat push for [order] through the messaging service, runs the looper and reads
        // the strip's chat badge.
        fun push(order: Order): Int {
            service.onMessageReceived(RemoteMessage(mapOf("type_notification" to "chat", "order_id" to "${order.id}"),
                RemoteMessage.Notification("Pedido ${order.id}", "Nuevo mensaje")))
            Host.idle()
            return HomeWay.laidOut(strip).findViewById<ImageBadgeView>(R.id.chat_icon_iv).getBadgeValue()
        }
        // The older order is not in the strip, so its push leaves the badge at 0; the newer one's
        // sets it to 1.
        assertEquals(0, push(older))
        assertEquals(1, push(newer))
    }

    @Test
    fun aGuestsEmptyRecommendationsRowStaysEmptyAfterScrolling() {
        val home = HomeWay.guestHome()
        val feed = home.findViewById<RecyclerView>(R.id.home_rv)
        HomeWay.waitFor { (feed.adapter?.itemCount ?: 0) > 0 }
        // the feed at the screen's size, scrolled to its end and back, so its rows are recycled
        val (w, h) = home.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        // Measured at the screen's real size, so only the rows that fit exist and scrolling
        // recycles them.
        feed.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        feed.layout(0, 0, w, h)
        fun firstRow() = feed.findViewHolderForAdapterPosition(0)!!.itemView.let {
            it.findViewById<TextView>(R.id.cat_title).text.toString() to (it.findViewById<RecyclerView>(R.id.item_recycler).adapter?.itemCount ?: 0) }
        // A guest's first row has no title and no items.
        assertEquals("" to 0, firstRow())   // no recommendations for a guest
        // Scrolls far past the end and back, so row 0 is bound again from a recycled view.
        feed.scrollBy(0, 100_000); feed.scrollBy(0, -100_000)
        assertEquals("" to 0, firstRow())
    }

    @Test
    fun lastDeliveredOrderIsRatedThenTheAppAsksForItsOwnRating() {
        val u = HomeWay.customer()
        val order = HomeWay.order(u, "DELIVERED")
        HomeWay.home(u.email)
        assertTrue(Host.waitFor { HomeWay.dialog(R.id.rate_stars_rb) != null })
        val sheet = HomeWay.dialog(R.id.rate_stars_rb)!!
        sheet.findViewById<RatingBar>(R.id.rate_stars_rb).rating = 5f
        sheet.findViewById<View>(R.id.send_rate_btn).performClick()
        Host.idle()
        // Stars alone are not enough: without a picked option, sending leaves the order unrated.
        assertFalse("no option picked: not sent", order.rated)
        sheet.findViewById<View>(R.id.option_one_btn).performClick()
        sheet.findViewById<View>(R.id.send_rate_btn).performClick()
        assertTrue(Host.waitFor { order.rated })
        assertEquals(5.0, order.rating!!, 0.0)
        // Each check advances the main looper by one second until the app's own rating dialog,
        // holding rate_btn, shows.
        assertTrue(Host.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); HomeWay.dialog(R.id.rate_btn) != null })
    }

    @Test
    fun higherVersionInRemoteConfigBlocksHomeWithTheUpdateDialog() {
        // A remote version code the test expects the app to treat as newer than itself.
        FirebaseRemoteConfig.setRemoteValue("cliente_android_version_code", "1.7.0")
        try {
            val home = HomeWay.home(HomeWay.customer().email)
            assertTrue(Host.waitFor { HomeWay.dialog(R.id.ok_btn) != null })
            HomeWay.dialog(R.id.ok_btn)!!.findViewById<View>(R.id.cancel_btn).performClick()
            // Cancelling the update dialog closes Home.
            assertTrue(home.isFinishing)
            // Opened again with "1.10.0", higher too when each part is compared as a number.
            FirebaseRemoteConfig.setRemoteValue("cliente_android_version_code", "1.10.0")
            Host.launch()
            var again: Activity? = null
            // Keeps the last non-null activity so a later empty Host.next() doesn't lose Home.
            assertTrue(Host.waitFor { again = Host.next() ?: again; again is HomeActivity })
            assertTrue(Host.waitFor { HomeWay.dialog(R.id.ok_btn) != null })
        } finally {
            // Cleared so later tests get the default version check.
            FirebaseRemoteConfig.setRemoteValue("cliente_android_version_code", null)
        }
    }

    @Test
    fun closedPageAsksForThePasswordAndOpensWithTheRightOne() {
        // The server now reports the page closed until the finally block reopens it.
        state.pageOpen = false
        try {
            val home = HomeWay.home(HomeWay.customer().email)
            val gate = home.findViewById<View>(R.id.container_page_status)
            // The gate replaces the bottom navigation, content and account button.
            assertTrue(Host.waitFor { home.findViewById<View>(R.id.bottom_navigation).visibility == View.GONE })
            assertTrue(gate.isShown)
            assertFalse(home.findViewById<View>(R.id.frame_container).isShown || home.findViewById<View>(R.id.my_account_ll).isShown)
            Flows.type(home, R.id.page_status_pass_et, "otra")
            home.findViewById<View>(R.id.page_status_btn).performClick()
            // A wrong password shows "Acceso denegado" and keeps the navigation hidden.
            assertTrue(Host.waitFor { Host.texts(home.window.decorView).contains("Acceso denegado") })
            assertFalse(home.findViewById<View>(R.id.bottom_navigation).isShown)
            // The right password opens the page: navigation and content return and the gate hides.
            Flows.type(home, R.id.page_status_pass_et, "acceso2024")
            home.findViewById<View>(R.id.page_status_btn).performClick()
            assertTrue(Host.waitFor { home.findViewById<View>(R.id.bottom_navigation).isShown })
            assertFalse(gate.isShown)
            assertTrue(home.findViewById<View>(R.id.frame_container).isShown)
        } finally {
            state.pageOpen = true
        }
    }

    @Test
    fun clubBalanceShowsInTheAccountHeader() {
        val home = HomeWay.home(HomeWay.customer(points = 620).email)
        // The Club balance Home loads equals the card's server points.
        assertTrue(Host.waitFor { home.getCardClubAlsuper()?.saldo == "620" })
        home.findViewById<View>(R.id.my_account_ll).performClick()
        val account = Host.next() as MoreOptionsActivity
        // The account header shows the same balance.
        assertEquals("620", Flows.text(account, R.id.total_points_tv))
    }

    @Test
    fun incompleteProfileIsAskedToBeCompleted() {
        // An incomplete profile has no gender or birth date.
        val home = HomeWay.home(HomeWay.customer(complete = false).email)
        assertTrue(Host.waitFor { HomeWay.dialog(R.id.next_btn) != null })
        val dialog = HomeWay.dialog(R.id.next_btn)!!
        assertEquals(home.getString(R.string.profile_incomplete), dialog.findViewById<TextView>(R.id.title_message_tv).text.toString())
        dialog.findViewById<View>(R.id.next_btn).performClick()
        // The prompt's button starts the profile screen.
        assertEquals(ProfileActivity::class.java.name, HomeWay.started().component!!.className)
    }
}
