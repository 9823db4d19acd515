/*
 * Exercises saved addresses and the path from map pin to address form. addresses() signs in
 * through Basket.home, grants location permissions and turns on GPS before it opens the address
 * list. saved() takes a deep copy of the user's stored addresses from server state while holding
 * its lock. Tests then tap, swipe or fill in fields and wrap each action that saves in
 * Basket.call, together with the method and path of the request. After that they compare the
 * stored JSON fields, such as detail, zipcode, default and coordinates.
 */
package com.allafen.alsuper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.Address.AddressActivity
import com.allafen.alsuper.Modules.Address.MapActivity
import com.allafen.alsuper.Modules.Address.SearchAddressActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.GeocoderStandIn
import com.allafen.alsuper.host.Host
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J35 saved addresses, J36 map pin and address form. */
class AddressTest : AppTest() {
    /**
     * Read on every access, so it follows whichever server Host holds at the time.
     */
    private val state get() = Host.server.state
    /**
     * The copies are taken under the lock, so later server changes cannot alter what a test
     * compares; the user must already exist or !! throws.
     */
    private fun saved(email: String) = synchronized(state) { state.addressesOf(state.user(email)!!).map { it.deepCopy() } }

    /** Signs in and opens "Mis direcciones" from the account menu. */
    private fun addresses(email: String): SearchAddressActivity {
        val app = RuntimeEnvironment.getApplication()
        val home = Basket.home(email)
        home.findViewById<View>(R.id.my_account_ll).performClick()
        var more: Activity? = null
        // Home may start other screens first. Each poll keeps the latest started activity, or the
        // one before if nothing new was started, until it is the account menu.
        Host.waitFor { more = Host.next() ?: more; more is MoreOptionsActivity }
        // Permissions and an enabled GPS provider are set before the list opens, so its location
        // features find them in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        more!!.findViewById<View>(R.id.addreess_container).performClick()
        // The click must start SearchAddressActivity; any other activity fails the cast.
        return Host.next() as SearchAddressActivity
    }

