/*
 * Tests the order chat against an in-process Firestore and Storage, plus the stub server. A chat
 * room is the order's document in "chatsPrd", and its messages live in a "messages" subcollection.
 * shopperSays writes there as the shopper, and openChat reaches the chat from the order's tracking
 * screen. The tests cover text messages, the time label, substitute offers resolved through
 * ResolvedSubstitutedActivity, photos from the camera or gallery that end up in Storage as WEBP
 * files, and calling the shopper. Rows are read by forcing a RecyclerView layout with rows(),
 * because nothing scrolls or draws on its own in these tests.
 */
package com.allafen.alsuper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Chat.ResolvedSubstitutedActivity
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.io.OutputStream
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChatTest : AppTest() {
    /**
     * The room's document id is the order id as a string.
     */
    private fun room(o: Order) = FirebaseFirestore.getInstance().collection("chatsPrd").document("${o.id}")
    /** The shopper writes in the order's room (the backend opens the room with the order's id). */
    private fun shopperSays(o: Order, text: String, extra: Map<String, Any?> = emptyMap()) {
        // Makes sure the room document exists before any message is written into it.
        room(o).set(mapOf("id" to o.id))
        // document() creates a new auto-id message. In `+ extra`, the right-hand map wins on
        // duplicate keys, so passing "ts" to noon replaces the current Date().
        room(o).collection("messages").document().set(mapOf("content" to text, "role" to "shopper", "ts" to Date(), "message_type" to "text") + extra)
    }
    private fun openChat(o: Order): ChatFirebaseActivity {
        // The room is created before tracking opens, so the chat button finds a room to join.
        room(o).set(mapOf("id" to o.id))
        val t = TrackingTest.openTracking(o)
        // Waits for the "order received" status before tapping chat. TrackingTest's own helpers do
        // the waiting.
        TrackingTest.shows(t, R.id.messae_status_title_tv, t.getString(R.string.order_received))
        t.findViewById<View>(R.id.chatBtn).performClick()
        return TrackingTest.reach(ChatFirebaseActivity::class.java)
    }

    @Test fun chatWithShopper() {
        val o = TrackingTest.newOrder()
        shopperSays(o, "Hola, soy tu shopper")
        val chat = openChat(o)
        // Host.describe(chat) is the failure message, so a timeout reports what the screen showed.
        assertTrue(Host.describe(chat), Host.waitFor { Host.texts(chat.window.decorView).contains("Hola, soy tu shopper") })
        chat.findViewById<EditText>(R.id.message_et).setText("Sin bolsa, por favor")
        chat.findViewById<View>(R.id.send_ib).performClick()
        assertTrue(Host.waitFor { Host.texts(chat.window.decorView).contains("Sin bolsa, por favor") })
        // Reads the stored messages back and checks that one has role "client" and the exact typed
        // text, which proves the app wrote it to the room.
        assertTrue(room(o).collection("messages").get().result.documents.any { it.data["role"] == "client" && it.data["content"] == "Sin bolsa, por favor" })
        shopperSays(o, "Listo")
        assertTrue(Host.waitFor { Host.texts(chat.window.decorView).contains("Listo") })
    }

    @Test fun aMessageAtNoonShowsItsTimeAfterNoon() {
        val o = TrackingTest.newOrder()
        // Today at 12:30:00. Milliseconds keep their current value, which the minute-level label
        // ignores.
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0) }.time
        shopperSays(o, "Ya voy en camino", mapOf("ts" to noon))
        val chat = openChat(o)
        var row: View? = null
        assertTrue(Host.describe(chat), Host.waitFor {
            row = rows(chat.findViewById(R.id.messagelist_rv)).firstOrNull { Host.texts(it).contains("Ya voy en camino") }; row != null })
        // The expected label is formatted with the same pattern in the default locale: 12-hour
        // clock plus marker, e.g. "12:30 PM" in an English locale.
        assertEquals(SimpleDateFormat("hh:mm aa").format(noon), row!!.findViewById<TextView>(R.id.date_chat_tv).text.toString())
    }

    private fun messages(o: Order) = room(o).collection("messages").get().result.documents.map { it.data }
    private fun rows(rv: RecyclerView): List<View> {
        // measure(0, 0) passes UNSPECIFIED for both sides, and layout then gives a 1080×5000 box,
        // so the list attaches views for the rows that fit. Only attached children are returned.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
    /** The shopper offers [subs] (order line to product) and lists the missing lines in the chat. */
    private fun offer(o: Order, vararg subs: Pair<Int, Int>) {
        // Each pair is an order line's item id and its substitute product id, registered with the
        // stub server's state.
        subs.forEach { (line, sub) -> Host.server.state.proposeSubstitute(o.id, line, sub) }
        // The list message names every order line as NOT_AVAILABLE, not just the lines given a
        // substitute.
        shopperSays(o, "No encontré estos productos", mapOf("message_type" to "list", "list" to o.items.map {
            mapOf("status" to "NOT_AVAILABLE", "name" to it.name, "item_cart_id" to it.itemId, "cart_id" to o.id, "item_id" to it.itemId, "quantity" to it.quantity, "image_url" to it.imageUrl) }))
    }
    /** The chat's "resolve" button on the shopper's list message, then the substitutes screen once its list came. */
    private fun resolve(chat: Activity): ResolvedSubstitutedActivity {
        var btn: View? = null
        // The wait result isn't checked. If no resolve button ever appears, btn stays null and the
        // next line throws.
        Host.waitFor { btn = rows(chat.findViewById(R.id.messagelist_rv)).firstNotNullOfOrNull { it.findViewById(R.id.resolve_btn) }; btn != null }
        btn!!.performClick()
        return TrackingTest.reach(ResolvedSubstitutedActivity::class.java).also { r ->
            Host.waitFor { r.findViewById<RecyclerView>(R.id.list_substitute_rv).let { it.adapter != null || it.visibility == View.INVISIBLE } }
        }
    }
    private fun acceptFirst(r: Activity) {
        // Taps the first substitute option of the first missing line, using nested rows() calls to
        // lay out the outer list and then the row's inner list.
        rows(rows(r.findViewById(R.id.list_substitute_rv))[0].findViewById(R.id.list_substitute_item_rv))[0].findViewById<View>(R.id.container_substitute_ll).performClick()
        // Confirms the choice, which sends it and closes the screen.
        r.findViewById<View>(R.id.resolve_btn).performClick()
    }

    @Test fun acceptOrRejectSubstitutes() {
        val o = TrackingTest.newOrder()
        offer(o, 5001 to 5002, 5005 to 5006)
        val chat = openChat(o)
        var r = resolve(chat)
        // There are two offered lines, so the screen has two rows.
        assertEquals(Host.describe(r), 2, rows(r.findViewById(R.id.list_substitute_rv)).size)
        assertTrue(Host.describe(r), Host.texts(r.window.decorView).containsAll(listOf("Manzana Red Delicious", "Plátano Tabasco", "Leche Deslactosada 1 L")))
        acceptFirst(r)
        // Accepting finishes the screen and posts an "ACEPTADO" message naming the substitute.
        assertTrue(Host.waitFor { r.isFinishing && Host.texts(chat.window.decorView).contains("Plátano Tabasco ACEPTADO") })
        r = resolve(chat)
        // single() holds because the accepted line no longer needs resolving. Its "no replacement"
        // button rejects the other line.
        rows(r.findViewById(R.id.list_substitute_rv)).single().findViewById<View>(R.id.no_replacement_btn).performClick()
        assertTrue(Host.waitFor { Host.texts(chat.window.decorView).contains("Leche Entera 1 L RECHAZADO") })
        // Only the accepted substitute, 5002, ends with status "OK".
        assertEquals(listOf(5002), o.items.filter { it.status == "OK" }.map { it.itemId })
        assertEquals(19.9, o.total, 0.001)
        // nothing left to resolve
        assertEquals(View.INVISIBLE, resolve(chat).findViewById<View>(R.id.list_substitute_rv).visibility)
    }

    @Test fun substituteWithdrawnMeanwhileTellsTheChatNothing() {
        val o = TrackingTest.newOrder()
        offer(o, 5005 to 5006)
        val r = resolve(openChat(o))
        // Clears the server's substitutes under its lock while the substitutes screen is still
        // open, so the acceptance meets a missing offer.
        synchronized(Host.server.state) { o.substitutes.clear() } // the shopper found the milk after all
        acceptFirst(r)
        assertTrue(Host.waitFor { r.isFinishing })
        // With the offer gone, no "substitute" message is written and every line stays OK.
        assertTrue(messages(o).none { it["message_type"] == "substitute" })
        assertTrue(o.items.all { it.status == "OK" })
    }

    /**
     * Writes a 1600×1200 blank bitmap to [out] as a JPEG at quality 100.
     */
    private fun jpeg(out: OutputStream) = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out)
    /** The image message the app wrote in the room, shown in the chat, and the file it stored, as the compressor left it (WEBP). */
    private fun photoSent(o: Order, chat: Activity) {
        // Allows up to 20 s, because the picture is compressed and uploaded before the message is
        // written.
        assertTrue(Host.waitFor(20_000) { messages(o).any { it["message_type"] == "image" && it["role"] == "client" } })
        val url = Uri.parse(messages(o).first { it["message_type"] == "image" }["content"] as String)
        // The URL's last path segment, as decoded by Uri, must be the storage path chatsPrd/<order
        // id>/<name>.webp. On failure the segment itself is the message.
        assertTrue(url.lastPathSegment!!, url.lastPathSegment!!.matches(Regex("chatsPrd/${o.id}/.+\\.webp")))
        // Reads the stored object, up to 2,000,000 bytes, and requires it not to be empty.
        assertTrue(FirebaseStorage.getInstance().reference.child(url.lastPathSegment!!).getBytes(2_000_000).result.isNotEmpty())
        assertTrue(Host.waitFor { rows(chat.findViewById(R.id.messagelist_rv)).any { it.findViewById<View>(R.id.image_chat_iv) != null } })
    }

    @Test fun sendPhotoFromCamera() {
        val o = TrackingTest.newOrder()
        val chat = openChat(o)
        chat.findViewById<View>(R.id.selected_photo_ib).performClick()
        val ask = shadowOf(chat).lastRequestedPermission
        // Tapping the camera button asks for the CAMERA permission alone.
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA)
        // Granting the permission in the shadow doesn't call back on its own, so the result is
        // delivered by hand with the recorded request code.
        chat.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val shot = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // the camera app writes its picture where the app asked
        chat.contentResolver.openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { jpeg(it) }
        // The data Intent is null because the picture travels through EXTRA_OUTPUT and not in the
        // result.
        shadowOf(chat).receiveResult(shot, Activity.RESULT_OK, null)
        photoSent(o, chat)
    }

    @Test fun sendPhotoFromGallery() {
        val o = TrackingTest.newOrder()
        val chat = openChat(o)
        chat.findViewById<View>(R.id.selected_galery_ib).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picture = File.createTempFile("galeria", ".jpg").apply { outputStream().use { jpeg(it) } }
        // The gallery result carries the picked picture as a file Uri in its data.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        photoSent(o, chat)
    }

    @Test fun callShopperFromChat() {
        val o = TrackingTest.newOrder()
        val chat = openChat(o)
        shadowOf(chat).clickMenuItem(R.id.menu_phone)
        // The call request is polled under the state lock. It must carry this order's id and the
        // type "user-shopper".
        assertTrue(Host.waitFor { synchronized(Host.server.state) { Host.server.state.calls.any { it.get("order_id").asInt == o.id && it.get("type").asString == "user-shopper" } } })
        // After the call is requested, a dialog shows the call warning text.
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_tv)?.text == chat.getString(R.string.message_warning_call) })
    }
}
