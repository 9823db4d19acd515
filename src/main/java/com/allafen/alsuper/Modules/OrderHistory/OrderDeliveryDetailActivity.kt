/*
 * Shows the full detail of one past delivery order and lets the user add its products back to the
 * cart or to a list. onCreate asks the presenter for the order and the current cart. The presenter
 * then calls orderByIdResponse, which copies the last returned order into local values and marks
 * the order items already in the cart. It also builds the product adapter with its click callbacks
 * and hands everything to setDataOrder, which fills the views. The fields rating, name, avatar,
 * idOrder, branchOrder and listaProductos are written only by that response and read later by the
 * listeners, so taps made before it arrives see their defaults. Adding a product checks whether
 * the selected store is the order's branch, and addProductToCar chooses a quantity dialog or a
 * bottom sheet from the product's unit and variant.
 */
package com.allafen.alsuper.Modules.OrderHistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showDecoration
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.OrderHistory.Adapter.OrderProductsAdapter
import com.allafen.alsuper.Modules.OrderTracking.StatusOrderFactory
import com.allafen.alsuper.Modules.Orders.OrderDetailInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderDetailPresenter
import com.allafen.alsuper.Modules.PayPal.TypeCard
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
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
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_order_delivery_detail.*

import kotlin.properties.Delegates

/**
 * Acts as the view for both the order-detail presenter and the cart presenter, and receives their
 * callbacks on the interface methods below.
 */
