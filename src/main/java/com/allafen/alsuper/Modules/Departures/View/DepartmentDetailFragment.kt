/*
 * Shows one department's products in a three-column paged grid, with category and subcategory chip
 * filters, and lets the user like items, add them to the cart or change their quantity. Each
 * resume fires several presenter requests. The combined answer arrives in
 * responseDepartmentsOrquestaion, which caches the user's lists and builds the category chips and
 * the grid. Later productsResponse calls either append a page or rebuild the grid and the
 * subcategory chips, chosen by isPagin and numerPage. Cart answers upload a pending note, refetch
 * the cart and update the badge count. The grid adapter sits in the companion object so that
 * updateLike can reach it without an instance.
 */
package com.allafen.alsuper.Modules.Departures.View

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Departures.Adapter.ChipsAdapter
import com.allafen.alsuper.Modules.Departures.DepartureInterface
import com.allafen.alsuper.Modules.Departures.Presenter.DeparturePresenter
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.Adapter.SearchAdvancedGridAdapter
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Acts as the callback view for three presenters and as the PagingDelegate page listener, so most
 * of its state is written by those callbacks rather than by direct calls.
 */
class DepartmentDetailFragment :
    BaseFragment(),
    PagingDelegate.OnPageListener,
    DepartureInterface,
    ProductsInterface,
    ShoppingCartInterface,
    AlSuperConstants {

    /**
     * Each presenter is built with this fragment as its view, and its results come back through
     * the overridden interface methods below.
     */
    private var presenterDepartments: DeparturePresenter = DeparturePresenter(this)
    private var presenterProductByCategory: ProductPresenter = ProductPresenter(this)
    private var presenterCart: CartPresenter = CartPresenter(this)
    private var mChipAdapter: ChipsAdapter? = null
    private var mainCategoryRecycler: RecyclerView? = null

    /**
     * Set to true only when a subcategory chip is tapped and never reset here. From then on
     * productsResponse stops rebuilding the subcategory chips and stops resetting numerPage.
     */
    private var isSubCategory: Boolean = false
    private var departmentId: Int? = null
    private var titleToolbar: String? = null
    private var departamenDesc: String? = null
    private var pictureUrl: String? = null
    /**
     * The user lists and favorites are cached from the orchestration response. productsResponse
     * needs both of them to mark products, so it neither rebuilds nor appends until they are set.
     */
    private var listUserAux: ArrayList<ListAlsuperModel>? = null
    private var listFavoritesAux: ListAlsuperModel? = null
    private var carProdductListAux: ProductsCartObject? = null
    private var positionItem: Int = 0
    private var categorieName: String? = null
    /**
     * Only ever reassigned to an empty list in the code shown.
     */
    private var productsByCategories: ArrayList<CategoriesModel> = ArrayList()
    /**
     * The product ids found in the user's lists, recomputed on each grid build. unLikeToFavorites
     * receives it when a product is unliked.
     */
    private var idList: ArrayList<Int> = ArrayList()
    private var categorieId: Int? = null
    /**
     * Raised by the private onPage just before a page request, so the next productsResponse
     * appends instead of replacing. Cleared by that response or by onDonePaging.
     */
    private var isPagin: Boolean = false
    /**
     * totalPages is derived from MAX_ITEM, the server's total_items, and both are refreshed on
     * every full product response.
     */
    private var totalPages: Int = 1
    private var numerPage: Int = 1
    private var MAX_ITEM = 1
    private var subCategoryName: String? = null
    /**
     * Runs on the main thread to schedule the delayed next-page request. onDestroyView clears it,
     * so no request fires after the view is gone.
     */
    private val pagingHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values in the arguments bundle win over the fields that newInstance set, and absent keys
        // leave those fields alone. After the system recreates the fragment, the bundle is the
        // only source.
        arguments?.let { args ->
            if (args.containsKey(ARG_DEPARTMENT_ID)) departmentId = args.getInt(ARG_DEPARTMENT_ID)
            titleToolbar = args.getString(ARG_TITLE) ?: titleToolbar
            pictureUrl = args.getString(ARG_PICTURE_URL) ?: pictureUrl
            positionItem = args.getInt(ARG_POSITION, positionItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_department_detail, container, false)
        mainCategoryRecycler = view.findViewById(R.id.departments_rv)
        hideToolbar()

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        view.findViewById<MaterialToolbar>(R.id.toolbar_department).let {
            it.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // Hides the toolbar's first menu item, so the inflated menu must contain at least one
            // item.
            it.menu.getItem(0).isVisible = false
        }
        initListener()
        disableSearch()
    }

    override fun onResume() {
        super.onResume()
        // Every resume hides the filter card and reloads the department, categories, lists and
        // cart from scratch.
        requireView()
            .findViewById<MaterialCardView>(R.id.card_filer)
            .hide()

        if (titleToolbar != null && pictureUrl != null) setDataDepartment(titleToolbar ?: "", pictureUrl ?: "")
        // The department name sent in product requests and intents is the toolbar title.
        departamenDesc = titleToolbar
        requestDepartmentsOrquestation()
    }

    override fun onDestroyView() {
        pagingHandler.removeCallbacksAndMessages(null)
        // The adapter is shared through the companion object, so it is dropped only if this
        // fragment's recycler still holds it. An adapter set by another instance is left in place.
        if (mainCategoryRecycler?.adapter === adapterDepartment) adapterDepartment = null
        super.onDestroyView()
    }

    private fun requestAddNote(idProduct: Int, comment: String) {
        // The note is attached to the product through a cart comment request built by
        // getDataItemProduct.
        presenterCart.addCommentsCart(tokenAlsuper,
            getDataItemProduct(idProduct,comment, ""))
    }

    /*  Request to all service server */
    private fun requestDepartmentsOrquestation() {
        // The loader stays visible until one of the response callbacks below dismisses it.
        showLoader()
        presenterDepartments.getMyListOrquestation(tokenAlsuper)
        presenterDepartments.getListFavoritesOrquestation(tokenAlsuper)
        // A missing department id becomes 0. With no selected store, the id string becomes "null",
        // which is how Kotlin's toString handles a null Int.
        presenterDepartments.getCategoriesOrquestation(departmentId ?: 0, getSelectedStore()?.id.toString())
        presenterDepartments.getProductsCartOrquestation(tokenAlsuper)
        // The first load asks for page 1 of the 15-product pages that onPage continues.
        numerPage = 1
        // Any category or subcategory picked before a resume is still sent, so the first page
        // keeps those filters.
        presenterDepartments.getProductByCategories(getSelectedStore()?.id ?: 0,
            departamenDesc ?: EMPTY,
            categorieName ?: EMPTY,
            subCategoryName ?: EMPTY,
            numerPage.toString(), 15)
    }

    /**
     * Shows the empty-state layout and hides both chip rows and the grid together, or the reverse.
     */
    private fun emptyDepartments(isVisible: Boolean){
        requireView().findViewById<LinearLayout>(R.id.empty_departments_ll).isVisible(isVisible)
        requireView().findViewById<RecyclerView>(R.id.rvChipsCategorias).isVisible(!isVisible)
        requireView().findViewById<RecyclerView>(R.id.rvChipsSubCategorias).isVisible(!isVisible)
        requireView().findViewById<RecyclerView>(R.id.departments_rv).isVisible(!isVisible)
    }

    private fun setDataDepartment(titleToolbar: String, imgUrl: String) {
        requireView()
            .findViewById<MaterialTextView>(R.id.title_action_bar)
            ?.text = titleToolbar
    }

    /**
     * The search field cannot take focus or show a cursor, so a tap reaches the click listener
     * that opens SearchActivity instead of starting to type.
     */
    private fun disableSearch() {
        requireView()
            .findViewById<EditText>(R.id.search_et)
            .isCursorVisible = false
        requireView()
            .findViewById<EditText>(R.id.search_et)
            .isFocusable = false
        requireView()
            .findViewById<ImageView>(R.id.home_iv)
            .visibility = View.GONE
    }

    private fun initListener() {
        // The filter and sort buttons open the same screen with the same extras.
        requireView()
            .findViewById<MaterialButton>(R.id.filter_btn).setOnClickListener {
            goActivityAdvancedFilters()
        }

        requireView()
            .findViewById<MaterialButton>(R.id.sort_btn).setOnClickListener {
            goActivityAdvancedFilters()
        }

        requireView()
            .findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(
                Intent(activity as Context, SearchActivity::class.java)
            )
        }

        requireView()
            .findViewById<EditText>(R.id.search_et).setOnClickListener {
            startActivity(
                Intent(activity as Context, SearchActivity::class.java)
            )
        }

        requireView()
            .findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            startActivity(Intent(context, BarCodeActivity::class.java))
        }

        requireView()
            .findViewById<ImageView>(R.id.home_custom_iv).setOnClickListener{
            clearBackStack()
        }
    }

    /**
     * Passes the current category name and id, which stay null until a category chip is tapped.
     */
    private fun goActivityAdvancedFilters() {
        val intent = Intent(context, SearchDetailActivity::class.java)
        intent.putExtra(KEYWORD, categorieName)
        intent.putExtra(ID_DEPARTMENT, departmentId)
        intent.putExtra(DEPARTMENT_NAME, departamenDesc)
        intent.putExtra(ID_CATEGORY, categorieId)
        intent.putExtra(COMES_FROM, ACTIVITY_DEPARTMENTS)
        startActivity(intent)
    }

    private fun goActivitySeeMore(nameCategory: String?, idDepartment: Int?, idCategory: Int?) {
        val intent = Intent(context, SearchDetailActivity::class.java)
        intent.putExtra(KEYWORD, nameCategory)
        intent.putExtra(ID_DEPARTMENT, idDepartment)
        intent.putExtra(DEPARTMENT_NAME, departamenDesc)
        intent.putExtra(ID_CATEGORY, idCategory)
        intent.putExtra(COMES_FROM, ACTIVITY_DEPARTMENTS)
        startActivity(intent)
    }

    private fun setSectionsRecyclerResult(
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel?,
        productsModel: ProductsResponse
    ) {
        // A new adapter is built on every call and replaces the previous one. listFavorites must
        // be non-null, or the !! throws.
        idList = Methods.getIdsFromList(listUser, listFavorites)
        val dataResponseSearchDetail: ArrayList<ProductModel>? =
            Methods.getDataResponseSearchDetail(
                productsModel.data?.data ?: ArrayList(),
                listUser,
                listFavorites!!
            )
        adapterDepartment = context?.let { SearchAdvancedGridAdapter(it, dataResponseSearchDetail ?: ArrayList(), null) }
        // Scroll listeners from an earlier call are cleared first, so only the newly attached
        // PagingDelegate reports pages.
        mainCategoryRecycler?.clearOnScrollListeners()
        adapterDepartment?.let { PagingDelegate.Builder(it).attachTo(mainCategoryRecycler).listenWith(this).build() }
        mainCategoryRecycler?.adapter = adapterDepartment
        adapterDepartment?.setOnClickDetailProduct {  productModel, _ ->
            goDetailActivity(productModel)
        }
        adapterDepartment?.setOnclickLikeSearchAdvancedGrid { i, isLike, product ->
            if (isLike){
                unLikeToFavorites(idList, i, product, getString(R.string.eliminar), getString(R.string.msj_delete_product_list), DEPARTMENT_DETAIL_FRAGMENT)
            }else{
                likeToFavorites(product, DEPARTMENT_DETAIL_FRAGMENT)
            }
        }

        adapterDepartment?.setOnClickAddProductSection { productData, i ->
            if (hasSession()){
                positionItem = i
                // The unit is checked only when a variant is present. With no variant the type is
                // empty and the else branch adds one piece directly.
                val type = if (!productData.variant.isNullOrEmpty())(productData.unit ?: EMPTY).lowercase() else ""
                when (type){
                    GRANEL -> {
                        bottonSheetApplyBase(productData)
                    }
                    PZA -> {
                        // A piece-sold product opens the options sheet only for the MADUREZ
                        // variant or "NA". Any other variant is added as one piece.
                        if (productData.variant?.uppercase() == MADUREZ || productData.variant?.uppercase() == "NA"){
                            bottonSheetApplyBase(productData)
                        }else{
                            sendPiece(productData)
                        }
                    }
                    CUARTO_PULGADA -> {
                        // A product sold by this unit opens the options sheet only for the two cut
                        // variants.
                        if (productData.variant?.uppercase() == CORTE_1 || productData.variant?.uppercase() == CORTE_2){
                            bottonSheetApplyBase(productData)
                        }
                    } else -> {
                    sendPiece(productData)
                }
                }
            }else logOut()
        }
        adapterDepartment?.setOnCounterValueChange { i, product ->
            presenterCart.updateQuantityShoppingCart(tokenAlsuper, getDataQuantityShoppingCart(product), context, false)
        }
        if (titleToolbar != null && pictureUrl != null) setDataDepartment(titleToolbar ?: "", pictureUrl ?: "")
    }

    private fun sendPiece(productData: ProductModel) {
        // The product is flagged as in the cart before the request returns, and the request adds a
        // quantity of 1.
        productData.isCart = true
        val id = productData.id
        presenterCart.postProductCart(tokenAlsuper,
            Methods.getDataAddProductCar(id, 1f, getSelectedStore()?.id.toString(), productData, "", false)
            , context)
    }

    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        val type = EMPTY
        // Products that apply grammage are updated by weight, and all others by piece.
        val modality = if (product.applyGrammage) GRAMMAGE
        else PZA
        return CartModel(product.id, EMPTY, EMPTY, product.quantity, getSelectedStore()?.id.toString(), modality, "")
    }

    private fun goDetailActivity(
        productModel: ProductModel
    ){
        val intent = Intent(context, DetailsProductActivity::class.java)
        // The product travels to the detail screen as a JSON string under JSON_PRODUCT.
        val stringProduct =  Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, stringProduct)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        context?.startActivity(intent)
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rvChipsCategorias)?.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvChipsSubCategorias)?.setHasFixedSize(true)
        // Both chip rows scroll horizontally, and the product grid uses three columns centred with
        // the 13dp spacing.
        requireView().findViewById<RecyclerView>(R.id.rvChipsCategorias)?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvChipsSubCategorias)?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        context?.let { requireView().findViewById<RecyclerView>(R.id.departments_rv).configGridLayout(it, 3) }
        requireView().findViewById<RecyclerView>(R.id.departments_rv).centerGrid(
            resources.getDimension(R.dimen.recycler_spacing_13dp)
        )
    }

    /* Chips Manager */
    private fun setDataChips(listFilters: ArrayList<CategoriesModel>?){
        try {
            // A null or empty category list leaves the chip row without an adapter. A
            // NullPointerException from view!! is caught and only printed.
            if (listFilters.isNullOrEmpty()) return
            mChipAdapter = ChipsAdapter(listFilters)
            view!!.findViewById<RecyclerView>(R.id.rvChipsCategorias).adapter = mChipAdapter
            mChipAdapter?.setOnclickChip { i, items ->
                categorieName = items.categoryName
                categorieId = items.categoryId
                numerPage = 1
                showLoader()
                presenterProductByCategory.getProductByCategories(getSelectedStore()?.id ?: 0,
                    departamenDesc ?: EMPTY,
                    categorieName ?: EMPTY,
                    subCategoryName ?: EMPTY,
                    numerPage.toString(), 15)
                mChipAdapter?.isSelected(i)
            }
        }catch (n: NullPointerException){ n.printStackTrace() }
    }

    private fun setDataSubChips(listFilters: ArrayList<CategoriesModel>?){
        if (listFilters.isNullOrEmpty()) return
        // This reuses mChipAdapter, so the field now refers to the subcategory chip adapter.
        mChipAdapter = ChipsAdapter(listFilters)
        requireView().findViewById<RecyclerView>(R.id.rvChipsSubCategorias).adapter = mChipAdapter
        mChipAdapter?.setOnclickChip { i, items ->
            subCategoryName = items.categoryName
            isSubCategory = true
            showLoader()
            // A subcategory fetches page "1" with up to 300 items in one request, and numerPage is
            // not changed.
            presenterProductByCategory.getProductByCategories(
                getSelectedStore()?.id ?: 0,
                departamenDesc ?: EMPTY,
                categorieName ?: EMPTY,
                subCategoryName ?: EMPTY,
                "1",  300)
            mChipAdapter?.isSelected(i)
        }
    }

    /*   Responses of  the server */
    override fun departureResponse(listDepartmnets: ArrayList<DepartureModel>) {}

    override fun departureResponse(message: String) {
        // The empty state shows only for the fail message or DATA_NULL, while the loader is
        // dismissed for every message.
        if (message == failRequestMessage || message == DATA_NULL) emptyDepartments(true)
        dismisLoader()
    }

    override fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>) {
        dismisLoader()
    }

    override fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>) {}

    override fun productsResponse(productsModel: ProductsResponse) {
        // A later page from onPage is added to the grid; other responses replace it below.
        if (isPagin && numerPage != 1) {
            isPagin = false
            // If either cached list is still null, the page is dropped and the method returns at
            // once.
            Methods.getDataResponseSearchDetail(productsModel.data?.data ?: ArrayList(), listUserAux ?: return, listFavoritesAux ?: return)
                ?.forEach { adapterDepartment?.addProduct(it) }
            return dismisLoaderSearch()
        }
        try {
            val subcategories: ArrayList<CategoriesModel> = ArrayList()
            // Subcategories are mapped to CategoriesModel, with their id and search name, so the
            // same ChipsAdapter can show them.
            productsModel.data?.subcategories?.forEach { item ->
                subcategories.add(
                    CategoriesModel(item.subcategoryId, item.subcategoryNameSearch)
                )
            }


            // After a full product response the category chips are hidden and the subcategory
            // chips take their place.
            view!!.findViewById<RecyclerView>(R.id.rvChipsCategorias).isVisible(false)
            view!!.findViewById<RecyclerView>(R.id.rvChipsSubCategorias).isVisible( true)
            MAX_ITEM = productsModel.data?.total_items ?: 0
            // Rounded up: 40 items give 3 pages, and 14 items give 1. The divisor 15 matches the
            // page size used by the paging request.
            totalPages = (MAX_ITEM + 14) / 15

            // Until a subcategory is picked, each response rebuilds the subcategory chips and
            // restarts paging at page 1.
            if (!isSubCategory) {
                setDataSubChips(subcategories) // cargar subcategorías
                numerPage = 1
            }

            if (listUserAux != null && listFavoritesAux != null)
                // The grid is rebuilt only after the orchestration response has filled both
                // caches.
                setSectionsRecyclerResult(listUserAux ?: return, listFavoritesAux ?: return, productsModel)

        }catch (n: NullPointerException) {
            n.printStackTrace()
        }
        // Runs even when a NullPointerException was caught above.
        dismisLoader()
    }

    override fun productResponse(productsObject: ProductResponse) {}

    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {}

    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {}

    override fun productsResponse(menssage: String) {}

    override fun responseDepartmentsOrquestaion(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        categoriesList: ArrayList<CategoriesModel>?,
        carProdductList: ProductsCartObject?,
        productsModel: ProductsResponse?
    ) {
        // The orchestration result has to arrive before any grid exists. listUser and
        // productsModel must be non-null, or the !! throws.
        idList = Methods.getIdsFromList(listUser, listFavorites)
        productsByCategories = ArrayList()
        MAX_ITEM = productsModel?.data?.total_items ?: 0
        // Uses the same rounding as productsResponse, so 31 items give (31 + 14) / 15 = 3 pages.
        totalPages = (MAX_ITEM + 14) / 15
        setDataChips(categoriesList)
        // The grid is built from the arguments before the caches are stored, so it does not depend
        // on them.
        setSectionsRecyclerResult(listUser!!, listFavorites, productsModel!!)
        listUserAux = listUser
        listFavoritesAux = listFavorites
        carProdductListAux = carProdductList
        dismisLoader()
    }

    override fun productCartMessageResponse(message: String) {
        dismisLoader()
        // DATA_NULL is ignored, apart from the loader already being dismissed.
        if (message == DATA_NULL) return
        if (message == failRequestMessage) showMessage(message)
        else if (message == SUCCESS_ADD_PRODUCT_TO_CAR || message == SUCCESS_UPDATE_TO_CAR) {
            // After an add or update succeeds, a note saved in preferences is sent for the stored
            // product id. The string "null" counts as no id.
            val noteProduct = AlsuperApplication.preferenceHelper?.noteProduct
            if (!noteProduct.isNullOrEmpty()){
                val idProductNote = AlsuperApplication.preferenceHelper?.idProductNote
                if (idProductNote != null && idProductNote != "null") {
                    requestAddNote(idProductNote.toInt(), noteProduct)
                }
            }
            destroySheetApplyBase()
            // Closes the options sheet and refetches the cart, which updates the badge through
            // getProductsCartResponse.
            presenterCart?.getProductsCart(tokenAlsuper)
        } else if (message == SUCCESS_ADD_COMMENT){
            dismisLoader()
            // Once the comment is saved, the stored note is cleared so it is not sent again.
            setEmptyNoteProductPersistence()
        }
        else showMessage(message)
    }

    override fun productCartMessageResponse(isDelete: Boolean) {}

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {}

    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        // An empty or null item list sets the badge to 0 and stores EMPTY as the saved cart.
        // Otherwise the items are stored as JSON and the grid is refreshed.
        if (productsCartObject.items.isNullOrEmpty()) {
            HomeActivity.setCountFb(0)
            setCarPersistance(EMPTY)
        } else {
            val jsonProducts = Gson().toJson(productsCartObject.items)
            setCarPersistance(jsonProducts)
            HomeActivity.setCountFb(productsCartObject.items?.size ?: 0)
            adapterDepartment?.notifyDataSetChanged()
        }
        dismisLoader()
    }

    companion object {
        /**
         * Shared by every instance of this fragment, and read by updateLike and onDestroyView.
         */
        private var adapterDepartment: SearchAdvancedGridAdapter? = null

        private const val ARG_DEPARTMENT_ID = "arg_department_id"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_PICTURE_URL = "arg_picture_url"
        private const val ARG_POSITION = "arg_position"

        fun newInstance(
            positionItem: Int,
            titleName: String,
            departmentId: Int?,
            pictureUrl: String?
        ): DepartmentDetailFragment {
            val args = Bundle()
            // The department id, title, picture and position are kept in the arguments bundle and
            // also set as fields on the instance built here.
            departmentId?.let { args.putInt(ARG_DEPARTMENT_ID, it) }
            args.putString(ARG_TITLE, titleName)
            args.putString(ARG_PICTURE_URL, pictureUrl)
            args.putInt(ARG_POSITION, positionItem)
            val fragment = DepartmentDetailFragment()
            fragment.arguments = args
            fragment.departmentId = departmentId
            fragment.pictureUrl = pictureUrl
            fragment.titleToolbar = titleName
            fragment.positionItem = positionItem
            return fragment
        }

        /**
         * Does nothing while no grid adapter exists.
         */
        fun updateLike(position: Int, data: ProductModel , value: Boolean) {
            adapterDepartment?.updateLike(position, data, value)
        }
    }

    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        // The toast uses the application context, so it does not depend on this fragment being
        // attached.
        if (!isStock) GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
    }

    override fun onPage(sumOfItem: Int) {
        // Called by PagingDelegate with the number of items shown so far. For example, MAX_ITEM 40
        // and sumOfItem 15 raise numerPage to 2 and request it 1.5 s later, while sumOfItem 40
        // ends paging.
        showLoaderSearch()
        if(sumOfItem < MAX_ITEM){
            numerPage += 1
            pagingHandler.postDelayed({
                onPage()
            }, 1500)
        }else{
            onDonePaging()
        }
    }

    private fun onPage(){
        // This is a second guard by page count. With totalPages 3, a numerPage of 4 ends paging
        // instead of sending a request.
        if (numerPage <= totalPages) {
            isPagin = true
            presenterProductByCategory.getProductByCategories(getSelectedStore()?.id ?: 0,
                departamenDesc ?: EMPTY,
                categorieName ?: EMPTY,
                subCategoryName ?: EMPTY,
                numerPage.toString(),  15)
        } else {
            onDonePaging()
        }
    }

    override fun onDonePaging() {
        // Clears isPagin so the next response replaces the grid, and hides the small progress bar.
        isPagin = false
        dismisLoaderSearch()
    }

    fun showLoaderSearch(){
        // This progress bar belongs to paging and is separate from the full-screen loader that
        // showLoader controls.
        requireView().findViewById<LinearLayout>(R.id.container_dep_progress_bar).isVisible(true)
    }

    fun dismisLoaderSearch(){
        requireView().findViewById<LinearLayout>(R.id.container_dep_progress_bar).isVisible(false)
    }

}
