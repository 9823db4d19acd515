/*
 * Shows one past pickup order and lets the user re-add its products to the cart or to a list, rate
 * the order, and open external pages for invoicing and terms. onCreate reads the order id from the
 * intent and asks OrderDetailPresenter for the order and for the current cart. The presenter calls
 * back orderByIdResponse, which flattens the order into local values, marks products already in
 * the cart, builds the product adapter and passes everything to setDataOrder for display. Fields
 * such as name, avatar, idOrder, rating, branchOrder and listaProductos are only filled by that
 * callback, so the button handlers that read them depend on it having run. Each add-to-cart path
 * first compares the order's branch with the selected store and warns on a mismatch. It then opens
 * a quantity dialog or an option sheet from the base class, or posts the items directly.
 */
package com.allafen.alsuper.Modules.OrderHistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showDecoration
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.OrderHistory.Adapter.OrderProductsAdapter
import com.allafen.alsuper.Modules.Orders.OrderDetailInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderDetailPresenter
import com.allafen.alsuper.Modules.PayPal.TypeCard
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Orders.DeliveryDataModel
import com.allafen.alsuper.Network.Models.Orders.ObjectStatusHistory
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Paypal.PaymentMethodOrderById
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import kotlin.properties.Delegates

class OrderHistoryDetailActivity : BaseActivity(), OrderDetailInterface {

