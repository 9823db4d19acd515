/*
 * Shows one supplier's page: it reads the supplier id from the intent, and on every resume it asks
 * ProviderPresenter for the supplier data together with the user's lists and favorites. When the
 * presenter calls responseOrqProvider, the screen fills the banner slider and two recyclers and
 * refreshes the favorite ids. Clicks in the subcategory adapter lead to product detail, carousel
 * screens, add-to-cart and quantity updates through CartPresenter, and favorite toggles. Each
 * request shows the loader, and responseOrqProvider or responseMessage dismisses it.
 */
package com.allafen.alsuper.Modules.Providers

import android.content.Intent
import android.os.Bundle

import com.afdhal_fa.imageslider.ImageSlider
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Home.Adapter.CustomImageSliderAdapter
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Providers.Adapter.MiniBannerAdaper
import com.allafen.alsuper.Modules.Providers.Adapter.SubCatProviderAdapter
import com.allafen.alsuper.Modules.Providers.Presenter.ProviderInterface
import com.allafen.alsuper.Modules.Providers.Presenter.ProviderPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.Provider.MiniBannerObj
import com.allafen.alsuper.Network.Models.Provider.ResponseProvider
import com.allafen.alsuper.Network.Models.Provider.SubcategoriesObj
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_provider.*

