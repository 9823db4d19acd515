/*
 * Runs a PayPal payment or card setup inside a WebView and reacts to the pages it reaches. For a
 * card, onCreate loads a card URL from RequestManager; otherwise PaypalPresenter is asked for a
 * billing agreement with a Magnes client metadata id, and its approval link is loaded. managerUrl
 * installs a WebViewClient that checks each finished page. An approval-URL page either shows the
 * failure dialog, or refreshes payment methods and later goes back or opens tracking. The second
 * watched page either goes back or creates the order through OrderPresenter, whose callback leads
 * to goTracking. The COMES_FROM and CHECKOUT extras read in onCreate decide where these pages
 * lead.
 */
package com.allafen.alsuper.Modules.PayPal

import com.allafen.alsuper.Network.ServerSetting

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Orders.ResumenBuyActivity
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalInterface
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalPresenter
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.OriginOrder
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.RequestManager
import com.google.android.material.button.MaterialButton

import java.util.ArrayList

import lib.android.paypal.com.magnessdk.MagnesSDK

@Suppress("DEPRECATION")
class PayPalPaymentActivity: BaseActivity(), PaypalInterface, OrderInterface {

    /**
     * Assigned in onCreate before configureWebView or managerUrl touch it.
     */
    lateinit var web_view: WebView
    /**
     * Both presenters take this activity as their callback target, through PaypalInterface and
     * OrderInterface.
     */
    private val presenterPaypal = PaypalPresenter(this)
    private val presenterOrder = OrderPresenter(this)

