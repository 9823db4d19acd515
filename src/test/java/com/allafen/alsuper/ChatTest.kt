package com.allafen.alsuper

import android.view.View
import android.widget.EditText
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ChatTest : AppTest() {
    private fun room(o: Order) = FirebaseFirestore.getInstance().collection("chatsPrd").document("${o.id}")
    /** The shopper writes in the order's room (the backend opens the room with the order's id). */
    private fun shopperSays(o: Order, text: String, extra: Map<String, Any?> = emptyMap()) {
        room(o).set(mapOf("id" to o.id))
        room(o).collection("messages").document().set(mapOf("content" to text, "role" to "shopper", "ts" to Date(), "message_type" to "text") + extra)
    }
    private fun openChat(o: Order): ChatFirebaseActivity {
        val t = TrackingTest.openTracking(o)
        TrackingTest.shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.chatBtn).performClick()
        return TrackingTest.reach(ChatFirebaseActivity::class.java)
    }

    @Test fun chatWithShopper() {
        val o = TrackingTest.newOrder()
        shopperSays(o, "Hola, soy tu shopper")
        val chat = openChat(o)
        assertTrue(Host.describe(chat), Host.waitFor { Host.texts(chat.window.decorView).contains("Hola, soy tu shopper") })
        chat.findViewById<EditText>(R.id.message_et).setText("Sin bolsa, por favor")
        chat.findViewById<View>(R.id.send_ib).performClick()
        assertTrue(Host.waitFor { Host.texts(chat.window.decorView).contains("Sin bolsa, por favor") })
        assertTrue(room(o).collection("messages").get().result.documents.any { it.data["role"] == "client" && it.data["content"] == "Sin bolsa, por favor" })
        shopperSays(o, "Listo")
        assertTrue(Host.waitFor { Host.texts(chat.window.decorView).contains("Listo") })
    }
}
