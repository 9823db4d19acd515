/*
 * Shows an offers screen as a vertical list of sections: brochures, four offer carousels and a
 * strip banner before each carousel, with add-to-cart, counter, like, detail, see-more and
 * brochure-download actions. On view creation it starts nine presenter requests, and once the
 * combined response arrives, responseOffersInterface builds the section list and
 * setSectionsRecycler creates the adapter, wires its callbacks and attaches it. Cart actions go
 * through CartPresenter and come back in productCartMessageResponse, which may first send a stored
 * product note and then reloads the cart. The cart response persists the cart and updates the
 * badge count. The adapter lives in the companion so updateLike can reach it from outside, and
 * onDestroyView releases it. A brochure tap saves its URL in urlDocument so the download can start
 * again after the storage permission is granted.
 */
package com.allafen.alsuper.Modules.Offers.View

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Offers.Adapter.OffersMainAdapter
import com.allafen.alsuper.Modules.Offers.Presenter.OffersCarrouselPresenter
import com.allafen.alsuper.Modules.Offers.Presenter.OffersInterface
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.BrochureModel
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Home.SectionOfferStructure
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.google.gson.Gson

import java.util.Locale
import java.util.concurrent.Executors

/**
 * Acts as the view for both the offers presenter and the cart presenter; the interface methods
 * below are where their results arrive.
 */
class OffersFragment : BaseFragment(), OffersInterface, ShoppingCartInterface {

