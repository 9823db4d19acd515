/*
 * Runs checkout end to end: from the cart sheet through the promotions screen to the summary
 * (ResumenBuyActivity), then a pickup slot, tip, notes and payment, and finally placing the order.
 * The stub server's state is checked at each step. Checkout.customer seeds a user, Club card,
 * address and server cart, and Checkout.home signs in and writes store and delivery preferences.
 * summary, pickSlot and payOnDelivery must run in that order on the same summary, because each
 * later step opens a screen from it and then resumes it. Failure messages collect the new
 * requests, shown dialogs and started screens to show where the flow stopped.
 */
package com.allafen.alsuper

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Orders.PromotionsActivity
import com.allafen.alsuper.Modules.Orders.ResumenBuyActivity
import com.allafen.alsuper.Modules.Orders.TimePickUpActivity
import com.allafen.alsuper.Modules.Orders.Vew.TomorrowFragment
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.PayPal.PayPalMainActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.CartLine
import com.allafen.alsuper.stubs.server.ClubCard
import com.allafen.alsuper.stubs.server.User
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ways into checkout shared by the checkout, payment and preferences tests. */
object Checkout {
    /**
     * Read on each use, so it always follows the host server's current state.
     */
    val state get() = Host.server.state

    /** A new customer (with a Club card of [points] and a saved address) whose server cart holds [items] at store 1. */
    fun customer(points: Int = 0, items: List<Pair<Int, Double>> = listOf(5003 to 2.0, 5005 to 1.0)): User = synchronized(state) {
        // One id, taken under the state lock, keys the card, email, phone and address, so parallel
        // seeding can't collide.
        val id = state.newId()
        // "7777" followed by the id padded to 12 digits, e.g. id 42 → "7777000000000042".
        val card = "7777%012d".format(id)
        state.clubCards[card] = ClubCard(card, points, "6140000000", "Hola socio")
        val u = User(id, "compra$id@correo.example", Flows.PASSWORD, "Eva", "Mora", "614555%04d".format(id % 10000),
            membership = if (points > 0) card else "")
        state.users += u
        state.addressesOf(u) += JsonParser.parseString("""{"id":$id,"detail":"Calle Uno","number":"12","city":"Chihuahua",
            "zipcode":"31000","suburb":"Centro","tag":"Casa","default":true,"receiver":"Eva Mora"}""").asJsonObject
        // Each pair is a product id and a quantity. The default cart is 2 of 5003 and 1 of 5005.
        state.cart(u).lines += items.map { (p, q) -> CartLine(p, q, "pza", "", "", "", 1) }
        u
    }

    /** Signs [u] in and chooses home delivery from store 1 to the saved address, as the store and address screens leave it. */
    fun home(u: User): HomeActivity {
        // Signs in first, then overwrites the preferences. The order matters, because the app
        // reads these values when it reaches the cart and summary.
        val home = Flows.signIn(u.email)
        AlsuperApplication.preferenceHelper!!.apply {
            putOrderType("SHIPPING")
            putSelectedStoreJSON("""{"branch_id":1,"name":"Súper Plus Juventud","accept_pickup":true,"delivery":true}""")
            // The first saved address is the one that customer() added.
            putAddressJSON(state.addressesOf(u)[0].toString())
            putAddressDefault("Calle Uno 12, Centro")
        }
        return home
    }

    /** The last shown dialog that holds the view [id] (the loader is a dialog too). */
    fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Opens the cart sheet from Home and waits until it shows the cart. */
    fun cart(home: HomeActivity): Dialog {
        // The request count before the tap, so a failure message lists only the requests this step
        // caused.
        val n = state.requests.size
        home.findViewById<View>(R.id.cart_fb).performClick()
        var sheet: Dialog? = null
        // Elvis binds tighter than >, so the condition is (itemCount ?: 0) > 0: a sheet with no
        // list or no adapter counts as empty. The sheet is found as the last shown dialog that has
        // the cart's add button.
        check(Host.waitFor(30_000) { sheet = dialog(R.id.cart_add_btn); sheet?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.adapter?.itemCount ?: 0 > 0 }) {
            "no cart sheet: " + state.requests.drop(n) + ShadowDialog.getShownDialogs().map { it.javaClass.simpleName + it.isShowing } + Host.describe(home) + Checkout.started() }
        return sheet!!
    }

