package com.allafen.alsuper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.OrderHistory.OrderHistoryActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.CartLine
import com.allafen.alsuper.stubs.server.User
import com.allafen.alsuper.stubs.server.placeOrder
import com.google.gson.JsonObject
import org.junit.Test

/** J49 order history, J50 order detail. */
class HistoryTest : AppTest() {

    /** A new customer with one order per (type, status), oldest first; returns the e-mail. */
    private fun customer(vararg orders: Pair<String, String>): String {
        val s = Host.server.state
        synchronized(s) {
            val u = User(s.newId(), "hist${s.newId()}@correo.example", Flows.PASSWORD, "Eva", "Mora", "61455${s.newId()}")
            s.users += u
            orders.forEach { (type, status) ->
                s.cart(u).apply {
                    lines += CartLine(5005, 2.0, "pza", "", "", "", 1)
                    lines += CartLine(5003, 3.0, "pza", "", "", "", 1)
                    branchId = 1; delivery = type == "SHIPPING"; pickup = !delivery
                    schedDate = s.today().plusDays(1).toString(); schedHour = "10:00"
                    card = JsonObject().apply { addProperty("brand", "VISA"); addProperty("id", "c1"); addProperty("last_digits", "4242") }
                }
                val o = placeOrder(s, u, false, "")
                if (status != "PENDING") s.setOrderStatus(o.id, status)
            }
            return u.email
        }
    }

    private fun toHistory(email: String): OrderHistoryActivity {
        val home = Flows.signIn(email)
        home.findViewById<View>(R.id.my_account_ll).performClick()
        val more = Host.next()!!
        more.findViewById<View>(R.id.orders_history_container).performClick()
        val history = Host.next() as OrderHistoryActivity
        Host.waitFor { Host.server.state.requests.any { it.startsWith("GET /v1/orders/clients?") } }
        Host.idle()
        return history
    }

    @Test
    fun explore() {
        val email = customer("SHIPPING" to "DELIVERED", "PICKUP" to "DELIVERED", "SHIPPING" to "PICKING")
        val h = toHistory(email)
        Thread.sleep(500); Host.idle()
        println(Host.describe(h))
        println(Host.server.state.requests.takeLast(10))
    }
}
