/*
 * Builds customers with past orders directly in the server state, then signs in through the
 * screens and checks the order history and the detail screens of delivery and pickup orders.
 * customer() moves the server clock back for each order so it lands on its own day, then puts the
 * clock and stock back. toHistory walks Home, account and orders in turn. Robolectric only records
 * the activities the app starts, so started() drains that queue, open() builds the matching screen
 * through Host.open, and link() reads the one ACTION_VIEW intent. Tests tap order cards found by
 * walking the view tree and check the server's cart, lists and ratings.
 */
package com.allafen.alsuper

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.OrderHistory.OrderDeliveryDetailActivity
import com.allafen.alsuper.Modules.OrderHistory.OrderHistoryActivity
import com.allafen.alsuper.Modules.OrderHistory.OrderHistoryDetailActivity
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.CartLine
import com.allafen.alsuper.stubs.server.User
import com.allafen.alsuper.stubs.server.UserList
import com.allafen.alsuper.stubs.server.placeOrder
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Duration
import java.util.Locale

/** J49 order history by day, J50 an order's detail (delivery or pickup). A tall screen lays out whole lists. */
@Config(qualifiers = "h3000dp")
class HistoryTest : AppTest() {
    /**
     * A getter, so each use reads Host.server's state as it is at that moment.
     */
    private val s get() = Host.server.state

    /** A new customer with orders "TYPE STATUS DAYS_AGO" (2 milk, 3 avocados each); returns e-mail and order ids. */
    private fun customer(vararg orders: String): Pair<String, List<Int>> = synchronized(s) {
        // Three separate newId calls supply the id, the number in the e-mail and the middle of the
        // phone.
        val u = User(s.newId(), "hist${s.newId()}@correo.example", Flows.PASSWORD, "Eva", "Mora", "614${s.newId()}000")
        s.users += u
        // Keeps the current stock of products 5005 and 5003, keyed by product id, so it can be
        // restored after the orders are placed.
        val stock = listOf(5005, 5003).associateWith { s.stock(s.product(it)!!, 1) }
        val clock = s.clock
        val ids = orders.map { spec ->
            val (type, status, days) = spec.split(" ")
            // Shifts the clock back by the spec's days, e.g. "SHIPPING DELIVERED 30" places its
            // order 30 days before now, so its creation date and day header move with it.
            s.clock = Clock.offset(clock, Duration.ofDays(-days.toLong()))
            // Refills both products to 100 before each order so placing it cannot run short of
            // stock.
            stock.keys.forEach { s.setStock(1, it, 100) }
            s.cart(u).apply {
                lines += CartLine(5005, 2.0, "pza", "", "", "", 1)
                lines += CartLine(5003, 3.0, "pza", "", "", "", 1)
                // Only "SHIPPING" gives a delivery; every other type is a pickup.
                branchId = 1; delivery = type == "SHIPPING"; pickup = !delivery
                // Scheduled for the day after the shifted today, at 10:00.
                schedDate = s.today().plusDays(1).toString(); schedHour = "10:00"
                card = JsonObject().apply { addProperty("brand", "VISA"); addProperty("id", "c1"); addProperty("last_digits", "4242") }
            }
            // Orders are placed as PENDING and only other statuses are set afterwards; the flag
            // passed is true just for "PICKUP".
            placeOrder(s, u, type == "PICKUP", "").id.also { if (status != "PENDING") s.setOrderStatus(it, status) }
        }
        // Puts the real clock back and each product's saved stock, so the app and later orders see
        // the present.
        s.clock = clock
        stock.forEach { (id, n) -> s.setStock(1, id, n) }
        u.email to ids
    }

    /** Signs in and opens Account → Orders; returns the history once its answer is shown. */
    private fun toHistory(email: String): OrderHistoryActivity {
        // Opens the account screen from Home.
        Flows.signIn(email).findViewById<View>(R.id.my_account_ll).performClick()
        open(MoreOptionsActivity::class.java).findViewById<View>(R.id.orders_history_container).performClick()
        // Waits in loaded() so callers get a history that already shows its list or its empty
        // panel.
        return open(OrderHistoryActivity::class.java).also { loaded(it) }
    }

