/*
 * Covers the profile screen reached from the account menu: editing personal data, changing the
 * password through two dialogs, deleting the account, picking an avatar and changing the phone
 * through an SMS code. Each test gets a customer from Acct, opens the profile with the private
 * profile helper, drives its views and dialogs, and then checks both the messages shown and the
 * fields of the stub User object. The server changes that object in place, so fields such as
 * u.name can be read straight after a save. Server-side conditions, such as expired tokens or an
 * order in progress, are arranged through Acct.state before the action.
 */
package com.allafen.alsuper

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Profile.AvatarActivity
import com.allafen.alsuper.Modules.Profile.ProfileActivity
import com.allafen.alsuper.Modules.Profile.UpdatePhoneActivity
import com.allafen.alsuper.Modules.Profile.UpdatePhonesuccesActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.Order
import com.allafen.alsuper.stubs.server.User
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J52 profile, password and account deletion; J53 avatar; J54 phone number. */
class ProfileTest : AppTest() {
    /**
     * A getter, so each use reads Acct.state afresh.
     */
    private val st get() = Acct.state

    /** Home → account menu → profile, then the edit action. */
    private fun profile(u: User, edit: Boolean = true, menu: MoreOptionsActivity = Acct.menu(u)): ProfileActivity {
        // The menu default argument is evaluated on each call, so a test that later needs the same
        // menu passes its own, as the first test does.
        val p = Acct.open<ProfileActivity>(menu, R.id.profile_container)
        // With edit false the profile stays in view mode; tests that only press the account,
        // avatar or delete buttons use that.
        if (edit) shadowOf(p).clickMenuItem(R.id.menu_edit)
        return p
    }

    private fun til(root: View, id: Int) = root.findViewById<TextInputLayout>(id)
    private fun type(root: View, id: Int, text: String) = til(root, id).editText!!.setText(text)
    private fun click(root: View, id: Int) { root.findViewById<View>(id).performClick(); Host.idle() }
    /**
     * Looks up a dialog fragment by tag; the !! and requireView fail the test if the dialog is not
     * showing or has no view.
     */
    private fun dialogView(p: ProfileActivity, tag: String) = p.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    @Test
    fun customerEditsNameGenderAndBirthDate() {
        val u = Acct.customer()
        val menu = Acct.menu(u)
        val p = profile(u, menu = menu)
        assertEquals("Eva", til(p.window.decorView, R.id.name_et).editText!!.text.toString())
        Flows.type(p, R.id.name_et, "Ana")
        Flows.type(p, R.id.last_name_et, "Ruiz")
        // The gender is chosen by calling the dropdown's item listener directly with position 1,
        // which is saved as "H".
        p.findViewById<AutoCompleteTextView>(R.id.gender_spinner).onItemClickListener.onItemClick(ListView(p), null, 1, 1)
        // DatePickerDialog.updateDate takes a zero-based month, so month 4 is May and the saved
        // date is "1990-05-15".
        click(p.window.decorView, R.id.date_et)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
        click(p.window.decorView, R.id.save_profile_bt)
        assertTrue(Host.waitFor { Acct.texts(p).contains(p.getString(R.string.message_update_success)) })
        // The User object was changed in place by the server, so its fields show what was saved.
        assertEquals(listOf("Ana", "Ruiz", "H", "1990-05-15"), listOf(u.name, u.lastname, u.gender, u.date_birth))
        assertEquals("Ana Ruiz", Flows.text(p, R.id.user_name_tv))
        // After a successful save, the save button stays disabled until something changes again.
        assertFalse(p.findViewById<View>(R.id.save_profile_bt).isEnabled)
        // Resuming the menu makes it redraw the user's name from the new data.
        Acct.resume(menu)
        assertEquals("Ana Ruiz", Flows.text(menu, R.id.user_name))
    }

