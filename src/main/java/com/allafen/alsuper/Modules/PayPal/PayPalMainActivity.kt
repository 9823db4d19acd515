package com.allafen.alsuper.Modules.PayPal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Orders.ResumenBuyActivity
import com.allafen.alsuper.Modules.PayPal.Adapters.PaymentAdapter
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
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.Models.Paypal.PaymentObjAdapter
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_paypal_main.*

import lib.android.paypal.com.magnessdk.MagnesSDK

/**
 * PayPalMainActivity
 *
 * Pantalla principal de gestión de métodos de pago.
 * Desde aquí el usuario puede:
 *   - Ver y eliminar métodos de pago registrados
 *   - Elegir tarjeta de débito/crédito (DEB_CRED) o vales (VALES) para el pedido
 *   - Iniciar el flujo WebView de PayPal (CARD / BUTTOM)
 *
 * Modos de operación según el Intent extra:
 *   - COMES_FROM = CHECKOUT  → selección de método para un pedido
 *   - isCheckout = true      → selección de método durante el checkout
 *   - (por defecto)          → solo gestión de métodos de pago
 */
class PayPalMainActivity : BaseActivity(), PaypalInterface, OrderInterface {

    private var presenterPaypal: PaypalPresenter = PaypalPresenter(this)
    private val presenterOrder: OrderPresenter = OrderPresenter(this)

    private var indexDelete: Int = 0
    private var adapterPayments: PaymentAdapter? = null

    /** Origen de la pantalla (valor del extra COMES_FROM) */
    private var intentFrom: String = ""

    /** true cuando el usuario selecciona una tarjeta física o vales (vs. PayPal) */
    private var pad: Boolean = false

    /** true cuando el usuario está seleccionando método desde el flujo de pago de un pedido */
    private var isCheckout: Boolean = false

