/*
 * Walks a guest into the sign-in wall and out through each of its two buttons. wall() starts from
 * the guest home screen, opens the banner at position 1, waits for the brand page and its shelves,
 * and taps a product's add button, which must open NotLoggedActivity. One test leaves through the
 * login screen and the other through registration and SMS verification. Both then wait for
 * HomeActivity and check the greeting, and the login test also checks the saved session. Screens
 * are taken from Host.next() in the order they were started, so each click must come before the
 * Host.next() call that reads its result.
 */
package com.allafen.alsuper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afdhal_fa.imageslider.ImageSlider
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Invited.LogInActivity
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.Invited.RegisterActivity
import com.allafen.alsuper.Modules.Invited.RegisterSuccessActivity
import com.allafen.alsuper.Modules.Invited.VerifyPhoneActivity
import com.allafen.alsuper.Modules.Providers.ProviderActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J11 the guest wall: a guest adding to the cart meets NotLoggedActivity, which signs in or registers. */
class SignInGuestTest : AppTest() {
    private val s = SignInSteps

    /** A guest (store 1 chosen, as the store screen leaves it) taps "add" on the brand page reached from Home's banner. */
    private fun wall(): NotLoggedActivity {
        val home = HomeWay.guestHome()
        val pager = home.findViewById<ImageSlider>(R.id.imageSlide).getChildAt(0) as RecyclerView
        // Position 1 exists only once the slider's adapter holds more than one item, so the scroll
        // and holder lookup wait for that. The slider's first child is cast to its RecyclerView.
        assertTrue(Host.waitFor { (pager.adapter?.itemCount ?: 0) > 1 })
        pager.scrollToPosition(1)
        // The holder is looked up on the pager returned by HomeWay.laidOut. The !! fails the test
        // if position 1 has no holder.
        HomeWay.laidOut(pager).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageSlide).performClick()
        var brand: android.app.Activity? = null
        // The block can run more than once, so it keeps the last non-null activity from
        // Host.next(). A later null would otherwise erase a ProviderActivity that was already
        // found. Waiting ends at the first ProviderActivity.
        Host.waitFor { brand = Host.next() ?: brand; brand is ProviderActivity }
        val shelves = brand!!.findViewById<RecyclerView>(R.id.subCatRv)
        assertTrue(Host.waitFor { (shelves.adapter?.itemCount ?: 0) > 0 })
        // The product card is found by its visible name on the laid-out shelf list. Its add button
        // is the trigger for the guest wall.
        HomeWay.card(HomeWay.laidOut(shelves), "Leche Deslactosada 1 L").findViewById<View>(R.id.product_btn).performClick()
        // For a guest, the add tap must start NotLoggedActivity as the very next screen. The cast
        // fails the test if another screen comes, or none.
        return Host.next() as NotLoggedActivity
    }

    /**
     * Types into the EditText inside the TextInputLayout with the given id. The !! fails if the
     * layout holds no EditText.
     */
    private fun type(a: android.app.Activity, id: Int, text: String) = a.findViewById<TextInputLayout>(id).editText!!.setText(text)

    @Test
    fun guestWallLogsInThroughItsOwnLoginScreen() {
        // The account is created verified by default, so login should go straight to Home with no
        // phone step.
        val user = s.newUser()
        wall().findViewById<View>(R.id.login_logout_btn).performClick()
        val login = Host.next() as LogInActivity
        type(login, R.id.email_til, user.email); type(login, R.id.password_til, Flows.PASSWORD)
        login.findViewById<View>(R.id.start_session_mb).performClick()
        val home = s.home()
        assertNotNull(home)
        // The stored user data must contain the email. This shows a session was saved, not only
        // that Home opened.
        assertTrue(AlsuperApplication.preferenceHelper!!.getUserData()!!.contains(user.email))
        assertTrue(Host.waitFor { Flows.text(home!!, R.id.name_account_tv) == "Hola, ${user.name}" })  // a member now, no longer a guest
    }

    @Test
    fun guestWallRegistersVerifiesThePhoneAndSignsIn() {
        wall().findViewById<View>(R.id.register_logout_btn).performClick()
        val reg = Host.next() as RegisterActivity
        type(reg, R.id.first_name_til, "Eva"); type(reg, R.id.last_name_til, "Luna")
        type(reg, R.id.email_til, "muro1@correo.example"); type(reg, R.id.phone_number_til, "6141110009")
        type(reg, R.id.password_til, Flows.PASSWORD)
        reg.findViewById<View>(R.id.privaci_cb).performClick(); reg.findViewById<View>(R.id.terms_conditions_cb).performClick()
        reg.findViewById<View>(R.id.register_mb).performClick()
        var next: android.app.Activity? = null
        // Stores each Host.next() result until one is non-null, so the first screen started after
        // registering is the one cast below.
        Host.waitFor { next = Host.next(); next != null }
        val verify = next as VerifyPhoneActivity
        // The code is read back from the server state by phone number. code[i] fills the six digit
        // fields for i from 0 to 5, so a code shorter than six characters would throw.
        val code = s.state.smsCode("6141110009")!!
        listOf(R.id.digt1, R.id.digt2, R.id.digt3, R.id.digt4, R.id.digt5, R.id.digt6).forEachIndexed { i, id -> type(verify, id, code[i].toString()) }
        verify.findViewById<View>(R.id.validate_code_bt).performClick()
        Host.waitFor { next = Host.next(); next != null }
        val done = next as RegisterSuccessActivity
        // The server's copy of the account must be marked verified before the success screen's
        // continue button is used.
        assertEquals(true, s.state.user("muro1@correo.example")!!.verified)
        done.findViewById<View>(R.id.continue_register_btn).performClick()
        val home = s.home()
        assertNotNull(home)
        assertTrue(Host.waitFor { Flows.text(home!!, R.id.name_account_tv) == "Hola, Eva" })
    }
}
