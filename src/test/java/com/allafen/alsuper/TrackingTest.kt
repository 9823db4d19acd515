package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.OrderTracking.ProductTrackingActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.allafen.alsuper.stubs.server.OrderLine
import com.allafen.alsuper.stubs.server.recompute
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class TrackingTest : AppTest() {
    companion object {
        /** A fresh order of the seed customer, as checkout leaves it (PENDING), delivered to a pinned address. */
        fun newOrder(type: String = "SHIPPING"): Order = Host.server.state.let { s ->
            synchronized(s) {
                val id = s.newId()
                val address = JsonParser.parseString("""{"id":7,"detail":"Av. Juárez 100","city":"Chihuahua","state":"Chihuahua","coordinates":[28.64,-106.07]}""").asJsonObject
                Order(id, s.user(Flows.CUSTOMER)!!.id, "trk-$id", "chat-$id", type, 1, address, s.isoNow(), "${s.today()} 18:00",
                    "18_19", null, "", true, "4321", "", 0).also { o ->
                    listOf(5001, 5005).map { s.product(it)!! }.forEach { o.items += OrderLine(it.id, it.name, it.price, it.regular_price, 2.0, it.unit, "", "", it.image_url) }
                    recompute(s, o); o.history += s.isoNow() to "PENDING"; s.orders += o
                }
            }
        }

        /** Signed in, the app opened from the order's tracking notification (Splash → Home → tracking). */
        fun openTracking(o: Order): Activity {
            Flows.signIn()
            Host.launch { putExtra("type_notification", "tracking"); putExtra("order_type", o.type); putExtra("order_id", "${o.id}") }
            Host.next() // Home
            return Host.next()!!
        }

        fun map(a: AppCompatActivity, id: Int): GoogleMap {
            var m: GoogleMap? = null
            (a.supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { m = it }
            Host.idle()
            return m!!
        }
        fun shows(a: Activity, id: Int, text: String) = Host.waitFor { a.findViewById<TextView>(id).text.toString() == text }
    }

    @Test fun trackDeliveryOrderLive() {
        val o = newOrder()
        val t = openTracking(o) as AppCompatActivity
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received)))
        assertEquals("4321", Flows.text(t, R.id.confirmNumberTv))
        // the store's staff move the order: the status socket tells the screen, which reloads it
        Host.server.state.setOrderStatus(o.id, "PICKER_ASSIGNED")
        Host.server.state.setOrderStatus(o.id, "DELIVERING")
        assertTrue(Host.describe(t), shows(t, R.id.messae_status_title_tv, t.getString(R.string.msj_order_shipping_2)))
        // the route store → customer comes from the directions stand-in
        assertTrue(Host.waitFor { map(t, R.id.map_tracking_shipping).polylines.any { it.points.size > 2 } })
        t.findViewById<View>(R.id.callBtn).performClick()
        assertTrue(Host.waitFor { synchronized(Host.server.state) { Host.server.state.calls.any { it.get("order_id").asInt == o.id } } })
        t.findViewById<View>(R.id.more_products_tracking_tv).performClick()
        val products = Host.next() as ProductTrackingActivity
        println(Host.describe(products))
        assertTrue(Host.texts(products.window.decorView).contains("Manzana Red Delicious"))
    }

    @Test fun helpSheetCancelsPendingOrder() {
        val o = newOrder()
        val t = openTracking(o)
        AlsuperApplication.preferenceHelper?.putOrderType("SHIPPING") // the user chose delivery for this cart
        shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.helpBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_order_tv).performClick()
        Host.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.next_btn).performClick()
        assertTrue(Host.waitFor { o.status == "CANCELED" })
        println(Host.describe(t))
    }

    @Test fun explorePickupAddChat() {
        val o = newOrder("PICKUP")
        val t = openTracking(o)
        Host.waitFor(3000) { false }
        println(Host.describe(t))
        try {
            t.findViewById<View>(R.id.addProductBtn)?.performClick()
            val add = Host.next()!!
            Host.waitFor(3000) { false }
            println(Host.describe(add))
        } catch (e: Throwable) { println(e.stackTraceToString()) }
        try {
            com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("chatsPrd").document("${o.id}")
                .set(mapOf("id" to o.id, "name" to "x"))
            t.findViewById<View>(R.id.chatBtn)?.performClick()
            Host.waitFor(3000) { false }
            val chat = Host.next()
            println(chat?.let { Host.describe(it) })
        } catch (e: Throwable) { println(e.stackTraceToString()) }
    }
}