class ProviderActivity : BaseActivity(), ProviderInterface, ShoppingCartInterface {
    private val presenter: ProviderPresenter = ProviderPresenter(this)
    private val presenterCart: CartPresenter = CartPresenter(this)
    // Set in onCreate with a default of 0 when the extra is absent, so it is never null once
    // requests start.
    private var supplierId: Int? = null
    // Ids from the user's lists and favorites, rebuilt on each provider response and passed to
    // unLikeToFavorites.
    private var idList: ArrayList<Int> = arrayListOf()
    // Adapter position of the last product whose add button was pressed with a session active.
    private var positionItem: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provider)
        enableBack()
        // Recyclers get their layout before any data arrives, and adapters are attached later by
        // the response.
        initRecyclers()
        supplierId = intent.getIntExtra(SUPPLIER_ID, 0)
    }

    override fun onResume() {
        super.onResume()
        // Requesting on each resume refreshes banners, lists and favorites after returning from
        // detail, cart or login screens.
        requestOrq()
    }

    private fun requestOrq() {
        showLoader()
        // Null when no store is selected, which skips the provider request.
        val currentBranch = getSelectedStore()?.id
        // The provider request is sent only when a store is selected. The favorites and list
        // requests are sent either way. Without a store the loader is dismissed here; otherwise
        // only by responseOrqProvider or responseMessage.
        currentBranch?.let { branchId ->
            supplierId?.let {
                presenter.getProvider(it, BANNER_MOVIL_PLATFORM, branchId)
            }
        }
        if (currentBranch == null) dismisLoader()
        presenter.getListFavoritesOrquestation(tokenAlsuper)
        presenter.getMyListOrquestation(tokenAlsuper)
    }

    private fun initRecyclers() {
        miniBannerRv.setInitRecycler(this, 0)
        subCatRv.setInitRecycler(this, 1)
    }

    private fun setDataBanner(banners: ArrayList<BannerModel>?) {
        val adapter = CustomImageSliderAdapter()
        if (banners != null) {
            adapter.setItem(banners)
        }
        // When banners is null the slider gets an empty adapter and a count of 0.
        findViewById<ImageSlider>(R.id.bannerProviderIv).setImageListWithAdapter(adapter, banners?.size ?: 0)
        adapter.onItemClick = { }
    }

    private fun setDataMiniBanner(miniBanners: ArrayList<MiniBannerObj>?) {

        // A new adapter is built on every provider response, replacing the previous one.
        val adaper = MiniBannerAdaper(this, miniBanners)
        miniBannerRv.adapter = adaper
        adaper.setOnclickMiniBanner { idCaurosel, titleCaurosel ->
            goCarrousel(idCaurosel, titleCaurosel)
        }

    }

    private fun setDataCintillos(subcategories: ArrayList<SubcategoriesObj>?) {
        val adapter = SubCatProviderAdapter(this, subcategories)
        subCatRv.adapter = adapter

        adapter.setOnClickDetailProduct { productModel, _ ->
            goDetailActivity(productModel)
        }

        adapter.setOnClickAddProductSection { product, position ->
            if (hasSession()) {
                positionItem = position
                // The unit counts only when the product has a variant; otherwise it is "" and
                // falls to the else branch. For example, an empty variant makes unit "", so
                // sendPiece adds one piece directly.
                val unit: String = if (!product.variant.isNullOrEmpty()) {
                    product.unit ?: EMPTY
                } else {
                    ""
                }
                when (unit.toLowerCase()) {
                    GRANEL -> {
                        bottonSheetApplyBase(product)
                    }

                    PZA -> {
                        // Piece products with the MADUREZ or "NA" variant open the bottom sheet
                        // for options, and other variants are added at once.
                        if (product.variant?.toUpperCase() == MADUREZ || product.variant?.toUpperCase() == "NA") {
                            bottonSheetApplyBase(product)
                        } else {
                            sendPiece(product)
                        }
                    }

                    CUARTO_PULGADA -> {
                        // Only CORTE_1 or CORTE_2 variants open the bottom sheet; any other
                        // variant with this unit does nothing here.
                        if (product.variant?.toUpperCase() == CORTE_1 || product.variant?.toUpperCase() == CORTE_2) {
                            bottonSheetApplyBase(product)
                        }
                    }

                    else -> {
                        sendPiece(product)
                    }
                }
            } else {
                // Without a session, the add action opens the not-logged screen instead of
                // touching the cart.
                Intent(this@ProviderActivity, NotLoggedActivity::class.java).run {
                    putExtra(ACTIVITY_NOT_LOGGED, ACTIVITY_NOT_LOGGED)
                    startActivity(this)
                }
            }
        }

        adapter.setOnCounterValueChange { value, product ->
            showLoader()
            // The quantity sent comes from product.quantity through getDataQuantityShoppingCart,
            // and the loader stays until a response callback dismisses it.
            presenterCart.updateQuantityShoppingCart(
                tokenAlsuper,
                getDataQuantityShoppingCart(product),
                this,
                false
            )

        }

        adapter.setOnClickLikeBeforeContinue { position, isLove, product ->
            if (isLove) {
                unLikeToFavorites(
                    idList,
                    position,
                    product,
                    this.getString(R.string.eliminar),
                    this.getString(R.string.msj_delete_product_list),
                    ACTIVITY_BEFORE_CONTINUE
                )
            } else {
                likeToFavorites(product, ACTIVITY_BEFORE_CONTINUE)
            }
        }
        adapter.setOnClickCintillo { carrouselid, title ->
            goCarrousel(carrouselid, title)
        }

        adapter.setOnClickSeeMore { idCaurosel, titleCarousel ->
            goCarrousel(idCaurosel, titleCarousel)
        }

    }

    private fun goCarrousel(idCarrousel: String, title: String) {
        Intent(this, DetailCarrouselActivity::class.java).run {
            putExtra(ID_CARROUSEL, idCarrousel)
            putExtra(TITLE_CARROUSEL, title)
            startActivity(this)
        }
    }

    private fun goDetailActivity(productModel: ProductModel) {
        Intent(this@ProviderActivity, DetailsProductActivity::class.java).run {
            // The product travels as JSON, so the detail screen must parse it back with Gson.
            val json = Gson().toJson(productModel)
            putExtra(JSON_PRODUCT, json)
            putExtra(COMES_FROM, FRAGMENT_HOME)
            startActivity(this)
        }
    }

    private fun sendPiece(productData: ProductModel) {
        showLoader()
        // The product is marked as in the cart before the request is sent.
        productData.isCart = true
        presenterCart?.postProductCart(tokenAlsuper, getDataAddProduct(productData), this)
    }

    private fun getDataAddProduct(product: ProductModel): ItemsCart {
        val itemsCart = ArrayList<CartModel>()
        val note: String = EMPTY
        // Grammage products are sent with GRAMMAGE, and all others as pieces.
        val applyGrammage = if (product.applyGrammage) GRAMMAGE else PZA
        val store = getSelectedStore()
        itemsCart.add(
            CartModel(
                product.id,
                EMPTY,
                note,
                1f,
                store?.id.toString(),
                applyGrammage,
                ""
            )
        )
        // The cart endpoint takes a list, and here it always holds a single item.
        return ItemsCart(
            itemsCart
        )
    }

    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        val note: String = EMPTY
        product.applyGrammage
        val applyGrammage = if (product.applyGrammage) GRAMMAGE else PZA
        val store = getSelectedStore()
        return CartModel(
            product.id,
            EMPTY,
            note,
            product.quantity,
            store?.id.toString(),
            applyGrammage,
            ""
        )
    }

    override fun responseMessage(message: String) {
        // The message text is not shown; this only dismisses the loader after a failed or
        // informational response.
        dismisLoader()
    }

    override fun responseOrqProvider(
        responseProvider: ResponseProvider,
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel
    ) {
        val name = responseProvider.data?.supplier?.name
        if (!name.isNullOrEmpty()) {
            // The toolbar title changes only when the supplier has a non-empty name.
            initToolbar(name)
            enableBack()
        }
        // idList is refreshed before the adapters are built, so favorite toggles use the ids from
        // this response.
        this.idList = Methods.getIdsFromList(responseListUser, responseListFavoritos)
        setDataBanner(responseProvider.data?.banners)
        setDataMiniBanner(responseProvider.data?.miniBanners)
        setDataCintillos(responseProvider.data?.subcategories)

        // The loader is dismissed only after all three sections are filled.
        dismisLoader()
    }
}