    /** Cart → "continue" → last-chance promotions → continue → checkout summary with its totals. */
    fun summary(home: HomeActivity): ResumenBuyActivity {
        cart(home).findViewById<View>(R.id.cart_add_btn).performClick()
        nextOf<PromotionsActivity>().findViewById<View>(R.id.continue_btn).performClick()
        val sum = nextOf<ResumenBuyActivity>()
        // The wait result isn't checked. Later steps fail if the totals never enable the button.
        Host.waitFor(30_000) { sum.findViewById<View>(R.id.make_order_btn).isEnabled }
        return sum
    }

    /** The next screen of type [T] that the app opens (skipping others it opened on the way). */
    inline fun <reified T : Activity> nextOf(): T {
        var a: Activity? = null
        val seen = mutableListOf<String>()
        // Every screen Host.next() returns is recorded for the failure message, and polling stops
        // once the latest one is a T. Screens opened before it are passed over.
        check(Host.waitFor(30_000) { Host.next()?.let { seen += it.javaClass.simpleName; a = it }; a is T }) { "no ${T::class.simpleName}: $seen" }
        return a as T
    }

    /** Back to [a] after a screen on top of it closed. */
    fun resume(a: Activity) {
        // Pause then resume on the main thread replays what happens when a screen on top of [a]
        // closes, so [a] runs its resume work.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(a)
        }
        Host.idle()
    }

    fun open(a: Activity, id: Int): Activity {
        a.findViewById<View>(id).performClick()
        lateinit var next: Activity
        // Takes the first activity started after the click, whatever its type. If none comes,
        // reading `next` throws UninitializedPropertyAccessException.
        Host.waitFor { Host.next()?.also { next = it } != null }
        return next
    }

    /** Clicks the row that shows [text]. */
    fun clickText(root: View, text: String): Boolean {
        // The TextView must match the whole text. From it the search climbs to the nearest
        // ancestor that has a click listener.
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            // False when no ancestor listens. any() then goes on to the next sibling subtree.
            return v?.performClick() ?: false
        }
        // Depth-first, stopping at the first click that succeeds.
        return root is ViewGroup && (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun snack(a: Activity) = Host.texts(a.window.decorView)

    /**
     * Peeks without consuming, so a later Host.next() or nextOf() still gets this activity. Null
     * if nothing was started.
     */
    fun started(): Class<*>? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className?.let { Class.forName(it) }

    /** Picks tomorrow's first hour in TimePickUpActivity and comes back to the summary. */
    fun pickSlot(sum: ResumenBuyActivity, u: User) {
        val n = state.requests.size
        val time = Checkout.open(sum, R.id.container_pickup_ll) as TimePickUpActivity
        // Waits until the time screen has requested slots.
        Host.waitFor { state.requests.drop(n).any { it.contains("slots") } }
        // The condition never holds, so this just lets about 300 ms pass before tab 1 (tomorrow)
        // is selected.
        Host.waitFor(300) { false } // today's slots are shown before another day is asked for
        time.findViewById<TabLayout>(R.id.header_tab).getTabAt(1)!!.select()
        // A function rather than a value, so each call finds the fragment and its list again after
        // they are created or replaced.
        val rv = { time.supportFragmentManager.fragments.filterIsInstance<TomorrowFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.time_pickup_rv) }
        Host.waitFor { rv().childCount > 0 }
        val next = time.findViewById<View>(R.id.next_btn)
        (0 until rv().childCount).first { rv().getChildAt(it).findViewById<View>(R.id.container_time_pickup_ll).performClick(); next.isEnabled }
        next.performClick()
        Checkout.resume(sum)
        // The server cart records the hour only after the summary resumes and sends the choice.
        Host.waitFor { state.cart(u).schedHour != null }
        Host.server.awaitQuiet(); Host.idle()  // the summary has its reply: the order can be made
    }

    /**
     * US locale with grouping and two decimals, e.g. 15.0 → "$15.00" and 1234.5 → "$1,234.50".
     */
    fun money(x: Double) = "$" + "%,.2f".format(java.util.Locale.US, x)
}

/** J37 go to checkout; J38 the checkout summary. */
class CheckoutTest : AppTest() {
    private val st get() = Checkout.state

