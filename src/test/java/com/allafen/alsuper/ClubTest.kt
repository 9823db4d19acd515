package com.allafen.alsuper

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.ClubAlsuper.View.ClubAlsuperActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.ClubCard
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J55 Club card: register a card, balance, rewards by zone. */
class ClubTest : AppTest() {
    private val st get() = Acct.state

    /** A new 12-digit card on the server, with its phone. */
    private fun newCard(points: Int): String = synchronized(st) {
        "%012d".format(st.newId() * 1000L + 7).also { st.clubCards[it] = ClubCard(it, points, "6147778899", "Hola socio") }
    }

    private fun cardField() = Acct.dialog().findViewById<TextInputLayout>(R.id.card_number_til)

    /** The activate dialog: types [digits]; when the number is accepted, the phone in the next dialog. */
    private fun register(c: ClubAlsuperActivity, digits: String, phone: String) {
        c.findViewById<View>(R.id.activate_club_asluper_btn).performClick()
        cardField().editText!!.setText(digits)
        Acct.dialog().findViewById<View>(R.id.active_card_clubalsuper).performClick()
        Host.idle()
        Acct.dialog().findViewById<TextInputLayout>(R.id.number_phone)?.editText?.setText(phone) ?: return
        Acct.dialog().findViewById<View>(R.id.active_card_clubalsuper).performClick()
    }

    private fun status() = Acct.dialog().findViewById<TextView>(R.id.title_status_tv)?.text?.toString()

    @Test
    fun customerRegistersHisCardAndSeesBalanceAndRewards() {
        val u = Acct.customer()
        val card = st.seed.club_cards.last().membership  // a card from the seed
        val more = Acct.menu(u)
        val c = Acct.open<ClubAlsuperActivity>(more, R.id.alsuper_points_container)
        register(c, card, "6147654321")
        assertTrue(Host.waitFor { synchronized(st) { u.membership == card } })
        assertEquals(c.getString(R.string.success), status())
        assertEquals("150", Flows.text(c, R.id.points_clubalsuper_tv))
        assertEquals("****" + card.takeLast(4), Flows.text(c, R.id.last_four_tv))
        assertEquals(c.getString(R.string.update_clubalsuper), Flows.text(c, R.id.activate_club_asluper_btn))
        // back in the menu, the header shows the balance
        Acct.resume(more)
        assertEquals("150", Flows.text(more, R.id.total_points_tv))
        // rewards of a zone
        c.findViewById<View>(R.id.container_reward_card).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val zones = sheet.findViewById<Spinner>(R.id.zone_rewards_spinner)
        assertTrue(Host.waitFor { zones.adapter?.count == 3 })
        zones.setSelection(1, false)
        val rewards = sheet.findViewById<RecyclerView>(R.id.zone_rewards_rv)
        assertTrue(Host.waitFor { rewards.adapter?.itemCount == 2 })
    }

    @Test
    fun cardNumberFormatWrongPhoneAndClubTerms() {
        val u = Acct.customer()
        val card = newCard(90)
        val c = Acct.open<ClubAlsuperActivity>(Acct.menu(u), R.id.alsuper_points_container)
        // typed as the format says; extra digits are dropped, a short number is refused
        c.findViewById<View>(R.id.activate_club_asluper_btn).performClick()
        cardField().editText!!.setText("1234567890123456")
        assertEquals("1234 5678 9012", cardField().editText!!.text.toString())
        cardField().editText!!.setText("12345")
        Acct.dialog().findViewById<View>(R.id.active_card_clubalsuper).performClick()
        assertEquals(c.getString(R.string.fail_number_card), cardField().error)
        Acct.dialog().findViewById<View>(R.id.close).performClick()
        // the phone must be the card's
        register(c, card, "6140000000")
        assertTrue(Host.waitFor { status() == c.getString(R.string.failed) })
        assertEquals("", u.membership)
        // the Club's terms come from the app's own texts
        val legal = Acct.open<LegalActivity>(c, R.id.term_condition_btn)
        assertEquals(c.getString(R.string.legales_title_club_alsuper), Flows.text(legal, R.id.tv_title_legal))
    }
}