    /** The activities the app started since the last look. */
    private fun started(): List<Intent> { Host.idle(); return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList() }

    /** Opens the [cls] screen the app started, passing over Home's store picker (no store is chosen). */
    private fun <T : Activity> open(cls: Class<T>): T = cls.cast(Host.open(started().last { it.component?.className == cls.name }))!!

    /**
     * single() fails unless exactly one ACTION_VIEW intent was started since the last look; its
     * data is the link the app opened.
     */
    private fun link(): String? = started().single { it.action == Intent.ACTION_VIEW }.dataString

    /**
     * Loaded means the list has an adapter or the empty panel is shown, whichever comes first.
     */
    private fun loaded(h: Activity) = assertTrue(Host.waitFor {
        h.findViewById<RecyclerView>(R.id.rvPedidos).adapter != null || h.findViewById<View>(R.id.container_orders_empty).isShown })

    /**
     * Depth-first list of [v] and all its descendants, [v] first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A card matches when its parent's order-number text equals [id]; first() fails the test when
     * no card shows that number.
     */
    private fun tapOrder(a: Activity, id: Int) = views(a.window.decorView).first { it.id == R.id.container_order_card &&
        (it.parent as View).findViewById<TextView>(R.id.num_pedido_tv).text == id.toString() }.performClick()

    /** Opens the detail of order [id] from the history and waits for it to show. */
    private fun <T : Activity> detail(h: Activity, id: Int, cls: Class<T>, idView: Int): T {
        tapOrder(h, id)
        val d = open(cls)
        // The detail has loaded once its id view, trimmed, shows the order number.
        assertTrue(Host.waitFor { Flows.text(d, idView).trim() == id.toString() })
        return d
    }

    /** Accepts the "Atención" dialog shown when the selected store isn't the order's. */
    private fun acceptStoreWarning() {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        // When no alert dialog is showing, the chain above ends at null and nothing is clicked;
        // the looper is run in either case.
        Host.idle()
    }

