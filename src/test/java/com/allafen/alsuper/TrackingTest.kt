/*
 * Tests order tracking against orders written straight into the server state. newOrder builds a
 * PENDING order with two lines and a fixed delivery address. Tests then move it along with
 * setOrderStatus. openTracking signs in and relaunches the app with tracking-notification extras.
 * It then uses reach to step through started activities until the shipping or pickup screen opens.
 * Assertions read fields of the Order object that newOrder added to s.orders, so changes the
 * server makes to it show up directly. Each test covers one part of the screen: status titles, the
 * map route, calls, live socket updates, rating, the product list, adding products or cancelling.
 */
package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ProductTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.allafen.alsuper.stubs.server.OrderLine
import com.allafen.alsuper.stubs.server.recompute
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonParser
import io.socket.client.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class TrackingTest : AppTest() {
    companion object {
        /** A fresh order of the seed customer, as checkout leaves it (PENDING), delivered to a pinned address. */
        fun newOrder(type: String = "SHIPPING"): Order = Host.server.state.let { s ->
            synchronized(s) {
                val id = s.newId()
                // The delivery address is a fixed JSON object with an id, detail text and a
                // coordinates pair.
                val address = JsonParser.parseString("""{"id":7,"detail":"Av. Juárez 100","city":"Chihuahua","state":"Chihuahua","coordinates":[28.64,-106.07]}""").asJsonObject
                // The order belongs to Flows.CUSTOMER, and its keys come from its id: id 40 gives
                // "trk-40" and "chat-40". "4321" is the value trackDeliveryOrderLive later expects
                // in confirmNumberTv.
                Order(id, s.user(Flows.CUSTOMER)!!.id, "trk-$id", "chat-$id", type, 1, address, s.isoNow(), "${s.today()} 18:00",
                    "18_19", null, "", true, "4321", "", 0).also { o ->
                    listOf(5001, 5005).map { s.product(it)!! }.forEach { o.items += OrderLine(it.id, it.name, it.price, it.regular_price, 2.0, it.unit, "", "", it.image_url) }
                    // recompute runs after the lines are in place so the totals reflect them. The
                    // order is added to s.orders last, once it is complete.
                    recompute(s, o); o.history += s.isoNow() to "PENDING"; s.orders += o
                }
            }
        }

        /** Signed in, the app opened from the order's tracking notification (Splash → Home → tracking). */
        fun openTracking(o: Order): Activity {
            Flows.signIn()
            // The extras imitate a tracking notification for this order, so launch routes through
            // Home toward tracking.
            Host.launch { putExtra("type_notification", "tracking"); putExtra("order_type", o.type); putExtra("order_id", "${o.id}") }
            // SHIPPING opens the shipping tracking screen; any other type is expected to open the
            // pickup screen.
            return reach(if (o.type == "SHIPPING") ShippingTrackingActivity::class.java else PickupTrackingActivity::class.java)
        }

        /** Opens the activities the app started until one of [type] comes (Home may first ask for a store). */
        fun <T : Activity> reach(type: Class<T>): T {
            var a: Activity? = null
            val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            // Each pass opens the next started intent that names a component through Host.open;
            // intents without a component are skipped. The loop ends at the first activity of
            // type.
            Host.waitFor { a = app.nextStartedActivity?.takeIf { it.component != null }?.let { Host.open(it) }; type.isInstance(a) }
            return type.cast(a)
        }

        fun map(a: AppCompatActivity, id: Int): GoogleMap {
            var m: GoogleMap? = null
            (a.supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { m = it }
            Host.idle()
            return m!!
        }
        /**
         * Requires exact text equality in the given TextView, not containment.
         */
        fun shows(a: Activity, id: Int, text: String) = Host.waitFor { a.findViewById<TextView>(id).text.toString() == text }
    }

    @Test fun trackDeliveryOrderLive() {
        val o = newOrder()
        // the store's staff move the order on its way
        Host.server.state.setOrderStatus(o.id, "PICKER_ASSIGNED")
        // Both status moves happen before the screen opens, so tracking must start from
        // DELIVERING.
        Host.server.state.setOrderStatus(o.id, "DELIVERING")
        val t = openTracking(o) as AppCompatActivity
        assertEquals("4321", Flows.text(t, R.id.confirmNumberTv))
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.msj_order_shipping_2)))
        // the route store → customer comes from the directions stand-in
        assertTrue(Host.waitFor { map(t, R.id.map_tracking_shipping).polylines.any { it.points.size > 2 } })
        t.findViewById<View>(R.id.callBtn).performClick()
        // The server's call list is read under the state lock and must hold a call for this order
        // id.
        assertTrue(Host.waitFor { synchronized(Host.server.state) { Host.server.state.calls.any { it.get("order_id").asInt == o.id } } })
    }

    @Test fun shopperGoingToBranchShowsItsOwnTitle() {
        val o = newOrder()
        Host.server.state.setOrderStatus(o.id, "SHOPPER_GOING_TO_BRANCH")
        val t = openTracking(o)
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.status_shopper_going_to_branch)))
    }

    @Test fun liveStatusThenRateOnceDelivered() {
        val o = newOrder()
        val t = openTracking(o)
        shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        // The private socketTracking field is read by reflection to wait for the live connection
        // before statuses change.
        val socket = ShippingTrackingActivity::class.java.getDeclaredField("socketTracking").apply { isAccessible = true }
        assertTrue("the status socket connects", Host.waitFor { (socket.get(t) as Socket?)?.connected() == true })
        // the store's staff move the order: the open screen follows without being reopened
        Host.server.state.setOrderStatus(o.id, "PICKING")
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.status_picking)))
        Host.server.state.setOrderStatus(o.id, "DELIVERED")
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rating_service_bar) != null })
        assertEquals(t.getString(R.string.status_delivered), Flows.text(t, R.id.messae_status_title_tv))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.rating_service_bar).rating = 4f
        sheet.findViewById<View>(R.id.send_rate_btn).performClick()
        Host.idle()
        // A rating with no option picked must not be sent, so o.rated stays false.
        assertFalse("no option picked: not sent", o.rated)
        sheet.findViewById<View>(R.id.option_one_btn).performClick()
        sheet.findViewById<View>(R.id.send_rate_btn).performClick()
        assertTrue(Host.waitFor { o.rated })
        // After an option is picked, the 4-star rating reaches the server as 4.0.
        assertEquals(4.0, o.rating!!, 0.0)
        // the rating is thanked in a sheet of its own
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.cotainer_succes_ll) != null } == true })
    }

    @Test fun trackPickupOrder() {
        val o = newOrder("PICKUP")
        Host.server.state.setOrderStatus(o.id, "PICKER_ASSIGNED")
        val t = openTracking(o)
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.status_asigned_picker_head)))
    }

    @Test fun orderProductList() {
        val t = openTracking(newOrder())
        shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.more_products_tracking_tv).performClick()
        // Collects every text under the product list screen's window and requires both ordered
        // product names.
        val texts = Host.texts(reach(ProductTrackingActivity::class.java).window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Manzana Red Delicious", "Leche Entera 1 L")))
    }

    @Test fun addProductsToOrder() {
        val o = newOrder()
        val t = openTracking(o)
        shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.addProductBtn).performClick()
        val add = reach(AddProductsActivity::class.java)
        add.findViewById<EditText>(R.id.search_et).apply { setText("Aguacate"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val rv = add.findViewById<RecyclerView>(R.id.prod_add_rv)
        assertTrue(Host.waitFor { (rv.adapter?.itemCount ?: 0) > 0 })
        // The list is measured and laid out by hand at 1080 by 1920 so position 0 has a view
        // holder.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addProductIb).performClick()
        Host.idle()
        // The add dialog confirms the product with its counter untouched.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_btn).performClick()
        assertTrue(Host.waitFor { o.items.any { it.name == "Aguacate Hass" } })
        assertEquals(1.0, o.items.single { it.name == "Aguacate Hass" }.quantity, 0.0)  // counter left alone: one piece
        // The screen's total must equal the server order's new total, formatted by
        // Methods.getCurrencyFormat.
        assertTrue(shows(add, R.id.total_order_tv, Methods.getCurrencyFormat(o.total.toFloat())))
        add.finish()
    }

    @Test fun helpSheetCancelsPendingOrder() {
        val o = newOrder()
        val t = openTracking(o)
        AlsuperApplication.preferenceHelper?.putOrderType("SHIPPING") // the user chose delivery for this cart
        shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.helpBtn).performClick()
        // The help sheet leads to a second dialog whose next button confirms the cancel. The test
        // idles between them so the second dialog is the latest one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_order_tv).performClick()
        Host.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.next_btn).performClick()
        assertTrue(Host.waitFor { o.status == "CANCELED" })
    }
}