    @Test
    fun customerGoesFromCartThroughPromotionsToTheSummary() {
        val u = Checkout.customer()
        val sum = Checkout.summary(Checkout.home(u))
        // Lines that went through the summary may all be replaced by a substitute.
        assertTrue(st.cart(u).lines.all { it.canReplace })
        assertEquals(Checkout.money(st.totals(st.cart(u)).withShipping), Checkout.text(sum, R.id.total_resume_tv))
        // Home delivery from store 1 costs 49.
        assertEquals(Checkout.money(49.0), Checkout.text(sum, R.id.shipping_tv))
    }

    @Test
    fun guestTappingTheCartIsSentToSignIn() {
        val login = Flows.toLogin()
        login.findViewById<View>(R.id.continue_like_guess).performClick()
        val home = Host.next() as HomeActivity
        home.findViewById<View>(R.id.cart_fb).performClick()
        Host.idle()
        // Peeks the next started screen: a guest tapping the cart is sent to the login
        // coordinator.
        assertEquals(LoginCordinatorActivity::class.java, Checkout.started())
    }

    /** Chooses "card on delivery" in the payment methods and comes back to the summary. */
    private fun payOnDelivery(sum: ResumenBuyActivity) {
        val pay = Checkout.open(sum, R.id.container_payment_ll)
        // Waits for the payment methods to load before choosing, so the card view has its data.
        Host.waitFor { st.requests.any { it.startsWith("GET /v1/payment-methods") } }
        pay.findViewById<View>(R.id.card_tarjeta).performClick()
        Checkout.resume(sum)
        Host.waitFor { Checkout.text(sum, R.id.number_card_tv) == sum.getString(R.string.pad_copy) }
    }

    @Test
    fun customerPicksSlotTipNotePaysOnDeliveryAndPlacesTheOrder() {
        val u = Checkout.customer()
        val sum = Checkout.summary(Checkout.home(u))
        sum.findViewById<View>(R.id.make_order_btn).performClick()
        // Placing the order with no slot picked shows the "select hour" message and places
        // nothing.
        assertTrue(Host.waitFor { Checkout.snack(sum).contains(sum.getString(R.string.select_hour)) })
        Checkout.pickSlot(sum, u)
        assertEquals(st.today().plusDays(1).toString(), st.cart(u).schedDate)
        // Only the first two characters, the hour, are compared, because the summary formats the
        // time differently from the server.
        assertEquals(st.cart(u).schedHour!!.take(2), Checkout.text(sum, R.id.pickup_time_item_tv).take(2))
        assertTrue(Checkout.clickText(sum.window.decorView, "$15"))
        assertTrue(Host.waitFor { Checkout.text(sum, R.id.propina_tv) == Checkout.money(15.0) })
        // a custom tip can't be accepted empty; a typed one replaces the preset
        sum.findViewById<View>(R.id.other_btn).performClick()
        val tip = Checkout.dialog(R.id.enter_btn)!!
        // The custom tip dialog's button stays disabled until an amount is typed.
        assertFalse(tip.findViewById<View>(R.id.enter_btn).isEnabled)
        tip.findViewById<TextInputLayout>(R.id.other_propina_til).editText!!.setText("20")
        tip.findViewById<View>(R.id.enter_btn).performClick()
        Host.waitFor { Checkout.text(sum, R.id.propina_tv) == Checkout.money(20.0) }
        val notes = Checkout.open(sum, R.id.container_delivery_notes_ll)
        Flows.type(notes, R.id.delivery_note_til, "Tocar el timbre")
        notes.findViewById<View>(R.id.save_btn_include).performClick()
        payOnDelivery(sum)
        assertEquals(sum.getString(R.string.pad_copy), Checkout.text(sum, R.id.number_card_tv))
        sum.findViewById<View>(R.id.make_order_btn).performClick()
        Host.waitFor { Checkout.started() == ShippingTrackingActivity::class.java }
        assertEquals(ShippingTrackingActivity::class.java, Checkout.started())
        val o = st.orders.last { it.userId == u.id }
        assertTrue(o.pad)
        assertEquals(20.0, o.tip, 0.001)
        // 2 × 15.5 + 26.5 for products, + 20 tip + 49 shipping = 126.5.
        assertEquals(15.5 * 2 + 26.5 + 20 + 49, o.total, 0.001)
        // The notes may be saved after the order itself, so the test waits for them.
        Host.waitFor { o.notes.isNotEmpty() }
        assertEquals("Tocar el timbre", o.notes)
        assertTrue(st.cart(u).lines.isEmpty())
    }