    /**
     * Sends a drag across list at the row's vertical centre. It goes down at 95% of the row's
     * width, makes ten moves of 9% each, one every 10 ms, and lifts at 5% (0.95 − 10 × 0.09 =
     * 0.05). It then runs the main looper for one second so the swipe animation and its callback
     * finish.
     */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // All events share this down time, and each event's own time is offset from it by dt.
        val t = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        fun send(action: Int, x: Float, dt: Long) = list.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, row.width * 0.95f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, row.width * (0.95f - i * 0.09f), i * 10L)
        send(MotionEvent.ACTION_UP, row.width * 0.05f, 110)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun savedAddressesSetTheDefaultAndSwipeOneAway() {
        val email = Basket.customer(addresses = listOf(Triple("Calle Uno", 28.636, -106.077), Triple("Calle Dos", 28.645, -106.09)))
        val list = addresses(email)
        assertTrue(Basket.shows(list, "Calle Dos"))
        Basket.call("GET /v1/address") { Basket.tap(list.window.decorView, "Calle Dos") }
        // Calle Dos is the second address; after it is tapped, the defaults read false then true,
        // so the tap made it the default.
        assertEquals(listOf(false, true), saved(email).map { it.get("default").asBoolean })

        val rv = list.findViewById<RecyclerView>(R.id.rvAddress)
        // The swipe must start on the list's direct child that holds the label, which is found by
        // climbing the parents from the text view until the parent is the RecyclerView.
        Basket.call("DELETE /v1/address") { swipeLeft(rv, generateSequence<View>(Basket.withText(rv, "Calle Uno")) { it.parent as? View }.first { it.parent === rv }) }
        assertEquals(listOf("Calle Dos"), saved(email).map { it.get("detail").asString })
        // The row is gone from the list itself, not only from the server.
        assertTrue(Basket.withText(rv, "Calle Uno") == null)
        assertTrue(Basket.shows(list, "Dirección eliminada"))
    }

    @Test
    fun currentLocationPinLeadsToTheFormWhichSavesTheDefaultAddress() {
        // The device location is set before the map opens, so the pin starts at this point.
        FusedLocationProviderClient.setDeviceLocation(28.636, -106.077)
        val email = Basket.customer()
        val list = addresses(email)
        list.findViewById<View>(R.id.go_map_btn).performClick()
        val map = Host.next() as MapActivity
        map.findViewById<View>(R.id.save_address_bt).performClick()
        val form = Host.next() as AddressActivity
        // the pin's place: its postal code brings the state, municipality and suburbs
        assertTrue(Host.waitFor { form.findViewById<TextInputLayout>(R.id.municipaly_til).editText!!.text.isNotEmpty() })
        assertEquals("Chihuahua", form.findViewById<TextInputLayout>(R.id.municipaly_til).editText!!.text.toString())
        assertEquals("Zona Centro", form.findViewById<TextInputLayout>(R.id.colony_til).editText!!.text.toString())
        // another postal code, a suburb chosen from the list it loads, and the number and interior typed
        Flows.type(form, R.id.postal_code_til, "31200")
        val colony = form.findViewById<AutoCompleteTextView>(R.id.colony_spinner)
        // Typing 31200 loads a new suburb list, and the test waits until it holds two entries with
        // San Felipe second.
        assertTrue(Host.waitFor { colony.adapter?.count == 2 && colony.adapter.getItem(1) == "San Felipe" })
        colony.setText(colony.adapter.getItem(1).toString(), false)  // as picking it from the list does
        Flows.type(form, R.id.street_number_til, "252"); Flows.type(form, R.id.street_number_int_til, "4B")
        form.findViewById<MaterialCheckBox>(R.id.addres_predetermined__cb).performClick()
        // With the default box checked, saving is tied to the request that sets the default
        // address.
        Basket.call("PUT /v1/address/default") { form.findViewById<View>(R.id.save_address_bt).performClick() }
        // The form closes itself once the save is done.
        assertTrue(Host.waitFor { form.isFinishing })
        // single() also asserts that exactly one address is stored.
        val a = saved(email).single()
        // The street line comes from the pin's place; the typed number 252 and interior 4B are
        // stored in their own fields.
        assertEquals("Calle Libertad #250", a.get("detail").asString)
        // Each expected value lines up with the key at the same position, so zipcode is 31200,
        // suburb San Felipe, number 252, interior 4B, and both state and city are Chihuahua.
        assertEquals(listOf("31200", "San Felipe", "252", "4B", "Chihuahua", "Chihuahua"),
            listOf("zipcode", "suburb", "number", "interior", "state", "city").map { a.get(it)?.asString })
        assertTrue(a.get("default").asBoolean)
    }

    @Test
    fun aSearchedPlaceOutlivesATurnOfTheMap() {
        val list = addresses(Basket.customer())
        Basket.search(list, "Universidad 2000")
        Host.idle()
        // The save press goes to the activity that Flows.turned returns, and the street field
        // still shows the place that was searched.
        Flows.turned(Host.next() as MapActivity).findViewById<View>(R.id.save_address_bt).performClick()
        val form = Host.next() as AddressActivity
        assertEquals("Avenida Universidad #2000", form.findViewById<TextInputLayout>(R.id.street_til).editText!!.text.toString())
    }

    @Test
    fun aCapitalPostalCodeIsLookedUpWithItsLeadingZero() {
        val list = addresses(Basket.customer())
        Basket.search(list, "Reforma 50")
        Host.idle()
        (Host.next() as MapActivity).findViewById<View>(R.id.save_address_bt).performClick()
        val form = Host.next() as AddressActivity
        // The postal code is compared as text, so its leading zero counts: 06600 read as a number
        // would become 6600.
        assertEquals("06600", form.findViewById<TextInputLayout>(R.id.postal_code_til).editText!!.text.toString())
        // 06600 is found, and it lies outside the delivery area
        assertTrue(Host.waitFor { form.findViewById<TextInputLayout>(R.id.postal_code_til).error == " " })
        // For a code outside the delivery area, the state field stays empty.
        assertEquals("", form.findViewById<TextInputLayout>(R.id.state_til).editText!!.text.toString())
    }

    @Test
    fun withNoGeocoderServiceThePinStillLeadsToTheForm() {
        FusedLocationProviderClient.setDeviceLocation(28.636, -106.077)
        val list = addresses(Basket.customer())
        list.findViewById<View>(R.id.go_map_btn).performClick()
        val map = Host.next() as MapActivity
        // Turned off only around the click and restored in finally, so later tests find the
        // geocoder available.
        GeocoderStandIn.available = false
        try { map.findViewById<View>(R.id.save_address_bt).performClick() } finally { GeocoderStandIn.available = true }
        // Even without a geocoder, the save press still opens the form.
        assertTrue(Host.next() is AddressActivity)
    }

    @Test
    fun aSearchedPlaceKeepsItsPointAndFillsTheForm() {
        val email = Basket.customer()
        val list = addresses(email)
        Basket.search(list, "Universidad 2000")
        Host.idle()
        val map = Host.next() as MapActivity
        map.findViewById<View>(R.id.save_address_bt).performClick()
        val form = Host.next() as AddressActivity
        assertTrue(Host.waitFor { form.findViewById<TextInputLayout>(R.id.municipaly_til).editText!!.text.isNotEmpty() })
        assertEquals("Avenida Universidad #2000", form.findViewById<TextInputLayout>(R.id.street_til).editText!!.text.toString())
        assertEquals("31170", form.findViewById<TextInputLayout>(R.id.postal_code_til).editText!!.text.toString())
        Basket.call("POST /v1/address") { form.findViewById<View>(R.id.save_address_bt).performClick() }
        // The stored coordinates are the searched place's latitude and longitude, in that order.
        assertEquals(listOf(28.645, -106.09), saved(email).single().getAsJsonArray("coordinates").map { it.asDouble })
        assertEquals("Chihuahua", saved(email).single().get("city")?.asString)  // tracking shows it
        // Saving closes the form.
        assertTrue(form.isFinishing)
    }
}
