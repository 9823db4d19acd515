package com.allafen.alsuper

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ways in shared by the account, profile, Club and FAQ tests. */
object Acct {
    val state get() = Host.server.state

    /** A new verified customer, Eva Mora, with no Club card. */
    fun customer(): User = synchronized(state) {
        val id = state.newId()
        User(id, "cuenta$id@correo.example", Flows.PASSWORD, "Eva", "Mora", "614666%04d".format(id % 10000)).also { state.users += it }
    }

    /** Signs [u] in from the start and opens the account menu from Home. */
    fun menu(u: User) = open(Flows.signIn(u.email), R.id.my_account_ll) as MoreOptionsActivity

    fun open(a: Activity, id: Int): Activity {
        a.findViewById<View>(id).performClick()
        var next: Activity? = null
        Host.waitFor { Host.next()?.also { next = it } != null }
        return next!!
    }

    /** Clicks the clickable view around the text [text]. */
    fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        return root is ViewGroup && (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    }

    fun texts(a: Activity) = Host.texts(a.window.decorView)
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Back to [a] after a screen on top of it closed. */
    fun resume(a: Activity) {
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

    private fun menu(u: User) = Acct.menu(u)

    private fun row(a: MoreOptionsActivity, name: Int) = assertTrue(Acct.clickText(a.window.decorView, a.getString(name)))

    @Test
    fun customerSeesHisMenuAndLogsOut() {
        val u = Acct.customer()
        val more = menu(u)
        assertEquals("Eva Mora", Flows.text(more, R.id.user_name))
        assertEquals(u.email, Flows.text(more, R.id.email_tv))
        val token = AlsuperApplication.preferenceHelper!!.tokenFirebase!!
        assertTrue(st.sessions.containsKey(token))
        row(more, R.string.logout)
        assertTrue(Host.next() is LoginCordinatorActivity)
        assertTrue(Host.waitFor { synchronized(st) { !st.sessions.containsKey(token) } })
        assertTrue(AlsuperApplication.preferenceHelper!!.tokenFirebase.isNullOrEmpty())
    }

    @Test
    fun everyWiredRowOpensItsScreen() {
        val more = menu(Acct.customer())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun opened(click: () -> Any): String? { click(); Host.idle(); return app.nextStartedActivity?.component?.className }
        mapOf(R.id.addreess_container to SearchAddressActivity::class, R.id.profile_container to ProfileActivity::class,
            R.id.orders_history_container to OrderHistoryActivity::class, R.id.payments_container to PayPalMainActivity::class,
            R.id.alsuper_points_container to ClubAlsuperActivity::class).forEach { (id, screen) ->
            assertEquals(screen.java.name, opened { more.findViewById<android.view.View>(id).performClick() })
        }
        mapOf(R.string.preferences to PreferencesActivity::class, R.string.questions to QuestionsActivity::class,
            R.string.conditions to LegalActivity::class, R.string.privacity to LegalActivity::class,
            R.string.help_center to ChatWindowActivity::class).forEach { (name, screen) ->
            assertEquals(screen.java.name, opened { row(more, name) })
        }
    }

    @Test
    fun helpCentreOpensTheChatWithTheUsersNameAndEmail() {
        val u = Acct.customer()
        val more = menu(u)
        row(more, R.string.help_center)
        val chat = Host.next() as ChatWindowActivity
        val texts = Host.texts(chat.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Nombre: Eva") } && texts.any { it.contains(u.email) })
        assertEquals("2", chat.configuration.groupId)
    }

    @Test
    fun pushTapOpensChatTrackingOrHome() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun tap(data: Map<String, String>, title: String = "Tu pedido"): android.content.Intent {
            service.onMessageReceived(RemoteMessage(data, RemoteMessage.Notification(title, "Hay novedades")))
            val n = shadowOf(nm).allNotifications.last()
            assertEquals(title, shadowOf(n).contentTitle)
            n.contentIntent.send()
            Host.idle()
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val chat = tap(mapOf("type_notification" to "chat", "order_id" to "41"))
        assertEquals(ChatFirebaseActivity::class.java.name, chat.component!!.className)
        assertEquals(41, chat.getIntExtra("chat_id_firebase", 0))
        val ship = tap(mapOf("type_notification" to "tracking", "order_type" to "SHIPPING", "order_id" to "42"))
        assertEquals(ShippingTrackingActivity::class.java.name, ship.component!!.className)
        assertEquals(42, ship.getIntExtra("order_tracking_activity", 0))
        val pickup = tap(mapOf("type_notification" to "tracking", "order_type" to "PICKUP", "order_id" to "43"))
        assertEquals(PickupTrackingActivity::class.java.name, pickup.component!!.className)
        assertEquals(43, pickup.getIntExtra("order_tracking_activity", 0))
        assertEquals(HomeActivity::class.java.name, tap(mapOf("order_id" to "44"), "Ofertas").component!!.className)
        // a data-only message shows nothing
        val shown = shadowOf(nm).allNotifications.size
        service.onMessageReceived(RemoteMessage(mapOf("type_notification" to "chat", "order_id" to "45"), null))
        assertEquals(shown, shadowOf(nm).allNotifications.size)
        assertFalse(shown == 0)
    }
}