    @Test
    fun couponsApplyAndRemoveAndBadCodesAreRefused() {
        val u = Checkout.customer()
        val sum = Checkout.summary(Checkout.home(u))
        fun coupon(code: String, shows: String) {
            // the earlier message's time runs out first (a snackbar waits for the one showing)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
            sum.findViewById<View>(R.id.coupon_discount_container_ll).performClick()
            val d = Checkout.dialog(R.id.aply_coupon_btn)!!
            d.findViewById<TextInputLayout>(R.id.coupon_discount_container_til).editText!!.setText(code)
            d.findViewById<View>(R.id.aply_coupon_btn).performClick()
            val seen = mutableSetOf<String>()
            // Every text seen across polls is collected, so a snackbar that comes and goes between
            // polls still counts.
            assertTrue(code, Host.waitFor(30_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); seen += Checkout.snack(sum); shows in seen })
        }
        coupon("nohay", sum.getString(R.string.coupon_invalid))
        coupon("vencido", sum.getString(R.string.coupon_expired))
        coupon("desc50", sum.getString(R.string.coupon_apply_success))
        // 2 × 15.5 + 26.5 − 50 coupon + 49 shipping = 56.5.
        Host.waitFor { Checkout.text(sum, R.id.total_resume_tv) == Checkout.money(15.5 * 2 + 26.5 - 50 + 49) }
        // The server stores the code in upper case.
        assertEquals("DESC50", st.cart(u).coupon)
        assertEquals(sum.getString(R.string.cancel_coupon), Checkout.text(sum, R.id.coupon_status_tv))
        // With a coupon applied, the same container removes it, and the server cart's coupon goes
        // back to "".
        sum.findViewById<View>(R.id.coupon_discount_container_ll).performClick()
        Host.waitFor { Checkout.text(sum, R.id.coupon_status_tv) == sum.getString(R.string.apply_coupon) }
        assertEquals("", st.cart(u).coupon)
    }

    @Test
    fun clubPointsShowOnlyCoveredOptionsAndDiscountTheTotal() {
        val u = Checkout.customer(points = 450)
        val sum = Checkout.summary(Checkout.home(u))
        Checkout.pickSlot(sum, u) // points are redeemable only up to their expiry, checked against the slot's day
        sum.findViewById<View>(R.id.interchange_card_points_ll).performClick()
        val sheet = Checkout.dialog(R.id.card_totals_tv)!!
        // The sheet shows the card's balance of 450.
        Host.waitFor { sheet.findViewById<TextView>(R.id.card_totals_tv).text.toString() == "450" }
        assertTrue(sheet.findViewById<View>(R.id.card_cuatro).isShown)
        assertTrue(!sheet.findViewById<View>(R.id.card_seis).isShown)
        sheet.findViewById<View>(R.id.cuatro_pts_card).performClick()
        // Choosing cuatro_pts_card redeems 400 points, which show as a 40.00 discount.
        Host.waitFor { Checkout.text(sum, R.id.points_club_alsuper_tv) == "- " + Checkout.money(40.0) }
        assertEquals(400, st.cart(u).points)
    }

    @Test
    fun outOfStockReplyListsTheItemsAndDeletesThemFromTheCart() {
        val u = Checkout.customer(items = listOf(5008 to 1.0, 5003 to 1.0))
        val sum = Checkout.summary(Checkout.home(u))
        Checkout.pickSlot(sum, u)
        payOnDelivery(sum)
        // The stock of 5008 at store 1 is set to 0 only after payment is chosen, so the cart and
        // summary still accepted the item.
        st.setStock(1, 5008, 0)
        try {
            sum.findViewById<View>(R.id.make_order_btn).performClick()
            Host.waitFor { Checkout.dialog(R.id.continue_different_branch_btn) != null }
            Checkout.dialog(R.id.continue_different_branch_btn)!!.findViewById<View>(R.id.continue_different_branch_btn).performClick()
            // Continuing from the out-of-stock dialog deletes the missing item from the server
            // cart and leaves 5003.
            Host.waitFor { st.cart(u).lines.size == 1 }
            assertEquals(5003, st.cart(u).lines.single().itemId)
        } finally { st.setStock(1, 5008, 2) }
    }
}
