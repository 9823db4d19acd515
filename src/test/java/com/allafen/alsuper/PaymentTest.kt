/*
 * Tests the payment-method screens. Cards are seeded straight into the server's paymentCards map,
 * and the app then lists, deletes and chooses them. New cards and PayPal accounts are added
 * through the web page the app loads. Robolectric's WebView does not navigate, so browse() fetches
 * that page with Jsoup, fills and submits its form over HTTP, and reports the final URL to the
 * app's WebViewClient. Each test ends by reading the server state.
 */
package com.allafen.alsuper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.PayPal.PayPalMainActivity
import com.allafen.alsuper.Modules.PayPal.PayPalPaymentActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.User
import com.google.gson.JsonObject
import org.jsoup.Jsoup
import org.jsoup.nodes.FormElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** J39 payment methods; J40 add a card or a PayPal account. */
class PaymentTest : AppTest() {
    private val st get() = Checkout.state

    /**
     * A saved card gets id "card-" plus its last digits and brand VISA. It is appended to the
     * user's list, which is created on first use.
     */
    private fun saveCard(u: User, last: String) = JsonObject().apply {
        addProperty("id", "card-$last"); addProperty("brand", "VISA"); addProperty("last_digits", last)
    }.also { synchronized(st) { st.paymentCards.getOrPut(u.id) { mutableListOf() } += it } }

    /** Home → account menu → payment methods. */
    private fun methods(u: User): PayPalMainActivity {
        val more = Checkout.open(Checkout.home(u), R.id.my_account_ll)
        val pay = Checkout.open(more, R.id.payments_container) as PayPalMainActivity
        // Done when rows appear, or when the latest request is the payment-methods GET, which
        // covers a customer with no cards; the idle after it lets the rows bind.
        Host.waitFor { rows(pay).childCount > 0 || st.requests.last().startsWith("GET /v1/payment-methods") }
        Host.idle()
        return pay
    }

    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.cards_paypal_rv)

    /**
     * Plays the WebView's navigation, which Robolectric's WebView does not do: loads the page it was
     * given, fills and submits its form, follows the redirects and tells the app the page finished.
     */
    private fun browse(a: PayPalPaymentActivity, vararg fields: Pair<String, String>) {
        val web = a.findViewById<WebView>(R.id.web_view)
        // The activity loads its URL after it starts, so this waits until the shadow has recorded
        // a non-empty one.
        Host.waitFor { !shadowOf(web).lastLoadedUrl.isNullOrEmpty() }
        val doc = Jsoup.connect(shadowOf(web).lastLoadedUrl).get()
        // Each pair sets the value of every element whose name attribute equals the key.
        fields.forEach { (k, v) -> doc.select("[name=$k]").`val`(v) }
        // Jsoup submits the first form and follows redirects, and the URL where it ends is what
        // the app's WebViewClient is given; the cast fails if the page has no form.
        val end = (doc.selectFirst("form") as FormElement).submit().execute().url().toString()
        shadowOf(web).webViewClient.onPageFinished(web, end)
        Host.idle()
    }

    @Test
    fun customerSeesDeletesAndChoosesPaymentMethods() {
        val u = Checkout.customer()
        saveCard(u, "1111"); saveCard(u, "4242")
        val pay = methods(u)
        // Both seeded cards show, one row each, with texts ending in their last digits.
        assertEquals(2, rows(pay).childCount)
        val texts = Host.texts(rows(pay))
        assertTrue(texts.toString(), texts.any { it.endsWith("1111") } && texts.any { it.endsWith("4242") })
        // Row 0 is the card saved first ("1111"), so after the confirmation only card-4242 must be
        // left on the server.
        rows(pay).getChildAt(0).findViewById<View>(R.id.delete_ll).performClick()
        Checkout.dialog(R.id.acept_btn)!!.findViewById<View>(R.id.acept_btn).performClick()
        Host.waitFor { rows(pay).childCount == 1 }
        assertEquals(listOf("card-4242"), st.paymentCards[u.id]!!.map { it.get("id").asString })
    }

    @Test
    fun chosenCardPaysTheOrder() {
        val u = Checkout.customer()
        saveCard(u, "1111"); saveCard(u, "4242")
        val sum = Checkout.summary(Checkout.home(u))
        val pay = Checkout.open(sum, R.id.container_payment_ll)
        Host.waitFor { rows(pay).childCount == 2 }
        // Row 1 is the second card, "4242"; Checkout.resume(sum) brings the summary back so it can
        // show that card's number.
        rows(pay).getChildAt(1).findViewById<View>(R.id.payments_card).performClick()
        Checkout.resume(sum)
        Host.waitFor { Checkout.text(sum, R.id.number_card_tv).endsWith("4242") }
        Checkout.pickSlot(sum, u)
        sum.findViewById<View>(R.id.make_order_btn).performClick()
        // The order counts as placed once ShippingTrackingActivity starts, and the customer's last
        // order on the server must carry the chosen card's id.
        Host.waitFor { Checkout.started() == ShippingTrackingActivity::class.java }
        assertEquals("card-4242", st.orders.last { it.userId == u.id }.payment!!.getAsJsonObject("card").get("id").asString)
    }

    @Test
    fun customerAddsACardOnTheWebPage() {
        val u = Checkout.customer()
        val pay = methods(u)
        val web = Checkout.open(pay, R.id.card_payment_cv) as PayPalPaymentActivity
        // The test expects this card number to be approved, after which the server holds a single
        // card with last digits "1111".
        browse(web, "card_number" to "4111111111111111", "expiration" to "12/30", "cvv2" to "123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800)) // the page leaves 1.8 s after approval
        assertTrue(web.isFinishing)
        assertEquals("1111", st.paymentCards[u.id]!!.single().get("last_digits").asString)
    }

    @Test
    fun declinedCardShowsTheDeclineMessage() {
        val u = Checkout.customer()
        val web = Checkout.open(methods(u), R.id.card_payment_cv) as PayPalPaymentActivity
        // With this number and no expiration the test expects a decline: the dialog shows
        // payment_declined_400 and no card is stored.
        browse(web, "card_number" to "4111111111111112", "cvv2" to "123")
        assertEquals(web.getString(R.string.payment_declined_400), Checkout.dialog(R.id.pad_payment_btn)!!.findViewById<android.widget.TextView>(R.id.message_tv).text.toString())
        assertTrue(st.paymentCards[u.id].isNullOrEmpty())
    }

    @Test
    fun customerLinksAPayPalAccountThroughTheBillingAgreement() {
        val u = Checkout.customer()
        val pay = methods(u)
        val web = Checkout.open(pay, R.id.card_paypal_cv) as PayPalPaymentActivity
        // The PayPal page gets only the email field, and the server must keep that email as the
        // user's linked account.
        browse(web, "email" to "eva.paypal@correo.example")
        assertEquals("eva.paypal@correo.example", st.paypalAccounts[u.id]!!.get("email").asString)
    }
}