    @Test
    fun profileRulesAndServerError() {
        val u = Acct.customer()
        val p = profile(u)
        // Clearing the name shows the required error and disables saving.
        Flows.type(p, R.id.name_et, "")
        assertEquals(p.getString(R.string.msj_input_required), til(p.window.decorView, R.id.name_et).error)
        assertFalse(p.findViewById<View>(R.id.save_profile_bt).isEnabled)
        // the same phone number is not sent for verification
        val phoneBtn = p.findViewById<MaterialButton>(R.id.telefono_change_btn)
        // The first click and then a second click with the number unchanged show the
        // already-validated message; no verification is started.
        phoneBtn.performClick(); phoneBtn.performClick(); Host.idle()
        assertTrue(Acct.texts(p).contains(p.getString(R.string.msj_phone_validated)))
        // an expired session: the server refuses and the app says the request failed
        Flows.type(p, R.id.name_et, "Ana")
        // With the tokens expired, the save is refused, the failure message is shown and the
        // stored name stays "Eva".
        st.expireTokens(u.email)
        click(p.window.decorView, R.id.save_profile_bt)
        assertTrue(Host.waitFor { Acct.texts(p).contains(p.getString(R.string.msj_fail_request)) })
        assertEquals("Eva", u.name)
    }

    @Test
    fun passwordChangeConfirmsTheCurrentOneThenAMatchingNewOne() {
        val u = Acct.customer()
        val p = profile(u)
        click(p.window.decorView, R.id.pass_btn)
        val first = dialogView(p, "passDialog")
        // A wrong current password keeps the first dialog open with an invalid-credentials error.
        type(first, R.id.password_et, "Otra1234"); click(first, R.id.next_btn)
        assertEquals(p.getString(R.string.invalid_credentials), til(first, R.id.password_et).error)
        // The right current password opens the second dialog, tagged changePassDialog.
        type(first, R.id.password_et, Flows.PASSWORD); click(first, R.id.next_btn)
        val second = dialogView(p, "changePassDialog")
        type(second, R.id.password_til, "Nueva1234"); type(second, R.id.password_confirm_til, "Nueva4321")
        click(second, R.id.password_change_btn)
        // A confirmation that differs from the new password is reported on the confirmation field.
        assertEquals(p.getString(R.string.message_error_password_equals), til(second, R.id.password_confirm_til).error)
        type(second, R.id.password_confirm_til, "Nueva1234"); click(second, R.id.password_change_btn)
        assertTrue(Host.waitFor { Acct.texts(p).contains(p.getString(R.string.success_password_update)) })
        assertEquals("Nueva1234", u.password)
        // The new password is saved both on the server's user and in the app's preferences.
        assertEquals("Nueva1234", AlsuperApplication.preferenceHelper!!.getPassword())
    }

    /** The profile as the system rebuilds it after a rotation, in edit mode again. */
    private fun turned(p: ProfileActivity): ProfileActivity {
        // Flows.turned hands back the rebuilt activity; the edit menu item is clicked on that new
        // instance, since the old one is gone.
        return Flows.turned(p).also { shadowOf(it).clickMenuItem(R.id.menu_edit) }
    }

    @Test
    fun passwordDialogsOpenDuringARotationCloseAndOpenAgain() {
        // The password dialog is opened and the screen then turned; afterwards no fragment with
        // that tag exists, but the button opens it again.
        val p = turned(profile(Acct.customer()).also { click(it.window.decorView, R.id.pass_btn) })
        assertNull(p.supportFragmentManager.findFragmentByTag("passDialog"))
        click(p.window.decorView, R.id.pass_btn)
        type(dialogView(p, "passDialog"), R.id.password_et, Flows.PASSWORD); click(dialogView(p, "passDialog"), R.id.next_btn)
        // The also block first asserts that the second dialog is showing, then the screen is
        // turned.
        val again = turned(p.also { dialogView(it, "changePassDialog") })
        assertNull(again.supportFragmentManager.findFragmentByTag("changePassDialog"))
        click(again.window.decorView, R.id.pass_btn)
        dialogView(again, "passDialog")
    }

    @Test
    fun accountDeletionIsRefusedWhileAnOrderIsInProgress() {
        val u = Acct.customer()
        val p = profile(u, edit = false)
        // An order in status SHIPPING for this user is added under the state's lock, so deletion
        // has something in progress to refuse.
        val order = Order(st.newId(), u.id, "t${u.id}", "c${u.id}", "SHIPPING", 1, null, st.isoNow(), "", "", null, "", false, "1234", "", 0)
        synchronized(st) { st.orders += order }
        // Local helper repeating the three steps: tap delete, check the confirmation text, accept.
        fun delete() {
            click(p.window.decorView, R.id.account_delete_btn)
            assertEquals(p.getString(R.string.acoount_delete_message), Acct.dialog().findViewById<TextView>(R.id.message_dialog_tv).text)
            Acct.dialog().findViewById<View>(R.id.acept_btn).performClick()
        }
        delete()
        // The same dialog view is polled until its message switches to the failure text; the user
        // still exists on the server.
        assertTrue(Host.waitFor { Acct.dialog().findViewById<TextView>(R.id.message_dialog_tv)?.text == p.getString(R.string.acoount_fail_delete_message) })
        assertTrue(u in st.users)
        Acct.dialog().findViewById<View>(R.id.acept_btn).performClick()
        // Once the order is DELIVERED, the same deletion goes through, the app returns to login
        // and the user is gone from the server.
        st.setOrderStatus(order.id, "DELIVERED")
        delete()
        Acct.next<LoginCordinatorActivity>()
        assertFalse(u in st.users)
    }

