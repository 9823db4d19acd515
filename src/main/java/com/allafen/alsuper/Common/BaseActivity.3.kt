package com.allafen.alsuper.Common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Common.Presenter.BasePresenter
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.OrderTracking.Factory.TypeStatusOrderPickup
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView

import pub.devrel.easypermissions.EasyPermissions

/**
 * Shared base for the app's screens: toolbar setup, the loading dialog, logout, the help bottom
 * sheet and order cancellation.
 */
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface,
    AlSuperConstants {

    /**
     * se intancia una objeto dialog
     */
    private var dialogLoading: LoadingDialog? = null

    private var orderId: Int = 0

    private var LIVECHAT_SUPPORT_LICENCE_NR: String? = null

    private var typeOrder: String? = null

    private var statusOrder: String? = null

    private lateinit var presenterBase: BasePresenter


    fun initToolbar(title: String) {
        val actionBar = supportActionBar
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(R.layout.action_bar_layout)
        val toolbar: androidx.appcompat.widget.Toolbar? =
            findViewById(R.id.tool_bar)
        toolbar?.let {
            // The toolbar becomes the support action bar after the custom view is set. The title
            // is written both to the toolbar and to the custom title view, if present.
            setSupportActionBar(it)
            it.title = title
        }
        val titleTV = findViewById<MaterialTextView>(R.id.title_action_bar)
        titleTV?.text = title
    }

    /**
     * Funcion que redirecciona al home de la app desde el toolbar
     */
    fun goToolbarHome() {
        // findViewById returns null when the layout has no such icon, and assigning that to the
        // non-null ImageView throws. The catch leaves those screens unchanged.
        try {
            findViewById<ImageView>(R.id.home_custom_iv).setOnClickListener {
                clearBackStack()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Funcion que oculta el icono de home del toolbar
     */
    fun disableGoToolbarHome() {
        // Unlike goToolbarHome, there is no guard here: a layout without home_custom_iv makes this
        // throw.
        findViewById<ImageView>(R.id.home_custom_iv).apply {
            visibility =ImageView.GONE
        }
    }

    fun clearBackStack() {
        val intent = Intent(this,HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK finishes every activity in the task, so Home becomes the only
        // screen and Back leaves the app.
        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun getChatWindowConfiguration(groudId:String): ChatWindowConfiguration {
        return ChatWindowConfiguration(
            LIVECHAT_SUPPORT_LICENCE_NR,
            groudId,
            getUserData()?.name,
            getUserData()?.email,
            null
        )
    }

    fun logOutSocial(){
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        Firebase.auth.signOut()
        val token: AccessToken? = AccessToken.getCurrentAccessToken()
        val isLogged: Boolean = token != null && !token.isExpired

    }

    fun logOut() {
        // The token and session arguments are evaluated before the preferences are cleared on the
        // next line.
        AccountPresenter().logout(getTokenAlsuper(), hasSession())
        AlsuperApplication.getPreferenceHelper()?.cleanShared()
        logOutSocial()
        // The login screen replaces the whole task, so Back cannot return to a screen that needs a
        // session.
        startActivity(
            Intent(this,LoginCordinatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    fun showGenericDialog(title: String, message: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_message)
            .cornerRadius(15.0f)
        // Not cancelable, so the OK button is the only way to close it.
        dialog.cancelable(false)
        val button: MaterialButton = dialog.findViewById(R.id.ok_btn)
        val titleTV: TextView = dialog.findViewById(R.id.title_message_tv)
        val messageTV: TextView = dialog.findViewById(R.id.message_tv)
        titleTV.text = title
        messageTV.text = message
        button.text = getString(R.string.accept)
        button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * An account takes precedence over cards. A non-null but empty card list leaves the stored
     * payment method unchanged. Only when both are null is EMPTY stored.
     */
    fun saveDefaultPayment(paymentsResponse: Cards) {
        if (paymentsResponse.account != null) {
            val gson = Gson()
            // Missing payer fields become EMPTY, so the saved JSON always carries all four values.
            val payerId: String = paymentsResponse.account?.payer?.payerInfo?.payer_id ?: EMPTY
            val email =
                paymentsResponse.account?.payer?.payerInfo?.email ?: EMPTY
            val firstName =
                paymentsResponse.account?.payer?.payerInfo?.firstName ?: EMPTY
            val lastName =
                paymentsResponse.account?.payer?.payerInfo?.lastName ?: EMPTY
            val dataAccount =
                gson.toJson(getDataAccount(email, payerId, lastName, firstName))
            AlsuperApplication.getPreferenceHelper()?.putPaymentMethod(dataAccount)
        } else if (paymentsResponse.cards != null) {
            if (paymentsResponse.cards.isNotEmpty()) {
                val gson = Gson()
                /**
                 * se elige la primera index
                 */
                val idCard: String = paymentsResponse.cards[0].id ?: EMPTY
                val brand: String =
                    paymentsResponse.cards[0].brand ?: EMPTY
                val lastDigit: String =
                    paymentsResponse.cards[0].lastDigits ?: EMPTY
                val dataCard: String =
                    gson.toJson(getDataCard(idCard, brand, lastDigit))
                AlsuperApplication.getPreferenceHelper()?.putPaymentMethod(dataCard)
            }
        } else {
            AlsuperApplication.getPreferenceHelper()?.putPaymentMethod(EMPTY)
        }
    }

    fun sheetHelper(typeOrder:String,statusOrder:String,orderId:Int) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val view: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_bottom_helper,
            findViewById(R.id.bottom_sheet_ll)
        )

        // Kept in fields because cancelOrder runs later from the confirm dialog. Each call to
        // sheetHelper overwrites them.
        this.typeOrder = typeOrder
        this.statusOrder = statusOrder
        this.orderId = orderId

        view.findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("whatsapp://send?phone=+525550001234&text=Hola")
            startActivity(intent)

        }

        view.findViewById<ImageView>(R.id.ivChat).setOnClickListener {
            goHelpCenter(GROUP_CLIENT)
        }

        view.findViewById<ImageView>(R.id.ivPhoneCall)
            .setOnClickListener { onCall() }

        view.findViewById<LinearLayout>(R.id.ll_questions_container).setOnClickListener {
            startActivity(Intent(this, QuestionsActivity::class.java))
        }

        view.findViewById<LinearLayout>(R.id.ll_terms_and_conditions).setOnClickListener {
            startActivity(Intent(this, LegalActivity::class.java).putExtra(LEGAL,
                TERM_CONIDITIONS))
        }

        view.findViewById<TextView>(R.id.cancel_order_tv).setOnClickListener {
            showDialogCancelOrder()
        }

        view?.let { dialog?.setContentView(it) }

        dialog?.show()
    }

    private fun onCall() {
        val permissions = Manifest.permission.CALL_PHONE
        // Without the permission, this tap only requests it. onCall places the call only when the
        // permission is already granted.
        if (ContextCompat.checkSelfPermission(this, permissions) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                52
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$PHONE_ALSUPER"))
            )

        }
    }

    private fun showDialogCancelOrder() {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_location_not_found)
            .cornerRadius(15.0f)
        // Not cancelable, so only the three buttons close it. Confirming runs cancelOrder before
        // the dialog is dismissed.
        dialog.cancelable(false)
        val button = dialog.findViewById<MaterialButton>(R.id.once_again_btn)
        val titleTV = dialog.findViewById<TextView>(R.id.title_message_tv)
        val messageTV = dialog.findViewById<TextView>(R.id.message_tv)
        titleTV.text = getString(R.string.cancel_order)
        messageTV.text = getString(R.string.order_cancel_message)
        button.setOnClickListener {
            cancelOrder()
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.later_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<ImageButton>(R.id.close_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun cancelOrder(){
        // Cancellation rules: pickup orders only while PENDING, and shipping orders while PENDING
        // or SHOPPER_GOING_TO_BRANCH. Any other type, including null, only shows the snackbar.
        // Values are compared by their enum names as strings.
        if(typeOrder==TypeLocation.PICKUP.toString()){
                if (statusOrder==TypeStatusOrderPickup.PENDING.toString()) {
                    requestCancelOrder()
                } else {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.order_not_cancel)
                    )
                }
        } else if (typeOrder==TypeLocation.SHIPPING.toString()) {
            if (statusOrder==TypeStatusOrder.PENDING.toString() || statusOrder==TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString()) {
                requestCancelOrder()
            } else {
                showMessageSnackBar(
                    window.decorView.rootView,
                    getString(R.string.order_not_cancel)
                )
            }
        } else {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.order_not_cancel)
            )
        }
    }


    private fun requestCancelOrder() {
        showLoader()
        // The loader is shown first so the user sees progress while the cancel request runs.
        presenterBase.putCancelOrder(getTokenAlsuper(), orderId)
    }

    private fun goHome(){
        val intent = Intent(this,HomeActivity::class.java)
        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun getDataCard(idCard:String,branc:String,lastDigit:String):CardAssociate{
        val cardAssociate = CardAssociate()
        cardAssociate.card.id = idCard
        cardAssociate.card.brand = branc
        cardAssociate.card.lastDigits = lastDigit
        return cardAssociate
    }

    private fun getDataAccount(email:String , payerId:String , lastName:String , firstName:String):PayerObj{
        val payerObj = PayerObj()
        payerObj.payer.payerInfo.email = email
        payerObj.payer.payerInfo.payer_id = payerId
        payerObj.payer.payerInfo.lastName = lastName
        payerObj.payer.payerInfo.firstName = firstName
        return payerObj
    }


    fun goHelpCenter(groudId: String) {
        val chatWindowActivity =
            ChatWindowActivity::class.java
        val intent = Intent(this, chatWindowActivity)
        // The previous chat session is cleared before launch, so the chat starts with the current
        // user and group.
        ChatWindowView.clearSession(this)
        intent.putExtras(getChatWindowConfiguration(groudId).asBundle())
        startActivity(intent)
    }

    fun enableBack() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Funcion que muestra el loader
     */
    fun showLoader() {
        try {
            // Each call makes a new LoadingDialog and replaces the stored reference, so
            // dismisLoader only reaches the most recently shown one.
            dialogLoading = LoadingDialog()
            // If showing fails, the exception is ignored and the caller carries on without a
            // loader.
            dialogLoading?.show(supportFragmentManager, "LoadingDialog")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * sobre charge de la funcion
     * Funcion que oculta el Loader
     */
    fun dismisLoader() {
        try {
            // dismissAllowingStateLoss lets this run after the state has been saved. Nothing
            // happens while the activity is finishing or if no loader was ever shown.
            if (dialogLoading != null && !isFinishing) {
                dialogLoading?.dismissAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * sobre charge de la funcion
     * Funcion que oculta el Loader
     */
    fun dismisLoader(callback: (dismiss: DialogFragment) -> Unit) {
        try {
            if (dialogLoading != null && !isFinishing) {
                // The callback is set before dismissing so that it fires for this dismissal. With
                // no loader, or while finishing, the callback never runs.
                dialogLoading?.setOnDismis(callback = callback)
                dialogLoading?.dismissAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

}