    /**
     * Holds the latest id from getMagnes, which overwrites it on every call.
     */
    private var magnesToken: String = ""
    /**
     * EMPTY when the COMES_FROM extra is missing; compared with MORE_OPTIONS_FRAGMENT to choose
     * between going back and continuing to an order.
     */
    private var intentFrom = ""
    private var isCheckout = false
    private var isPaypalAccount: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal)
        showLoader()
        web_view = findViewById(R.id.web_view)
        configureWebView()

        val paymentMethod = intent.getStringExtra(PAYMENT_METHOD)
        intentFrom = intent.getStringExtra(COMES_FROM) ?: EMPTY
        isCheckout = intent.getBooleanExtra(CHECKOUT, false)

        // True whenever the activity was not opened from MORE_OPTIONS_FRAGMENT; only then is the
        // saved day tab passed to the card URL.
        val isMoreOptions = intentFrom != MORE_OPTIONS_FRAGMENT


        if (paymentMethod == PAYPAL_CARD) {
            val title = getString(R.string.payment_to_card_create)
            initToolbar(title)
            var daySelected = EMPTY
            if (isMoreOptions) {
                daySelected = AlsuperApplication.preferenceHelper?.getSelectDayTab() ?: EMPTY
            }
            val methodPayment = RequestManager().getUrlCardPaypal(tokenAlsuper, isMoreOptions, daySelected)
            managerUrl(methodPayment)
        } else {
            val title = getString(R.string.title_paypal)
            initToolbar(title)
            createRequestBillingAgreement()
        }
        enableBack()
        goToolbarHome()
        // The failure dialog's PayPal option sets this flag true before finishing, so each new
        // screen starts with it cleared.
        PayPalMainActivity.paypalBtnPresed = false
    }

    private fun createRequestBillingAgreement() {
        // If getMagnes yields null, the function returns and no billing agreement is requested.
        magnesToken = getMagnes() ?: return
        presenterPaypal.paypalCreateBillingAgreement(tokenAlsuper, magnesToken)
    }

    private fun configureWebView() {
        // JavaScript and DOM storage are turned on for every page this WebView loads, including
        // the card and PayPal pages.
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
    }

    private fun managerUrl(urlResponse: String) {

        // Replaces any earlier client, so the URL checks below apply to whichever URL was loaded
        // last.
        web_view.webViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

            override fun onPageFinished(view: WebView, urlNew: String) {

                if (urlNew.contains(ServerSetting.url(RequestManager().urlApprove.toString()))) {

                    val uri = Uri.parse(urlNew)
                    // A missing query parameter becomes the text "null" through toString, so the
                    // check below tests both empty and STR_NULL. The value read with
                    // PARAM_ERROR_WV decides failure, and the one read with PARAM_CODE_WV picks
                    // the dialog message.
                    val codeParam = (uri.getQueryParameter(PARAM_ERROR_WV) as String?).toString()
                    val errorCode = (uri.getQueryParameter(PARAM_CODE_WV) as String?).toString()

                    if (codeParam.isNotEmpty() && codeParam != STR_NULL) {
                        showDialogOrderFail(errorCode)
                    } else {

                        presenterPaypal.getPaymentsMethods(tokenAlsuper)
                        // Handler() binds to the looper of the calling thread, here the UI thread
                        // that runs onPageFinished. The navigation runs 1800 ms after the
                        // payment-methods request is sent.
                        val handler = Handler()
                        handler.postDelayed({
                            if (intentFrom == MORE_OPTIONS_FRAGMENT) {
                                if (isCheckout) {
                                    try {
                                        PayPalMainActivity.isSuccessAddCard = true
                                        onBackPressed()
                                    } catch (ex: NullPointerException) {}

                                } else {
                                    onBackPressed()
                                }
                            } else {
                                // The order id must be an integer string, because toInt throws
                                // otherwise. Without it, the screen just goes back.
                                val orderIdParam = uri.getQueryParameter(PARAM_ORDER_ID) ?: EMPTY
                                if (orderIdParam.isNotEmpty()) {
                                    goTracking(orderIdParam.toInt())
                                } else {
                                    onBackPressed()
                                }
                            }
                        }, 1800)
                    }
                } else if(urlNew.contains(ServerSetting.url("https://checkout.example/compra-en-proceso?success="))) {
                    // From MORE_OPTIONS_FRAGMENT the screen only closes; from any other caller an
                    // order is created.
                    if (intentFrom == MORE_OPTIONS_FRAGMENT) {
                        onBackPressed()
                    } else {
                        requestOrderPaypal()
                    }
                }
                // Runs after every finished page, watched or not.
                dismisLoader()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                // Pages with an invalid certificate are never loaded
                handler.cancel()
            }
        }
        web_view.loadUrl(ServerSetting.url(urlResponse))

    }

    /**
     * Any exception while building or showing the dialog is swallowed, and the activity stays as
     * it is. Codes other than error400 and error500 keep the layout's default message.
     */
    private fun showDialogOrderFail(code: String) {
        try {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_paypal_message)
            .cornerRadius(15F)
        // The dialog can't be dismissed by tapping outside it, so it closes only through its
        // controls.
        dialog.cancelable(false)

            val imgCancel = dialog.findViewById<ImageButton>(R.id.close_btn)
            val button = dialog.findViewById<MaterialButton>(R.id.pad_payment_btn)
            val button2 = dialog.findViewById<MaterialButton>(R.id.other_payment_method_btn)
            val buttonOtherPaypal = dialog.findViewById<LinearLayout>(R.id.paypal_ll)
            val btnSupport = dialog.findViewById<TextView>(R.id.support_btn)
            val txtMessage = dialog.findViewById<TextView>(R.id.message_tv)

        if (code == error400) {
            txtMessage.text = getString(R.string.payment_declined_400)
        } else if (code == error500) {
            txtMessage.text = getString(R.string.payment_declined_500)
        }

        // Support only closes the dialog and keeps this activity open; every other control
        // finishes the activity.
        btnSupport.setOnClickListener {
            goHelpCenter(GROUP_PAYPAL)
            dialog.dismiss()
        }
        imgCancel.setOnClickListener {
            finish()
        }
        button2.setOnClickListener {
            finish()
        }
        buttonOtherPaypal.setOnClickListener {
            PayPalMainActivity.paypalBtnPresed = true
            finish()
        }

        // Outside checkout, only the close and support controls stay visible.
        if (isCheckout) {
            button.visibility = View.VISIBLE
            button2.visibility = View.VISIBLE
            button2.visibility = View.VISIBLE
            buttonOtherPaypal.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
            button2.visibility= View.GONE
            button2.visibility = View.GONE
            buttonOtherPaypal.visibility = View.GONE
        }

        // In checkout, pad and isSuccessAddCard are set before finishing. paymentMethods clears
        // pad again when payment methods arrive.
        button.setOnClickListener {
            if (isCheckout) {
                ResumenBuyActivity.pad = true
                PayPalMainActivity.isSuccessAddCard = true
            }
            finish()
        }

        dialog.show()
        } catch (ex: Exception) {
        }
    }


    /**
     * Besides returning the client metadata id, this stores it in magnesToken as a side effect.
     */
    private fun getMagnes(): String? {
        val magnes = MagnesSDK.getInstance().collectAndSubmit(this)
        magnesToken = magnes.paypalClientMetaDataId
        return magnesToken
    }


    override fun paypalResponse(message: String) {
        dismisLoader()
        if (message == SUCCESS_DELETE_CARD) {

        } else  {

        }
    }

    /**
     * The href of the last link whose rel is approval_url is loaded. If there is none,
     * linkApproval stays EMPTY and that value is passed to managerUrl.
     */
    override fun paypalBillingAgreetment(billingAgreetmentResponse: BillingAgreetmentResponse) {

        var linkApproval = EMPTY

        billingAgreetmentResponse.links?.forEach {
            if (it.rel == "approval_url") {
                isPaypalAccount = true
                linkApproval = it.href.toString()
            }
        }
        managerUrl(linkApproval)
    }


    /**
     * This callback answers the getPaymentsMethods request sent after an approval page. The result
     * goes to saveDefaultPayment.
     */
    override fun paymentMethods(paymentsResponse: Cards) {
        ResumenBuyActivity.pad = false
        saveDefaultPayment(paymentsResponse)
    }


    /**
     * Known codes are shown as localized snackbars, and any other message is shown as it came.
     * SUCCES_CREATE_NOTE resets the stored delivery note to EMPTY after the note request from
     * goTracking.
     */
    override fun orderMessageResponse(message: String) {

        if (message == CARD_DECLINED) {
            val rootView = window.decorView.rootView
            val msg = getString(R.string.card_declined)
            showMessageSnackBar(rootView, msg)
        } else if (message == error500) {
            val rootView = window.decorView.rootView
            val msg = getString(R.string.Error500)
            showMessageSnackBar(rootView, msg)
        } else if (message == SUCCES_CREATE_NOTE) {
            setDeliveryNote(EMPTY)
        } else {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, message)
        }
        dismisLoader()
    }
    /**
     * The order created by requestOrderPaypal leads straight to the tracking screen for its id.
     */
    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
        goTracking(responseOrderModel.orderId)
        dismisLoader()
    }

    /**
     * OrderInterface callbacks this screen has no use for are left empty.
     */
    override fun orderResponse(orderList: java.util.ArrayList<OrderHistoryModel>) {}

    override fun orderByIdResponse(orderById: java.util.ArrayList<OrderByIdModel>) {}

    override fun orderNewResponse(orderList: OrderHistorial) {}

    override fun oderCall() {}

    override fun orderListSubstitutes(orderListSubstitutes: java.util.ArrayList<OrderListSubstitutdesModel>) {}

    override fun stock(ids : ArrayList<ProductsCartModel>) {}

    /**
     * The loader stays visible until an order callback dismisses it. If getMagnes returns null, no
     * order is posted.
     */
    private fun requestOrderPaypal() {
        showLoader()
        val origin = OriginOrder(false, "")
        val magnes: String? = getMagnes()
        if (magnes != null) {
            presenterOrder.postCreateOrder(tokenAlsuper, origin, magnes)
        }
    }

    /**
     * The purchase event is logged with the stored order type, and a non-empty delivery note is
     * posted for the order. Then tracking opens: shipping when the type matches SHIPPING ignoring
     * case, pickup for every other value, including EMPTY.
     */
    private fun goTracking(orderId: Int) {
        val typeOrder = AlsuperApplication.preferenceHelper?.orderType ?: EMPTY
        RegisterEvent().registerEvent(EVENT_PURCHASE, typeOrder)
        val deliveryNote = getDeliveryNote()
        if (!deliveryNote.isNullOrEmpty()) {
            presenterOrder.setOrderNote(orderId.toString(), tokenAlsuper, getDataNote())
        }

        if (typeOrder.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true) ) {
            val intent = Intent(this, ShippingTrackingActivity::class.java)
            intent.putExtra(ORDER_TRACKING_ACTIVITY, orderId)
            intent.putExtra(CHECKOUT, true)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from tracking can't return
            // to this payment screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }
        val intent = Intent(this, PickupTrackingActivity::class.java)
        intent.putExtra(ORDER_TRACKING_ACTIVITY, orderId)
        intent.putExtra(CHECKOUT, true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Wraps the current delivery note in the model that setOrderNote sends.
     */
    private fun getDataNote(): DeliveryNoteModel {
        val deliveryNoteModel = DeliveryNoteModel()
        deliveryNoteModel.notes = getDeliveryNote()
        return deliveryNoteModel
    }

}
