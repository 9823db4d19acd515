/*
 * Runs the promotions screen. On create it asks BannerPresenter for banners, the user's lists,
 * favorites and recommendations, and asks CartPresenter for the cart. When bannerOrquestation
 * delivers the combined result, it builds the PromotionsAdapter, wires its callbacks and attaches
 * it to the recycler. Adding a product goes either to a bottom sheet or straight to a one-piece
 * cart post, chosen by unit and variant, and counter changes send quantity updates. The continue
 * button fetches payment methods, saves the default one and opens ResumenBuyActivity.
 */
package com.allafen.alsuper.Modules.Orders

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Modules.Banners.BannerInterface
import com.allafen.alsuper.Modules.Banners.Preseneter.BannerPresenter
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.Orders.Adapter.PromotionsAdapter
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalInterface
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalPresenter
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

class PromotionsActivity : BaseActivity(), BannerInterface, ShoppingCartInterface, PaypalInterface {

    private val presenterBanner = BannerPresenter(this)
    private var presenterCart: CartPresenter? = CartPresenter(this)
    private val presenterPaypal = PaypalPresenter(this)
    /**
     * Ids collected from the user's lists and favorites in bannerOrquestation and passed to
     * unLikeToFavorites; empty until that response arrives.
     */
    private var idList = arrayListOf<Int>()
    private var positionItem = 0
    /**
     * Item count of the last cart response, 0 when its items are null.
     */
    private var totalProducts = 0