    /**
     * Branch id of the order, taken from its delivery data; it stays 0 until orderByIdResponse
     * runs, and it is compared with the selected store before anything is added to the cart.
     */
    private var branchOrder = 0
    /**
     * Both presenters are built with this activity at construction time; the activity is their
     * OrderDetailInterface callback target.
     */
    private var presenterOrder: OrderDetailPresenter = OrderDetailPresenter(this)
    private var presenterCar: CartPresenter = CartPresenter(this)
    /**
     * Null until orderByIdResponse builds it, so the add-all button does nothing before the order
     * has loaded, because every use goes through a safe call.
     */
    private var adapterOrderProducts: OrderProductsAdapter? = null
    /**
     * Holds the same list object that the adapter displays, because both are assigned from
     * items.items, so an adapter position indexes this list directly.
     */
    var listaProductos: ArrayList<ProductByidModel> = arrayListOf()
    lateinit var name: String
    lateinit var avatar: String
    /**
     * Delegates.notNull throws if it is read before orderByIdResponse assigns it; setRatingOrder
     * relies on its try block for that case.
     */
    var idOrder by Delegates.notNull<Int>()
    /**
     * Empty means the order has not been rated; setDataOrder and setRatingOrder use this to choose
     * between the stars and the rate button.
     */
    var rating: String = ""
    /**
     * Records the adapter position of the product being added through addProductToCar.
     */
    private var positionItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_pickup_detail)

        // The toolbar is configured before any request is made; the loader shown by
        // requestDataDetail stays up until a presenter callback dismisses it.
        initToolbar(getString(R.string.mis_compras))
        enableBack()
        goToolbarHome()
        // Data is requested before the RecyclerView is set up, but the adapter is only attached
        // later in orderByIdResponse, so the list is laid out before it gets any items.
        requestDataDetail()
        initRecycler()
        initListeners()
    }

    private fun initRecycler(){
        // Sets up the list with the shared extension and the same argument 1 for both the layout
        // and the divider decoration.
        findViewById<RecyclerView>(R.id.products_resume_buy_rv_pickup).setInitRecycler(this,1)
        findViewById<RecyclerView>(R.id.products_resume_buy_rv_pickup).showDecoration(this,1)
    }

    private fun initListeners(){

        findViewById<MaterialButton>(R.id.add_products_btn_pickup).setOnClickListener {
            // A null selected store and a store that differs from the order's branch are treated
            // the same way: the user must confirm in a warning dialog before all products are
            // posted.
            if (getSelectedStore()?.id == null || branchOrder != getSelectedStore()?.id) {
                dialogAvailibityProduct()
            }else{
                // Re-adds every product of the order in one request, each with the quantity the
                // adapter currently holds.
                adapterOrderProducts?.getAllProducts()?.let { allItems ->
                    val data = getDataAllProducts(allItems)
                    requestAddProductToCar(data)
                }
            }
        }

        findViewById<MaterialButton>(R.id.calificar_btn_pickup).setOnClickListener {
            // Opens the rating sheet only when the order has no rating yet.
            setRatingOrder()
        }
        findViewById<MaterialButton>(R.id.add_all_list_btn_pickup).setOnClickListener {
            // Offers all products of the order to the list dialog.
            requestAddToList()
        }
    }

    /**
     * Warning shown before adding a single product from a different branch; accepting continues
     * into addProductToCar with the same product and position, and cancelling does nothing.
     */
    private fun dialogAvailibityProduct(productData: ProductModel, positon: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle("Atención")
            .setMessage(R.string.msj_available_product)
            .setPositiveButton("Aceptar") { _, _ ->
                addProductToCar(productData, positon)
            }
            .setNegativeButton("Cancelar") { _, _ ->
            }
            .show()
    }

    /**
     * Warning for the add-all button, used when the branch differs; accepting posts the whole
     * order in one request, the same way the button does when the branches match.
     */
    private fun dialogAvailibityProduct() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Atención")
            .setMessage(R.string.msj_available_product)
            .setPositiveButton("Aceptar") { _, _ ->
                adapterOrderProducts?.getAllProducts()?.let { allItems ->
                    val data = getDataAllProducts(allItems)
                    requestAddProductToCar(data)
                }
            }
            .setNegativeButton("Cancelar") { _, _ ->
            }
            .show()
    }

    /**
     * Quantity dialog for products that need no option sheet; isGranel switches the counter
     * between a weight unit and pieces.
     */
    private fun dialogProductToCart(productData: ProductModel, isGranel: Boolean) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_add_to_car).cornerRadius(literalDp = 15F)
        // Not cancelable, so only the add button or the close button can dismiss it.
        dialog.cancelable(false)

        val imageToCard = dialog.findViewById<ImageView>(R.id.imageProduct)
        val nameProductToCard = dialog.findViewById<TextView>(R.id.nameProduct)
        val counterToCard = dialog.findViewById<CounterView>(R.id.orders_counter_view)

        val approveAddProduct = dialog.findViewById<MaterialButton>(R.id.add_car_btn)

        imageToCard.setImageFromUrl(productData.imageUrl)
        nameProductToCard.text = productData.description
        // Passes true to the counter's minFixToOne before any starting value is set.
        counterToCard.minFixToOne(true)

        when {
            isGranel -> {
                counterToCard.setUnitValue(getString(R.string.udm_gr))
                // Bulk products start at their own weight scaled by 1000, for example a weight of
                // "0.5" gives a counter and equivalence of 500; a missing, empty or "0" weight
                // falls back to 50.
                if(productData.weight.isNullOrEmpty().not() && productData.weight != "0") {
                    // toFloat throws NumberFormatException on a weight that is not numeric;
                    // nothing in this method catches it.
                    val equivalence = productData.weight?.toFloat()!! * 1000f
                    counterToCard.setCounterValue(equivalence)
                    counterToCard.setEquivalenceValue(equivalence)
                }
                else {
                    counterToCard.setCounterValue(50F)
                    counterToCard.setEquivalenceValue(50F)
                }
            }
            else -> {
                // Non-bulk products start at one piece, with an equivalence of one.
                counterToCard.setUnitValue(getString(R.string.udm_pz))
                counterToCard.setCounterValue(1F)
                counterToCard.setEquivalenceValue(1F)
            }
        }

        approveAddProduct.setOnClickListener {
            // The counter value is written back into the product before the request, so
            // requestAddProductToCar2 reads the chosen quantity from productData.
            productData.quantity = counterToCard.getCounterValue()
            requestAddProductToCar2(productData, isGranel)
            dialog.dismiss()
        }

        dialog.findViewById<ImageButton>(R.id.closedialog).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Routes one product to an option sheet or to the quantity dialog, based on its unit and
     * variant.
     */
    private fun addProductToCar(productData: ProductModel, positon: Int) {
        positionItem = positon
        // Products whose variant needs a choice (slice, grammage, maturity, cut) open the options sheet
        val uv = if (productData.variant.isNullOrEmpty().not()) productData.unit ?: EMPTY else ""
        when (uv.lowercase()) {
            // For a bulk unit, the "rebanada" variant goes to the option sheet, and every other
            // variant goes to the weight-based quantity dialog.
            GRANEL.lowercase() -> {
                when (productData.variant?.lowercase()) {
                    "rebanada" -> {
                        bottonSheetApplyBase(productData)
                    }
                    else -> {
                        dialogProductToCart(productData, true)
                    }
                }
            }
            GRAMMAGE.lowercase() -> {
                bottonSheetApplyBase(productData)
            }
            // For a piece unit, the MADUREZ variant and the literal "NA" variant both open the
            // option sheet, and every other variant gets the piece counter.
            PZA.lowercase() -> {
                when {
                    (productData.variant?.uppercase()==MADUREZ || productData.variant?.uppercase()=="NA") -> {
                        bottonSheetApplyBase(productData)
                    }
                    else -> { dialogProductToCart(productData, false) }
                }
            }
            // Under this unit, only the CORTE_1 and CORTE_2 variants open the option sheet.
            CUARTO_PULGADA.lowercase() -> {
                when(productData.variant?.uppercase()){
                    CORTE_1, CORTE_2 -> {
                        bottonSheetApplyBase(productData)
                    }
                }
            }
            else -> { dialogProductToCart(productData, false) }
        }
    }

    /**
     * Every branch shows the message in a snackbar on the window's root view; after the branches,
     * the loader is dismissed.
     */
    override fun orderMessageResponse(message: String) {
        if (message == DATA_NULL) {
            val view = window.decorView.rootView
            showMessageSnackBar(view, message)
        }
        else if (message == failRequestMessage) {
            val view = window.decorView.rootView
            showMessageSnackBar(view, message)
        }
        else if (message == SUCCESS_ADD_PRODUCT_TO_CAR) {
            val view = window.decorView.rootView
            showMessageSnackBar(view, message)
        }
        else {
            val view = window.decorView.rootView
            showMessageSnackBar(view, message)
        }
        dismisLoader()
    }

    /**
     * name, avatar and idOrder are only set by orderByIdResponse; if this runs before that,
     * reading them throws and the catch just prints the stack trace.
     */
    fun setRatingOrder() {
        try {
            if (rating.isEmpty()) {
                rateOrderSheet(name, avatar, idOrder, 0, "PICKUP")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Receives the loaded order together with the user's current cart and fills the whole screen
     * from them.
     */
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>, productsCartObject: ProductsCartObject) {
        // orderSize is computed, but nothing in this method reads it.
        val orderSize: Int = orderById.size
        var addressInfo: ArrayList<AddressModel> = arrayListOf()
        var productsInfo: ArrayList<ProductByidModel> = arrayListOf()
        var statusHistory: ArrayList<ObjectStatusHistory> = arrayListOf()
        var deliveryData = DeliveryDataModel()
        var paymentMethod = PaymentMethodOrderById()
        var shopperAvatar = EMPTY
        var notes = EMPTY
        var subTotal = EMPTY
        var total = EMPTY
        var tips = EMPTY
        var orderId: String? = EMPTY
        var cargoInicial = EMPTY
        var rembolso = EMPTY
        var ahorro = EMPTY
        var descueltoalsuper = EMPTY
        var puntosCanjeados = EMPTY
        var hora = EMPTY
        var cargoExtra = EMPTY
        var payBack = EMPTY
        var posTotal = EMPTY
        var shipping: String = EMPTY
        var dateBringOrder = EMPTY
        var dateEndBringOrder = EMPTY
        var pad: String? = null

        // Each order in the list overwrites the same locals, so with several orders the last one
        // wins; with an empty list every value keeps its default, and name, avatar and idOrder
        // stay unassigned.
        orderById.forEach { items ->
            addressInfo = items.address ?: arrayListOf()
            productsInfo = items.items ?: arrayListOf()
            statusHistory = items.statusHistory ?: arrayListOf()
            deliveryData = items.deliveryData ?: DeliveryDataModel()
            shopperAvatar = items.shopperPhoto ?: EMPTY
            notes = items.notes ?: EMPTY
            // Amounts are formatted to currency text here; a null amount is formatted as 0f.
            subTotal = Methods.getCurrencyFormat(items.subtotal ?: 0f)
            total = Methods.getCurrencyFormat(items.total ?: 0f)
            descueltoalsuper = Methods.getCurrencyFormat(items.discount?.toFloat() ?: 0f)
            puntosCanjeados = items.exchangedPoints.toString()
            cargoInicial = Methods.getCurrencyFormat(items.originalCharge ?: 0f)
            rembolso = Methods.getCurrencyFormat(items.refund ?: 0f)
            cargoExtra = Methods.getCurrencyFormat(items.extraCharge ?: 0f)
            ahorro = Methods.getCurrencyFormat(items.savings?.toFloat() ?: 0f)
            payBack = items.payback.toString()
            hora = items.rangeHour.toString()
            posTotal = Methods.getCurrencyFormat(items.pos_total ?: 0f)
            rating = items.rating ?: EMPTY
            name = items.pickername ?: EMPTY
            avatar = items.shopperPhoto ?: EMPTY
            // Fills the fields that the rate button and the list dialog read later.
            idOrder = items.orderId ?: 0
            listaProductos = items.items ?: arrayListOf()
            dateBringOrder = items.date ?: EMPTY
            dateEndBringOrder = items.dateEnd ?: EMPTY
            // This is the branch that every add-to-cart path compares with the selected store.
            branchOrder = items.deliveryData?.branchId ?: 0
            pad = items.cardType
            // tips keeps its default unless the tip is strictly greater than zero.
            if ((items.tip ?: 0.0f) > 0.0f) { tips = Methods.getCurrencyFormat(items.tip ?: 0f) }
            orderId = Methods.getFormatOrder(items.orderId ?: 0, "")
            shipping = Methods.getCurrencyFormat(items.shipping ?: 0f)
            items.paymentMethod?.let { paymentMethod = it }
        }

        // Marks each product that is already in the cart, copying the cart's quantity and stock
        // onto it, with a null stock becoming 0; the nested loop compares every cart item with
        // every order item by itemId.
        productsCartObject.items?.forEach { cart ->
            productsInfo.forEach { item ->
                if (cart.itemId == item.itemId) {
                    item.id = cart.itemId
                    item.isCart = true
                    item.quantity = cart.quantity
                    item.stock = cart.stock ?: 0
                }
            }
        }

        // The adapter gets productsInfo, which is the same list as listaProductos, so the
        // positions it reports are valid indices into listaProductos.
        adapterOrderProducts = OrderProductsAdapter(this, productsInfo)
        findViewById<RecyclerView>(R.id.products_resume_buy_rv_pickup).adapter = adapterOrderProducts

        // Per-product add to cart: the id is copied from itemId first; a user without a session is
        // sent to NotLoggedActivity, and a store that differs from the order's branch gets the
        // confirmation dialog.
        adapterOrderProducts?.setOnClickAddProductCar { productOrder, positon ->
            productOrder.id = productOrder.itemId
            if (hasSession()) {
                if (getSelectedStore()?.id == null || branchOrder != getSelectedStore()?.id) {
                    dialogAvailibityProduct(productOrder, positon)
                }else{
                    addProductToCar(productOrder, positon)
                }
            } else {
                val intent2 = Intent(this, NotLoggedActivity::class.java)
                intent2.putExtra(ACTIVITY_NOT_LOGGED, ACTIVITY_NOT_LOGGED)
                startActivity(intent2)
            }
        }

        adapterOrderProducts?.setOnDetailProductResume { _, product ->
            goDetailActivity(product)
        }

        adapterOrderProducts?.setOnClickaddProductToList { _, positon ->
            requestAddProductToList(positon)
        }

        // Counter changes on a row update the cart quantity straight away, for the selected
        // store's branch.
        adapterOrderProducts?.setOnCounterDetailValueChange { type, product ->
            val branchId = getSelectedStore()?.id.toString()
            presenterCar.updateQuantityShoppingCart(tokenAlsuper, Methods.updateQuantityProductCarCarrousel(product, branchId), this, false)
        }

        // Everything gathered above is passed to setDataOrder in this exact argument order; the
        // parameters are mostly Strings, so swapping two of them would still compile.
        setDataOrder(addressInfo, statusHistory, deliveryData, shopperAvatar, notes,
            subTotal, total, tips, orderId, shipping, descueltoalsuper, puntosCanjeados,
            cargoInicial, rembolso, cargoExtra, ahorro, hora, payBack, posTotal,
            paymentMethod, rating, dateBringOrder, dateEndBringOrder, pad)

        // Dismisses the loader that requestDataDetail showed.
        dismisLoader()
    }

    private fun setDataOrder(addressInfo: ArrayList<AddressModel>, statusHistory: ArrayList<ObjectStatusHistory>, deliveryData: DeliveryDataModel,
                             shopperAvatar: String, notes: String, subTotal: String, total: String, tips: String, orderId: String?,
                             shipping: String, descuentoAlsuper: String, puntos: String, cargoInicial: String,
                             rembolso: String, cargoExtra: String, ahorro: String, hora: String,
                             payback: String, posTotal: String, paymentMethod: PaymentMethodOrderById, rating: String,
                             date: String, dateEnd: String, pad: String?) {
        // The whole display step runs in one try, so the first exception, for example from the
        // order id split or from rating.toFloat, leaves all later views unset without any message.
        try {
            var tagName = ""
            var csName = ""
            // With several addresses, the last one wins; a null tag becomes the text "null"
            // through toString, which the when below uses to fall back to the formatted street and
            // number.
            addressInfo.forEach { address ->
                tagName = address.tag.toString()
                csName = Methods.getCurrencyFormatAddress((address.detail ?: EMPTY), (address.number ?: EMPTY))
            }

            findViewById<TextView>(R.id.total_resume_tv_pickup).text = posTotal

            when(tagName) {
                "null" ->{
                    findViewById<TextView>(R.id.pickup_name_tv_pickup).text = csName
                }
                else -> {
                    findViewById<TextView>(R.id.pickup_name_tv_pickup).text = tagName
                }
            }
            val shopperType = getString(R.string.Puntos_canjeados)

            findViewById<TextView>(R.id.pickup_address_tv_pickup).text = deliveryData.address
            findViewById<TextView>(R.id.descuentoClubAlSuperDetalle).text = "- " + descuentoAlsuper
            findViewById<TextView>(R.id.points_change_detalle).text = "$shopperType" + " (" + puntos + ")"
            findViewById<TextView>(R.id.cargoInicial_tv).text = cargoInicial
            findViewById<TextView>(R.id.totalPagadotv_pickup).text = total
            findViewById<TextView>(R.id.price_regular_resume_tv).text = subTotal
            findViewById<TextView>(R.id.ahorrotvDetallePickup).text = ahorro
            // Turns the order's end date from ISO form into the pattern dd-MMMM,yyyy HH:mm; each
            // '-' is then replaced with " de " and " hrs" is added at the end.
            val fechaFormatted = DateExtension().stringFormatChangeEsp(dateEnd,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd-MMMM,yyyy HH:mm")
            findViewById<TextView>(R.id.pickup_time_item_tv).text = fechaFormatted.replace("-" ," de ") + " hrs"

            // The formatted order id holds the number after the '#'
            val cruda = orderId?.split("#")
            // Shows the part after the first '#', so "A#15" shows "15"; without a '#', the list
            // has one element, get(1) throws, and the outer catch skips the rest of the method.
            findViewById<TextView>(R.id.order_id_tv_pickup).text = cruda?.get(1) ?: EMPTY
            val puntos = getString(R.string.puntos)

            // A non-empty payback is shown next to the points label; an empty one shows 0 points.
            if (payback != "") {
                if (payback.isNotEmpty()) {
                    findViewById<TextView>(R.id.puntosAcumuladosPickup).text = payback + " " + puntos
                } else {
                    findViewById<TextView>(R.id.puntosAcumuladosPickup).text = "0 " + puntos
                }
            } else {
                findViewById<TextView>(R.id.puntosAcumuladosPickup).text = "0 " + puntos
            }
            // Relies on getCurrencyFormat rendering zero as exactly "$0.00": then the row shows
            // the extra charge and hides copyDetalle, and any other refund text shows the refund
            // and makes copyDetalle visible.
            if (rembolso == "$0.00") {
                val cargo = getString(R.string.Cargo_extra)
                findViewById<TextView>(R.id.rembolsoCargoDetallePicktv).text = cargoExtra
                findViewById<TextView>(R.id.rembolsoCargoTituloPicktv).text = cargo
                findViewById<TextView>(R.id.copyDetalle).visibility = View.GONE
            } else {
                val rembolsoTitulo = getString(R.string.Reembolso)
                findViewById<TextView>(R.id.rembolsoCargoDetallePicktv).text = rembolso
                findViewById<TextView>(R.id.rembolsoCargoTituloPicktv).text = rembolsoTitulo
                findViewById<TextView>(R.id.copyDetalle).visibility = View.VISIBLE
            }

            // Opens the invoicing page in whatever app handles ACTION_VIEW for that URL.
            findViewById<MaterialButton>(R.id.facturarbtn).setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://facturacion.supermercado.example/")));
            }

            // Without a rating, the stars are hidden and the rate button is shown; with one, the
            // stored value is shown on a five-star bar and the button is hidden.
            if (rating.isEmpty()) {
                findViewById<RatingBar>(R.id.ratingPickup).visibility = View.GONE
                findViewById<MaterialButton>(R.id.calificar_btn_pickup).visibility = View.VISIBLE
            } else {
                findViewById<RatingBar>(R.id.ratingPickup).visibility = View.VISIBLE
                findViewById<RatingBar>(R.id.ratingPickup).rating = rating.toFloat()
                findViewById<RatingBar>(R.id.ratingPickup).setNumStars(5)
                findViewById<MaterialButton>(R.id.calificar_btn_pickup).visibility = View.GONE
            }

            findViewById<TextView>(R.id.copyDetalleLinkPickUp).setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.supermercado.example/nosotros/terminos")))
            }

            // Card details take precedence over the PayPal email; when neither is present, the
            // payer text keeps its layout value and typeCard stays EMPTY.
            var typeCard = EMPTY
            when {
                (paymentMethod.card?.lastDigits.isNullOrEmpty().not()) -> {
                    findViewById<TextView>(R.id.info_payer_tv_pickup).text = Methods.getCurrencyFormatMaskCardNumber(paymentMethod.card?.lastDigits)
                    typeCard = paymentMethod.card?.brand.toString()
                }
                (paymentMethod.account?.payerInfo?.email.isNullOrEmpty().not()) -> {
                    findViewById<TextView>(R.id.info_payer_tv_pickup).text = paymentMethod.account?.payerInfo?.email
                    typeCard = getString(R.string.paypal)
                }
            }

            // When pad, uppercased, equals PAD_ORDER, the icon and payer text from the card or
            // account are replaced and the charge summary is hidden; otherwise the card brand
            // picks the icon.
            when (pad?.uppercase()) {
                PAD_ORDER ->{
                    findViewById<ImageView>(R.id.icon_payer_uv_pickup).changeImage(this.applicationContext.getDrawable(R.drawable.pago_contra_entrega))
                    findViewById<TextView>(R.id.info_payer_tv_pickup).text = getString(R.string.pad_copy)
                    findViewById<LinearLayout>(R.id.resumChargeLl).isVisible(false)
                }
                else -> {
                    // The brand string must match the TypeCard enum name exactly; any other brand,
                    // including PayPal or none at all, gets the PayPal icon.
                    when (typeCard) {
                        TypeCard.VISA.toString() -> {
                            findViewById<ImageView>(R.id.icon_payer_uv_pickup).changeImage(this.applicationContext.getDrawable(R.drawable.ic_visa))
                        }
                        TypeCard.AMEX.toString() -> {
                            findViewById<ImageView>(R.id.icon_payer_uv_pickup).changeImage(this.applicationContext.getDrawable(R.drawable.ic_amex))
                        }
                        TypeCard.MASTERCARD.toString() -> {
                            findViewById<ImageView>(R.id.icon_payer_uv_pickup).changeImage(this.applicationContext.getDrawable(R.drawable.ic_mastercard))
                        }
                        else -> {
                            findViewById<ImageView>(R.id.icon_payer_uv_pickup).changeImage(this.applicationContext.getDrawable(R.drawable.ic_paypal))
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a one-item cart payload for the selected store, with the unit fixed to PZA and a null
     * variant replaced by EMPTY.
     */
    private fun getDataAddProduct(orderProducts: ProductModel): ItemsCart {
        val productsCart = ArrayList<CartModel>()

        CartModel(orderProducts.itemId,
            EMPTY,
            EMPTY,
            orderProducts.quantity, getSelectedStore()?.id.toString(),
            PZA,
            orderProducts.variant ?: EMPTY).let {
            productsCart.add(it)
        }

        return ItemsCart(productsCart)
    }

    /**
     * Maps each order product to a cart line with its own unit, variant and current quantity, all
     * for the selected store's branch, so one request re-adds the whole order.
     */
    private fun getDataAllProducts(item : ArrayList<ProductByidModel>): ItemsCart  {
        val productsCart = ArrayList<CartModel>()

        item.forEach { modelProducts ->
            CartModel(modelProducts.itemId,
                EMPTY,
                EMPTY,
                modelProducts.quantity, getSelectedStore()?.id.toString(),
                modelProducts.unit ?: EMPTY,
                modelProducts.variant ?: EMPTY).let {
                productsCart.add(it)
            }
        }
        return ItemsCart(productsCart)
    }

    /**
     * id is copied from itemId before the product is serialized, so the detail screen receives it
     * in the JSON.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        productModel.id = productModel.itemId
        val detailActivity = Intent(this, DetailsProductActivity::class.java)
        val json = Gson().toJson(productModel)

        // The product is passed as Gson JSON, together with a marker saying the screen was opened
        // from FRAGMENT_HOME.
        detailActivity.putExtra(JSON_PRODUCT, json)
        detailActivity.putExtra(COMES_FROM,FRAGMENT_HOME)
        startActivity(detailActivity)
    }

    private fun requestAddProductToCar(productsSendCar: ItemsCart) {
        presenterOrder.postProductCart(tokenAlsuper, productsSendCar)
    }

    /**
     * Single-product post used by the quantity dialog; the payload comes from
     * Methods.getDataAddProductCar with the chosen quantity, the selected store and the bulk flag.
     */
    private fun requestAddProductToCar2(productData: ProductModel, isGrammage: Boolean) {
        presenterOrder.postProductCart(tokenAlsuper, Methods.getDataAddProductCar(productData.itemId, productData.quantity, getSelectedStore()?.id.toString(), productData, "", isGrammage))
    }

    private fun requestDataDetail() {
        // A missing extra gives order id 0, which is still sent to the presenter.
        val orderId = intent.getIntExtra(ID_ORDER, 0)
        // The loader covers both requests; orderByIdResponse or orderMessageResponse dismisses it.
        showLoader()
        presenterOrder.getOrderById(tokenAlsuper, orderId)
        presenterOrder.getProductsCart(tokenAlsuper)
    }

    /**
     * Copies every order product field by field into a ProductModel, replacing a null unit,
     * variant or weight with EMPTY, then opens the list dialog for all of them.
     */
    private fun requestAddToList() {
        val data = ArrayList<ProductModel>()
        listaProductos.forEach { product ->
             ProductModel(
                product.itemId,
                product.name,
                product.idDepartment,
                product.department,
                 product.categoryId,
                product.family,
                product.shortDescription,
                product.description,
                product.nutritionalInformation,
                product.brand,
                product.promotion,
                product.regularPrice,
                product.clubPrice,
                product.price,
                product.pricePerPcs,
                product.characteristics,
                product.attributes,
                product.format,
                product.stock,
                product.status,
                product.imageUrl,
                product.packing,
                product.order,
                product.applyMadurity,
                product.applyGrammage,
                product.applySlice,
                product.applyCut,
                product.madurity,
                product.slice,
                product.cut,
                product.grammage,
                product.equivalence,
                product.itemsCommentsQuantity,
                product.isCart,
                product.quantity,
                product.unitEquivalence,
                 product.unit ?: EMPTY,
                 product.variant ?: EMPTY,
                 product.weight ?: EMPTY,
                product.isFavorite,
                product.isList
            ).let {
                 data.add(it)
             }
        }
        // DETAIL_PRODUCT_LIST_ACTIVITY is passed to the base class list dialog along with the
        // copied products.
        dialogListBase(data, DETAIL_PRODUCT_LIST_ACTIVITY)
    }

    /**
     * Same copy as requestAddToList, but for one product; the position comes from the adapter and
     * indexes listaProductos, so an index outside that list throws.
     */
    private fun requestAddProductToList(position: Int) {
        val data = ArrayList<ProductModel>()
        val product = listaProductos[position]

        ProductModel(
             product.itemId,
             product.name,
             product.idDepartment,
             product.department,
             product.categoryId,
             product.family,
             product.shortDescription,
             product.description,
             product.nutritionalInformation,
             product.brand,
             product.promotion,
             product.regularPrice,
             product.clubPrice,
             product.price,
             product.pricePerPcs,
             product.characteristics,
             product.attributes,
             product.format,
             product.stock,
             product.status,
             product.imageUrl,
             product.packing,
             product.order,
             product.applyMadurity,
             product.applyGrammage,
             product.applySlice,
             product.applyCut,
             product.madurity,
             product.slice,
             product.cut,
             product.grammage,
             product.equivalence,
             product.itemsCommentsQuantity,
             product.isCart,
             product.quantity,
             product.unitEquivalence,
             product.unit ?: EMPTY,
             product.variant ?: EMPTY,
             product.weight ?: EMPTY,
             product.isFavorite,
             product.isList
         ).let {
             data.add(it)
         }
        // Opens the same list dialog with a single product.
        dialogListBase(data, DETAIL_PRODUCT_LIST_ACTIVITY)
    }
}
