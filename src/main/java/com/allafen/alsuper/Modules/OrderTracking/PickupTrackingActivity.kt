/*
 * Shows the live tracking screen for one pickup order. It fetches the order, fills the status
 * timeline, product list and cost summary, and keeps them current through a socket. onResume calls
 * prepareView, which asks OrderPresenter for the order by id. The result arrives in
 * orderByIdResponse. That method stores picker, store, chat and coordinate values in fields,
 * builds a new ProductTrackingAdapter, calls statusController to restyle the timeline, and opens
 * the socket once a chatId exists. Every status event from the socket runs another getOrderById,
 * so each redraw goes through the same response path. The socket is closed on destroy, on a
 * connection error, when a cancellation is accepted and when the order is delivered.
 */
package com.allafen.alsuper.Modules.OrderTracking

import com.allafen.alsuper.Network.ServerSetting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.arrayListToString
import com.allafen.alsuper.Common.Extension.enabled
import com.allafen.alsuper.Common.Extension.desabled
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.show
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.onFocusStatus
import com.allafen.alsuper.Common.Extension.offFocusStatus
import com.allafen.alsuper.Common.Extension.onFocusStatusStroke
import com.allafen.alsuper.Common.Extension.offFocusStatusStroke
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.PreferenceHelper
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.OrderTracking.Adapter.ProductTrackingAdapter
import com.allafen.alsuper.Modules.OrderTracking.Factory.TypeStatusOrderPickup
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.Chat.StatusSocket
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.ObjectStatusHistory
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import kotlinx.android.synthetic.main.persistent_bottom_sheet_pickup.*

import java.net.URISyntaxException
import java.text.DecimalFormat

/**
 * Implements OrderInterface so the presenter can report back here. Only orderMessageResponse,
 * orderByIdResponse and oderCall do any work; the other overrides are empty.
 */
class PickupTrackingActivity : BaseActivity(), OrderInterface {

    /**
     * The presenter is built with this activity as its view, so its results come back through the
     * OrderInterface overrides below.
     */
    private var presenterOrder : OrderPresenter = OrderPresenter(this)
    /**
     * Filled from the order response. It is also the socket event name in connectSocketStatus.
     * While it is empty, chat is disabled and no socket is opened.
     */
    private var chatId : String = EMPTY
    /**
     * Holds only the first word of the picker's name, as split in orderByIdResponse.
     */
    private var namePicker : String = EMPTY
    private var storeName : String = EMPTY
    /**
     * Replaced on each order response. goAddProduct serializes it into the extra for
     * AddProductsActivity.
     */
    private var listProducts : ArrayList<ProductByidModel>? =null
    private var adapterProduct : ProductTrackingAdapter?=null
    /**
     * Compared against TypeStatusOrderPickup names as plain strings, both by statusController and
     * by the help sheet.
     */
    private var statusOrder : String = EMPTY
    /**
     * Zero when the intent had no ORDER_TRACKING_ACTIVITY extra. goChat refuses to open chat in
     * that case.
     */
    private var idOrder : Int =  0
    private var shooperPhoto : String = EMPTY
    private var totalproductos : String = EMPTY
    private var descuentoAlsuper : String = EMPTY
    private var costoEnvio : String = EMPTY
    private var propina : String = EMPTY
    private var totalCompra : String = EMPTY
    private var montoRetenido : String = EMPTY
    /**
     * Socket events make the order be fetched again many times. This flag keeps the rating sheet
     * from opening automatically more than once per activity instance once the status is
     * DELIVERED.
     */
    private var isRateOpen = false
    private var totalBuyCrear = 0.00

    /**
     * Null means no tracking connection exists. orderByIdResponse opens one only while this is
     * null, and closeSockets resets it to null.
     */
    private var socketTracking: Socket? = null
    /**
     * Set as dialogCancelOrder starts, so later CANCELED responses don't stack more dialogs.
     */
    private var isCancelOpen = false
    /**
     * Read from the CHECKOUT extra. When true, leaving this screen also starts HomeActivity.
     */
    private var isCheckout = false

