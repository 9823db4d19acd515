/*
 * Shows the live status of one home-delivery order. On every resume the order is fetched by id
 * through OrderPresenter, and the OrderInterface callback orderByIdResponse fills in the summary,
 * product list, totals and status timeline, and places the store and destination markers on the
 * map. Two socket.io connections keep the screen live. One listens on the order's tracking id for
 * shopper coordinates and moves the shopper marker and route. The other listens on the chat id and
 * refetches the order whenever an event arrives. Routes come from the Google Directions web API
 * through the GetDirection background task. statusController maps the status string to one of
 * seven view setups, and closeSockets runs before opening chat and on delivery.
 */
package com.allafen.alsuper.Modules.OrderTracking

import com.allafen.alsuper.Network.ServerSetting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View

import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.arrayListToString
import com.allafen.alsuper.Common.Extension.changeColorBackgrund
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.desabled
import com.allafen.alsuper.Common.Extension.enabled
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.offFocusStatus
import com.allafen.alsuper.Common.Extension.offFocusStatusStroke
import com.allafen.alsuper.Common.Extension.onFocusStatus
import com.allafen.alsuper.Common.Extension.onFocusStatusStroke
import com.allafen.alsuper.Common.Extension.plusHour
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.show
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.OrderTracking.Adapter.ProductTrackingAdapter
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.Chat.StatusSocket
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.CoordinatesTraking
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.ObjectStatusHistory
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.Network.Models.Routes.GoogleMapDTO
import com.allafen.alsuper.Network.RequestManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.Collections

import kotlinx.android.synthetic.main.activity_tracking_shipping.*

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

/**
 * Implements OnMapReadyCallback to receive the map asynchronously and OrderInterface to receive
 * presenter results; presenterOrder is created with this activity as its callback target.
 */
class ShippingTrackingActivity : BaseActivity(), OnMapReadyCallback, OrderInterface {

    /**
     * Null until onMapReady runs; every marker, camera and polyline call goes through mMap?., so
     * updates that arrive earlier are dropped rather than queued.
     */
    private var mMap: GoogleMap? = null
    /**
     * Products of the last fetched order; replaced on every orderByIdResponse and sent to
     * AddProductsActivity as a string.
     */
    private var listProducts: ArrayList<ProductByidModel>? = null
    private var adapterProduct: ProductTrackingAdapter? = null
    /**
     * Store position parsed from the delivery data; it is the destination of the going-to-branch
     * route and the origin of the delivering route drawn by statusController.
     */
    private var coordsStore: LatLng? = null
    /**
     * Customer delivery point, built from the first address's coordinates read as index 0 latitude
     * and index 1 longitude.
     */
    private var coordsDetination: LatLng? = null
    /**
     * Latest shopper position from the location socket; it stays null until the first coordinates
     * event, so no route that starts at the shopper is requested before then.
     */
    private var coordsShopper: LatLng? = null
    /**
     * Only the shopper marker is kept, so prepareMarquerTrakinh can remove the previous one before
     * adding the new position; store and destination markers are not held.
     */
    private var markerTraking: Marker? = null
    /**
     * Read from the intent extra on each prepareView; 0 when the extra is missing.
     */
    private var idOrder = 0
    /**
     * True when the screen is opened right after checkout; back navigation then also starts
     * HomeActivity.
     */
    private var isCheckout = false
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Socket for shopper coordinates and socket for chat status events; closeSockets sets both to
     * null, which lets orderByIdResponse open them again on the next fetch.
     */
    private var socketLocation: Socket? = null
    private var socketTracking: Socket? = null
    /**
     * Route-request flags read by statusController. getRouteUrl sets isGoingToBranch to true, so
     * the going-to-branch and picking branches request a route only until the first URL is built.
     * The delivering branch clears it first and so requests a route on every refresh.
     */
    private var isGoingToBranch = false
    private var isDelivering = false
    /**
     * Set once the delivered state has opened the rating sheet, so later refreshes do not open it
     * again.
     */
    private var isRateOpen = false
    private var presenterOrder = OrderPresenter(this)
    /**
     * Chat id of the order; when non-empty it is the event name the status socket listens on.
     */
    private var chatId : String =EMPTY