class OrderDeliveryDetailActivity : BaseActivity(), OrderDetailInterface,
    ShoppingCartInterface,AlSuperConstants {


    /**
     * Stays null until orderByIdResponse creates it, so the add-all actions do nothing before the
     * order has loaded.
     */
    private var adapterOrderProducts: OrderProductsAdapter? = null

    /**
     * Both presenters are created with this activity as their view when the object is constructed,
     * before onCreate runs.
     */
    private var presenterOrder = OrderDetailPresenter(this)
    private var presenterCar = CartPresenter(this)

    /**
     * Records the adapter position of the last product sent to addProductToCar.
     */
    private var positionItem:Int = 0
    /**
     * The notNull delegate throws if this is read before orderByIdResponse assigns it;
     * setRatingOrder catches that case.
     */
    private var idOrder: Int by Delegates.notNull()
    /**
     * Branch id of the order's delivery data, compared with the selected store's id to decide
     * whether a warning dialog comes first; it defaults to 0 when the data has none.
     */
    private var branchOrder = 0
    /**
     * An empty value means the order has no rating yet: the rate button is shown and
     * setRatingOrder may open the rating sheet.
     */
    private var rating = ""
    /**
     * Assigned together with avatar in orderByIdResponse; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name:String
    lateinit var avatar:String

    /**
     * The last order's items, indexed by adapter position in requestAddProductToList and copied in
     * full by requestAddToList.
     */
    var listaProductos: ArrayList<ProductByidModel> = arrayListOf()

    /**
     * The data request starts before the recycler gets its layout and the listeners are attached;
     * the adapter itself arrives later, in orderByIdResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_delivery_detail)

        val title = getString(R.string.mis_compras)
        initToolbar(title)
        enableBack()
        goToolbarHome()

        requestDataDetail()
        initRecycler()
        initListeners()
    }

    /**
     * Sets up the product list with the shared extension helpers; the adapter is attached only
     * when the order response arrives.
     */
    private fun initRecycler() {
        products_order_rv.setInitRecycler(this,1)
        products_order_rv.showDecoration(this,1)
    }

    /**
     * Wires the add-all-to-cart, rate and add-all-to-list buttons; each one acts on state that the
     * order response fills in.
     */
    private fun initListeners() {
        add_all_products_btn.setOnClickListener {

            // When the selected store is the order's branch, all products go straight to the cart;
            // with no store or a different store, dialogAvailibityProduct warns first, and its
            // Accept button sends the same request.
            val branch = getSelectedStore()
            if (branch?.id != null && branchOrder == branch.id) {
                // getDataAllProducts stamps every item with the currently selected store id, not
                // with the order's branch.
                adapterOrderProducts?.getAllProducts()?.let {
                    val params = getDataAllProducts(it)
                    params?.let { it1 -> requestAddProductToCar(it1) }
                }
            } else {
                dialogAvailibityProduct()
            }


        }

        // Opens the rating sheet only while the order has no rating; see setRatingOrder.
        calificar_btn.setOnClickListener {
            setRatingOrder()
        }

        // Sends every order product to the list dialog at once.
        add_all_list_btn_delivery.setOnClickListener {
            requestAddToList()
        }
    }

    /**
     * Fires two requests with the session token: the order by id, and the cart. The loader shown
     * here is dismissed in orderByIdResponse or orderMessageResponse.
     */
    private fun requestDataDetail() {
        // A missing ID_ORDER extra falls back to 0, and the request is still sent with that id.
        val id = intent.getIntExtra(ID_ORDER,0)
        showLoader()
        presenterOrder.getOrderById(tokenAlsuper,id)
        presenterOrder.getProductsCart(tokenAlsuper)
    }

    /**
     * Posts a prepared multi-item cart payload through the order presenter; the result comes back
     * through orderMessageResponse.
     */
    private fun requestAddProductToCar(productsSendCar: ItemsCart) {
        presenterOrder.postProductCart(tokenAlsuper,productsSendCar)
    }

    /**
     * Builds a one-product cart payload with Methods.getDataAddProductCar from the product's item
     * id and the quantity chosen in the dialog. With no store selected, the id converts to the
     * text "null".
     */
    private fun requestAddProductToCar2(productData: ProductModel, isGranel: Boolean) {
        presenterOrder?.postProductCart(
            tokenAlsuper,
            Methods.getDataAddProductCar(productData.itemId,productData.quantity,getSelectedStore()?.id.toString(),productData,"",isGranel)
        )
    }

    /**
     * Binds the already formatted order values to the views. Arguments are positional, and several
     * parameter names differ from what the caller passes: puntos receives the exchanged points,
     * ahorro the savings, hora the range hour, and payback the order's payback value.
     */
    private fun setDataOrder(
        addressInfo: ArrayList<AddressModel>,
        statusHistory: ArrayList<ObjectStatusHistory>,
        deliveryData: DeliveryDataModel,
        shopperAvatar: String,
        notes: String,
        subTotal: String,
        total: String,
        tips: String?,
        orderId: String?,
        shipping: String,
        descuentoAlsuper: String,
        puntos: String,
        cargoInicial: String,
        rembolso: String,
        cargoExtra: String,
        ahorro: String,
        hora: String,
        payback: String,
        posTotal: String,
        paymentMethod: PaymentMethodOrderById,
        date: String,
        dateEnd: String,
        pad:String?) {

        // Everything is bound inside one try with an empty catch, so a line that throws ends the
        // binding at that point and shows no message.
        try {

            var sucursal = ""
            val statusOrderFactory = StatusOrderFactory()
            statusOrderFactory.getDateDeliveryOrder(statusHistory ?: ArrayList())

            // Información para dirección
            for (address in addressInfo ?: ArrayList()) {
                val tag = address.tag.toString()
                val detail = address.detail ?: EMPTY
                val number = address.number ?: EMPTY


                // Each address overwrites sucursal, so the pickup text shows the last address
                // built from its detail and number.
                sucursal = Methods.getCurrencyFormatAddress(detail, number)


            }

            val puntosT = getString(R.string.Puntos_canjeados)

            total_productos_deliver.text = subTotal
            total_resume_tv.text = total
            pickup_address_tv.text = sucursal

            // The tips row shows only when the tips text is non-null and non-empty.
            tips_container_ll.isVisible(!tips.isNullOrEmpty())
            propina_tv.text = tips



            // Cargos
            descuento_alsuper_delivery.text = "- $descuentoAlsuper"
            // The points-redeemed label is followed by the count in parentheses, for example
            // "Label (120)" when puntos is "120".
            puntos_delivery.text = "${puntosT} (${puntos})"
            costo_envio_delivery.text = shipping
            total_ticket_delivery.text = posTotal

            // Converts the ISO-style end timestamp from yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into
            // "dd-MMMM,yyyy HH:mm". Replacing "-" with " de " then turns the day-month separator
            // into " de " before " hrs" is appended.
            val deliveryDate =
                DateExtension().stringFormatChangeEsp(dateEnd ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMMM,yyyy HH:mm")
                    .replace("-", " de ")
            delivery_time_item_tv.text = "$deliveryDate hrs"


            // Keeps only the text after the first "#", so "X#42" shows "42". A value without "#"
            // makes get(1) throw, and the enclosing catch stops the remaining bindings.
            val idorden = orderId?.split("#")
            order_id_tv.text = idorden?.get(1) ?: EMPTY



            // Only the exact text ".00" is replaced by "0.00"; any other savings text is shown as
            // given.
            if (ahorro.equals(".00")) {
                ahorrotv_detalle_delivery.text = "0.00"
            } else {
                ahorrotv_detalle_delivery.text = ahorro
            }

            cargoInicial_delivery_tv.text = cargoInicial
            totalPagado_tv_delivery.text = total

            val puntosTitle = getString(R.string.puntos)

            // A non-empty payback is shown with the points suffix, and an empty one shows "0" with
            // the suffix.
            if (payback != "") {
                if (payback.isNotEmpty()) {
                    puntos_acumulados_delivery.text = "${payback} $puntosTitle"
                } else {
                    puntos_acumulados_delivery.text = "0 $puntosTitle"
                }
            } else {
                puntos_acumulados_delivery.text = "0 $puntosTitle"

            }


            // When the formatted refund is exactly "$0.00", the row shows the extra charge under
            // its own title and hides the copy link. Otherwise it shows the refund and reveals the
            // link.
            if (rembolso == "\$0.00") {
                val Cargoextra = getString(R.string.Cargo_extra)
                rembolsoCargo_detalle_deliverytv.text = cargoExtra
                rembolsoCargo_titulo_deliverytv.text = Cargoextra
                copy_detalle_delivery.visibility = View.GONE
            } else {
                val rembolsotitulo = getString(R.string.Reembolso)
                rembolsoCargo_detalle_deliverytv.text = rembolso
                rembolsoCargo_titulo_deliverytv.text = rembolsotitulo
                copy_detalle_delivery.visibility = View.VISIBLE
            }


            copyDetalleLinkDelivery.setOnClickListener {
                val local = "https://www.tienda.example/nosotros/terminos"
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(local))
                startActivity(browserIntent)
            }


            facturarbtnDelivery.setOnClickListener {
                val facturarWeb = "https://facturacion.tienda.example/"
                val facturaweb = Intent(Intent.ACTION_VIEW, Uri.parse(facturarWeb))
                startActivity(facturaweb)
            }



            // The rating field is set by orderByIdResponse before this method runs. Empty means
            // not yet rated, so the stars are hidden and the rate button is shown.
            if (rating.isEmpty()) {
                rating_delivery.visibility = View.GONE
                calificar_btn.visibility = View.VISIBLE
            } else {
                rating_delivery.visibility = View.VISIBLE
                // toFloat throws on non-numeric rating text, and the enclosing catch then ends the
                // binding.
                rating_delivery.rating = rating.toFloat()
                rating_delivery.numStars = 5
                calificar_btn.visibility = View.GONE
            }

            // Card digits take priority: a non-empty lastDigits shows the masked number and takes
            // the card brand. Otherwise a PayPal payer email is shown and the type becomes the
            // PayPal string. With neither, cardType keeps its initial value.
            var cardType = EMPTY
            if (!paymentMethod.card?.lastDigits.isNullOrEmpty()) {
                var maskCard = Methods.getCurrencyFormatMaskCardNumber(paymentMethod.card?.lastDigits)
                info_payer_tv.text = maskCard
                cardType = paymentMethod.card?.brand.toString()
            } else if (!paymentMethod.account?.payerInfo?.email.isNullOrEmpty()) {
                info_payer_tv.text = paymentMethod.account?.payerInfo?.email
                cardType = getString(R.string.paypal)
            }

            // A payment type matching PAD_ORDER without regard to case shows the cash-on-delivery
            // icon and text and hides the charges summary; any other value picks a card icon.
            val methoPad = pad?.toUpperCase()
            if (methoPad == PAD_ORDER){
                icon_payer_uv.changeImage(applicationContext.getDrawable(R.drawable.pago_contra_entrega))
                info_payer_tv.text = getString(R.string.pad_copy)

                resumChargesLl.isVisible(false)


            }else{

                // The brand text is compared with the TypeCard enum names. Any brand that is not
                // VISA, AMEX or MASTERCARD, including PayPal, gets the PayPal icon.
                if (cardType == TypeCard.VISA.toString())
                    icon_payer_uv.changeImage(applicationContext.getDrawable(R.drawable.ic_visa))
                else if (cardType == TypeCard.AMEX.toString())
                    icon_payer_uv.changeImage(applicationContext.getDrawable(R.drawable.ic_amex))
                else if (cardType == TypeCard.MASTERCARD.toString())
                    icon_payer_uv.changeImage(applicationContext.getDrawable(R.drawable.ic_mastercard))
                else
                    icon_payer_uv.changeImage(
                        applicationContext.getDrawable(R.drawable.ic_paypal))
            }



        } catch (e: Exception) {

        }


    }

    /**
     * Wraps one product in a single-item cart using the selected store and the PZA unit, whatever
     * the product's own unit is.
     */
    private fun getDataAddProduct(orderProducts: ProductModel): ItemsCart {



        val list: ArrayList<CartModel> = ArrayList()
        list.add(
            CartModel(
                orderProducts.itemId,
                EMPTY,
                EMPTY,
                orderProducts.quantity,
                getSelectedStore()?.id.toString(),
                PZA,
                orderProducts.variant ?: EMPTY

            )
        )
        return ItemsCart(list)
    }

    /**
     * Turns each order item into a cart line with its quantity, unit and variant, and the selected
     * store id; a null unit or variant becomes EMPTY. An empty input gives an empty ItemsCart.
     */
    private fun getDataAllProducts(items: ArrayList<ProductByidModel>): ItemsCart {
        val list: ArrayList<CartModel> = ArrayList()
        for (i in items) {
            list.add(
                CartModel(
                    i.itemId,
                    EMPTY,
                    EMPTY,
                    i.quantity,
                    getSelectedStore()?.id.toString(),
                    i.unit ?: EMPTY,
                    i.variant ?: EMPTY

                )
            )
        }

        return ItemsCart(list)
    }

    /**
     * Copies itemId into id before serializing, so the detail screen receives the product in JSON
     * with id filled and marked as coming from FRAGMENT_HOME.
     */
    private fun goDetailActivity(productModel:ProductModel){
        productModel.id = productModel.itemId
        val intent = Intent(this, DetailsProductActivity::class.java)
        val gson = Gson()
        val t = gson.toJson(productModel)
        intent.putExtra(JSON_PRODUCT, t)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    /**
     * Warns that the product may not be available at the current store; Accept still sends it
     * through addProductToCar with its position, and Cancel does nothing.
     */
    private fun dialogAvailibityProduct(productData: ProductModel, positon:Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle("Atención")
            .setMessage(R.string.msj_available_product)
            .setPositiveButton("Aceptar") { dialog, which ->
                addProductToCar(productData, positon)
            }
            .setNegativeButton("Cancelar") { dialog, which ->
            }
            .show()
    }

    /**
     * The same warning for the add-all button; Accept posts every product currently held by the
     * adapter.
     */
    private fun dialogAvailibityProduct() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Atención")
            .setMessage(R.string.msj_available_product)
            .setPositiveButton("Aceptar") { dialog, which ->
                adapterOrderProducts?.getAllProducts()?.let {
                    val params = getDataAllProducts(it)
                    params?.let { it1 -> requestAddProductToCar(it1) }
                }
            }
            .setNegativeButton("Cancelar") { dialog, which ->
            }
            .show()
    }

    /**
     * Quantity dialog for one product. It cannot be dismissed by tapping outside; only the close
     * button or a confirmed add closes it.
     */
    private fun dialogProductToCart(productData: ProductModel, isGranel: Boolean) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_add_to_car)
            .cornerRadius(15f)
        dialog.cancelable(false)

        val imageProduct = dialog.findViewById<ImageView>(R.id.imageProduct)
        val nameProduct = dialog.findViewById<TextView>(R.id.nameProduct)
        val counterView = dialog.findViewById<CounterView>(R.id.orders_counter_view)
        val addcar = dialog.findViewById<MaterialButton>(R.id.add_car_btn)
        imageProduct.setImageFromUrl(productData.imageUrl)
        nameProduct.text = productData.description
        // Keeps the counter from going below one.
        counterView.minFixToOne(true)

        // Bulk products are counted in grams. An empty, null or "0" weight starts at 50 g;
        // otherwise the weight is read as kilograms and multiplied by 1000.
        if (isGranel) {
            val udm = getString(R.string.udm_gr)
            counterView.setUnitValue(udm )
            val granel = productData.weight
            if (granel.isNullOrEmpty() || granel == "0") {

                counterView.setCounterValue(50.0f)
                counterView.setEquivalenceValue(50.0f)
            }else {
                // For example, a weight of "0.25" gives 250.0f, used as both the starting counter
                // value and the equivalence.
                val bulk = granel.toFloat() * 1000.0f
                counterView.setCounterValue(bulk)
                counterView.setEquivalenceValue(bulk)
           }



        } else {
            val udm = getString(R.string.udm_pz)
            counterView.setUnitValue(udm)
            counterView.setCounterValue(1.0f)
            counterView.setEquivalenceValue(1.0f)
        }

        // Writes the chosen amount into the passed product model itself before posting it to the
        // cart, then closes the dialog.
        addcar.setOnClickListener {
            val quantity = counterView.counterValue
            productData.quantity = quantity
            requestAddProductToCar2(productData,isGranel)
            dialog.dismiss()
        }

        dialog.findViewById<ImageButton>(R.id.closedialog).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Chooses how a product is added. The unit counts only when a variant is present, so a product
     * without a variant always ends in the plain piece dialog. All comparisons ignore case.
     */
    private fun addProductToCar(productData: ProductModel, positon: Int) {
        val branch = getSelectedStore()
        val branchId = branch?.id.toString()

        positionItem = positon

        // For example, unit "GRANEL" with an empty variant yields "", which falls through to the
        // final else.
        val unit =
            if (productData.variant.isNullOrEmpty()) "" else productData.unit ?: EMPTY

        if (unit.toLowerCase() == GRANEL.toLowerCase()) {
            // Bulk products cut into slices go to the bottom sheet; other bulk products get the
            // gram dialog.
            if (productData.variant?.toLowerCase() == "rebanada") {
                bottonSheetApplyBase(productData)
            } else {
                dialogProductToCart(productData, true)
            }

        } else if (unit.toLowerCase() == GRAMMAGE.toLowerCase()) {


            bottonSheetApplyBase(productData)
        } else if (unit.toLowerCase() == PZA.toLowerCase()) {

            // Piece products whose variant is MADUREZ or "NA" use the bottom sheet; other variants
            // get the piece-count dialog.
            if (productData.variant?.toUpperCase() == MADUREZ || productData.variant?.toUpperCase() == "NA"){
                bottonSheetApplyBase(productData)
            }else{
                dialogProductToCart(productData, false)

            }

        }else if (unit.toLowerCase() == CUARTO_PULGADA.toLowerCase()) {
            // For this unit only the CORTE_1 and CORTE_2 variants open the bottom sheet; other
            // variants open nothing.
            if (productData.variant?.toUpperCase() == CORTE_1 || productData.variant?.toUpperCase() == CORTE_2){

                    bottonSheetApplyBase(productData)
            }

        } else {

            // Every other unit, including the empty text for products without a variant, is added
            // by piece count.
            dialogProductToCart(productData, false)
        }

    }


    /**
     * Every branch shows the message text in a snackbar on the window's root view, so each case
     * looks the same to the user; the loader is dismissed in every case.
     */
    override fun orderMessageResponse(message: String) {
        if (message == DATA_NULL) {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, message)
        } else if (message == failRequestMessage) {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, message )
        } else if (message == SUCCESS_ADD_PRODUCT_TO_CAR) {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, message)
        } else {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, message )
        }
        dismisLoader()
    }

    /**
     * Runs with the order list and the cart. Every order overwrites the locals and the shared
     * fields, so the last order in the list is the one shown. After that it marks cart items,
     * builds the adapter and binds the views.
     */
    override fun orderByIdResponse(
        orderById:java.util.ArrayList<OrderByIdModel>,
        productsCartObject: ProductsCartObject) {


        var productsCount = orderById.size





        // The cart items, used below to flag order items that are already in the cart.
        var sortedList = productsCartObject.items

        var address = ArrayList<AddressModel>()
        var listaproductos = ArrayList<ProductByidModel>()
        var statusHistory = ArrayList<ObjectStatusHistory>()
        var deliveryData = DeliveryDataModel()
        var paymentMethod = PaymentMethodOrderById()
        var shopperPhoto = EMPTY
        var notes = EMPTY
        var subTotal = EMPTY
        var total = EMPTY
        var tips = EMPTY
        var IdOrder = EMPTY
        var shipping = EMPTY
        var discount = EMPTY
        var payback = EMPTY
        var savings = EMPTY
        var originalCharge = EMPTY
        var refund = EMPTY
        var extraCharge = EMPTY
        var rangeHour = EMPTY
        var pos_total = EMPTY
        var rate_comment = EMPTY
        var date = EMPTY
        var dateEnd = EMPTY
        var pad:String? = null


        // Besides the locals, this loop sets the fields that the listeners read later: rating,
        // name, avatar, idOrder, listaProductos and branchOrder.
        for (order in orderById) {
            address = order.address ?: ArrayList()
            listaproductos = order.items ?: ArrayList()
            statusHistory = order.statusHistory ?: ArrayList()
            deliveryData = order.deliveryData ?: DeliveryDataModel()
            shopperPhoto = order.shopperPhoto ?: EMPTY
            notes = order.notes ?: EMPTY
            subTotal = Methods.getCurrencyFormat(order.subtotal ?: 0.0f)
            total = Methods.getCurrencyFormat(order.total ?: 0.0f)
            discount = Methods.getCurrencyFormat(order.discount?.toFloat() ?: 0.0f)
            payback = order.exchangedPoints.toString()
            originalCharge = Methods.getCurrencyFormat(order.originalCharge ?: 0.0f)
            refund = Methods.getCurrencyFormat(order.refund ?: 0.0f)
            extraCharge = Methods.getCurrencyFormat(order.extraCharge ?: 0.0f)
            savings = Methods.getCurrencyFormat(order.savings?.toFloat() ?: 0.0f)
            rate_comment = order.payback.toString()
            rangeHour = order.rangeHour.toString()
            pos_total = Methods.getCurrencyFormat(order.pos_total ?: 0.0f)
            rating = order.rating ?:  EMPTY
            name = order.pickername ?: EMPTY
            avatar = order.shopperPhoto ?: EMPTY
            idOrder = order.orderId ?: 0
            listaProductos = order.items ?: ArrayList()
            date = order.date ?: EMPTY
            dateEnd =order. dateEnd ?: EMPTY
            branchOrder = order.deliveryData?.branchId ?: 0
            pad = order.cardType
            // tips changes only when a positive tip exists, so an order without a tip keeps the
            // initial EMPTY value.
            if ((order.tip ?: 0.0f) > 0.0f)
                tips = Methods.getCurrencyFormat(order.tip ?: 0.0f)

            // The formatted id is later split on "#" in setDataOrder, which shows only the part
            // after it.
            IdOrder = Methods.getFormatOrder(order.orderId ?: 0, "")
            shipping = Methods.getCurrencyFormat(order.shipping ?: 0.0f)

            // Keeps the previous payment method when the order has none.
            paymentMethod = order.paymentMethod ?: paymentMethod
        }


        // Marca los productos del pedido que ya están en el carrito
        for (product in sortedList ?: ArrayList()) {
            // Compares each cart item with each order item by itemId. On a match the order item
            // gets id, the cart flag and the cart's quantity; for example, a cart line for item 7
            // with quantity 3 sets the order's item 7 to quantity 3.
            for (currentProduct in listaproductos) {
                if (product.itemId == currentProduct.itemId) {
                    currentProduct.id = product.itemId
                    currentProduct.isCart = true
                    currentProduct.quantity = product.quantity
                }
            }
        }

        // The adapter list and listaProductos are both taken from order.items of the last order,
        // so adapter positions line up with listaProductos in requestAddProductToList.
        adapterOrderProducts = OrderProductsAdapter(this, listaproductos ?: ArrayList())
        products_order_rv.adapter = adapterOrderProducts
        // A per-item add first requires a session; without one NotLoggedActivity opens. With a
        // session, the item is added directly when the selected store is the order's branch, or
        // after the availability warning otherwise.
        adapterOrderProducts?.setOnClickAddProductCar { p, position ->
            p.id = p.itemId
            if (hasSession()){
               val branchId = getSelectedStore()?.id
                if (branchId != null && branchOrder == branchId) {
                    addProductToCar(p, position)

                }else{
                    dialogAvailibityProduct(p, position)
                }
            }else{
                val intent = Intent(this, NotLoggedActivity::class.java)
                intent.putExtra( ACTIVITY_NOT_LOGGED, ACTIVITY_NOT_LOGGED)
                startActivity(intent)
            }

        }

        adapterOrderProducts?.setOnDetailProductResume { view, productModel ->

            /**
             * Funcion que permite mandar el objeto producto modelo al activity
             * detalles del producto
             */
            goDetailActivity(productModel)

        }

        // Adds the product at the tapped adapter position to a list.
        adapterOrderProducts?.setOnClickaddProductToList { view, position ->
            requestAddProductToList(position)
        }


        // A counter change sends the new quantity for that product to the cart presenter, stamped
        // with the selected store id as text.
        adapterOrderProducts?.setOnCounterDetailValueChange { value, productModel ->

            var branchId = getSelectedStore()?.id.toString()
            presenterCar.updateQuantityShoppingCart(
                tokenAlsuper,
                Methods.updateQuantityProductCarCarrousel(productModel, branchId),
                context = this,
                false
            )

        }



        // The values passed here were formatted in the loop above; see setDataOrder for how each
        // position maps to a parameter.
        setDataOrder(
            address,
            statusHistory,
            deliveryData,
            shopperPhoto,
            notes,
            subTotal,
            total,
            tips,
            IdOrder,
            shipping,
            discount,
            payback,
            originalCharge,
            refund,
            extraCharge,
            savings,
            rangeHour,
            rate_comment,
            pos_total,
            paymentMethod,
            date,
            dateEnd,
            pad
        )


        // This dismiss closes the loader opened in requestDataDetail on the success path.
        dismisLoader()
    }

    /**
     * The cart comes in with orderByIdResponse, so nothing is done here.
     */
    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {

    }

    /**
     * No action is taken for cart delete results on this screen.
     */
    override fun productCartMessageResponse(isDelete: Boolean) {
    }

    /**
     * Opens the shipping rating sheet with the shopper's name and avatar and the order id, and
     * only while no rating exists. Calling it before the order loads throws on the lateinit or
     * notNull fields; the exception is caught and printed.
     */
    fun setRatingOrder(){

        try{
            if (rating.isEmpty()) {
                rateOrderSheet(name,avatar,idOrder,0, "SHIPPING" )

            }

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Before orderByIdResponse assigns listaProductos it is empty, and the list dialog opens with
     * no products; null unit, variant and weight become empty strings.
     */
    private fun requestAddToList() {
        // Converts each order item into a ProductModel field by field, in the order the
        // constructor expects, then opens the shared list dialog.
        val list: ArrayList<ProductModel> = ArrayList()
        listaProductos.forEach {
            list.add(ProductModel(
                it.itemId,
                it.name,
                it.idDepartment,
                it.department,
                it.categoryId,
                it.family,
                it.shortDescription,
                it.description,
                it.nutritionalInformation,
                it.brand,
                it.promotion,
                it.regularPrice,
                it.clubPrice,
                it.price,
                it.pricePerPcs,
                it.characteristics,
                it.attributes,
                it.format,
                it.stock,
                it.status,
                it.imageUrl,
                it.packing,
                it.order,
                it.applyMadurity,
                it.applyGrammage,
                it.applySlice,
                it.applyCut,
                it.madurity,
                it.slice,
                it.cut,
                it.grammage,
                it.equivalence,
                it.itemsCommentsQuantity,
                it.isCart,
                it.quantity,
                it.unitEquivalence,
                it.unit ?: EMPTY,
                it.variant ?: EMPTY,
                it.weight ?: EMPTY ,
                it.isFavorite,
                it.isList
            ))
        }
        // Opens the list dialog with the DETAIL_PRODUCT_LIST_ACTIVITY origin, the same one the
        // single-product path uses.
        dialogListBase(list,DETAIL_PRODUCT_LIST_ACTIVITY)

    }

    /**
     * Builds a one-product list from the item at the adapter position and opens the same list
     * dialog.
     */
    private fun requestAddProductToList(position:Int) {

        val list: ArrayList<ProductModel> = ArrayList()
        // Positions come from the adapter, whose list is taken from the same order items; an index
        // outside listaProductos throws IndexOutOfBoundsException.
        val product = listaProductos[position]

        list.add(ProductModel(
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
            product.weight ?: EMPTY ,
            product.isFavorite,
            product.isList
        ))

        // The single-item list goes through the same dialog and origin constant as the add-all
        // path.
        dialogListBase(list,DETAIL_PRODUCT_LIST_ACTIVITY)


    }
}