    @Test
    fun customerChoosesAnAvatar() {
        val u = Acct.customer()
        val p = profile(u, edit = false)
        click(p.window.decorView, R.id.avatar_iv)
        // "Guardar" without a pick leaves the stored user as it was
        val kept = Acct.next<AvatarActivity>()
        // Saving without choosing an avatar still reports success.
        click(kept.window.decorView, R.id.save_avatar_btn)
        assertTrue(Host.waitFor { Acct.texts(kept).contains(kept.getString(R.string.message_update_success)) })
        Acct.resume(p)
        // Name and e-mail are unchanged after the save without a choice.
        assertEquals(listOf("Eva Mora", u.email), listOf(Flows.text(p, R.id.user_name_tv), Flows.text(p, R.id.email_tv)))
        click(p.window.decorView, R.id.avatar_iv)
        val a = Acct.next<AvatarActivity>()
        // The avatar held at adapter position 3 is tapped; afterwards the server stores
        // "Avatar-24" and the profile shows R.drawable.avatar_24.
        a.findViewById<RecyclerView>(R.id.avatar_rv).findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.avatar_iv).performClick()
        click(a.window.decorView, R.id.save_avatar_btn)
        assertTrue(Host.waitFor { u.avatar == "Avatar-24" })
        // Advancing the main looper 1600 ms lets the screen's delayed finish run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertTrue(a.isFinishing)
        Acct.resume(p)
        // createdFromResId confirms the drawable came from that resource rather than from some
        // other image.
        assertEquals(R.drawable.avatar_24, shadowOf(p.findViewById<ImageView>(R.id.avatar_iv).drawable).createdFromResId)
    }

    @Test
    fun customerChangesHisPhoneWithAnSmsCode() {
        val u = Acct.customer()
        val p = profile(u)
        // A 10-digit number built from the user id modulo 100000, padded to five digits: id 42
        // gives "6149900042". Customers with different ids modulo 100000 get different numbers.
        val phone = "61499%05d".format(u.id % 100000)
        val btn = p.findViewById<MaterialButton>(R.id.telefono_change_btn)
        // The first click starts the change, the number is typed and the second click sends it.
        btn.performClick()
        Flows.type(p, R.id.telefono_et, phone)
        btn.performClick()
        val up = Acct.next<UpdatePhoneActivity>()
        assertTrue(Host.waitFor { Acct.texts(up).contains(up.getString(R.string.msj_code_send)) })
        click(up.window.decorView, R.id.resend_code_bt)
        assertTrue(Host.waitFor { Acct.texts(up).contains(up.getString(R.string.msj_sms_send)) })
        val digits = listOf(R.id.digt1, R.id.digt2, R.id.digt3, R.id.digt4, R.id.digt5, R.id.digt6)
        // Six zeros are entered as a wrong code.
        digits.forEach { Flows.type(up, it, "0") }
        click(up.window.decorView, R.id.validate_code_bt)   // a wrong code keeps the old number
        // A fixed one-second pause; afterwards the old number must still be stored and no success
        // screen may have started.
        Host.waitFor(1000) { false }
        assertTrue(u.cellphone != phone && UpdatePhonesuccesActivity::class.java.name !in Acct.started())
        // The real code is read from the server's SMS record for the new number and typed one
        // digit per box.
        st.smsCode(phone)!!.forEachIndexed { i, c -> Flows.type(up, digits[i], c.toString()) }
        click(up.window.decorView, R.id.validate_code_bt)
        val ok = Acct.next<UpdatePhonesuccesActivity>()
        assertEquals(phone, u.cellphone)
        click(ok.window.decorView, R.id.continue_register_btn)
        // The user data saved in preferences contains the new number.
        assertTrue(AlsuperApplication.preferenceHelper!!.getUserData()!!.contains(phone))
    }
}