    private var cardType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal_main)
        initToolbar(getString(R.string.paypal_main_title))
        enableBack()
        goToolbarHome()
        initListeners()
        initRecycler()

        // A missing extra becomes EMPTY, which selects the management-only branch unless
        // isCheckout is set.
        intentFrom = intent.getStringExtra(COMES_FROM) ?: EMPTY
        isCheckout = intent.getBooleanExtra(CHECKOUT, false)

        when {
            // COMES_FROM equal to CHECKOUT is checked before the isCheckout flag. Both branches
            // hide the title and show back.
            intentFrom == CHECKOUT -> {
                paymet_method_title.visibility = View.GONE
                back.visibility = View.VISIBLE
            }
            isCheckout -> {
                // Selección de método durante el checkout
                paymet_method_title.visibility = View.GONE
                back.visibility = View.VISIBLE
            }
            else -> {
                // Solo gestión de métodos de pago
                paymet_method_title.visibility = View.VISIBLE
                card_proximamente.visibility = View.GONE
                back.visibility = View.GONE
            }
        }
    }

    companion object {
        /** Cuando está activo, la pantalla se cierra al reanudarse */
        var isSuccessAddCard: Boolean = false

        /** Cuando está activo, al reanudar se vuelve a abrir el flujo del botón PayPal */
        var paypalBtnPresed: Boolean = false
    }

    override fun onResume() {
        super.onResume()
        // The window is marked secure only while paused, so the recents thumbnail and any
        // background screenshot are blanked. In the foreground the flag is cleared again.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // isSuccessAddCard lives in the companion object, so it outlives this instance. Only
        // onDestroy resets it.
        if (isSuccessAddCard) {
            // Método agregado correctamente → cerrar pantalla de método de pago
            onBackPressed()
        } else {
            // Refrescar lista de métodos al regresar a la pantalla
            requestPAymentsMethods()
        }
        // This check runs after the refresh request, so one resume can both reload the list and
        // reopen the PayPal flow. The flag is cleared before the click, so the click fires only
        // once per flag set.
        if (paypalBtnPresed) {
            // Simular click para abrir el WebView con el botón PayPal
            paypalBtnPresed = false
            // callOnClick runs the listener from initListeners, which starts PayPalPaymentActivity
            // with PAYPAL_BUTTOM and clears the pad preference.
            card_paypal_cv.callOnClick()
        }
    }

    override fun onPause() {
        super.onPause()
        // This is set on every pause, so the payment methods on screen are hidden from the task
        // snapshot shown in recents.
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reset keeps a later instance of this screen from closing itself on its first
        // resume.
        isSuccessAddCard = false
    }

    // region API Calls

    /** Obtiene la lista de métodos de pago del usuario desde el backend */
    private fun requestPAymentsMethods() {
        showLoader()
        presenterPaypal.getPaymentsMethods(tokenAlsuper)
    }

    // endregion

    // region Listeners

    private fun initListeners() {
        // Tarjeta de crédito/débito → WebView PayPal tipo CARD
        card_payment_cv.setOnClickListener {
            goPaypalWebView(PAYPAL_CARD)
            // The stored pad flag is cleared whenever a PayPal flow starts, so an earlier card or
            // vales choice saved there no longer applies.
            AlsuperApplication.preferenceHelper?.putPadPayment(false)
        }

        // PayPal → WebView PayPal tipo BUTTOM
        card_paypal_cv.setOnClickListener {
            goPaypalWebView(PAYPAL_BUTTOM)
            AlsuperApplication.preferenceHelper?.putPadPayment(false)
        }

        // Tarjeta física débito/crédito → vincular al pedido
        card_tarjeta.setOnClickListener {
            // The choice is stored both on this instance, for requestOrderPaypal, and in
            // ResumenBuyActivity's companion fields before going back.
            pad = true
            ResumenBuyActivity.pad = true
            ResumenBuyActivity.cardType = DEB_CRED
            cardType = DEB_CRED
            onBackPressed()
        }

        // Vales → vincular al pedido
        card_vales.setOnClickListener {
            pad = true
            ResumenBuyActivity.pad = true
            ResumenBuyActivity.cardType = VALES
            cardType = VALES
            onBackPressed()
        }
    }

    // endregion

    // region VISTA

    private fun initRecycler() {
        cards_paypal_rv.setInitRecycler(this, 1)
    }

    /**
     * Abre la pantalla WebView de PayPal pasando el tipo de flujo.
     *
     * @param methodPaypal PAYPAL_CARD (tarjeta) o PAYPAL_BUTTOM (cuenta PayPal)
     */
    private fun goPaypalWebView(methodPaypal: String) {
        val intent = Intent(this, PayPalPaymentActivity::class.java).apply {
            putExtra(PAYMENT_METHOD, methodPaypal)
            // Both mode extras are forwarded unchanged, so PayPalPaymentActivity receives the same
            // mode as this screen.
            putExtra(CHECKOUT, isCheckout)
            putExtra(COMES_FROM, intentFrom)
        }
        startActivity(intent)
    }

    // endregion

    // region DEFAULT VALUES

    /** Obtiene el client metadata id de Magnes para la transacción de pago */
    private fun getMagnes(): String? {
        // The PayPal client metadata id from this call is sent with the create-order request.
        val magnes = MagnesSDK.getInstance().collectAndSubmit(this)
        return magnes.paypalClientMetaDataId
    }

    /**
     * Construye el objeto CardAssociate para persistir la tarjeta seleccionada.
     * @param idCard      Identificador de la tarjeta
     * @param brand       Marca de la tarjeta (VISA, MC, etc.)
     * @param lastDigits  Últimos dígitos
     */
    private fun getDataCard(idCard: String, brand: String, lastDigits: String): CardAssociate {
        val cardAssociate = CardAssociate()
        cardAssociate.card.id = idCard
        cardAssociate.card.brand = brand
        cardAssociate.card.lastDigits = lastDigits
        return cardAssociate
    }

    /**
     * Construye el objeto PayerObj para persistir la cuenta PayPal seleccionada.
     * @param email     Email de la cuenta PayPal
     * @param payerId   Payer ID de PayPal
     * @param lastName  Apellido
     * @param firstName Nombre
     */
    private fun getDataAccount(email: String, payerId: String, lastName: String, firstName: String): PayerObj {
        val accountAssociate = PayerObj()
        accountAssociate.payer.payerInfo.email = email
        accountAssociate.payer.payerInfo.payer_id = payerId
        accountAssociate.payer.payerInfo.lastName = lastName
        accountAssociate.payer.payerInfo.firstName = firstName
        return accountAssociate
    }

    /** Muestra un diálogo de confirmación antes de eliminar un método de pago */
    private fun showDialogDeleteCard(idCard: String?, typePaymen: TypePayment) {
        val builderCustom = MaterialDialog(this)
            .customView(R.layout.dialog_fragment_delete)
            .cornerRadius(15f)

        // The dialog is not cancelable, so it closes only through one of its two buttons.
        builderCustom.cancelable(false)

        val btnCancel = builderCustom.findViewById<MaterialButton>(R.id.cancel_btn)
        val btnDelete = builderCustom.findViewById<MaterialButton>(R.id.acept_btn)
        val tvTitle = builderCustom.findViewById<TextView>(R.id.title_dialog_tv)
        val tvMessage = builderCustom.findViewById<TextView>(R.id.message_dialog_tv)

        tvTitle.text = getString(R.string.eliminar)
        tvMessage.text = getString(R.string.msj_delete_card)

        btnCancel.setOnClickListener {
            builderCustom.dismiss()
        }

        btnDelete.setOnClickListener {
            builderCustom.dismiss()
            // Eliminar según el tipo de método de pago seleccionado
            if (typePaymen == TypePayment.CARD) {
                showLoader()
                // A null id closes the dialog and shows the loader, but no delete request is sent.
                idCard?.let { presenterPaypal.paypalDeleteCard(tokenAlsuper, idCard) }
            } else if (typePaymen == TypePayment.ACCOUNT) {
                showLoader()
                idCard?.let { presenterPaypal.paypalDeleteAccount(tokenAlsuper, idCard) }
            }
        }
        builderCustom.show()
    }


    // endregion

    // region PAYPAL RESPONSE

    /**
     * Recibe mensajes de confirmación de las operaciones de Paypal:
     *   - Eliminación de tarjeta/cuenta → refresca la lista
     *   - Asociación exitosa de tarjeta/cuenta → crea la orden automáticamente
     *   - Error o éxito genérico → snackbar
     */
    override fun paypalResponse(message: String) {
        if (message == SUCCESS_DELETE_CARD) {
            // indexDelete is the position recorded by the delete click. The item is removed from
            // the current adapter, and the list is also requested again, which replaces the
            // adapter in paymentMethods.
            adapterPayments?.removeAt(indexDelete)
            presenterPaypal.getPaymentsMethods(tokenAlsuper)
        } else if (message == SUCCESS_DELETE_ACCOUNT) {
            presenterPaypal.getPaymentsMethods(tokenAlsuper)
            // This is the same as card deletion, with the request and the local removal in the
            // opposite order.
            adapterPayments?.removeAt(indexDelete)
        }  else if (message == PAYPAL_CARD_ASSOCIATE_SUCCESS) {
            // Tarjeta vinculada correctamente → crear la orden
            requestOrderPaypal()
        } else if (message == PAYPAL_ACCOUNT_ASSOCIATE_SUCCESS) {
            // Cuenta vinculada correctamente → crear la orden
            requestOrderPaypal()
        } else {
            showMessageSnackBar(window.decorView.rootView, message)
        }
        // This runs for every message, after any follow-up request has been started.
        dismisLoader()
    }

    /** Crea la orden llamando al endpoint de creación con los datos del método seleccionado */
    private fun requestOrderPaypal() {
        showLoader()
        // pad and cardType are set only by the card_tarjeta and card_vales listeners; otherwise
        // they stay false and empty. The order is posted only when Magnes returns a metadata id.
        val createOrder = OriginOrder(pad, cardType)
        getMagnes()?.let { magnesResponse ->
            presenterOrder.postCreateOrder(tokenAlsuper, createOrder, magnesResponse)
        }
    }

    /**
     * Recibe la lista de todos los métodos de pago del usuario y construye el adapter con la lista consolidada:
     *   1. Guarda el método de pago predeterminado
     *   2. Construye la lista combinando cuenta PayPal + tarjetas
     *   3. Asigna el adaptador al RecyclerView
     *   4. Si isCheckout: configura el click de selección para persistir el método elegido
     */
    override fun paymentMethods(paymentsResponse: Cards) {
        // Guardar el método de pago predeterminado
        saveDefaultPayment(paymentsResponse)

        // When present, the PayPal account is always the first item, followed by the cards in
        // response order.
        val listItems = ArrayList<PaymentObjAdapter>()

        // Agregar tarjeta de cuenta PayPal si existe
        if (paymentsResponse.account != null) {
            // Null fields go to the adapter as they are. They are replaced with EMPTY only when
            // the item is saved as the selected method.
            val id = paymentsResponse?.account?.payer?.payerInfo?.payer_id
            val email = paymentsResponse?.account?.payer?.payerInfo?.email
            val firstName = paymentsResponse?.account?.payer?.payerInfo?.firstName
            val lastName = paymentsResponse?.account?.payer?.payerInfo?.lastName
            listItems.add(
                PaymentObjAdapter(
                    typePaymen = TypePayment.ACCOUNT, id = id, lastDigits = "", brand = "", email = email,
                    lastName = lastName, firstName = firstName
                )
            )
        }

        // Agregar tarjetas de crédito/débito del usuario
        paymentsResponse.cards?.forEach {
            listItems.add(
                PaymentObjAdapter(
                    typePaymen = TypePayment.CARD,
                    id = it.id, lastDigits = it.lastDigits, brand = it.brand,
                    email = "", lastName = "", firstName = ""
                )
            )
        }

        adapterPayments = PaymentAdapter(this, listItems)

        // Manejar eliminación de método de pago
        adapterPayments?.setOnClickDeleteCard { index, reciever ->
            indexDelete = index
            showDialogDeleteCard(reciever.id, reciever.typePaymen)
        }

        // Modo selección: al tocar un método, guardarlo y regresar al resumen del pedido
        if (isCheckout) {
            // Item selection is wired only when the isCheckout extra is true. A COMES_FROM of
            // CHECKOUT alone does not enable it.
            adapterPayments?.setOnClickCardItem { _, reciever ->
                ResumenBuyActivity.pad = false
                if (reciever.typePaymen == TypePayment.ACCOUNT) {
                    // Guardar cuenta PayPal seleccionada en preferenceHelper
                    val gson = Gson()
                    val accountSelectedJson = gson.toJson(
                        getDataAccount(
                            reciever.email ?: EMPTY,
                            reciever.id ?: EMPTY,
                            reciever.lastName ?: EMPTY,
                            reciever.firstName ?: EMPTY
                        )
                    )
                    // An account is stored as PayerObj JSON, while the card branch stores
                    // CardAssociate JSON. The saved payment method can therefore hold either
                    // shape.
                    AlsuperApplication.preferenceHelper?.putPaymentMethod(accountSelectedJson)
                    AlsuperApplication.preferenceHelper?.putPadPayment(false)
                } else if (reciever.typePaymen == TypePayment.CARD) {
                    // Guardar tarjeta seleccionada en preferenceHelper
                    val gson = Gson()
                    val cardSelectedJson = gson.toJson(
                        getDataCard(reciever.id ?: EMPTY, reciever.brand ?: EMPTY, reciever.lastDigits ?: EMPTY)
                    )
                    AlsuperApplication.preferenceHelper?.putPaymentMethod(cardSelectedJson)
                    AlsuperApplication.preferenceHelper?.putPadPayment(false)
                } else {
                    // Método vacío (sin selección específica)
                    AlsuperApplication.preferenceHelper?.putPaymentMethod(EMPTY)
                }
                onBackPressed()
            }
        }
        cards_paypal_rv.adapter = adapterPayments
        dismisLoader()
    }

    /**
     * Recibe los mensajes de confirmación de la creación de orden:
     *   - CARD_DECLINED  → tarjeta rechazada
     *   - SUCCES_CREATE_NOTE → nota creada correctamente
     *   - Otro           → snackbar con el mensaje recibido
     */
    override fun orderMessageResponse(message: String) {
        when (message) {
            CARD_DECLINED -> showMessageSnackBar(window.decorView.rootView, getString(R.string.card_declined))
            // Clearing the note keeps it from being attached to the next order created.
            SUCCES_CREATE_NOTE -> setDeliveryNote(EMPTY)
            else -> showMessageSnackBar(window.decorView.rootView, message)
        }
        dismisLoader()
    }

    /**
     * Recibe la respuesta con el ID de la orden creada:
     *   1. Si hay nota de entrega → la asocia a la orden
     *   2. Navega a la pantalla de tracking correspondiente (SHIPPING o PICKUP)
     */
    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
        // A missing helper or order type leads to pickup tracking. Only a case-insensitive match
        // on SHIPPING opens shipping tracking.
        val orderType = AlsuperApplication.preferenceHelper?.orderType ?: EMPTY

        // Asociar nota de entrega si el usuario la dejó
        if (getDeliveryNote().isNullOrEmpty().not()) {
            // The note request starts before navigating away. SUCCES_CREATE_NOTE in
            // orderMessageResponse then clears deliveryNote.
            presenterOrder.setOrderNote(
                responseOrderModel.orderId.toString(),
                tokenAlsuper,
                getDataNote()
            )
        }

        // Navegar a la pantalla de tracking según el tipo de pedido
        if (orderType.equals(TypeLocation.SHIPPING.toString(), true)) {
            val intent = Intent(this, ShippingTrackingActivity::class.java).apply {
                putExtra(ORDER_TRACKING_ACTIVITY, responseOrderModel.orderId)
                putExtra(CHECKOUT, true)
                // CLEAR_TASK together with NEW_TASK empties the current task, so going back from
                // tracking cannot reach checkout or this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, PickupTrackingActivity::class.java).apply {
                putExtra(ORDER_TRACKING_ACTIVITY, responseOrderModel.orderId)
                putExtra(CHECKOUT, true)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        dismisLoader()
    }

    /** Construye el DTO de nota de entrega con el texto ingresado por el usuario */
    private fun getDataNote(): DeliveryNoteModel {
        val noteModel = DeliveryNoteModel()
        noteModel.notes = getDeliveryNote()
        return noteModel
    }

    // endregion

    // region NO USED METHODS

    override fun orderNewResponse(orderList: OrderHistorial) {}

    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {}

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {}

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {}

    override fun stock(ids: ArrayList<ProductsCartModel>) {}

    override fun oderCall() {}

    override fun paypalBillingAgreetment(billingAgreetmentResponse: BillingAgreetmentResponse) {}

    // endregion

}
