package com.allafen.alsuper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.allafen.alsuper.stubs.server.OrderLine
import com.allafen.alsuper.stubs.server.recompute
import org.junit.Test

class TrackingTest : AppTest() {
    companion object {
        /** A fresh order of the seed customer, as checkout leaves it (PENDING). */
        fun newOrder(type: String = "SHIPPING"): Order = Host.server.state.let { s ->
            synchronized(s) {
                val id = s.newId()
                Order(id, s.user(Flows.CUSTOMER)!!.id, "trk-$id", "chat-$id", type, 1, null, s.isoNow(), "${s.today()} 18:00",
                    "18_19", null, "", true, "4321", "", 0).also { o ->
                    listOf(5001, 5005).map { s.product(it)!! }.forEach { o.items += OrderLine(it.id, it.name, it.price, it.regular_price, 2.0, it.unit, "", "", it.image_url) }
                    recompute(s, o); o.history += s.isoNow() to "PENDING"; s.orders += o
                }
            }
        }
    }

    @Test fun explore() {
        val o = newOrder()
        val home = Flows.signIn()
        Host.waitFor { home.findViewById<RecyclerView>(R.id.order_active_rv)?.adapter?.itemCount ?: 0 > 0 }
        println(Host.describe(home))
        val rv = home.findViewById<RecyclerView>(R.id.order_active_rv)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val t = Host.next()!!
        Host.waitFor { false }
        println(Host.describe(t))
    }
}
