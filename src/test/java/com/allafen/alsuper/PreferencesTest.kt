/*
 * Tests the preferences screen opened from the account menu. On the first visit nothing is saved
 * yet, and saving creates the preferences. On the second visit the form shows them, and saving
 * updates them. open() counts the logged requests, taps the menu text and waits for a new
 * preferences GET, so each opening waits on its own load.
 */
package com.allafen.alsuper

import android.app.Activity
import android.widget.CompoundButton
import android.widget.EditText
import com.allafen.alsuper.Modules.Preferences.PreferencesActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J41 substitution and contact preferences. */
class PreferencesTest : AppTest() {
    private val st get() = Checkout.state

    private fun switch(a: Activity, id: Int) = a.findViewById<CompoundButton>(id)
    private fun extra(a: Activity) = a.findViewById<EditText>(R.id.extra_info_til)

    /** Account menu → "Preferencias", loaded from the server. */
    private fun open(more: Activity): PreferencesActivity {
        // Counting first keeps a GET from an earlier opening from ending the wait; the wait of 300
        // that never succeeds then gives the form time to fill.
        val n = st.requests.size
        assertTrue(Checkout.clickText(more.window.decorView, more.getString(R.string.preferences)))
        val p = Host.next() as PreferencesActivity
        Host.waitFor { st.requests.drop(n).any { it.startsWith("GET /v1/preferences") } }
        Host.waitFor(300) { false }
        return p
    }

    @Test
    fun customerAddsThenUpdatesPreferences() {
        val u = Checkout.customer()
        val more = Checkout.open(Checkout.home(u), R.id.my_account_ll)
        Host.idle()
        // none yet (404): an empty form, saved with POST
        var p = open(more)
        assertFalse(switch(p, R.id.disability_visual_switch).isChecked)
        // The visual-disability switch is expected to be saved as "change_products" true, together
        // with the extra text.
        switch(p, R.id.disability_visual_switch).performClick()
        extra(p).setText("Sin cebolla")
        p.findViewById<android.view.View>(R.id.save_btn_include).performClick()
        // Waits for the first save to create the entry, then the snackbar must show
        // preferences_update.
        Host.waitFor { st.preferences[u.id] != null }
        assertTrue(st.preferences[u.id]!!.get("change_products").asBoolean)
        assertEquals("Sin cebolla", st.preferences[u.id]!!.get("extra_info").asString)
        assertTrue(Host.waitFor { Checkout.snack(p).contains(p.getString(R.string.preferences_update)) })
        // reopened: the form shows them, and saving updates them with PUT
        p = open(more)
        assertTrue(switch(p, R.id.disability_visual_switch).isChecked)
        assertEquals("Sin cebolla", extra(p).text.toString())
        // The auditive switch is stored as "delivery_without_bags", so waiting on that field waits
        // for the second save. That save must be a PUT answered with 200 and must keep
        // change_products true.
        switch(p, R.id.disability_auditive_switch).performClick()
        p.findViewById<android.view.View>(R.id.save_btn_include).performClick()
        Host.waitFor { st.preferences[u.id]!!.get("delivery_without_bags").asBoolean }
        assertTrue(st.requests.any { it.startsWith("PUT /v1/preferences") && it.endsWith("200") })
        assertTrue(st.preferences[u.id]!!.get("change_products").asBoolean)
    }
}
