package com.allafen.alsuper.Common

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Extension.selectOffUdm
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Chat.ChatDTO
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface, EasyPermissions.PermissionCallbacks,
    ShoppingListInterface, BaseInterface, AlSuperConstants {
    private var isGrammage = false
    private lateinit var viewBottomShetApply: View
    private var counterPieceGrammage = 0F

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var user: String?=null

/**
 * Switches the bottom-sheet counter between pieces and grams. Only the two unit strings change the
 * buttons, flags and counter values; any other unit just sets the counter label and minimum.
 */
private fun changeUdm(udm: String, product: ProductModel) {
    viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(udm)
    viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
    if (udm == getString(R.string.udm_pz)) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.also {
            it.selectedOn()
        }
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectOffUdm()
        // Pieces mode resets both the counter and its equivalence to one piece.
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(1F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(1F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        isGrammage = false
        counterPieceGrammage = 1F
    } else if (udm == getString(R.string.udm_gr)) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectOffUdm()
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.also {
            it.selectedOn()
        }
        // Weight is given in kilograms; the counter works in grams
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue((product.weight ?: "0").toFloat() * 1000)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue((product.weight ?: "0").toFloat() * 1000)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        isGrammage = true
        // Kept as the grams per step. A weight of "0.25" gives 250, a null weight gives 0, and a
        // non-numeric weight makes toFloat() throw NumberFormatException.
        counterPieceGrammage = (product.weight ?: "0").toFloat() * 1000
    }
}

/**
 * Reuses the location dialog layout for a call warning. The call button is hidden, so OK and close
 * both just dismiss.
 */
fun popUpCall() {
    val dialog                     = MaterialDialog(this).customView(R.layout.dialog_location_not_found).cornerRadius(15F)
    dialog.cancelable(true)
    val btnOK       : MaterialButton    = dialog.findViewById(R.id.got_it_btn)
    val   btnCancel   :MaterialButton  = dialog.findViewById(R.id.call_btn)
    val   btnClose    :ImageButton   = dialog.findViewById(R.id.close_dialog_btn)
    val title            : TextView         = dialog.findViewById(R.id.title_message_tv)
    val message          : TextView       = dialog.findViewById(R.id.message_tv)

    title.text=getString(R.string.warning)
    message.text=getString(R.string.message_warning_call)
    btnCancel.visibility=View.GONE
btnClose.setOnClickListener {
    dialog.dismiss()
}

    btnOK.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

private fun loginFirebase(orderId: Int, namePicker: String) {
    val TAG = "TAG"
    // The listener is bound to this activity, so it is dropped if the activity stops before
    // sign-in finishes.
    auth.signInAnonymously()
        .addOnCompleteListener(this) { task ->
            showLoader()
            if (task.isSuccessful) {
                // This goes back through initChat, which now finds a current user and goes on to
                // chatSelected.
                initChat(orderId, namePicker)
            } else {
                Log.w(TAG, "signInAnonymously:failure", task.exception)
            }
        }
}

fun initChat(orderId: Int, namePicker: String) {
    // An existing Firebase session is reused; sign-in is attempted only when there is none.
    var currentUser = auth.currentUser
    if (currentUser != null) {
        user = currentUser.email.toString()
        chatSelected(orderId, namePicker)
    } else {
        loginFirebase(orderId, namePicker)
    }
}

// Opens the chat room whose id matches the order, if one exists
private fun chatSelected(orderId: Int, namePicker: String) {
    // Fetches the whole collection and matches the order id on the client. The first match opens
    // the chat and stops the loop. Entries without an id never match.
    db.collection("chatsPrd")
        .get()
        .addOnSuccessListener { result ->
            var idChat = false
            var chatsModel = result.toObjects(ChatDTO::class.java)

            for (i in 0 until chatsModel.size) {
                if (chatsModel[i].id != null && chatsModel[i].id == orderId) {
                    var intent = Intent(this, ChatFirebaseActivity::class.java)
                    intent.putExtra(CHAT_ID_FIRE_BASE, chatsModel[i].id)
                    intent.putExtra(CHAT_ACTIVITY_NAME_PICKER, namePicker)
                    startActivity(intent)
                    idChat = true
                    break
                }
            }

            // Reached only when no room matched, so the user gets a message instead of an empty
            // screen.
            if (idChat == false) {
                GeneralToast.showMessage("No hay sala creada").show()
            }
            dismisLoader()
        }
}

/**
 * These are empty so that subclasses override only the callbacks they use.
 */
override fun responseLastRate(responseLastRate: LastRateOrderMdel) {}
override fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel) {}
override fun validateStock(isStock: Boolean) {}

override fun listOrquestationResponse(
    listUser: ArrayList<ListAlsuperModel>,
    listAlsuper: ArrayList<ListAlsuperModel>,
    listFavorites: ListAlsuperModel
) {
}
override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}


/**
 * These flags are shared by every instance for the life of the process.
 */
companion object {
    var isOpenSheetCar = false
    var isFirstLaunch: Boolean = false
}

}