    companion object {

        /**
         * Kept in the companion so updateLike can reach the live adapter without an activity
         * reference; null before the first bannerOrquestation response and after onDestroy clears
         * it.
         */
        private var promotionsAdapter: PromotionsAdapter? = null

        /**
         * Does nothing while no adapter is set.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            promotionsAdapter?.updateLike(position, data, value)
        }
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotions)
        // Both requests are asynchronous; the loader shown here is dismissed when
        // bannerOrquestation fires.
        requestBeforeContinueOrquestation()
        presenterCart?.getProductsCart(tokenAlsuper)
        initToolbar(getString(R.string.title_promotions))
        enableBack()
        goToolbarHome()
        initListeners()
        initRecycle()
    }

    override fun onDestroy() {
        // Clears the static reference only if it still belongs to this screen's recycler, so
        // another instance that has since set its own adapter keeps working.
        if (promotionsAdapter === findViewById<RecyclerView>(R.id.promotions_rv)?.adapter) {
            promotionsAdapter = null
        }
        super.onDestroy()
    }

    private fun requestBeforeContinueOrquestation() {
        showLoader()
        // Falls back to store id 0 when no store is selected; the same fallback is used for
        // recommendations below.
        presenterBanner.getBannersOrquestation(BANNER_MOVIL_PLATFORM,
            BANNER_CINTILLO_PROMOTION, getSelectedStore()?.id ?: 0)
        presenterBanner.getMyListOrquestation(tokenAlsuper)
        presenterBanner.getListFavoritesOrquestation(tokenAlsuper)
        presenterBanner.getRecomendationsOrquestation(tokenAlsuper,
            getSelectedStore()?.id ?: 0, 1, 25)

    }

    private fun requestPaymentsMethods() {
        showLoader()
        presenterPaypal.getPaymentsMethods(tokenAlsuper)
    }

    private fun initRecycle() {
        val recycler = findViewById<RecyclerView>(R.id.promotions_rv)
        recycler?.setInitRecycler(this, 1)
    }

    private fun initListeners(){
        findViewById<MaterialButton>(R.id.continue_btn)?.setOnClickListener {
            // The same constant is passed as both event arguments.
            RegisterEvent().registerEvent(EVENT_CHECKOUT_PROGRESS, EVENT_CHECKOUT_PROGRESS)
            requestPaymentsMethods() }
    }

    /**
     * Builds a one-item cart payload with quantity 1.0 and unit GRAMMAGE when applyGrammage is
     * true, else PZA; a null product yields id 0.
     */
    private fun getDataAddProduct(product: ProductModel?): ItemsCart {
        val listCartModel = arrayListOf<CartModel>()
        val product = CartModel(
            product?.id ?: 0,
            EMPTY,
            EMPTY,
            1.0f,
            getSelectedStore()?.id.toString(), if(product?.applyGrammage == true) GRAMMAGE else PZA, "")
        listCartModel.add(product)
        return ItemsCart(items = listCartModel)
    }

    // Obtiene el objeto para actualizar en el carrito de compras.
    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {

        // Sends the product's current quantity as-is, so the adapter must already have changed it
        // before the counter callback fires.
        val dataProduct = CartModel(product.id, EMPTY, EMPTY,
            product.quantity, getSelectedStore()?.id.toString(),
            if(product.applyGrammage) GRAMMAGE else PZA, "")
        return dataProduct
    }

    // Lleva a detalle del producto
    private fun goDetailActivity(productModel: ProductModel){
        val intent = Intent(this, DetailsProductActivity::class.java)
        // The product travels as a JSON string extra, which the detail screen must parse back.
        val bundle = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, bundle)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    override fun bannerOrquestation(
        responseListBanner: ArrayList<BannerModel>,
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel,
        recomendationMessage: RecomendationMessage
    ) {

        idList = Methods.getIdsFromList(responseListUser, responseListFavoritos)

        // Merges the four responses into the element list the adapter renders.
        val listElements = Methods.getDataResponseBeforeContinue(
            responseListBanner = responseListBanner,
            responseListUser = responseListUser,
            responseListFavoritos = responseListFavoritos,
            recomendationMessage = recomendationMessage
        )

        promotionsAdapter = PromotionsAdapter(this, listElements)
        promotionsAdapter?.setOnClickDetailProduct { product, _ ->
            goDetailActivity(product)
        }
        // Logged-in users are routed by the product's unit and variant; guests are sent to
        // NotLoggedActivity instead.
        promotionsAdapter?.setOnClickAddProductSection { product, position ->
            if (hasSession()){
                positionItem = position
                // Sin variante el producto se agrega directamente como pieza
                val unit = if(product.variant.isNullOrEmpty()) "" else product.unit ?: EMPTY
                // Lowercased before comparison; a product with no variant has unit "" and so
                // reaches the final else, posting one piece.
                val unitLower = unit.lowercase()
                if (unitLower == GRANEL){
                    bottonSheetApplyBase(product)
                } else if(unitLower == PZA) {
                    // Under PZA, a variant of MADUREZ or the literal "NA" (compared uppercased)
                    // opens the bottom sheet; any other variant posts one piece directly.
                    if((product.variant?.uppercase() == MADUREZ) ||
                        (product.variant?.uppercase() == "NA")){
                        bottonSheetApplyBase(product)
                    } else sendPiece(product)
                } else if(unitLower == CUARTO_PULGADA){
                    // Under CUARTO_PULGADA only CORTE_1 and CORTE_2 open the bottom sheet; other
                    // variants take no action.
                    if((product.variant?.uppercase() == CORTE_1) ||
                        (product.variant?.uppercase() == CORTE_2)){
                        bottonSheetApplyBase(product)
                    }
                } else {
                    sendPiece(product)
                }
            } else {
                val intent = Intent(this, NotLoggedActivity::class.java)
                intent.putExtra(ACTIVITY_NOT_LOGGED, ACTIVITY_NOT_LOGGED)
                startActivity(intent)
            }
        }
        promotionsAdapter?.setOnCounterValueChange { _, product ->
            showLoader()
            // Shows the loader and pushes the new quantity; the final false flag is passed through
            // to the presenter unchanged.
            presenterCart?.updateQuantityShoppingCart(tokenAlsuper,
                getDataQuantityShoppingCart(product), this, false)
        }

        // An already liked product is removed with the idList and a confirmation text; otherwise
        // it is added to favorites.
        promotionsAdapter?.setOnClickLikeBeforeContinue { type, isLiked, product ->
            if(isLiked) {
                unLikeToFavorites(idList, type, product, getString(R.string.eliminar),
                    getString(R.string.msj_delete_product_list), ACTIVITY_BEFORE_CONTINUE)
            } else {
                likeToFavorites(product, ACTIVITY_BEFORE_CONTINUE)
            }
        }

        promotionsAdapter?.setOnClickBannerPromotion { typeCarrousel ->
            val intent = Intent(this, DetailCarrouselActivity::class.java)
            // The same value serves as both carousel id and title.
            intent.putExtra(ID_CARROUSEL, typeCarrousel)
            intent.putExtra(TITLE_CARROUSEL, typeCarrousel)
            startActivity(intent)
        }

        // The recycler stays empty until this point, since the adapter is attached only here.
        findViewById<RecyclerView>(R.id.promotions_rv)?.adapter = promotionsAdapter
        dismisLoader()
    }

    private fun sendPiece(productData: ProductModel) {
        showLoader()
        // Flags the product as in the cart before the post request is sent.
        productData.isCart = true
        presenterCart?.postProductCart(
            tokenAlsuper,
            getDataAddProduct(productData), this
        )
    }

    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        totalProducts = productsCartObject.items?.size ?: 0
        // A null or empty cart is stored as EMPTY; otherwise the items are saved as a JSON string.
        if(productsCartObject.items.isNullOrEmpty()) {
            setCarPersistance(EMPTY)
        } else {
            val mItems = Gson().toJson(productsCartObject.items)
            setCarPersistance(mItems)
        }
        dismisLoader()

    }

    override fun paymentMethods(paymentsResponse: Cards) {
        dismisLoader()
        // Saves the default payment before opening the summary screen, which follows the continue
        // button's request.
        saveDefaultPayment(paymentsResponse)
        goResumeBuy()
    }

    private fun goResumeBuy(){
        val intent = Intent(this, ResumenBuyActivity::class.java)
        intent.putExtra(COMES_FROM, CHECKOUT)
        startActivity(intent)
    }

    /**
     * The remaining overrides are required by the implemented interfaces and do nothing on this
     * screen.
     */
    override fun bannerResponse(message: String) {}

    override fun bannerResponse(bannerList: ArrayList<BannerModel>) {}

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {}

    override fun paypalBillingAgreetment(billingAgreetmentResponse: BillingAgreetmentResponse) {}

    override fun paypalResponse(message: String) {}

    override fun productCartMessageResponse(isDelete: Boolean) {}

    override fun recomendationDetail(responseListUser: ArrayList<ListAlsuperModel>, responseListFavoritos: ListAlsuperModel, recomendationMessage: RecomendationMessage, carProdductList: ProductsCartObject?) {}
}