    /**
     * Takes the date part of the order's creation time and formats it with the Spanish month name,
     * then turns each "-" into " de ", giving "dd de MMMM, yyyy" as the history's day header
     * reads.
     */
    private fun header(orderId: Int) = SimpleDateFormat("dd-MMMM, yyyy", Locale("es", "ES"))
        .format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s.order(orderId)!!.createdAt.take(10))!!).replace("-", " de ")

    @Test
    fun historyShowsOrdersByDayInProgressFirstAndOpensADeliveredOrder() {
        // ids[0] is a delivery delivered 30 days ago, ids[1] a delivery being picked today and
        // ids[2] a pickup delivered today.
        val (email, ids) = customer("SHIPPING DELIVERED 30", "SHIPPING PICKING 0", "PICKUP DELIVERED 0")
        val h = toHistory(email)
        val t = Host.texts(h.window.decorView)
        // Today's group header begins with "Hoy ".
        val today = t.indexOfFirst { it.startsWith("Hoy ") }
        assertTrue(t.toString(), today in 0 until t.indexOf(ids[1].toString()))
        // In the flattened texts, the status sits three texts after the number on the shipping
        // card and two after it on the pickup card.
        assertEquals("En proceso", t[t.indexOf(ids[1].toString()) + 3])
        assertEquals("Entregado", t[t.indexOf(ids[2].toString()) + 2])
        assertTrue(t.indexOf(ids[1].toString()) < t.indexOf(ids[2].toString()))
        // The checks from here put today's orders, in-progress first, above the older day's
        // header, which comes before its own order.
        assertTrue(t.indexOf(ids[2].toString()) < t.indexOf(header(ids[0])))
        assertTrue(t.indexOf(header(ids[0])) < t.indexOf(ids[0].toString()))
        val d = detail(h, ids[0], OrderDeliveryDetailActivity::class.java, R.id.order_id_tv)
        // Total and shipping cost of the 2-milk, 3-avocado delivery order as the detail shows
        // them.
        assertEquals("$148.50", Flows.text(d, R.id.total_resume_tv))
        assertEquals("$49.00", Flows.text(d, R.id.costo_envio_delivery))
    }

    @Test
    fun deliveredOrderGoesBackIntoTheCart() {
        val (email, ids) = customer("SHIPPING DELIVERED 2")
        val d = detail(toHistory(email), ids[0], OrderDeliveryDetailActivity::class.java, R.id.order_id_tv)
        d.findViewById<View>(R.id.add_all_products_btn).performClick()
        acceptStoreWarning()
        // Both lines come back with their original quantities and in the original order.
        assertTrue(Host.waitFor { s.cart(email)!!.lines.map { it.itemId to it.quantity } == listOf(5005 to 2.0, 5003 to 3.0) })
    }

    @Test
    fun oneProductGoesToTheCartAndToAList() {
        val (email, ids) = customer("SHIPPING DELIVERED 1")
        val list = synchronized(s) { UserList(s.newId(), s.user(email)!!.id, "Despensa", "BUYING-LIST", "", false, "", s.isoNow(), s.isoNow()).also { s.lists += it } }
        val d = detail(toHistory(email), ids[0], OrderDeliveryDetailActivity::class.java, R.id.order_id_tv)
        // The second product row; the cart check below shows it is product 5003.
        val row = d.findViewById<RecyclerView>(R.id.products_order_rv).getChildAt(1)
        row.findViewById<View>(R.id.add_product_order_btn).performClick()
        acceptStoreWarning()
        // The add dialog puts one unit in the cart.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_car_btn).performClick()
        assertTrue(Host.waitFor { s.cart(email)!!.lines.map { it.itemId to it.quantity } == listOf(5003 to 1.0) })
        row.findViewById<View>(R.id.add_list_product_order_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val lists = dialog.findViewById<RecyclerView>(R.id.mylist_rv)
        assertTrue(Host.waitFor { lists.childCount > 0 })
        val mine = (0 until lists.childCount).map { lists.getChildAt(it) }.first { "Despensa" in Host.texts(it) }
        // Tapping the first clickable view inside the "Despensa" row selects that list.
        views(mine).first { it.hasOnClickListeners() }.performClick()
        dialog.findViewById<View>(R.id.add_product_to_list_btn).performClick()
        // The list created above now holds only sku 5003.
        assertTrue(Host.waitFor { list.items.map { it.sku } == listOf(5003L) })
    }

    @Test
    fun anOrderGoneFromTheServerStillOpensTheListDialogEmpty() {
        val (email, ids) = customer("PICKUP DELIVERED 1", "SHIPPING DELIVERED 1")
        val h = toHistory(email)
        // Removed after the history has loaded, so the detail screens open for orders the server
        // no longer has.
        synchronized(s) { s.orders.removeAll { it.id in ids } }
        fun addAllToList(d: FragmentActivity, button: Int) {
            // Waits until no fragment tagged LoadingDialog is added, so the tap lands on the
            // screen itself.
            assertTrue(Host.waitFor { d.supportFragmentManager.findFragmentByTag("LoadingDialog")?.isAdded != true })
            d.findViewById<View>(button).performClick()
            // The list dialog still shows its list view without the order's products.
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.mylist_rv).isShown)
        }
        tapOrder(h, ids[0]); addAllToList(open(OrderHistoryDetailActivity::class.java), R.id.add_all_list_btn_pickup)
        tapOrder(h, ids[1]); addAllToList(open(OrderDeliveryDetailActivity::class.java), R.id.add_all_list_btn_delivery)
    }

    @Test
    fun deliveryDetailShowsTheCardAndRefundAndOpensTermsAndInvoice() {
        val (email, ids) = customer("SHIPPING DELIVERED 1")
        val d = detail(toHistory(email), ids[0], OrderDeliveryDetailActivity::class.java, R.id.order_id_tv)
        // Masked card ending with the last digits set in customer().
        assertEquals("**** **** ****4242", Flows.text(d, R.id.info_payer_tv))
        assertEquals("Reembolso", Flows.text(d, R.id.rembolsoCargo_titulo_deliverytv))
        assertEquals("$14.85", Flows.text(d, R.id.rembolsoCargo_detalle_deliverytv))
        d.findViewById<View>(R.id.copyDetalleLinkDelivery).performClick()
        // Terms link opened by the delivery detail.
        assertEquals("https://www.tienda.example/nosotros/terminos", link())
        d.findViewById<View>(R.id.facturarbtnDelivery).performClick()
        // The delivery detail's invoice link; the pickup detail below opens a different host.
        assertEquals("https://facturacion.tienda.example/", link())
    }

    @Test
    fun pickupPaidOnDeliveryIsRatedAndOpensTheInvoice() {
        val (email, ids) = customer("PICKUP DELIVERED 1")
        val d = detail(toHistory(email), ids[0], OrderHistoryDetailActivity::class.java, R.id.order_id_tv_pickup)
        assertEquals("Pago contra entrega", Flows.text(d, R.id.info_payer_tv_pickup))
        // Paid on delivery, so the charge summary is hidden.
        assertTrue(!d.findViewById<View>(R.id.resumChargeLl).isShown)
        d.findViewById<View>(R.id.facturarbtn).performClick()
        assertEquals("https://facturacion.supermercado.example/", link())
        d.findViewById<View>(R.id.calificar_btn_pickup).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.rating_service_bar).rating = 5f
        sheet.findViewById<View>(R.id.option_one_btn).performClick()
        sheet.findViewById<View>(R.id.send_rate_btn).performClick()
        // Five stars plus a picked option reach the server as the order's rating.
        assertTrue(Host.waitFor { s.order(ids[0])!!.rating == 5.0 })
    }

    @Test
    fun activeOrderOpensTrackingAndCanceledOrderNothing() {
        val (email, ids) = customer("SHIPPING CANCELED 0", "PICKUP PICKER_ASSIGNED 0")
        val h = toHistory(email)
        tapOrder(h, ids[0])
        // Tapping a canceled order starts no tracking screen.
        assertTrue(started().none { "Tracking" in it.component!!.className })
        tapOrder(h, ids[1])
        val tracking = started().single { "Tracking" in it.component!!.className }
        assertEquals(PickupTrackingActivity::class.java.name, tracking.component!!.className)
        // The order id travels as the int extra "order_tracking_activity".
        assertEquals(ids[1], tracking.getIntExtra("order_tracking_activity", 0))
    }

    @Test
    fun noOrdersOrAnExpiredSessionShowTheEmptyPanel() {
        // A customer with no orders at all.
        val (email, _) = customer()
        Flows.signIn(email).findViewById<View>(R.id.my_account_ll).performClick()
        val more = open(MoreOptionsActivity::class.java)
        for (expired in listOf(false, true)) {
            // The second pass expires the tokens first, so the orders request gets 401; both
            // passes must end at the empty panel.
            if (expired) s.expireTokens(email)
            more.findViewById<View>(R.id.orders_history_container).performClick()
            val h = open(OrderHistoryActivity::class.java)
            assertTrue(Host.waitFor { h.findViewById<View>(R.id.container_orders_empty).isShown })
            // Request log entries start with method and path and end with the status code, as this
            // check reads them.
            assertTrue(s.requests.last { it.startsWith("GET /v1/orders/clients") }.endsWith(if (expired) "401" else "200"))
        }
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        // 21 orders: one delivered 30 days ago and twenty picked up today.
        val (email, ids) = customer("SHIPPING DELIVERED 30", *Array(20) { "PICKUP DELIVERED 0" })
        val h = toHistory(email)
        // Runs the main-looper work posted up to 700 ms ahead before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // Two items once the second page has arrived; the next check confirms page 2 was
        // requested.
        assertTrue(Host.waitFor { h.findViewById<RecyclerView>(R.id.rvPedidos).adapter!!.itemCount == 2 })
        assertTrue(s.requests.any { it.startsWith("GET /v1/orders/clients?page=2") })
    }
}
