/*
 * Drives the account menu through Robolectric against the server that Host holds. Acct creates
 * customers in the server's shared state, signs them in, clicks views by id or by visible text,
 * and drains the queue of started activities so each test can tell which screen a click opened.
 * Order matters: a click queues an intent, and next() or started() consumes it, so a later
 * assertion sees only what came after. AccountTest covers logging out, the menu rows, the help
 * chat and the screens a tapped push notification opens.
 */
package com.allafen.alsuper

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.MyFirebaseMessagingService
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.Address.SearchAddressActivity
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Modules.ClubAlsuper.View.ClubAlsuperActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.OrderHistory.OrderHistoryActivity
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.PayPal.PayPalMainActivity
import com.allafen.alsuper.Modules.Preferences.PreferencesActivity
import com.allafen.alsuper.Modules.Profile.ProfileActivity
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.User
import com.google.firebase.messaging.RemoteMessage
import com.livechatinc.inappchat.ChatWindowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ways in shared by the account, profile, Club and FAQ tests. */
object Acct {
    /**
     * Read on every access, so it follows whichever server Host holds at the time; code that
     * changes it locks on it first.
     */
    val state get() = Host.server.state
    /**
     * Robolectric's shadow of the application, whose queue of started intents next() and started()
     * consume one by one.
     */
    val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** A new verified customer, Eva Mora, with no Club card. */
    fun customer(): User = synchronized(state) {
        // Holding the lock on state keeps newId and the append of the user together against other
        // code that also locks state.
        val id = state.newId()
        // The phone is 614666 plus the id's last four digits, zero-padded: id 12345 gives
        // 6146662345, id 7 gives 6146660007. The email holds the full id, so customers with
        // different ids get different emails.
        User(id, "cuenta$id@correo.example", Flows.PASSWORD, "Eva", "Mora", "614666%04d".format(id % 10000)).also { state.users += it }
    }

    /** Signs [u] in from the start and opens the account menu from Home. */
    fun menu(u: User): MoreOptionsActivity = open(Flows.signIn(u.email), R.id.my_account_ll)

    /** The activities started since the last call (Home may start its store chooser on its own meanwhile). */
    fun started(): List<String> { Host.idle(); return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList() }

    /** Opens the next started [T], passing over other activities started meanwhile. */
    inline fun <reified T : Activity> next(): T {
        // Set only inside the polling lambda, once the wanted activity has been opened.
        var found: Activity? = null
        // Each poll pops one started intent. An intent of another class is dropped and is gone for
        // later calls. The loop ends once an intent naming T has been opened through Host.open.
        Host.waitFor { app.nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }?.let { found = Host.open(it) }; found != null }
        // The cast holds because found is only set for an intent whose class name equals T's.
        return found as T
    }

    /**
     * Clicks the view with this id in a, then waits for the T that the click starts.
     */
    inline fun <reified T : Activity> open(a: Activity, id: Int): T { a.findViewById<View>(id).performClick(); return next() }

    /** Clicks the clickable view around the text [text]. */
    fun clickText(a: Activity, text: Int) = assertTrue(click(a.window.decorView, a.getString(text)))
    /**
     * Depth-first search from root. The first TextView whose exact text matches decides its own
     * branch; if it has no clickable ancestor, that branch returns false and the search goes on
     * with the next sibling.
     */
    private fun click(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            // Climbs the parents until one has a click listener, since a row may keep its listener
            // on a container rather than on the label.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            // False when no ancestor, up to the root, has a listener.
            return v?.performClick() ?: false
        }
        // any() stops at the first child branch that performed a click, so at most one view is
        // clicked per call.
        return root is ViewGroup && (0 until root.childCount).any { click(root.getChildAt(it), text) }
    }

    fun texts(a: Activity) = Host.texts(a.window.decorView)
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Back to [a] after a screen on top of it closed. */
    fun resume(a: Activity) {
        // Pausing and then resuming on the main thread mimics coming back to a after the screen
        // above it finished, so code tied to onResume runs again; Host.idle then lets the work it
        // starts settle.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(a)
        }
        Host.idle()
    }
}

/** J51 account menu and log out, J58 help centre, J59 push notifications. */
class AccountTest : AppTest() {
    private val st get() = Acct.state

    @Test
    fun customerSeesHisMenuAndLogsOut() {
        val u = Acct.customer()
        val more = Acct.menu(u)
        assertEquals("Eva Mora", Flows.text(more, R.id.user_name))
        assertEquals(u.email, Flows.text(more, R.id.email_tv))
        // The Firebase token keys the session that the server keeps for this sign-in, and it must
        // be set once the menu has opened.
        val token = AlsuperApplication.preferenceHelper!!.tokenFirebase!!
        assertTrue(st.sessions.containsKey(token))
        Acct.clickText(more, R.string.logout)
        Acct.next<LoginCordinatorActivity>()
        // Logging out ends the server session while the app goes on, so the check polls under the
        // state lock.
        assertTrue(Host.waitFor { synchronized(st) { !st.sessions.containsKey(token) } })
        // The token is also cleared on the device.
        assertTrue(AlsuperApplication.preferenceHelper!!.tokenFirebase.isNullOrEmpty())
    }