    /**
     * A "latitude,longitude" string taken from the order's delivery data. While it is empty, the
     * maps dialog is blocked.
     */
    private var coordinates = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.persistent_bottom_sheet_pickup)
        isCheckout = intent.getBooleanExtra(CHECKOUT,false)
        // Listeners and the recycler are set up once here. Loading the data is left to onResume,
        // so coming back from chat or add-products refreshes the order.
        initListeners()
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the order is fetched again each time the screen comes to the
        // front.
        prepareView()
    }

    override fun onDestroy() {
        // Closing the socket before super stops status events from starting more fetches once the
        // screen is gone.
        closeSockets()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back presses and the toolbar's home arrow both end in goHome.
        goHome()
    }

    private fun goHome(){
        // super.onBackPressed finishes this activity as usual. When the screen was opened with
        // CHECKOUT true, HomeActivity is started as well.
        super.onBackPressed()
        if(isCheckout){
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun prepareView(){
        dismisLoader()
        showLoader()

        val i = intent
        // The request is asynchronous. Its result arrives in orderByIdResponse, or in
        // orderMessageResponse on failure, and either one closes the loader shown above.
        idOrder = i.getIntExtra(ORDER_TRACKING_ACTIVITY,0)
        presenterOrder.getOrderById(tokenAlsuper  , idOrder)

        // Methods returns markup here, so the text goes through Html.fromHtml instead of being set
        // directly.
        order_id_tv.text = Html.fromHtml(Methods.getFormatOrderTraking(this,idOrder))
        arrowStatusIv.setImageResource(R.drawable.ic_arrow_top)
    }


    private fun initListeners(){
        // The "more" text and the arrow icon both toggle the same expandable status card.
        more_tv.setOnClickListener {
            statusCard()
        }

        arrowStatusIv.setOnClickListener {
            statusCard()
        }

        more_products_tracking_tv.setOnClickListener {
            val i = Intent(this,ProductTrackingActivity::class.java)
            startActivity(i)
        }

        chat_container_ll.setOnClickListener { goChat() }
        chatBtn.setOnClickListener { goChat() }

        callBtn.setOnClickListener {
            // Sends a call request for this order as USER_PICKER. On success the presenter calls
            // oderCall, which opens popUpCall.
            presenterOrder.sendCall(getDataCall(), tokenAlsuper)
        }


        addProductBtn.setOnClickListener {
            goAddProduct()
        }

        addToMoreProducts.setOnClickListener {
            goAddProduct()
        }

        helpBtn.setOnClickListener {
            // The order type comes from preferences and falls back to an empty string when the
            // helper is null. The current status and id are passed as they stand.
            sheetHelper(AlsuperApplication.preferenceHelper?.orderType ?: EMPTY, statusOrder, idOrder)
        }
        order_rate_btn.setOnClickListener {
            try {
                // statusController also fires this listener through callOnClick when the order is
                // DELIVERED. Any exception from the sheet is swallowed so the screen stays open.
                rateOrderSheet(namePicker.orEmpty(), shooperPhoto, idOrder, 0,TypeLocation.PICKUP.toString())
            } catch (e: Exception) {

            }
        }

        back_tracking_iv.setOnClickListener {
            onBackPressed()
        }

        storeLl.setOnClickListener {
            // coordinates is only filled by orderByIdResponse, so a tap before the first response
            // shows the toast.
            if (coordinates.isNotEmpty()){
                dialogMaps()
            }else{
                GeneralToast.showMessage("No se encontraron coordenadas").show()
            }
        }
    }



    /**
     * Passes the order id and the current product list to AddProductsActivity. If no response has
     * arrived yet, listProducts is null and so is the products extra.
     */
    private fun goAddProduct(){
        val i = Intent(this,AddProductsActivity::class.java)
        i.putExtra(PARAM_ORDER_ID,idOrder)
        i.putExtra(PRODUCTS_CART,listProducts?.arrayListToString())
        startActivity(i)
    }

    private fun getDataCall() : CallModel{
        val call = CallModel()
        call.order_id = idOrder
        call.type = USER_PICKER
        return call
    }

    private fun goChat(){
        // Chat needs both a real order id and a chatId from the server. The tracking socket is
        // closed first. Since that leaves socketTracking null, the next orderByIdResponse, for
        // example after onResume on return, opens a fresh connection.
        if(idOrder > 0){
            if(chatId.isNotEmpty()){
                closeSockets()
                initChat(idOrder,namePicker)
            }
        }
    }



    /**
     * Chooses the direction from the current visibility of expandableLayout. AutoTransition
     * animates status_card while the layout, the "more" row and the arrow switch between the
     * expanded and collapsed states.
     */
    private fun statusCard(){
        if(expandableLayout.visibility == View.GONE){
            val transition : Transition = AutoTransition()
            TransitionManager.beginDelayedTransition(status_card,transition)
            expandableLayout.visibility=View.VISIBLE
            more_tv.text = getString(R.string.see_less)
            more_ll.visibility = View.VISIBLE
            arrowStatusIv.setImageResource(R.drawable.ic_arrow_top)
        }else{
            val transition : Transition = AutoTransition()
            TransitionManager.beginDelayedTransition(status_card,transition)
            expandableLayout.visibility=View.GONE
            more_tv.text = getString(R.string.see_more)
            more_ll.visibility = View.GONE
            arrowStatusIv.setImageResource(R.drawable.ic_arrow_button)
        }
    }

    private fun statusHeadController(isVisible: Boolean){
        val message : String = EMPTY
        if(statusOrder == TypeStatusOrderPickup.PENDING.toString()){
            getString(R.string.msj_recicer_buy)
        }else if(statusOrder == TypeStatusOrderPickup.PICKER_ASSIGNED.toString()){
            getString(R.string.msj_order_reciver_2)
        }else if(statusOrder == TypeStatusOrderPickup.PICKING.toString()){
            getString(R.string.status_picking_picker_head)
        }else if(statusOrder == TypeStatusOrderPickup.PICKING_DONE.toString()){
            getString(R.string.msj_box_area)
        }else if(statusOrder == TypeStatusOrderPickup.PICKUP_DONE.toString()){
            getString(R.string.msj_order_reciver_3)
        }else if(statusOrder == TypeStatusOrderPickup.RECEIPT_UPLOADED.toString()){
            getString(R.string.msj_order_reciver_3)
        }else if(statusOrder == TypeStatusOrderPickup.DELIVERED.toString()){
            getString(R.string.msj_order_shipping_4)
        }
    }

    private fun initRecycler(){
        // The list's adapter is attached later, in orderByIdResponse, once products are known.
        products_rv.setInitRecycler(this, 0)
    }





    /**
     * Returns 0 until the first order response has created the adapter.
     */
    private fun getTotalProducts() : Int = adapterProduct?.getTotalProduct() ?: 0

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {

    }

    /**
     * Failure path from the presenter. It shows the message and closes the loader opened in
     * prepareView.
     */
    override fun orderMessageResponse(message: String) {
        if (message == DATA_NULL) {
            showMessage(DATA_NULL)
        } else {
            showMessage(message)
        }
        dismisLoader()
    }

    /**
     * Only the first element of the list is read, so the presenter must deliver at least one
     * order. Each call replaces every field and view, which is why socket events can just call
     * getOrderById again.
     */
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {
        var userAddress = arrayListOf<AddressModel>()
        var ordersProducts : ArrayList<ProductByidModel>? = arrayListOf()
        var orderHistorial : ArrayList<ObjectStatusHistory>?= arrayListOf()
        var datescheduledStr : String = EMPTY
        var cardType: String = EMPTY

        // Null collections from the server become empty lists, so the adapter and the address loop
        // always get a list.
        ordersProducts = orderById[0].items ?: arrayListOf()

        userAddress = orderById[0].address ?:  arrayListOf()

        this.chatId = orderById[0].chatId ?: EMPTY

        this.shooperPhoto = orderById[0].pickerPhoto.toString()

        // datos para el pickup
        datescheduledStr = orderById[0].dateScheduled ?: EMPTY
        cardType = orderById[0].cardType ?: EMPTY
        // Dashes are stripped before parsing with "dd/MMM/yyyy hh:mm". The result is rewritten
        // with the long month name in "dd/MMMM/yyyy - hh:mm", and then the suffix from
        // getContainsFormatHour is added.
        if (datescheduledStr.isNotEmpty()) {
            date_scheduled_tv.text = DateExtension()
                .stringFormatChangeEsp(
                    datescheduledStr.replace("-", ""),
                    "dd/MMM/yyyy hh:mm",
                    "dd/MMMM/yyyy - hh:mm"
                ) + " " + Methods.getContainsFormatHour(datescheduledStr)
        }

        val deliveryData = orderById[0].deliveryData
        // A name such as "First Last" is stored as "First". When deliveryData or pickerName is
        // null, the test still passes, split yields null, and namePicker becomes empty.
        if (deliveryData?.pickerName != "") {
            val currentPickerName = deliveryData?.pickerName?.split(" ")
            this.namePicker = currentPickerName?.get(0) ?: EMPTY
        }
        // The branch name is used later in the PICKUP_DONE message and in the store row.
        this.storeName = deliveryData?.branchName ?: EMPTY

        this.coordinates = deliveryData?.coordinates ?: EMPTY

        orderHistorial = orderById[0].statusHistory ?: ArrayList<ObjectStatusHistory>()
        this.statusOrder = orderById[0].status ?: EMPTY


        //String object
        val ordersObject = Gson().toJson(ordersProducts)

        listProducts?.clear()
        // The new list is what goAddProduct serializes, so added products always start from the
        // latest server state.
        listProducts = ordersProducts

        val preferences: PreferenceHelper? = AlsuperApplication.preferenceHelper
        // The same item list is also stored as Gson JSON through
        // PreferenceHelper.putOrderProducts.
        preferences?.putOrderProducts(ordersObject)
        // The adapter must be replaced before setDataOrder, because setDataOrder reads the product
        // count from it through getTotalProducts.
        adapterProduct = ProductTrackingAdapter(this, ordersProducts)

        products_rv.adapter = adapterProduct
        // setDataOrder must run before the cost block below. It writes descuento_alsupertv,
        // total_prod, totalCompratv and montoRetenidotv, and the cost block then overwrites them
        // with formatted amounts. Moving it after that block would undo the formatting.
        setDataOrder(userAddress)

        if (statusOrder == TypeStatusOrderPickup.DELIVERED.toString()) {
            socketTracking?.close()
        }

        if (statusOrder == TypeStatusOrder.DELIVERED.toString()) {
            closeSockets()
        }

        // Runs after namePicker and storeName are set, because the step methods put those values
        // into their messages.
        statusController(statusOrder)
        if(chatId.isNotEmpty()){
            // The null check stops each refetch caused by a socket event from opening another
            // connection. The picker photo is loaded only when chat is available.
            if (socketTracking == null) connectSocketStatus(chatId)
            shooperPhoto?.let {
                avatar_chat.setImageFromUrl(it)
            }
        }

        //Información de costos
        val total = orderById[0].total?.toString() ?: EMPTY
        // "#.00" always prints two decimals but drops a leading zero. For example, 1234.5 becomes
        // "1234.50", 0.5 becomes ".50" and 0.0 becomes ".00".
        val decimalFormat = DecimalFormat("#.00")

        val descuento = orderById[0].discount.toString()
        val ahorro = orderById[0].savings?.toString() ?: EMPTY
        val puntosCanjeados = orderById[0].exchangedPoints.toString()
        val subtotal = orderById[0].subtotal?.toString() ?: EMPTY
        val primerCobro = orderById[0].firstCharge?.toString() ?: EMPTY

        // A zero discount prints as "0.0" from Double.toString. Only a non-zero discount shows the
        // discount row and the points-redeemed line; otherwise all three views are hidden.
        if (descuento.isNotEmpty() && descuento != "0.0") {
            val descuentoResult = decimalFormat.format(descuento.toDouble()).toString() ?: EMPTY
            descuento_alsupertv?.text = "- $ $descuentoResult"
            descuento_alsupertv?.visibility = VISIBLE
            descuento_alsuper_titulotv?.visibility = VISIBLE
            puntos_canjeados_pick_up?.text = "Puntos canjeados ($puntosCanjeados)"
            puntos_canjeados_pick_up?.visibility = VISIBLE

        }else{
            descuento_alsupertv?.visibility = GONE
            descuento_alsuper_titulotv?.visibility = GONE
            puntos_canjeados_pick_up?.visibility = GONE
        }

        ahorro.let {
            // Savings, subtotal and total that are missing or can't be parsed fall back to 0.0
            // before formatting.
            val ahorroResult = decimalFormat.format(ahorro.toDoubleOrNull() ?: 0.0).toString()
            val subtotalResult = decimalFormat.format(subtotal.toDoubleOrNull() ?: 0.0).toString()
            val totalResult = decimalFormat.format(total.toDoubleOrNull() ?: 0.0).toString()

            // ".00" is how the format above prints zero, so savings of zero are shown as "$ 0.00".
            if(ahorroResult == ".00"){
                ahorrotv_pickup?.text = "$ 0.00"
            }else{
                ahorrotv_pickup?.text = "$ $ahorroResult"
            }
            total_prod?.text = "$ $subtotalResult"
            totalCompratv?.text = "$ $totalResult"
        }

        // firstCharge is the amount held on the card. It is formatted the same way and falls back
        // to 0.0.
        val montoRetenidoResult = decimalFormat.format(primerCobro.toDoubleOrNull() ?: 0.0).toString() ?: EMPTY
        montoRetenidotv?.text = "$ $montoRetenidoResult"

        // When the card type equals PAD_ORDER, the held-amount block and its note are hidden; any
        // other value shows them.
        if(cardType == PAD_ORDER){
            container_retencion_pick_ll.isVisible(false)
            retencion_pick_copy?.visibility = GONE
        }else{
            container_retencion_pick_ll?.isVisible(true)
            retencion_pick_copy?.visibility = VISIBLE
        }


        // The loader closes only after every view has been filled from this response.
        dismisLoader()
    }

    private fun setDataOrder(addressProduct: ArrayList<AddressModel>) {

        var address = EMPTY

        for (item in addressProduct) {
            address = "$address ${item.detail} ${item.city} ${item.state}"
        }
        // The count comes from the adapter built just before this call in orderByIdResponse.
        quantity_product_tv.text = Methods.getCurrencyFormatTotalProducts(this,getTotalProducts())
        store_name_tv.text = storeName
        name_picker_tv.text = namePicker
        descuento_alsupertv.text = descuentoAlsuper
        total_prod.text = totalproductos
        totalCompratv.text = totalCompra
        montoRetenidotv.text = montoRetenido
    }


    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {

    }

    /**
     * The presenter's success callback for sendCall.
     */
    override fun oderCall() {
        popUpCall()
    }

    /**
     * Turns the status string into one timeline layout. PENDING, an empty string and any unknown
     * value all end in statusPending. RECEIPT_UPLOADED reuses the PICKUP_DONE layout. DELIVERED
     * and CANCELED open the rating sheet or the cancel dialog, at most once each, without
     * restyling the timeline.
     */
    private fun statusController(statusOrder : String) {
        when (statusOrder) {
            TypeStatusOrderPickup.PICKER_ASSIGNED.toString() -> {
                statusReceiver()
            }
            TypeStatusOrderPickup.PICKING.toString() -> {
                statusPicking()
            }
            TypeStatusOrderPickup.PICKING_DONE.toString() -> {
                statusPickingDone()
            }
            TypeStatusOrderPickup.PICKUP_DONE.toString() -> {
                statusPickupDone()
            }
            TypeStatusOrderPickup.RECEIPT_UPLOADED.toString() -> {
                statusPickupDone()
            }
            TypeStatusOrderPickup.DELIVERED.toString() -> {
                if (!isRateOpen) {
                    order_rate_btn.callOnClick()
                }
                isRateOpen = true
            }

            TypeStatusOrderPickup.CANCELED.toString() -> {
                if(!isCancelOpen){
                    dialogCancelOrder()
                }
            }
            else -> {
                statusPending()
            }
        }
    }





    /**
     * Takes a View visibility constant and applies it to both header text views.
     */
    private fun headerNotification(visible : Int){
        messae_status_title_tv.visibility = visible
        message_status_tv.visibility = visible
    }

    /**
     * The ints are Typeface styles: 0 is NORMAL and 1 is BOLD. reciver_order_tv is bold when either
     * arg1 or arg2 is BOLD.
     */
    private fun boldController(arg1: Int,arg2:Int,arg3: Int,arg4: Int, arg5: Int){
        reciver_order_tv.setTypeface(null,arg1 or arg2)
        picking_tv.setTypeface(null,arg3)
        box_tv.setTypeface(null,arg4)
        delivered_tv.setTypeface(null,arg5)
    }

    /**
     * Both entry points to AddProductsActivity are disabled once picking is done.
     */
    private fun disableAddToCarBtn(){
        addProductBtn.isEnabled = false
        addToMoreProducts.isEnabled = false
    }

    /**
     * Step one is the active step: only the order label is enabled and checked, its card and
     * stroke are focused, and its icon is tinted white. The header and the shopper and rating
     * cards are hidden. The step methods below repeat this pattern, moving the focus along three
     * cards while checking off four labels.
     */
    private fun statusPending(){
        messae_status_title_tv.text = getString(R.string.status_pending_picker_head)
        message_status_tv.text = getString(R.string.status_pending_picker_copy)
        headerNotification(GONE)
        boldController(1,0,0,0,0)
        reciver_order_tv.enabled()
        picking_tv.desabled()
        box_tv.desabled()
        delivered_tv.desabled()
        user_date_shopper_cv.hide()
        container_rate_cv.hide()

        //Icons
        reciver_order_iv.visibility = VISIBLE
        picking_iv.visibility = INVISIBLE
        box_iv.visibility = INVISIBLE
        delivered_iv.visibility = INVISIBLE

        //Cards
        order_back_ll.onFocusStatus()
        picking_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        //Strokes
        order_stroke_ll.onFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        //Icons color
        order_ico.setColorFilter(ActivityCompat.getColor(this,R.color.white))
        picking_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        delivered_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
    }

    /**
     * Same timeline as pending, but the header is shown with the picker's first name and the
     * shopper card is visible.
     */
    private fun statusReceiver(){
        messae_status_title_tv.text = getString(R.string.status_asigned_picker_head)
        message_status_tv.text = Methods.getFormatString(this,R.string.status_asigne_picker_copy,namePicker)
        headerNotification(VISIBLE)
        boldController(0,1,0,0,0)
        reciver_order_tv.enabled()
        picking_tv.desabled()
        box_tv.desabled()
        delivered_tv.desabled()
        user_date_shopper_cv.show()
        container_rate_cv.hide()

        //Icons
        reciver_order_iv.visibility = VISIBLE
        picking_iv.visibility = INVISIBLE
        box_iv.visibility = INVISIBLE
        delivered_iv.visibility = INVISIBLE

        //Cards
        order_back_ll.onFocusStatus()
        picking_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        //Strokes
        order_stroke_ll.onFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        //Icons color
        order_ico.setColorFilter(ActivityCompat.getColor(this,R.color.white))
        picking_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        delivered_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
    }

    /**
     * Picking becomes the focused card. The order and picking labels are enabled and checked, and
     * the header names the picker.
     */
    private fun statusPicking(){
        messae_status_title_tv.text = getString(R.string.status_picking_picker_head)
        message_status_tv.text = Methods.getFormatString(this,R.string.status_picking_picker_copy,namePicker)
        headerNotification(VISIBLE)
        boldController(0,0,1,0,0)
        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_tv.desabled()
        delivered_tv.desabled()
        user_date_shopper_cv.show()
        container_rate_cv.hide()

        //Icons
        reciver_order_iv.visibility = VISIBLE
        picking_iv.visibility = VISIBLE
        box_iv.visibility = INVISIBLE
        delivered_iv.visibility = INVISIBLE

        //Cards
        order_back_ll.offFocusStatus()
        picking_back_ll.onFocusStatus()
        delivered_back_ll.offFocusStatus()

        //Strokes
        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.onFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        //Icons color
        order_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        picking_ico.setColorFilter(ActivityCompat.getColor(this,R.color.white))
        delivered_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
    }

    /**
     * The box step has no card of its own, so the picking card stays focused while the box label
     * is enabled and checked. From here on, adding products is disabled.
     */
    private fun statusPickingDone(){
        messae_status_title_tv.text = getString(R.string.msj_box_area)
        message_status_tv.text = getString(R.string.msj_box_area2)
        headerNotification(GONE)
        boldController(0,0,0,1,0)
        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_tv.enabled()
        delivered_tv.desabled()
        user_date_shopper_cv.show()
        container_rate_cv.hide()

        //Icons
        reciver_order_iv.visibility = VISIBLE
        picking_iv.visibility = VISIBLE
        box_iv.visibility = VISIBLE
        delivered_iv.visibility = INVISIBLE

        //Cards
        order_back_ll.offFocusStatus()
        picking_back_ll.onFocusStatus()
        delivered_back_ll.offFocusStatus()

        //Strokes
        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.onFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        //Icons color
        order_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        picking_ico.setColorFilter(ActivityCompat.getColor(this,R.color.white))
        delivered_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))

        //desactiva boton de add product
        disableAddToCarBtn()
    }

    /**
     * All four labels are enabled and checked, the delivered card is focused, and the rating card
     * replaces the shopper card. The second assignment to message_status_tv, naming the store, is
     * the one that ends up shown.
     */
    private fun statusPickupDone(){
        messae_status_title_tv.text = getString(R.string.msj_order_reciver_3)
        message_status_tv.text = Methods.getFormatString(this,R.string.status_pick_up_done_copy,storeName)
        message_status_tv.text = Methods.getFormatString(this,R.string.msj_order_pickup_pickup_done,storeName)
        headerNotification(VISIBLE)
        boldController(0,0,0,0,1)
        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_tv.enabled()
        delivered_tv.enabled()
        user_date_shopper_cv.hide()
        container_rate_cv.show()

        //Icons
        reciver_order_iv.visibility = VISIBLE
        picking_iv.visibility = VISIBLE
        box_iv.visibility = VISIBLE
        delivered_iv.visibility = VISIBLE

        //Cards
        order_back_ll.offFocusStatus()
        picking_back_ll.offFocusStatus()
        delivered_back_ll.onFocusStatus()

        //Strokes
        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.onFocusStatusStroke()

        //Icons color
        order_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        picking_ico.setColorFilter(ActivityCompat.getColor(this,R.color.icon_shippink_tracking))
        delivered_ico.setColorFilter(ActivityCompat.getColor(this,R.color.white))

        //desactiva boton de add product
        disableAddToCarBtn()
    }

    /**
     * The flag is set before the dialog is built, so it stays set even if building the dialog
     * throws. The dialog can't be cancelled; only Accept closes it, and Accept closes the socket
     * and then leaves through goHome.
     */
    private fun dialogCancelOrder() {

        try {
            isCancelOpen = true
            MaterialDialog(this)
                .customView(R.layout.dialog_message)
                .cornerRadius(15F)
                .apply {
                    val button = findViewById<MaterialButton>(R.id.ok_btn)
                    val titleMessage: TextView = findViewById(R.id.title_message_tv)
                    val message: TextView = findViewById(R.id.message_tv)
                    titleMessage.text = getString(R.string.order_canceled)
                    message.text = getString(R.string.order_canceled_copy)
                    button.text = getString(R.string.accept)
                    button.setOnClickListener {
                        closeSockets()
                        this.dismiss()
                        goHome()
                    }

                    this.cancelable(false)
                }
                .show()
        } catch (e: Exception) {

        }
    }

    /**
     * Asks before leaving the app for maps. Building the dialog and launching the maps intent each
     * swallow their own exceptions.
     */
    private fun dialogMaps() {
        try {
            MaterialDialog(this)
                .customView(R.layout.dialog_maps_message)
                .cornerRadius(15F)
                .apply {
                    val mapsButton = findViewById<MaterialButton>(R.id.accept_btn)
                    val cancelButton = findViewById<MaterialButton>(R.id.cancel_btn)

                    mapsButton.setOnClickListener {
                        this.dismiss()

                        try {
                            // The stored string is split on the comma and each part trimmed. For
                            // example, "10.5, -20.25" gives latitude "10.5" and longitude
                            // "-20.25". A value without a comma throws at index 1, and the
                            // exception is swallowed, so nothing opens.
                            val currentCoordinates = coordinates.split(",")
                            val latitude = currentCoordinates[0].trim()
                            val longitude = currentCoordinates[1].trim()
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr=$latitude,$longitude")
                            )
                            startActivity(intent)
                        } catch (e: Exception) {

                        }
                    }

                    cancelButton.setOnClickListener {
                        this.dismiss()
                    }

                    this.cancelable(false)
                }
                .show()
        } catch (e: Exception) {

        }
    }



    //SOCKET
    val onStatusTracking = Emitter.Listener { args ->
        runOnUiThread {
            // Socket listeners are called off the main thread, hence runOnUiThread. Any event on
            // the chatId channel leads to a full getOrderById, so the screen is redrawn by
            // orderByIdResponse. If parsing the payload throws, the fetch is skipped and only a
            // log line is written.
            try {
                val data = args[0]

                val stat = Gson().fromJson(data.toString(), StatusSocket::class.java)

                presenterOrder.getOrderById(tokenAlsuper, idOrder)

            } catch (e: Exception) {
                Log.e("TAG_SOCKET_TRACKING", "exception: ${e.message}")
            }
        }
    }

    /**
     * A failed connection is torn down and set to null, so the next order response, such as on the
     * next resume, tries again.
     */
    private val onConnectErrorTracking = Emitter.Listener {
        runOnUiThread {
            closeSockets()
        }

    }

    private val onConnectTracking = Emitter.Listener {
        runOnUiThread {
            Log.i("TAG_SOCKET_TRACKING", ": conectado")

        }
    }

    //SOCKET
    private fun connectSocketStatus(chatId: String) {
        try {
            // The address comes from ServerSetting. Subscribing must happen before connect so no
            // early event is lost.
            socketTracking = IO.socket(ServerSetting.url("https://api2.grocer.example"))
            socketTracking?.apply {

                // The server sends order updates on an event named after the order's chatId.
                on(chatId, onStatusTracking)
                on(Socket.EVENT_CONNECT, onConnectTracking)
                on(Socket.EVENT_CONNECT_ERROR, onConnectErrorTracking)
                connect()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no socket exists. Setting the field back to null lets orderByIdResponse
     * connect again later.
     */
    private fun closeSockets() {
        socketTracking?.apply {
            disconnect()
            close()
        }
        socketTracking = null
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {

    }

    override fun orderNewResponse(orderList: OrderHistorial) {

    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {

    }
}