    companion object {
        /**
         * Kept in the companion, so the adapter is shared by every instance. updateLike reaches
         * whichever adapter was built last, and does nothing until setSectionsRecycler has run or
         * after the view holding that adapter is destroyed.
         */
        private var offersMainAdapter: OffersMainAdapter? = null

        /**
         * The arguments bundle is empty, and nothing in this fragment reads it.
         */
        fun newInstance(): OffersFragment {
            val args = Bundle()
            val fragment = OffersFragment()
            fragment.arguments = args
            return fragment
        }

        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            offersMainAdapter?.updateLike(position, data, value)
        }
    }

    private var positionItem = 0
    /**
     * Both presenters are created at construction with this fragment as their callback, so they
     * already exist when onViewCreated starts the first requests.
     */
    private var presenterOffersCarrousel = OffersCarrouselPresenter(this)
    private var presenterCart = CartPresenter(this)
    /**
     * URL of the last brochure tapped, kept so onRequestPermissionsResult can start the same
     * download once storage access is granted; while it is empty, both download paths skip the
     * download.
     */
    private var urlDocument = ""
    /**
     * Sent with the storage permission request and matched when the result returns; results with
     * any other request code are ignored.
     */
    private val STORAGE_PERMISSION_CODE = 1000
    /**
     * Rebuilt from the user's lists and favorites on each combined offers response, and handed to
     * unLikeToFavorites when a liked product is unliked.
     */
    private var idList: ArrayList<Int> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.activity_offers_carrousel, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The requests go out first, but the recycler only gets its adapter later in
        // setSectionsRecycler; initRecycler here just sets its layout orientation.
        requestOffersOrquestation()
        disableSearch()
        initRecycler()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is cleared while this fragment is resumed and set again in onPause, so
        // screen capture is allowed only while it is in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        // Clears the shared adapter only when this fragment's own recycler holds it, so an older
        // instance being destroyed does not detach the adapter a newer instance built, and
        // updateLike keeps reaching the live screen.
        if (view?.findViewById<RecyclerView>(R.id.offers_carrousel_rv)?.adapter === offersMainAdapter) {
            offersMainAdapter = null
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, since a single permission was requested; the
        // download uses the URL saved at the last brochure tap.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED && urlDocument.isNotEmpty()
        ) {
            startDowloading(urlDocument)
        }
    }


    private fun initListeners() {
        // Both the search row and its text field open the search screen, because disableSearch
        // makes the field non-focusable so it cannot take typing; the right icon opens the barcode
        // screen instead.
        requireView().findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SearchActivity::class.java
                )
            )
        }
        requireView().findViewById<EditText>(R.id.search_et).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SearchActivity::class.java
                )
            )
        }
        requireView().findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    BarCodeActivity::class.java
                )
            )
        }
    }

    private fun disableSearch() {
        requireView().findViewById<EditText>(R.id.search_et).isCursorVisible = false
        requireView().findViewById<EditText>(R.id.search_et).isFocusable = false
        // Hides the home icon on this screen's search bar.
        requireView().findViewById<ImageView>(R.id.home_iv).visibility = View.GONE
    }

    private fun initRecycler() {
        // Sets the recycler to vertical through the configOrientation extension; nothing is set
        // when the fragment has no context.
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.offers_carrousel_rv)?.configOrientation(
                it,
                RecyclerView.VERTICAL
            )
        }
    }

    private fun requestAddNote(idProduct: Int, comment: String) {
        // A SUCCESS_ADD_COMMENT reply to this request is handled in productCartMessageResponse by
        // clearing the saved note.
        presenterCart.addCommentsCart(tokenAlsuper, getDataItemProduct(idProduct, comment, ""))
    }

    private fun requestOffersOrquestation() {
        // The loader shown here is dismissed by setSectionsRecycler once the combined response has
        // been rendered, or when building the sections fails.
        showLoader()
        // Each store-based call passes getSelectedStore()?.id.toString(), which turns a missing
        // store into the text "null", while getBanners gets 0 in that case; the four carousel
        // calls differ only in their carousel key.
        presenterOffersCarrousel.getOffersOne(
            getSelectedStore()?.id.toString(),
            "OFERTAS_SEMANA_1",
            EMPTY,
            EMPTY,
            EMPTY,
            "",
            "1",
            "15"
        )
        presenterOffersCarrousel.getOffersTwo(
            getSelectedStore()?.id.toString(),
            "OFERTAS_SEMANA_2",
            EMPTY,
            EMPTY,
            EMPTY,
            "",
            "1",
            "15"
        )
        presenterOffersCarrousel.getOffersThree(
            getSelectedStore()?.id.toString(),
            "OFERTAS_SEMANA_3",
            EMPTY,
            EMPTY,
            EMPTY,
            "",
            "1",
            "15"
        )
        presenterOffersCarrousel.getOffersFour(
            getSelectedStore()?.id.toString(),
            "OFERTAS_SEMANA_4",
            EMPTY,
            EMPTY,
            EMPTY,
            "",
            "1",
            "15"
        )
        presenterOffersCarrousel.getBrochures()
        presenterOffersCarrousel.getBanners(
            BANNER_MOVIL_PLATFORM,
            BANNER_CINTILLO,
            getSelectedStore()?.id ?: 0
        )
        // The last three calls load the user's lists, favorites and cart with the session token,
        // matching the listUser, listFavorites and carProdductList parameters of the nine-argument
        // responseOffersInterface.
        presenterOffersCarrousel.getMyListOrquestation(tokenAlsuper)
        presenterOffersCarrousel.getListFavoritesOrquestation(tokenAlsuper)
        presenterOffersCarrousel.getProductsCartOrquestation(tokenAlsuper)
    }

    private fun setSectionsRecycler(
        sectionStructureList: ArrayList<SectionOfferStructure>,
        carProdductList: ProductsCartObject?
    ) {
        // Replaces the shared adapter on each rendered response; without a context it becomes
        // null, every callback registration below is skipped, and the recycler gets a null
        // adapter.
        offersMainAdapter =
            context?.let {
                OffersMainAdapter(
                    it,
                    sectionStructureList,
                    carProdductList
                )
            }

        offersMainAdapter?.setOnClickAddProductSection { productData, position ->
            if (hasSession()) {
                positionItem = position

                // The unit only counts when the product has a variant. For example, with a null or
                // empty variant, unit becomes "", no case matches, and the else branch adds one
                // piece directly.
                val unit = if (!productData.variant.isNullOrEmpty()) {
                    productData.unit ?: EMPTY
                } else {
                    ""
                }

                when {
                    // Units matching GRANEL always open the bottom sheet; units matching PZA open
                    // it only for the MADUREZ or "NA" variants and otherwise add one piece.
                    unit.lowercase(Locale.getDefault()) == GRANEL -> {
                        bottonSheetApplyBase(productData)
                    }

                    unit.lowercase(Locale.getDefault()) == PZA -> {
                        if (productData.variant?.uppercase(Locale.getDefault()) == MADUREZ || productData.variant?.uppercase(Locale.getDefault()) == "NA") {
                            bottonSheetApplyBase(productData)
                        } else {
                            sendPiece(productData)
                        }
                    }

                    // For CUARTO_PULGADA, only the CORTE_1 and CORTE_2 variants open the sheet.
                    unit.lowercase(Locale.getDefault()) == CUARTO_PULGADA -> {
                        if (productData.variant?.uppercase(Locale.getDefault()) == CORTE_1 || productData.variant?.uppercase(Locale.getDefault()) == CORTE_2) {
                            bottonSheetApplyBase(productData)
                        }
                    }

                    else -> {
                        sendPiece(productData)
                    }
                }
            } else {
                logOut()
            }
        }

        // Each counter change sends the product's current quantity as a cart update for the
        // selected store.
        offersMainAdapter?.setOnCounterValueChange { product, counter ->
            presenterCart.updateQuantityShoppingCart(
                tokenAlsuper,
                getDataQuantityShoppingCart(product),
                context,
                false
            )
        }

        offersMainAdapter?.setOnClickDetailProduct { productModel, position ->
            goDetailActivity(productModel)
        }

        // The short description carries the brochure URL, as set in getDataResponseBrochure.
        offersMainAdapter?.setOnClickBrochure { productModel, position ->
            urlDocument = productModel.shortDescription.toString()
            // The permission check and download run on a one-off single-thread executor; shutdown
            // right after submit still lets the queued task finish and only refuses new tasks.
            // Below API 23 no runtime permission is requested, so the download starts directly.
            val service = Executors.newSingleThreadExecutor()
            service.submit {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        if (context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                STORAGE_PERMISSION_CODE
                            )
                        } else {
                            if (urlDocument.isNotEmpty()) {
                                startDowloading(urlDocument)
                            }
                        }
                    }
                    else -> {
                        if (urlDocument.isNotEmpty()) {
                            startDowloading(urlDocument)
                        }
                    }
                }
            }
            service.shutdown()
        }

        offersMainAdapter?.setOnClickSeeMore { typeMainCarrousel, idCarrousel, titleCarrousel ->
            when (typeMainCarrousel) {
                // Only offer carousels open the carousel detail screen, passing its id and title;
                // see-more on any other section type does nothing.
                TypeOffer.OFFER -> {
                    val intent = Intent(context, DetailCarrouselActivity::class.java)
                    intent.putExtra(ID_CARROUSEL, idCarrousel)
                    intent.putExtra(TITLE_CARROUSEL, titleCarrousel)
                    startActivity(intent)
                }
                else -> {

                }
            }
        }

        // The like flag is the product's current state: a liked product goes to unLikeToFavorites
        // with idList and delete confirmation texts, and an unliked one is added with
        // likeToFavorites.
        offersMainAdapter?.setOnClicklikeOffersMain { position, like, product ->
            if (like) {
                unLikeToFavorites(
                    idList,
                    position,
                    product,
                    getString(R.string.eliminar),
                    getString(R.string.msj_delete_product_list),
                    FRAGMENT_OFFERS
                )
            } else {
                likeToFavorites(product, FRAGMENT_OFFERS)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.offers_carrousel_rv)?.adapter =
            offersMainAdapter
        dismisLoader()
    }

    private fun sendPiece(productData: ProductModel) {
        // Marks the product as in the cart before the request, then posts a quantity of 1 for the
        // selected store; the id goes through toString().toInt(), so it has to hold a whole
        // number.
        productData.isCart = true
        val id = productData.id.toString().toInt()
        presenterCart.postProductCart(
            tokenAlsuper,
            Methods.getDataAddProductCar(
                id, 1.0.toFloat(),
                getSelectedStore()?.id.toString(),
                productData,
                "",
                false
            ),
            context
        )
    }

    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        var addProductModel: CartModel
        var weight: String = EMPTY
        // The line type is GRAMMAGE for products sold by grammage and PZA otherwise, sent with the
        // product's current quantity.
        val grammage = if (product.applyGrammage) GRAMMAGE else PZA
        addProductModel = CartModel(
            product.id,
            EMPTY,
            EMPTY,
            product.quantity,
            getSelectedStore()?.id.toString(),
            grammage,
            ""
        )
        return addProductModel
    }

    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(context, DetailsProductActivity::class.java)
        // The product travels to the detail screen as a Gson JSON string under JSON_PRODUCT.
        val listResponseFavorite = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, listResponseFavorite)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    private fun startDowloading(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        // Allows mobile or Wi-Fi networks, shows a notification during the download and after it
        // completes, and saves the file into the public Downloads folder.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)

        request.setTitle("Descargando")
        request.setDescription("El folleto se esta descargando...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // The file name is the current time in milliseconds with no extension, so two downloads
        // get different names unless they start in the same millisecond.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "${System.currentTimeMillis()}"
        )

        // enqueue only queues the download, so the message shows right away, before any data
        // arrives.
        val manager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        showMessage("Descargando folleto...")
    }

    /**
     * A null brochure list yields an empty list; each brochure becomes a product carrying its id,
     * title, document and image, with defaults in every other field and 0 or EMPTY when a brochure
     * field is null.
     */
    private fun getDataResponseBrochure(brochureList: ArrayList<BrochureModel>?): ArrayList<ProductModel> {
        val response: ArrayList<ProductModel> = java.util.ArrayList()
        brochureList?.forEach { resultBrochureList ->
            // The brochure document URL travels in the product's short description
            val product = ProductModel(
                resultBrochureList.brochureId ?: 0,
                resultBrochureList.title ?: EMPTY,
                0, "", 0, 0,
                resultBrochureList.document ?: EMPTY,
                "", "", "", "",
                0.0f, 0.0f, 0.0f, 0.0f,
                "", "", "", 0, "",
                resultBrochureList.image ?: EMPTY,
                "", "",
                false, false, false, false,
                null, null, null,
                false, EMPTY, null, false,
                0.0f, 0.0f,
                "", "", "",
                false, false
            )
            response.add(product)
        }
        return response
    }

    /**
     * Always returns a one-element list; the banner route goes in the constructor slot that holds
     * the image in getDataResponseBrochure, and a null banner still yields one product with id 0.
     */
    private fun getDataResponseCintillo(bannerList: BannerModel?): ArrayList<ProductModel> {
        val response: ArrayList<ProductModel> = java.util.ArrayList()
        val product = ProductModel(
            bannerList?.bannerId ?: 0,
            bannerList?.name ?: EMPTY,
            0, "", 0, 0,
            "",
            "", "", "", "",
            0.0f, 0.0f, 0.0f, 0.0f,
            "", "", "", 0, "",
            bannerList?.route ?: EMPTY,
            "", "",
            false, false, false, false,
            null, null, null,
            false, EMPTY, null, false,
            0.0f, 0.0f,
            "", "", "",
            false, false
        )
        response.add(product)
        return response
    }

    override fun responseOffersInterface(offerList: ResponseCarrousel) {}
    override fun responseOffersInterface(
        offerOneList: ResponseCarrousel,
        offerTwoList: ResponseCarrousel,
        offerThreeList: ResponseCarrousel,
        offerFourList: ResponseCarrousel,
        brochureList: java.util.ArrayList<BrochureModel>?,
        bannerList: java.util.ArrayList<BannerModel>?,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {
        try {
            // The section order is the screen order: brochures, then a strip banner before each of
            // the four carousels, for nine sections (eight if the context is gone when the first
            // carousel is added). Any exception while building only dismisses the loader, so no
            // sections are shown.
            val sectionStructureList: ArrayList<SectionOfferStructure> = ArrayList()

            // Replaces the ids from any earlier response; the like callback later passes them to
            // unLikeToFavorites.
            idList = Methods.getIdsFromList(listUser, listFavorites)

            //BrochuresList
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.BROCHURE,
                    EMPTY,
                    activity?.resources?.getString(R.string.brochure).toString(),
                    getDataResponseBrochure(brochureList)
                )
            )
            //CintilloList

            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.CINTILLO,
                    EMPTY,
                    EMPTY,
                    cintilloMatchCarrousel(bannerList, offerOneList.data?.carrouselID ?: EMPTY)
                        ?.let { getDataResponseCintillo(it) }
                )
            )

            // The first carousel is added only when a context exists, and its default title comes
            // from that context; the later three read resources, which throws when the fragment is
            // detached, and the catch below handles that.
            context?.let {
                //CarrouselOne
                sectionStructureList.add(
                    SectionOfferStructure(
                        TypeOffer.OFFER,

                        offerOneList.data?.carrouselID ?: EMPTY,
                        offerOneList.data?.title ?: it.getString(R.string.offers_week),

                        Methods.getDataResponseCarrousel(
                            it,
                            offerOneList.data?.items,
                            listUser,
                            listFavorites
                        )

                    )
                )
            }//OfferList

            //CintilloList

            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.CINTILLO,
                    EMPTY,
                    EMPTY,
                    cintilloMatchCarrousel(bannerList, offerTwoList.data?.carrouselID ?: EMPTY)
                        ?.let { getDataResponseCintillo(it) }
                )
            )


            //CarrouselTwo
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.OFFER,
                    offerTwoList.data?.carrouselID ?: EMPTY,
                    offerTwoList.data?.title ?: resources.getString(R.string.offers_week),
                    context?.let {
                        // Items stay null without a context, but the section is still added.
                        Methods.getDataResponseCarrousel(
                            it,
                            offerTwoList.data?.items,
                            listUser,
                            listFavorites
                        )
                    }
                )
            )  //OfferList

            //CintilloList
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.CINTILLO,
                    EMPTY,
                    EMPTY,
                    cintilloMatchCarrousel(
                        bannerList,
                        offerThreeList.data?.carrouselID ?: EMPTY
                    )
                        ?.let { getDataResponseCintillo(it) }
                )
            )

            //CarrouselThree
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.OFFER,
                    offerThreeList.data?.carrouselID ?: EMPTY,
                    offerThreeList.data?.title ?: resources.getString(R.string.offers_week),
                    context?.let {
                        Methods.getDataResponseCarrousel(
                            it,
                            offerThreeList.data?.items,
                            listUser,
                            listFavorites
                        )
                    }
                )
            )  //OfferList

            //CintilloList
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.CINTILLO,
                    EMPTY,
                    EMPTY,
                    cintilloMatchCarrousel(
                        bannerList,
                        offerFourList.data?.carrouselID ?: EMPTY
                    )
                        ?.let { getDataResponseCintillo(it) }
                )
            )

            //CarrouselFour
            sectionStructureList.add(
                SectionOfferStructure(
                    TypeOffer.OFFER,
                    offerFourList.data?.carrouselID ?: EMPTY,
                    offerFourList.data?.title ?: resources.getString(R.string.offers_week),
                    context?.let {
                        Methods.getDataResponseCarrousel(
                            it,
                            offerFourList.data?.items,
                            listUser,
                            listFavorites
                        )
                    }
                )
            )  //OfferList
            setSectionsRecycler(sectionStructureList, carProdductList)
        } catch (error: Exception) {
            dismisLoader()
        }
    }

    private fun cintilloMatchCarrousel(
        bannerListInversed: ArrayList<BannerModel>?,
        idCarrusel: String
    ): BannerModel? {
        // Returns the first banner whose carousel id equals idCarrusel ignoring case under
        // Locale.ROOT, so "Abc1" matches "ABC1". A banner with a null carousel id never matches,
        // and a null list or no match returns null, which leaves that strip section with null
        // items.
        bannerListInversed?.forEach {
            if (it.carrouselId?.uppercase(Locale.ROOT) == idCarrusel.uppercase(Locale.ROOT)) {
                return it
            }
        }
        return null
    }

    override fun responseOffersInterface(message: String) {

    }

    override fun productCartMessageResponse(isDelete: Boolean) {

    }

    override fun productCartMessageResponse(message: String) {
        dismisLoader()
        when (message) {
            // DATA_NULL only dismisses the loader, which is done above.
            DATA_NULL -> {
            }
            failRequestMessage -> {
                showMessage(message)
            }

            SUCCESS_ADD_PRODUCT_TO_CAR, SUCCESS_UPDATE_TO_CAR -> {
                // A note is pending when the saved note is non-empty and the saved id is neither
                // null nor the text "null"; it is then sent for that product before the sheet
                // closes and the cart reloads. The id is parsed with toInt, so it has to be
                // numeric.
                if (!AlsuperApplication.preferenceHelper?.noteProduct.isNullOrEmpty() && AlsuperApplication.preferenceHelper?.idProductNote != null && (AlsuperApplication.preferenceHelper?.idProductNote != "null")
                ) {
                    val note = AlsuperApplication.preferenceHelper?.noteProduct
                    val productID = AlsuperApplication.preferenceHelper?.idProductNote.toString()
                    requestAddNote(productID.toInt(), note.toString())
                }
                destroySheetApplyBase()
                // The reloaded cart is handled in getProductsCartResponse, which stores it and
                // sets the badge count.
                presenterCart.getProductsCart(tokenAlsuper)
            }

            SUCCESS_ADD_COMMENT -> {
                dismisLoader()
                // Clears the saved note, so it is not sent again on the next successful add or
                // update.
                setEmptyNoteProductPersistence()
            }

            else -> {
                showMessage(message)
            }
        }
    }

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {

    }

    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        // A non-empty cart is stored as Gson JSON and its item count goes to the badge, so three
        // items give a count of 3; a null or empty cart stores EMPTY and sets the count to 0.
        val productCartList: ArrayList<ProductsCartModel>? = productsCartObject.items
        if (!productCartList.isNullOrEmpty()) {
            val listResponse = Gson().toJson(productCartList)
            setCarPersistance(listResponse)
            HomeActivity.setCountFb(productCartList.size)
        } else {
            HomeActivity.setCountFb(0)
            setCarPersistance(EMPTY)
        }
        dismisLoader()
    }

    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        // After the base handling, shows the insufficient-stock toast only when stock is missing,
        // using the application context so it does not depend on the fragment's context.
        if (!isStock) {
            val message = AlsuperApplication.context.getString(R.string.stock_insufficient)
            GeneralToast.showMessage(message).show()
        }
    }
}