    @Test
    fun everyWiredRowOpensItsScreen() {
        val more = Acct.menu(Acct.customer())
        // Drains what was started while signing in, so each later started() call holds only what
        // its own click opened.
        Acct.started()
        mapOf(R.id.addreess_container to SearchAddressActivity::class, R.id.profile_container to ProfileActivity::class,
            R.id.orders_history_container to OrderHistoryActivity::class, R.id.payments_container to PayPalMainActivity::class,
            R.id.alsuper_points_container to ClubAlsuperActivity::class).forEach { (id, screen) ->
            more.findViewById<View>(id).performClick()
            // started() empties the queue every time, so a row is credited only with what its own
            // click started.
            assertTrue(screen.java.name in Acct.started())
        }
        // These rows are reached by their label text rather than by an id; both conditions and
        // privacy open LegalActivity.
        mapOf(R.string.preferences to PreferencesActivity::class, R.string.questions to QuestionsActivity::class,
            R.string.conditions to LegalActivity::class, R.string.privacity to LegalActivity::class,
            R.string.help_center to ChatWindowActivity::class).forEach { (name, screen) ->
            Acct.clickText(more, name)
            assertTrue(screen.java.name in Acct.started())
        }
    }

    @Test
    fun helpCentreOpensTheChatWithTheUsersNameAndEmail() {
        val u = Acct.customer()
        Acct.clickText(Acct.menu(u), R.string.help_center)
        val chat = Acct.next<ChatWindowActivity>()
        val texts = Acct.texts(chat).joinToString("\n")
        // On failure the message is the whole screen text joined by line breaks.
        assertTrue(texts, "Nombre: Eva" in texts && u.email in texts)
        assertEquals("2", chat.configuration.groupId)
    }

    @Test
    fun pushTapOpensChatTrackingOrHome() {
        // One service and one shadow notification manager serve every tap, so state carries over
        // from one call of tap to the next.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun tap(type: String?, orderType: String?, id: Int, message: String? = null): Intent {
            // Null values are filtered out, so an absent key is missing from the data map rather
            // than mapped to null.
            val data = mapOf("type_notification" to type, "order_type" to orderType, "order_id" to "$id", "message" to message).filterValues { it != null }
            // Each tap sends a visible notification titled "Pedido" plus the id, so the last
            // posted notification can be checked by its title.
            service.onMessageReceived(RemoteMessage(data as Map<String, String>, RemoteMessage.Notification("Pedido $id", "Novedades")))
            val n = nm.allNotifications.last()
            assertEquals("Pedido $id", shadowOf(n).contentTitle)
            // Sending the content intent is the user's tap; idling lets the activity it starts
            // reach the queue.
            n.contentIntent.send()
            Host.idle()
            return Acct.app.nextStartedActivity
        }
        // A chat push opens ChatFirebaseActivity and passes the order id as chat_id_firebase.
        tap("chat", null, 41).let { assertEquals(ChatFirebaseActivity::class.java.name to 41, it.component!!.className to it.getIntExtra("chat_id_firebase", 0)) }
        // the data may hold plain text with spaces
        tap("tracking", "SHIPPING", 42, "Tu pedido va en camino").let { assertEquals(ShippingTrackingActivity::class.java.name to 42, it.component!!.className to it.getIntExtra("order_tracking_activity", 0)) }
        // the next order's push opens that order, not the one before
        tap("tracking", "SHIPPING", 46).let { assertEquals(ShippingTrackingActivity::class.java.name to 46, it.component!!.className to it.getIntExtra("order_tracking_activity", 0)) }
        // A PICKUP order opens pickup tracking, not shipping tracking.
        tap("tracking", "PICKUP", 43).let { assertEquals(PickupTrackingActivity::class.java.name to 43, it.component!!.className to it.getIntExtra("order_tracking_activity", 0)) }
        // With no type at all, the tap falls back to Home.
        assertEquals(HomeActivity::class.java.name, tap(null, null, 44).component!!.className)
        // a data-only message shows nothing; a new push replaces the one shown
        service.onMessageReceived(RemoteMessage(mapOf("type_notification" to "chat", "order_id" to "45"), null))
        // Five visible pushes were sent (41, 42, 46, 43, 44), yet only one notification is left,
        // and it is titled with order 44.
        assertEquals(listOf("Pedido 44"), nm.allNotifications.map { shadowOf(it).contentTitle.toString() })
    }
}