    private var namePicker =EMPTY
    private var storeName =EMPTY
    /**
     * Status name that statusController, statusHeadController and the coordinates listener compare
     * against TypeStatusOrder values.
     */
    private var statusOrder =EMPTY
    private var shooperPhoto =EMPTY
    private val TAG = "bottom_sheet_shipping"

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_shipping)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_tracking_shipping) as SupportMapFragment
        // onMapReady stores the map later; mMap is null until then.
        mapFragment.getMapAsync(this)
        isCheckout = intent.getBooleanExtra(CHECKOUT, false)
        initListeners()
        initRecycler()
        initSheetTracking()

        header_status_ll.isVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // The order is fetched again on every resume, for example after returning from chat or
        // from the add-products screen, so status and totals follow the server.
        prepareView()
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes this activity; after checkout, HomeActivity is started as
        // well, so the user lands on home.
        super.onBackPressed()
        try {
            if (isCheckout) {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()

            }
        } catch (e: Exception) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting the sockets stops their listeners from posting work to this destroyed
        // activity.
        closeSockets()
        mMap?.clear()
    }

    /**
     * Only stores the map; the order and socket handlers add markers and routes once it is set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
    }

    private fun prepareView() {
        // A loader that is already showing is dismissed before a new one is shown;
        // orderByIdResponse or orderMessageResponse dismisses it when the fetch completes.
        dismisLoader()
        showLoader()
        idOrder = intent.getIntExtra(ORDER_TRACKING_ACTIVITY, 0)
        // The result comes back asynchronously through orderByIdResponse on success or
        // orderMessageResponse otherwise.
        presenterOrder.getOrderById(tokenAlsuper, idOrder)
        order_id_tv.text =
            Html.fromHtml(Methods.getFormatOrderTraking(this, idOrder))
        arrowStatusIv.setImageResource(R.drawable.ic_arrow_top)
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    private fun initListeners() {
        // Both the text and the arrow toggle the expandable status card.
        more_tv.setOnClickListener { statusCard() }
        arrowStatusIv.setOnClickListener { statusCard() }
        // Opens the full product list screen without any extras.
        more_products_tracking_tv.setOnClickListener {
            val intent = Intent(
                this,
                ProductTrackingActivity::class.java
            )
            startActivity(intent)
        }
        back_tracking_iv.setOnClickListener {
            onBackPressed()
        }
        chat_container_ll.setOnClickListener {
            goChat()
        }
        chatBtn.setOnClickListener {
            goChat()
        }
        callBtn.setOnClickListener {
            // The call request carries this order's id and the USER_SHOPPER type from getDataCall.
            presenterOrder.sendCall(getDataCall(), tokenAlsuper)
        }
        // Both add buttons open the same flow, and disableAddToCarBtn disables them together.
        addProductBtn.setOnClickListener {
            goAddProduct()
        }
        addToMoreProducts.setOnClickListener {
            goAddProduct()
        }
        helpBtn.setOnClickListener {
            // The order type comes from stored preferences and falls back to EMPTY when the helper
            // or the value is null.
            sheetHelper(AlsuperApplication.preferenceHelper?.orderType?:EMPTY,statusOrder, idOrder)
        }
        order_rate_btn.setOnClickListener {
            try {
                // Opens the rating sheet with the shopper's first name and photo; any exception is
                // swallowed, so a failing sheet does not end the screen. statusDelivered also
                // triggers this through callOnClick.
                rateOrderSheet(namePicker?:EMPTY, shooperPhoto, idOrder,0, TypeLocation.SHIPPING.toString())

            }catch (e:Exception){}
        }
    }

    /**
     * Sends the order id and the current product list, converted by arrayListToString, to
     * AddProductsActivity; listProducts is null until the first order response arrives.
     */
    private fun goAddProduct(){
        val intent= Intent(this,AddProductsActivity::class.java)
        intent.putExtra(PARAM_ORDER_ID,idOrder)
        intent.putExtra(PRODUCTS_CART, listProducts?.arrayListToString())
        startActivity(intent)
    }

    /**
     * Builds the call request for this order, with USER_SHOPPER as the type.
     */
    private fun getDataCall():CallModel{
        val data= CallModel()
        data.order_id=idOrder
        data.type = USER_SHOPPER
        return data
    }

    /**
     * The sockets are closed before chat opens; orderByIdResponse reopens them after onResume
     * fetches the order again.
     */
    private fun goChat() {
        closeSockets()
        initChat(idOrder, namePicker)
    }

    /**
     * beginDelayedTransition is called before the visibility change so that the layout change of
     * status_card is animated; the label and arrow icon flip on each toggle.
     */
    private fun statusCard() {
        if (expandableLayout.visibility == View.GONE) {
            TransitionManager.beginDelayedTransition(
                status_card,
                AutoTransition()
            )
            expandableLayout.visibility = View.VISIBLE
            more_tv.text = getString(R.string.see_less)
            more_ll.visibility = View.VISIBLE
            arrowStatusIv.setImageResource(R.drawable.ic_arrow_top)
        } else {
            TransitionManager.beginDelayedTransition(
                status_card,
                AutoTransition()
            )
            expandableLayout.visibility = View.GONE
            more_tv.text = getString(R.string.see_more)
            more_ll.visibility = View.GONE
            arrowStatusIv.setImageResource(R.drawable.ic_arrow_button)

        }

    }

    /**
     * Picks a header message string for the current statusOrder; a status that matches no case
     * leaves it EMPTY.
     */
    private fun statusHeadController(isVisible: Boolean) {

        var messageHeaderTracking = EMPTY



        when (statusOrder) {
            TypeStatusOrder.PENDING.toString() -> {
                messageHeaderTracking = getString(R.string.msj_recicer_buy)
            }
            TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString() -> {
                messageHeaderTracking = getString(R.string.msj_order_shipping_going_to_branch)
            }
            TypeStatusOrder.PICKING.toString() ->{
                messageHeaderTracking = getString(R.string.msj_order_shipping)
            }
            TypeStatusOrder.PICKING_DONE.toString() ->{
                messageHeaderTracking = getString(R.string.msj_box_area)
            }
            TypeStatusOrder.DELIVERING.toString() ->{
                messageHeaderTracking = getString(R.string.msj_order_shipping_2)
            }
            TypeStatusOrder.SHOPPER_ARRIVED.toString() ->{
                messageHeaderTracking = getString(R.string.msj_order_shipping_3)
            }
            TypeStatusOrder.DELIVERED.toString() ->{
                messageHeaderTracking = getString(R.string.msj_order_shipping_4)
            }
        }
    }

    /**
     * Only the layout is configured here; orderByIdResponse creates the adapter for each order.
     */
    private fun initRecycler() {
        products_rv.setInitRecycler(this, 0)
    }

    @SuppressLint("RestrictedApi")
    private fun initSheetTracking() {
        // The header follows the sheet: it is hidden when the sheet is fully expanded and shown
        // when collapsed, while dragging and settling leave it unchanged.
        bottomSheetBehavior = BottomSheetBehavior.from(persistent_bottom_sheet_shipping)
        bottomSheetBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
                System.out.print(newState)

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        header_tracking_ll.isVisible(false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        header_tracking_ll.isVisible(true)
                    }
                }
            }

            override fun onSlide(@NonNull bottomSheet: View, slideOffset: Float) {
            }
        })


    }

    /**
     * Any state other than expanded, including hidden or dragging, moves the sheet to expanded.
     */
    private fun expandCollapseSheet() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        }

    }


    /**
     * Reads the count from the current adapter, so the result is 0 until orderByIdResponse creates
     * one.
     */
    private fun getTotalProducts(): Int {
        return adapterProduct?.getTotalProduct() ?: 0
    }

    //region GET ORDER RESPONSE
    override fun orderMessageResponse(message: String) {
        if (message == DATA_NULL) {
            showMessage(DATA_NULL)
        } else {
            showMessage(message)
        }
        dismisLoader()
    }

    @SuppressLint("SetTextI18n")
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {
        var trackingId: String = EMPTY
        val listDate: ArrayList<String> = ArrayList()
        var listProducts: ArrayList<ProductByidModel> = ArrayList()
        var listAddress: ArrayList<AddressModel> = ArrayList()
        var cardNumber = EMPTY
        var orderConfirmNumber = EMPTY
        var historial: ArrayList<ObjectStatusHistory> = ArrayList()

        // Missing fields become EMPTY or empty lists, so the later string and size checks need no
        // null handling.
        orderConfirmNumber = orderById[0].token?:EMPTY
        listProducts = orderById[0].items  ?: ArrayList()
        trackingId = orderById[0].trackingId ?: EMPTY
        chatId = orderById[0].chatId ?: EMPTY
        shooperPhoto = orderById[0].shopperPhoto.toString()
        listAddress = orderById[0].address  ?: ArrayList()
        val dateScheduled = orderById[0].dateScheduled?: EMPTY
        val payment = orderById[0].cardType?: EMPTY


        // Dashes are stripped before parsing; the text shows the formatted date, then the time
        // passed through plusHour with 1, then the suffix from getContainsFormatHour.
        if (dateScheduled.isNotEmpty()) {
            val prepareDate = DateExtension().stringFormatChangeEsp(
                dateScheduled.replace("-", ""),
                "dd/MMM/yyyy hh:mm", "dd/MMMM/yyyy - hh:mm"
            )
            val prepareHour = DateExtension().plusHour(
                DateExtension()
                    .stringFormatChangeEsp(
                        dateScheduled.replace("-", ""),
                        "dd/MMM/yyyy hh:mm",
                        "hh:mm"
                    ), 1
            )
            date_scheduled_tv.text =
                "$prepareDate-$prepareHour ${Methods.getContainsFormatHour(dateScheduled)}"
        }

        // A null name also passes this check, because null is not equal to "", and the chain then
        // yields EMPTY. Only the first space-separated word is kept, so "First Last" becomes
        // "First". An empty name keeps the previous namePicker.
        if (orderById[0].deliveryData?.shopperName  != "") {
            namePicker = orderById[0].deliveryData?.shopperName?.split(" ")?.get(0) ?: EMPTY
        }
        storeName = orderById[0].deliveryData?.branchName?: EMPTY
        val deliveryDataCoord=orderById[0].deliveryData?.coordinates.toString()
        historial = orderById[0].statusHistory ?: ArrayList()
        statusOrder = orderById[0].status?: EMPTY
        // Coordinates of the first address; empty when the address list or its coordinates are
        // missing, which skips the destination marker below.
        var address=orderById[0].address?.get(0)?.coordinates?.let { it } ?: arrayListOf()

        // The product list is also saved to preferences as Gson JSON.
        val list: String = Gson().toJson(listProducts)
        AlsuperApplication.preferenceHelper?.putOrderProducts(list)

        // The local list shadows the field; the field is cleared and then replaced, so
        // goAddProduct sends the latest products.
        this.listProducts?.clear()
        this.listProducts = listProducts

        // The adapter has to be set before setDataOrder, which reads the product total from it
        // through getTotalProducts.
        adapterProduct = ProductTrackingAdapter(this, listProducts)
        products_rv.adapter = adapterProduct

        setDataOrder(listAddress)
        // The location socket is connected only when none exists, so repeated fetches reuse the
        // open connection; trackingId is the event name for coordinates.
        if (socketLocation == null) connectSocketGetLocation(trackingId)

        // Each fetch adds another store marker without removing earlier ones; only onPostExecute
        // in GetDirection clears the map and redraws one marker of each kind.
        coordsStore = Methods.strToLatLng(deliveryDataCoord)
        coordsStore?.let { prepareMarquer(it) }
        if (historial.isNotEmpty()) {
            val recivedDate =
                StatusOrderFactory().getDateOrder(historial).replace("-", "")

            val parsePicking =
                DateExtension().stringFormatChangeEsp(
                    recivedDate,
                    "mdd/MMM/yyyy hh:m", "dd/MMMM/yyyy - hh:mm"
                ) + " ${Methods.getContainsFormatHour(
                    StatusOrderFactory().getDateOrder(
                        historial
                    )
                )}"
        }
        if (address.size > 0) {
            val latDeli = address[0]
            val lngDeli = address[1]
            coordsDetination = LatLng(latDeli, lngDeli)
            coordsDetination?.let { prepareMarquerDelivery(it) }
        }
        // The camera is fitted to the store and destination only when both are known; before
        // onMapReady this does nothing.
        if (coordsStore != null && coordsDetination != null) {
            centerMap(coordsStore!!, coordsDetination!!)
        }

        if (statusOrder == TypeStatusOrder.DELIVERED.toString()) {
            closeSockets()
        }
        statusController(statusOrder)
        // The status socket uses the chat id as its event name, so it is opened only when an id
        // exists and no status socket is open.
        if (chatId.isNotEmpty()) {
            if (socketTracking == null) connectSocketStatus(chatId)
            shooperPhoto?.let { avatar_chat.setImageFromUrl(it) }

        }
        confirmNumberTv.text = orderConfirmNumber
        var costoEnvio = orderById[0].shipping?.toString() ?: EMPTY
        var propina = orderById[0].tip?.toString() ?:EMPTY
        var total = orderById[0].total?.toString() ?:EMPTY
        // With the pattern "#.00" every value gets exactly two decimals and no forced integer
        // digit: 12.5 becomes "12.50" and 0.0 becomes ".00", which is why savings is compared with
        // ".00" below.
        val df = DecimalFormat("#.00")
        var savings = orderById[0].savings?.toString() ?:EMPTY
        var canjeados = orderById[0].exchangedPoints.toString()
        var totalProdutos = orderById[0].subtotal?.toString() ?:EMPTY
        var firstCharge = orderById[0].firstCharge?.toString() ?:EMPTY
        val descuentoalsuper = orderById[0].discount?.toString() ?:EMPTY

        //region Propina
        if (propina.isNotEmpty() && propina != "0.0") {
            // The tip is shown only when present and not "0.0", the text of a zero Double;
            // otherwise both the amount and its title are hidden.
            propina = df.format(propina.toDouble()).toString()
            Propina.text = "$ $propina"
        } else {
            Propina.visibility = View.GONE
            tituloPropina.visibility = View.GONE
        }
        //endregion

        //region Discount
        if (descuentoalsuper.isNotEmpty() && descuentoalsuper != "0.0") {
            // The redeemed-points line is shown and hidden together with the discount amount and
            // its title.
            val desc = df.format(descuentoalsuper.toDouble()).toString()
            descuentoAlsupertvship.text = "$ $desc"
            tvTituloDescuentoAlSuper.visibility = View.VISIBLE
            puntosCanjeadosShipping.text =
                "Puntos canjeados ($canjeados)"
        } else {
            descuentoAlsupertvship.visibility = View.GONE
            tvTituloDescuentoAlSuper.visibility = View.GONE
            puntosCanjeadosShipping.visibility = View.GONE
        }
        //endregion

        costoEnvio = df.format(costoEnvio.toDoubleOrNull() ?: 0.0).toString()
        // Missing or unparsable amounts fall back to 0.0 and so format as ".00".
        totalProdutos = df.format(totalProdutos.toDoubleOrNull() ?: 0.0).toString()
        total = df.format(total.toDoubleOrNull() ?: 0.0).toString()
        firstCharge = df.format(firstCharge.toDoubleOrNull() ?: 0.0).toString()
        savings= df.format(savings.toDoubleOrNull() ?: 0.0).toString()

        // A zero saving is shown as "$ 0.00" instead of the bare ".00" from the formatter.
        if (savings==".00"){
            ahorrotv.text="$ 0.00"
        }else{
            ahorrotv.text="$ $savings"
        }


        costoEnviotv.text="$ $costoEnvio"
        total_prod.text="$ $totalProdutos"
        totalCompratv.text="$ $total"
        montoRetenidotv.text="$ $firstCharge"

        // When cardType equals PAD_ORDER, the retention amount and confirmation code are
        // hidden. Every other payment type shows them.
        if (payment == PAD_ORDER) {
            container_retencion_ll.isVisible(false)
            retencionCopy.visibility = View.GONE
            orderCodeConfirmTv.visibility = View.GONE
            confirmNumberTv.visibility = View.GONE
        } else {
            container_retencion_ll.isVisible(true)
            retencionCopy.visibility = View.VISIBLE
            orderCodeConfirmTv.visibility = View.VISIBLE
            confirmNumberTv.visibility = View.VISIBLE
        }
        // The loader is dismissed only after every view has been filled.
        dismisLoader()
    }

    /**
     * OrderInterface callback for a call request; it shows the call popup.
     */
    override fun oderCall() {
        popUpCall()
    }

    /**
     * Every address adds " detail city state", so the text starts with a space, and an empty list
     * gives empty text.
     */
    private fun setDataOrder(addressProduct: ArrayList<AddressModel>) {
        var address:String= EMPTY
        addressProduct.forEach {
            address += " ${it.detail} ${it.city} ${it.state}"
        }

        quantity_product_tv.text =
            Methods.getCurrencyFormatTotalProducts(this, getTotalProducts())
        name_picker_tv.text = namePicker

        addressTv.text = address
    }

    /**
     * Maps the status name to its view setup; an unmatched status, EMPTY included, shows the
     * pending view. Going to branch and picking request a shopper-to-store route, delivering
     * requests a store-to-destination route, and the other statuses request none.
     */
    private fun statusController(valueStatus: String) {
        when (valueStatus) {
            TypeStatusOrder.PENDING.toString() -> {
                statusPending()
            }
            TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString() -> {
                // routeUrls stays null until both the store and shopper positions are known, and
                // coordsShopper only comes from the location socket.
                coordsStore?.let { prepareMarquer(it) }
                statusGoingToBrahnch()
                if (isGoingToBranch!=true && isDelivering!=true) {
                    val routeUrls = coordsStore?.let {
                        coordsShopper?.let { it1 ->
                            getRouteUrl(
                                it1,
                                coordsStore!!,
                                "driving"
                            )
                        }
                    }
                    routeUrls?.let { GetDirection(routeUrls).execute() }
                }
            }
            TypeStatusOrder.PICKING.toString() -> {
                coordsStore?.let { prepareMarquer(it) }
                statusPicking()
                if (isGoingToBranch!=true && isDelivering!=true) {
                    val routeUrls = coordsStore?.let {
                        coordsShopper?.let { it1 ->
                            getRouteUrl(
                                it1,
                                coordsStore!!,
                                "driving"
                            )
                        }
                    }
                    routeUrls?.let { GetDirection(routeUrls).execute() }
                }
            }
            TypeStatusOrder.PICKING_DONE.toString() -> {
                statusPickingDone()
            }
            TypeStatusOrder.DELIVERING.toString() ->{
                // isGoingToBranch is cleared first because getRouteUrl sets it again, so each
                // delivering refresh requests a new route.
                isGoingToBranch=false
                isDelivering=true
                statusDelivering()
                if (isGoingToBranch!=true && isDelivering==true) {
                    val routeUrls = coordsStore?.let {
                        coordsDetination?.let { it1 ->
                            getRouteUrl(
                                it,
                                it1,
                                "driving"
                            )
                        }
                    }
                    routeUrls?.let { GetDirection(routeUrls).execute() }
                }
            }
            TypeStatusOrder.SHOPPER_ARRIVED.toString() ->{
                statusArrived()
            }
            TypeStatusOrder.DELIVERED.toString() ->{
                statusDelivered()
            }
            else ->{
                statusPending()
            }
        }

    }

    /**
     * Takes a View visibility constant; callers pass 8, which is View.GONE, or 0, which is
     * View.VISIBLE.
     */
    private fun headerNotification(selector:Int) {
        messae_status_title_tv.visibility = selector
        message_status_tv.visibility = selector
    }

    /**
     * Each argument is a Typeface style for one timeline label; callers pass 0 (NORMAL) or 1
     * (BOLD) and bold only the current step.
     */
    private fun boldController(
        sBuy: Int,
        sPikg: Int,
        sArea: Int,
        sDelver: Int,
        sDelvered: Int
    ) {
        reciver_order_tv.setTypeface(null, sBuy)
        picking_tv.setTypeface(null, sPikg)
        box_area_tv.setTypeface(null, sArea)
        delivering_tv.setTypeface(null, sDelver)
        delivered_tv.setTypeface(null, sDelvered)

    }

    /**
     * Called from picking done onward; no status setup here enables the buttons again, so they
     * stay disabled for the rest of this activity.
     */
    private fun disableAddToCarBtn() {
        addProductBtn.changeColorBackgrund(R.color.color_solid_identidad_as_verde_opacity)
        addProductBtn.isEnabled = false
        addToMoreProducts.isEnabled=false
    }

    /**
     * Steps up to the current one are enabled and checked and later ones are disabled; the current
     * step's background and stroke get focus and its icon is tinted white. Here the received-order
     * step is current and the shopper card is hidden.
     */
    private fun statusPending() {
        messae_status_title_tv.text = getString(R.string.order_received)
        message_status_tv.text = getString(R.string.msj_order_reciver2)
        headerNotification(8)
        boldController(1, 0, 0, 0, 0)
        user_date_shopper_cv.visibility = View.GONE

        reciver_order_tv.enabled()
        picking_tv.desabled()
        box_area_tv.desabled()
        delivering_tv.desabled()
        delivered_tv.desabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.INVISIBLE
        cajasIv.visibility = View.INVISIBLE
        deliveringIv.visibility = View.INVISIBLE
        delivered_iv.visibility = View.INVISIBLE

        order_back_ll.onFocusStatus()
        picking_back_ll.offFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        order_stroke_ll.onFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        order_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        picking_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivered_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )

        statusSshopprCard.visibility = View.GONE
    }

    /**
     * The timeline matches the pending view, with the order step still current, but the message
     * names the shopper and the shopper date card is shown.
     */
    private fun statusGoingToBrahnch() {
        messae_status_title_tv.text = getString(R.string.status_shopper_going_to_branch)
        message_status_tv.text = Methods.getFormatOrderGoingToBranch(this, namePicker)
        headerNotification(8)
        boldController(1, 0, 0, 0, 0)
        user_date_shopper_cv.visibility = View.VISIBLE

        reciver_order_tv.enabled()
        picking_tv.desabled()
        box_area_tv.desabled()
        delivering_tv.desabled()
        delivered_tv.desabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.INVISIBLE
        cajasIv.visibility = View.INVISIBLE
        deliveringIv.visibility = View.INVISIBLE
        delivered_iv.visibility = View.INVISIBLE

        order_back_ll.onFocusStatus()
        picking_back_ll.offFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        order_stroke_ll.onFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        order_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        picking_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivered_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )

        statusSshopprCard.visibility = View.GONE
    }

    /**
     * Picking is current; box_area_tv and cajasIv are not set here and keep whatever the previous
     * setup left.
     */
    private fun statusPicking() {
        messae_status_title_tv.text = getString(R.string.status_picking)
        message_status_tv.text = Methods.getFormatOrderReceiver(this, namePicker)
        headerNotification(0)
        boldController(0, 1, 0, 0, 0)
        user_date_shopper_cv.visibility = View.VISIBLE

        reciver_order_tv.enabled()
        picking_tv.enabled()
        delivering_tv.desabled()
        delivered_tv.desabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.VISIBLE
        deliveringIv.visibility = View.INVISIBLE
        delivered_iv.visibility = View.INVISIBLE

        order_back_ll.offFocusStatus()
        picking_back_ll.onFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.onFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        order_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        picking_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivered_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )

        statusSshopprCard.visibility = View.GONE
    }

    /**
     * The box-area step has no background or stroke of its own, so the picking background keeps
     * focus while the box label is bolded and checked.
     */
    private fun statusPickingDone() {
        messae_status_title_tv.text = getString(R.string.msj_box_area)
        message_status_tv.text = getString(R.string.msj_box_area2)
        headerNotification(8)
        boldController(0, 0, 1, 0, 0)
        user_date_shopper_cv.visibility = View.VISIBLE

        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_area_tv.enabled()
        delivering_tv.desabled()
        delivered_tv.desabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.VISIBLE
        cajasIv.visibility = View.VISIBLE
        deliveringIv.visibility = View.INVISIBLE
        delivered_iv.visibility = View.INVISIBLE

        order_back_ll.offFocusStatus()
        picking_back_ll.onFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.offFocusStatus()

        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.onFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        order_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        picking_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivered_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )

        statusSshopprCard.visibility = View.GONE
        disableAddToCarBtn()
    }

    /**
     * The shopper status card becomes visible from delivering onward.
     */
    private fun statusDelivering() {
        messae_status_title_tv.text = getString(R.string.msj_order_shipping_2)
        message_status_tv.text = Methods.deliveringtFormat(this, namePicker)
        headerNotification(0)
        boldController(0, 0, 0, 1, 0)
        user_date_shopper_cv.visibility = View.VISIBLE

        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_area_tv.enabled()
        delivering_tv.enabled()
        delivered_tv.desabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.VISIBLE
        cajasIv.visibility = View.VISIBLE
        deliveringIv.visibility = View.VISIBLE
        delivered_iv.visibility = View.INVISIBLE

        order_back_ll.offFocusStatus()
        picking_back_ll.offFocusStatus()
        delivering_back_ll.onFocusStatus()
        delivered_back_ll.offFocusStatus()

        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivering_stroke_ll.onFocusStatusStroke()
        delivered_stroke_ll.offFocusStatusStroke()

        order_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        picking_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivering_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        delivered_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )

        statusSshopprCard.visibility = View.VISIBLE
        disableAddToCarBtn()
    }

    /**
     * Every step is checked; delivered_ico keeps its earlier tint here, while the delivered
     * background and stroke take focus.
     */
    private fun statusArrived() {
        messae_status_title_tv.text = getString(R.string.status_arrived)
        message_status_tv.text = getString(R.string.msj_order_delivered)
        headerNotification(0)
        boldController(0, 0, 0, 0, 1)
        user_date_shopper_cv.visibility = View.VISIBLE

        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_area_tv.enabled()
        delivering_tv.enabled()
        delivered_tv.enabled()
        container_rate_cv.hide()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.VISIBLE
        cajasIv.visibility = View.VISIBLE
        deliveringIv.visibility = View.VISIBLE
        delivered_iv.visibility = View.VISIBLE

        order_back_ll.offFocusStatus()
        picking_back_ll.offFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.onFocusStatus()

        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.onFocusStatusStroke()

        order_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        picking_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )


        statusSshopprCard.visibility = View.VISIBLE
        statusHeaderTv.text = getString(R.string.shopper_arrived)
        status_ico.changeImage(getDrawable(R.drawable.ic_check_tracking))
        disableAddToCarBtn()
    }

    private fun statusDelivered() {
        messae_status_title_tv.text = getString(R.string.status_delivered)
        message_status_tv.text = getString(R.string.status_delivered)
        headerNotification(0)
        boldController(0, 0, 0, 0, 1)
        user_date_shopper_cv.visibility = View.GONE


        reciver_order_tv.enabled()
        picking_tv.enabled()
        box_area_tv.enabled()
        delivering_tv.enabled()
        delivered_tv.enabled()
        // Calling hide and then show leaves the rating card visible.
        container_rate_cv.hide()
        container_rate_cv.show()
        // The sockets close here because a delivered order needs no further status or position
        // events.
        closeSockets()

        reciver_order_iv.visibility = View.VISIBLE
        picking_iv.visibility = View.VISIBLE
        cajasIv.visibility = View.VISIBLE
        deliveringIv.visibility = View.VISIBLE
        delivered_iv.visibility = View.VISIBLE

        order_back_ll.offFocusStatus()
        picking_back_ll.offFocusStatus()
        delivering_back_ll.offFocusStatus()
        delivered_back_ll.onFocusStatus()

        order_stroke_ll.offFocusStatusStroke()
        picking_stroke_ll.offFocusStatusStroke()
        delivering_stroke_ll.offFocusStatusStroke()
        delivered_stroke_ll.onFocusStatusStroke()

        order_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        picking_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivering_ico.setColorFilter(
            ActivityCompat.getColor(
                this,
                R.color.icon_shippink_tracking
            )
        )
        delivered_ico.setColorFilter(ActivityCompat.getColor(this, R.color.white))
        // callOnClick runs the same listener as a tap and opens the rating sheet; isRateOpen
        // limits this to the first delivered refresh.
        if(!isRateOpen){
            order_rate_btn.callOnClick()
        }
        isRateOpen=true
        statusSshopprCard.visibility = View.VISIBLE
        statusHeaderTv.text = getString(R.string.shopper_arrived)
        status_ico.changeImage(getDrawable(R.drawable.ic_check_tracking))
        disableAddToCarBtn()
    }

    //region SOCKETS
    //region IO SOCKET

    //region DISCONNECT
    private fun closeSockets() {
        // Both sockets are stopped and the fields set to null; the null fields let
        // orderByIdResponse open new sockets on the next fetch, for example after returning from
        // chat.
        socketTracking?.disconnect()
        socketLocation?.disconnect()
        socketLocation?.close()
        socketTracking?.close()
        socketLocation = null
        socketTracking = null
    }
    //endregion

    //region CONNECT SOCKETS
    private fun connectSocketGetLocation(trackingId: String) {
        // The session token is sent as the Authorization value in the socket.io auth payload, and
        // all listeners are attached before connect is called.
        try {
            val opts = IO.Options.builder()
                .setAuth(Collections.singletonMap("Authorization", tokenAlsuper))
                .build()
            socketLocation = IO.socket(URI.create(ServerSetting.url(RequestManager().getUrlTracking())), opts)
            if (trackingId != null) {
                // The event name is the order's tracking id, and each event carries one shopper
                // position.
                socketLocation?.on(trackingId, onCoordinates)
            }
            socketLocation?.on(Socket.EVENT_CONNECT, onConnectLocation)
            socketLocation?.on(Socket.EVENT_DISCONNECT, onDisconnectLocation)
            socketLocation?.on(Socket.EVENT_CONNECT_ERROR, onConnectErrorLocation)
            socketLocation?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    private fun connectSocketStatus(chatId: String) {
        try {
            socketTracking = IO.socket(ServerSetting.url("https://api2.grocery.example"))
            if (chatId != null) {
                // The chat id is the event name; any event on it makes onStatusTracking fetch the
                // order again.
                socketTracking?.on(chatId, onStatusTracking)
            }
            socketTracking?.on(Socket.EVENT_CONNECT, onConnectTracking)
            socketLocation?.on(Socket.EVENT_DISCONNECT, onDisconnectTraking)
            socketTracking?.on(Socket.EVENT_CONNECT_ERROR, onConnectErrorTracking)
            socketTracking?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }


    //region LISTENERS
    private val onConnectLocation =
        Emitter.Listener {
            // socket.io runs its callbacks off the main thread, so each listener switches to the
            // UI thread before it touches views or the map.
            runOnUiThread {
                Log.i("TAG_tracking_ship", ": conectado")
            }
        }
    private val onDisconnectLocation =
        Emitter.Listener {
            runOnUiThread {
            }
        }
    private val onConnectErrorLocation =
        Emitter.Listener {
            runOnUiThread { Log.e("TAG_tracking_ship", ": Unable to connect to NodeJS server = $it") }
        }

    // Receives the shopper position and updates the map according to the order status
    val onCoordinates = Emitter.Listener {
        // The first argument is cast to JSONObject and parsed again with Gson; coordinates index 0
        // is latitude and index 1 is longitude, and a missing value becomes 0.0. Any failure, such
        // as a different payload type, is logged and that update is dropped.
        runOnUiThread {
            try {
                val data = it[0] as JSONObject
                val json = data.toString()
                val problemReportsSocket =
                    Gson().fromJson(json, CoordinatesTraking::class.java)
                val latCord= problemReportsSocket.coordinates?.get(0)?:0.0
                val lngCord= problemReportsSocket.coordinates?.get(1)?:0.0
                coordsShopper = LatLng(latCord,lngCord)
                when(statusOrder){
                    TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString()->{
                        // Going to branch also runs statusController again, which requests its own
                        // route only while isGoingToBranch is false; here the camera frames store
                        // and shopper and a shopper-to-store route is requested.
                        statusController(statusOrder)
                        coordsStore?.let { it1 ->
                        coordsShopper?.let { it2 -> centerMapTrakinng(it1, it2) } }
                        coordsShopper?.let {  prepareMarquerTrakinh(it)
                            val routeTrackingUrl  = coordsStore?.let { it1 ->
                                getRouteUrl(
                                    it,
                                    it1,
                                    "driving"
                                )
                            }
                            routeTrackingUrl?.let { GetDirection(routeTrackingUrl).execute() }
                            }

                    }
                    TypeStatusOrder.PICKING_DONE.toString(),TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString(),TypeStatusOrder.PICKING.toString()->{
                        // For picking and picking done, only the shopper marker and the camera
                        // move; no route is requested.
                        coordsStore?.let { it1 ->
                            coordsShopper?.let { it2 -> centerMapTrakinng(it1, it2)} }
                        coordsShopper?.let {    prepareMarquerTrakinh(it)  }
                    }
                    TypeStatusOrder.DELIVERING.toString()->{

                        // While delivering, the camera frames destination and shopper, and the new
                        // shopper-to-destination route replaces the earlier one, because each
                        // finished GetDirection clears the map.
                        coordsDetination?.let {
                            coordsShopper?.let { it1 ->
                                centerMapTrakinng(it,
                                    it1
                                )
                            }
                        }
                        coordsShopper?.let {  prepareMarquerTrakinh(it)
                            val routeTrackingUrl  = coordsDetination?.let { it1 ->
                                coordsShopper?.let { it2 ->
                                    getRouteUrl(
                                        it2,
                                        it1,
                                        "driving"
                                    )
                                }
                            }
                            routeTrackingUrl?.let { GetDirection(routeTrackingUrl!!).execute() }
                        }

                    }
                    TypeStatusOrder.SHOPPER_ARRIVED.toString()->{

                    }
                    TypeStatusOrder.DELIVERED.toString()->{
                        // A delivered status stops further coordinate events.
                        closeSockets()
                    }
                }

            } catch (e: java.lang.Exception) {
                Log.e("TAG_tracking_ship", "exception: ${e.message}")
            }
        }
    }

    private val onConnectErrorTracking =
        Emitter.Listener {
            runOnUiThread {
            }
        }

    private val onConnectTracking =
        Emitter.Listener {
            runOnUiThread {
                Log.i("TAG_SOCKET_TRACKING", ": conectado")
            }
        }
    private val onDisconnectTraking =
        Emitter.Listener {
            runOnUiThread {
            }
        }

    val onStatusTracking = Emitter.Listener {
        // Any event on the chat id triggers a full fetch through getOrderById, and
        // orderByIdResponse then redraws the screen from that response.
        runOnUiThread {
            try {
                val data = it[0].toString()
                val problemReportsSocket = Gson().fromJson(data, StatusSocket::class.java)
                presenterOrder.getOrderById(tokenAlsuper,idOrder)
            } catch (e: java.lang.Exception) {
                Log.e("TAG_SOCKET_TRACKING", "exception: ${e.message}")
            }
        }
    }
    //endregion

    //endregion


    private fun prepareMarquer(cordinates: LatLng) {
        // Each call adds a new store marker; markers are only removed by mMap.clear in
        // GetDirection.
        mMap?.addMarker(
            MarkerOptions().position(cordinates)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_location_store))
        )
    }

    private fun prepareMarquerDelivery(cordinates: LatLng) {
        mMap?.addMarker(
            MarkerOptions().position(cordinates)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_location_house))
        )
    }

    private fun prepareMarquerTrakinh(coordinates: LatLng) {
        // The previous marker is removed first, so each update leaves one shopper marker.
        markerTraking?.remove()
        markerTraking = mMap?.addMarker(
            MarkerOptions().position(coordinates)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_tracking))
        )
    }

    //region CENTER MAP
    private fun centerMap(coordinateOrigin: LatLng, coordinateDelivery: LatLng) {
        // The bounds hold both points, and the camera fits them into the full screen size minus
        // the padding; for example, a 2000-pixel-tall screen gives 400 pixels of padding.
        val builder = LatLngBounds.Builder()
        builder.include(coordinateOrigin)
        builder.include(coordinateDelivery)
        val bounds = builder.build()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding =
            (height * 0.2).toInt() // offset from edges of the map 20% of screen
        val cu: CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        mMap?.animateCamera(cu)
    }

    private fun centerMapTrakinng(
        coordinateDelivery: LatLng,
        coordinatesTrakinng: LatLng
    ) {
        // Same fit as centerMap but with 15% padding, for example 300 pixels on a 2000-pixel-tall
        // screen; it runs on every coordinates event.
        val builder = LatLngBounds.Builder()
        builder.include(coordinateDelivery)
        builder.include(coordinatesTrakinng)
        val bounds = builder.build()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding =
            (height * 0.15).toInt() // offset from edges of the map 15% of screen
        val cu: CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        mMap?.animateCamera(cu)
    }
    //endregion


    //region ROUTE
    inner class GetDirection(val url: String) : AsyncTask<Void?, Void?, List<List<LatLng>>>() {
        var polyline: Polyline? = null

        override fun doInBackground(vararg p0: Void?): List<List<LatLng>> {
            val okHttpClient: OkHttpClient = OkHttpClient()
            val request: Request = Request.Builder().url(ServerSetting.url(url)).build()
            val result: MutableList<List<LatLng>> = ArrayList()
            try {
                // The call goes through the Firebase Performance OkHttp wrapper, so it is
                // measured. Any failure, including an empty routes list, leaves result empty.
                val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                val data = response.body?.string()
                val respObj = Gson().fromJson(data, GoogleMapDTO::class.java)
                val path = ArrayList<LatLng>()
                // The encoded polylines of all steps are decoded in order and joined into one
                // path.
                for (i in 0..(respObj.routes[0].legs[0].steps.size - 1)) {
                    path.addAll(decodePolyline(respObj.routes[0].legs[0].steps[i].polyline.points))
                }
                result.add(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result

        }

        /**
         * The map is cleared before drawing, which removes the previous route and all markers. The
         * known store, destination and shopper markers are then added again before the line, and
         * an empty result still clears the map.
         */
        override fun onPostExecute(result: List<List<LatLng>>?) {
            val lineoption = PolylineOptions()
            for (i in result?.indices!!) {

                lineoption.addAll(result[i])
                lineoption.width(5f)
                lineoption.color(resources.getColor(R.color.verde_fruta))
                lineoption.geodesic(true)
            }

            mMap?.clear()
            coordsStore?.let { prepareMarquer(it) }
            coordsDetination?.let { prepareMarquerDelivery(it) }
            coordsShopper?.let { prepareMarquerTrakinh(it)  }
            System.out.print(socketLocation)
            polyline = mMap?.addPolyline(lineoption)


        }
    }

    fun getRouteUrl(origin: LatLng, destination: LatLng, directionMode: String): String {
        // Besides building the URL, this sets isGoingToBranch, which statusController reads to
        // stop repeating route requests.
        isGoingToBranch = true
        val paramOrigin = "origin=" + origin.latitude + "," + origin.longitude
        val paramDestino = "destination=" + destination.latitude + "," + destination.longitude
        val paramSensor = "mode=" + directionMode
        // For example, origin (1.5, 2.5) and destination (3.0, 4.0) in driving mode give
        // origin=1.5,2.5&destination=3.0,4.0&mode=driving, asking for a JSON response.
        val params = (paramOrigin + "&" + paramDestino) + "&" + paramSensor
        val output = "json"

        return "https://maps.googleapis.com/maps/api/directions/$output?$params&key=YOUR_GOOGLE_MAPS_API_KEY"
    }


    // Decodes an encoded polyline string into its list of coordinates
    fun decodePolyline(encoded: String): List<LatLng> {
        // Each point is stored as a latitude delta and then a longitude delta from the previous
        // point, in units of 1e-5 degrees, and lat and lng hold the running totals.
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 gives a chunk whose low 5 bits are data, added least
                // significant first, while a value of 0x20 or more means another chunk follows.
                // For example, 'A' gives 2, with no continuation, so result is 2.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit holds the sign: even results are halved to a positive delta, and odd
            // results are halved and inverted. Result 2 gives +1, while '@' gives result 1 and (1
            // shr 1).inv() = -1.
            val dlat = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // The running totals are divided by 1E5, so a delta of +1 moves the point by 0.00001
            // degrees.
            val p = LatLng(
                lat.toDouble() / 1E5,
                lng.toDouble() / 1E5
            )
            poly.add(p)
        }
        return poly
    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
    }

    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {
    }

    override fun orderNewResponse(orderList: OrderHistorial) {
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {
    }

//endregion

}
