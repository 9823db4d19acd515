package com.allafen.alsuper.Common

import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Carrousel.View.DetailRecomendationActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Home.View.HomeSection
import com.allafen.alsuper.Modules.Orders.PromotionsActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.Search.AdvancedFilterActivity
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.ShoppingCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.StoreByIdResponse
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import pub.devrel.easypermissions.EasyPermissions

/**
 * Shared base for screens that show the cart bottom sheet. It handles the cart, rating, permission
 * and shopping-list callbacks, and holds the cart state that each cart response overwrites.
 */
open class BaseActivity: AppCompatActivity(),ShoppingCartInterface,RateInterface,EasyPermissions.PermissionCallbacks,
    ShoppingListInterface,
    BaseInterface ,AlSuperConstants{

    private var viewShoppingCart: View? = null
    private var isBottomShet = false
    private var adapterShopingCart: ShoppingCartAdapter? = null
    lateinit var valueRate: String
    private var indexOrder: Int? = null
    private lateinit var presenterCartBase: CartPresenter
    private var totalProducts: Int = 0
    private var subTotal = 0f
    private var iva = 0f
    private var discount = 0f
    private var costShipping = 0f
    private var ammountTotal = 0f
    /**
     * Totals come as floats from the cart response and are replaced on every successful load,
     * never accumulated.
     */
    private var totalWithShipping = 0f //total with this shipping

    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private var positionComment: Int = 0
    private lateinit var comment: String


    /**
     * Dispatches on the result code. Paths that reload the cart leave the loader up, and the cart
     * response handlers dismiss it.
     */
    override fun productCartMessageResponse(message: String) {
        if(message == DATA_NULL){
            dismisLoader()
        }else if (message == ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES){
            requestShoppingCarProductsOrq()
        }else if(message == ADDRES_TO_PICKUP_ASSOCIATE_SUCCES){
            requestShoppingCarProductsOrq()
        }else if(message == DATA_NULL_CAR){
            dismisLoader()
            carPersistance = EMPTY
            emptyShoppingCartVisibility(true)
            minimumAmountValid(false)
        }else if(message == UPDATE_REPLACE_PRODUCTS){
            dismisLoader()
            startActivity(Intent(this,PromotionsActivity::class.java))
        } else if(message == "BLOCKED"){
            logOut()
        } else if (message == SUCCESS_UPDATE_TO_CAR){
            requestShoppingCarProductsOrq()
        }else if(message == SUCCESS_ADD_PRODUCT_TO_CAR){
            dismisLoader()
            // The apply sheet is closed before the reload so the refreshed cart is not shown
            // behind it.
            if (isBottomShet)bottomSheetDialogApply?.let { destroyBottomShetBase(it) }
            requestShoppingCarProductsOrq()
            // A pending note is sent only after the product is added, so it attaches to an
            // existing cart item.
            val note = AlsuperApplication.preferenceHelper?.noteProduct
            if (!note.isNullOrEmpty()){
                val id = AlsuperApplication.preferenceHelper?.idProductNote
                if (id != null&& id !="null"){
                    requestAddNote(id.toInt(),note)
                }
            }
        }else if(message == SUCCESS_ADD_COMMENT){
            dismisLoader()
            // Clears the pending note so the next add success does not send it again.
            setEmptyNoteProductPersistence()
            viewShoppingCart?.rootView?.let { showMessageSnackBar(it,message) }
            // Updates the row in place using comment and positionComment, which must already be
            // set.
            adapterShopingCart?.upateComment(comment,positionComment)
        }else if (message == "SPLIT_DELETE"){
        } else{
            dismisLoader()
            // Any unrecognised code is shown to the user as-is.
            showMessageSnackBar(window.decorView.rootView,message)
        }
    }


    fun requestAddNote(idProduct: Int, comment: String){
        val itemCart = getDataItemProduct(idProduct,comment,"")
        presenterCartBase.addCommentsCart(tokenAlsuper,itemCart)
    }


    private fun goSelectStore() {
        val i = Intent(this, NearbyShopsActivity::class.java)
        startActivity(i)
    }

    override fun productCartMessageResponse(isDelete: Boolean) {
        // Logs the removal before reloading, so the event is recorded even if the reload fails.
        RegisterEvent().registerEvent(EVENT_REMOVE_FROM_CART,EVENT_REMOVE_FROM_CART)
        requestShoppingCarProductsOrq()
    }


    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        val items = productsCartObject.items
        if (!items.isNullOrEmpty()){
            // The cart is persisted as JSON of the item list, or EMPTY when there are none.
            val itemsCar = Gson().toJson(items)
            carPersistance = itemsCar
            emptyShoppingCartVisibility(false)
            shoppingCartVisibility(true)
            adapterShopingCart = ShoppingCartAdapter(this,items)
            viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.adapter = adapterShopingCart
            initListenersAdapter()
            ammountTotal = productsCartObject.total
            subTotal = productsCartObject.subtotal
            iva = productsCartObject.iva
            discount = productsCartObject.discount
            costShipping = productsCartObject.shipping
            // Counts cart entries, not unit quantities.
            totalProducts = productsCartObject.items?.size ?: 0
            totalWithShipping = productsCartObject.totalWithShipping
            setPriceTotalProducts()

        }else{
            totalProducts = 0
            emptyShoppingCartVisibility(true)
            shoppingCartVisibility(false)
            carPersistance = EMPTY
        }
        // Runs on both branches, so an empty cart resets the badge to 0.
        updateCounterShoppingCar()
        dismisLoader()
    }


    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {
        dismisLoader()

    }

    override fun responseCarOrquestation(carResponse: ProductsCartObject, splitResponse: VerifyCartObj) {
        var listCarResultSplit = ArrayList<ProductsCartModel>()
        when(splitResponse.message){
            // Clears productRepeat so flags from an earlier verification do not carry over.
            ITEMS_OK_VERIFY_CAR ->{
                carResponse.items?.let {listCar ->
                    listCar.forEach { productCar ->
                        productCar.productRepeat = false
                        listCarResultSplit.add(productCar)
                    }
                }
            }

            // Flags each cart item whose itemId matches a sku in the verification's items or
            // noStock lists. Flagged items stay in the list.
            ITEMS_NOT_EXIST_VERIFY_CAR ->{
                carResponse.items?.let { listCar ->
                    listCar.forEach {productCar ->
                        splitResponse.items?.forEach{productSplit ->
                            if (productCar.itemId == productSplit.sku){
                                productCar.productRepeat = true
                            }
                        }

                        splitResponse.noStock?.forEach { productNoStock ->
                            if (productCar.itemId == productNoStock.sku){
                                productCar.noStock = true
                            }
                        }
                    }
                }
                listCarResultSplit = carResponse.items ?: ArrayList<ProductsCartModel>()
            }
        }
        // Keeps the first product for each itemId
        val setItems = java.util.HashSet<Any?>()
        val listResetShoppingCar = listCarResultSplit.filter { setItems.add(it.itemId) }


        // Any other verification message leaves the list empty, so the empty-cart view is shown.
        if (listCarResultSplit.isNotEmpty()){
            val itemsCar = Gson().toJson(listCarResultSplit)
            carPersistance = itemsCar
            emptyShoppingCartVisibility(false)
            shoppingCartVisibility(true)
            adapterShopingCart = ShoppingCartAdapter(this,listCarResultSplit)
            viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.adapter = adapterShopingCart
            initListenersAdapter()
            ammountTotal = carResponse.total
            subTotal = carResponse.subtotal
            iva = carResponse.iva
            discount = carResponse.discount
            costShipping = carResponse.shipping
            // Counts carResponse.items, which holds the same entries as the list shown in both
            // handled cases.
            totalProducts = carResponse.items?.size ?: 0
            totalWithShipping = carResponse.totalWithShipping
            setPriceTotalProducts()

        }else{
            totalProducts = 0
            emptyShoppingCartVisibility(true)
            shoppingCartVisibility(false)
            carPersistance = EMPTY
        }
        updateCounterShoppingCar()
        dismisLoader()

    }


    override fun storeByIdResponse(storeByIdResponse: StoreByIdResponse) {

        // The sheet opens only if the stored order type is accepted by the store. A missing flag
        // counts as not accepted.
        val type = AlsuperApplication.preferenceHelper?.orderType
        val acceptPickup = storeByIdResponse.data?.store?.acceptPickup


        val acceptDelivery = storeByIdResponse.data?.store?.acceptDelivery
        dismisLoader()
        when (type){
            TypeLocation.PICKUP.toString() ->{
                if (acceptPickup == true) showShoppinCarBottomSheet() else goSelectStore()
            }
            TypeLocation.SHIPPING.toString() ->{
                if (acceptDelivery == true) showShoppinCarBottomSheet() else goSelectStore()
            }
            else ->{
                // A null or unknown order type also sends the user to pick a store.
                goSelectStore()
            }
        }
    }

    override fun messageResponse(message: String) {
        if (message == SUCCESS_CANCEL_ORDER){
            showMessageSnackBar(window.decorView.rootView,getString(R.string.order_cancel_success))
            // Waits 1.8 s so the cancel confirmation is visible before leaving for home.
            Handler().postDelayed({
                goHome()
            },1800)
        }else{
            showMessageSnackBar(window.decorView.rootView,message)
        }
        dismisLoader()
    }



    private fun updateCounterShoppingCar() {
        // Only the screen named by activityShoppingCar has its counter updated, through static
        // members. An unmatched value updates nothing.
        when(activityShoppingCar){
            HOME_ACTIVITY ->{
                // For home, the count is stored in countFb and nav_home is reselected.
                HomeActivity.countFb = totalProducts
                HomeActivity.bottomNavigation?.selectedItemId = R.id.nav_home
            }
            DETAIL_PRODUCT_ACTIVITY ->{
                DetailsProductActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_CARROUSEL_ACTIVITY ->{
                DetailCarrouselActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_RECOMENDATION_ACTIVITY ->{
                DetailRecomendationActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_FILTER ->{
                AdvancedFilterActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DEPARTMENT_DETAIL_ACTIVITY ->{
                DepartmentDetailActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_SEARCH_DEPARTMENT ->{
                SearchDetailActivity.counterMenuShoppinCart(totalProducts,this)
            }
        }
    }


    private fun reloadHome(){
        val sectionHome = HomeSection.HOME
    }



    fun rateOrderSheet(
        name: String,
        urlAvatarshopper: String,
        orderId: Int,
        position: Int,
        orderType: String
    ){
        val bottomSheetDialogRate = BottomSheetDialog(this,R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_seheet_rate,findViewById(R.id.bottom_sheet_ll))

        // Stored on the activity, so opening another rate sheet overwrites the previous position.
        indexOrder = position

        // Pickup orders hide the shopper avatar and use the picker title. Every other type shows
        // the avatar and the shopper title.
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).visibility = if (orderType == TypeLocation.PICKUP.toString()) View.GONE else View.VISIBLE
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).setImageFromUrl(urlAvatarshopper)
        val titleTextView = view.findViewById<TextView>(R.id.title_rate_tv)
        if(orderType == TypeLocation.PICKUP.toString()){
            titleTextView.text = getString(R.string.rate_to_picker)
        }else{
            titleTextView.text = getString(R.string.rate_to_shopper)
        }
        view.findViewById<TextView>(R.id.name_service_tv).text = Methods.getFormatRateNameService(this,name)
        initListenerRateSheet(view,bottomSheetDialogRate,orderId)
        bottomSheetDialogRate.setContentView(view)
        // Opens fully expanded rather than at peek height.
        bottomSheetDialogRate.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogRate.show()
    }

}
