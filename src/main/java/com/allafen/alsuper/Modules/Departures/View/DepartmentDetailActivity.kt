/*
 * Shows one department's products in a paged three-column grid, with a horizontal row of category
 * chips that is swapped for a row of subcategory chips once a category is chosen. Each onResume
 * starts a combined request for user lists, favorites, categories, the cart and the first
 * 15-product page. Its result, delivered to responseDepartmentsOrquestaion, fills the category
 * chips and the grid and keeps the lists for later rebuilds. A chip choice or a scroll-triggered
 * page request is answered in productsResponse, which appends to the grid while isPagin is set and
 * otherwise rebuilds it. The companion object holds the live adapter, activity and toolbar so
 * static calls can update likes and the cart badge; onDestroy clears them.
 */
package com.allafen.alsuper.Modules.Departures.View

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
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
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.Adapter.SearchAdvancedGridAdapter
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CounterPresenter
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
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.gson.Gson

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_department_detail.*

class DepartmentDetailActivity : BaseActivity(),
    PagingDelegate.OnPageListener,
    DepartureInterface,
    ProductsInterface,
    CounterInterface,
    Toolbar.OnMenuItemClickListener,
    ShoppingCartInterface,
    AlSuperConstants {

    // Read from the intent with 0 as the default, and sent as 0 to the categories request when
    // null.
    private var departmentId: Int? = null
    private var pictureUrl: String? = null
    private var titleToolbar: String? = null
    private var mChipAdapter: ChipsAdapter? = null
    private var mChipAdapterSub: ChipsAdapter? = null
    // Starts as the intent's position, then holds the grid position of the last product added to
    // the cart.
    private var positionItem: Int = 0
    // The selected category name. It keeps its value across onResume, so a chosen chip wins over
    // the intent extra when the screen comes back.
    private var categorieName: String? = null
    private var categorieId: Int? = null
    private var departamenDesc: String? = null
    private var subCategoryName: String? = null
    // Once a subcategory chip is tapped this stays true, so later product responses keep the
    // existing subcategory chips and do not reset numerPage.
    private var isSubCategory = false
    private var indexCat: Int = 0
    // Copies of the lists from the combined response; productsResponse can rebuild or extend the
    // grid only when listUserAux and listFavoritesAux are non-null.
    private var listUserAux: ArrayList<ListAlsuperModel>? = null
    private var listFavoritesAux: ListAlsuperModel? = null
    private var carProdductListAux: ProductsCartObject? = null
    // Set just before onPage requests a later page, so the next productsResponse appends instead
    // of replacing; cleared when that response arrives or paging ends.
    private var isPagin: Boolean = false
    private var totalPages: Int = 1
    private var numerPage: Int = 1
    // Total item count reported by the server, compared with the adapter's item count in onPage to
    // decide whether more pages exist.
    private var MAX_ITEM: Int = 1

    // Static state shared by every instance; mCotext and toolbar point at the most recently
    // created activity.
    companion object {
        private var adapterDepartment: SearchAdvancedGridAdapter? = null
        private var mCotext: Activity? = null
        private var toolbar: Toolbar? = null
        private var menuBadge: BadgeDrawable? = null
        /**
         * Does nothing while no grid adapter has been built.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            adapterDepartment?.updateLike(position, data, value)
        }

        /**
         * Creates a new badge from the registered activity and detaches the previous one before
         * attaching, so the cart icon carries a single badge. Nothing happens while no activity or
         * toolbar is registered.
         */
        fun counterMenuShoppinCart(total: Int, activity: Activity) {
            val badge = mCotext?.let { BadgeDrawable.create(it) }
            badge?.number = total
            if (badge != null && toolbar != null) {
                menuBadge?.let { BadgeUtils.detachBadgeDrawable(it, toolbar!!, R.id.menu_car) }
                BadgeUtils.attachBadgeDrawable(badge, toolbar!!, R.id.menu_car)
                menuBadge = badge
            }
        }
    }

    private val presenterDepartments = DeparturePresenter(this)
    private val presenterProductByCategory = ProductPresenter(this)
    private val presenterCounter = CounterPresenter(this)
    private var presenterCart = CartPresenter(this)

    private var productsByCategories: ArrayList<CategoriesModel> = ArrayList()
    private var idList: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_department_detail)
        // The activity and toolbar are registered first so badge updates that arrive later have a
        // toolbar to attach to.
        mCotext = this
        toolbar = toolbar_department
        departmentId = intent.getIntExtra(DEPARTMENT_DETAIL_ID, 0)
        pictureUrl = intent.getStringExtra(DEPARTMENT_DETAIL_URL)
        titleToolbar = intent.getStringExtra(DEPARTMENT_DETAIL_NAME)
        positionItem = intent.getIntExtra(DEPARTMENT_DETAIL_POSITION, 0)

        // Layout managers have to exist before the adapters that later responses assign.
        initRecycler()
        home_iv.visibility = View.GONE
        toolbar_department.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar_department.setOnMenuItemClickListener(this)
        initListener()
        disableSearch()
    }

    // Each resume repeats every request, so the grid, chips and badge reflect changes made on
    // other screens.
    override fun onResume() {
        super.onResume()
        setActivityShoppinCar(DEPARTMENT_DETAIL_ACTIVITY)
        card_filer.hide()
        if (titleToolbar != null && pictureUrl != null) {
            setDataDepartment(titleToolbar!!, pictureUrl!!)
        }
        // The title doubles as the department name sent with every product request.
        departamenDesc = titleToolbar
        // The category chosen here, or else one passed in the intent, also triggers a product
        // request for that category, in addition to the full orchestration below.
        categorieName = categorieName ?: intent.getStringExtra(CATEGORY_DETAIL_NAME) ?: EMPTY
        if (!categorieName.isNullOrEmpty()) {
            requestSubcategorias()
        }
        requestDepartmentsOrquestation()
        getCounterProductShoppingCar()
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed after a newer one from
        // clearing the newer instance's registration.
        if (mCotext === this) {
            mCotext = null
            toolbar = null
            adapterDepartment = null
            menuBadge = null
        }
        super.onDestroy()
    }

    // The result comes back through getCounterShoppingCar, which refreshes the badge.
    fun getCounterProductShoppingCar() {
        presenterCounter.getProductsCart(
            tokenAlsuper
        )
    }

    // The loader shown here is dismissed by responseDepartmentsOrquestaion or by departureResponse
    // with an error message.
    private fun requestDepartmentsOrquestation() {
        showLoader()
        presenterDepartments.getMyListOrquestation(tokenAlsuper)
        presenterDepartments.getListFavoritesOrquestation(tokenAlsuper)
        presenterDepartments.getCategoriesOrquestation(
            departmentId ?: 0,
            "${getSelectedStore()?.id}"
        )
        presenterDepartments.getProductsCartOrquestation(tokenAlsuper)
        // Page 1 of the 15-product pages that onPage continues.
        numerPage = 1
        presenterDepartments.getProductByCategories(
            getSelectedStore()?.id ?: 0,
            departamenDesc ?: EMPTY,
            categorieName ?: EMPTY,
            subCategoryName ?: EMPTY,
            numerPage.toString(),
            15)
    }

    // Asks for up to 300 products on page 1 through ProductPresenter, so a subcategory normally
    // fits in a single response that productsResponse handles. The loader appears only when no
    // category is selected.
    private fun requestSubcategorias() {
        if (categorieName.isNullOrEmpty()) {
            showLoader()
        }
        presenterProductByCategory.getProductByCategories(
            getSelectedStore()?.id ?: 0,
            departamenDesc ?: EMPTY,
            categorieName ?: EMPTY,
            subCategoryName ?: EMPTY,
            "1",
            300)
    }

    // Shows the empty-state view in place of both chip rows and the grid, or the reverse.
    private fun emptyDepartments(isVisible: Boolean) {
        empty_departments_ll.isVisible(isVisible)
        rvChipsCategorias.isVisible(!isVisible)
        rvChipsSubCategorias.isVisible(!isVisible)
        departments_rv.isVisible(!isVisible)
    }

    // Only the title is displayed; the image URL is not used.
    private fun setDataDepartment(title: String, imgUrl: String) {
        title_action_bar?.text = title
    }

    // The search field cannot take focus, so a tap on it only opens SearchActivity through its
    // click listener.
    private fun disableSearch() {
        search_et.isCursorVisible = false
        search_et.isFocusable = false
    }

    private fun initListener() {
        filter_btn.setOnClickListener {
            goActivityAdvancedFilters()
        }
        sort_btn.setOnClickListener {
            goActivityAdvancedFilters()
        }
        search_ll.setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        }
        search_et.setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        }
        search_icon_right.setOnClickListener {
            val intent = Intent(this, BarCodeActivity::class.java)
            startActivity(intent)
        }
        home_custom_iv.setOnClickListener {
            clearBackStack()
        }
    }

    // Passes the current category, department and category id along, with ACTIVITY_DEPARTMENTS as
    // the origin.
    private fun goActivityAdvancedFilters() {
        val intent = Intent(this, SearchDetailActivity::class.java)
        intent.putExtra(KEYWORD, categorieName)
        intent.putExtra(ID_DEPARTMENT, departmentId)
        intent.putExtra(DEPARTMENT_NAME, departamenDesc)
        intent.putExtra(ID_CATEGORY, categorieId)
        intent.putExtra(COMES_FROM, ACTIVITY_DEPARTMENTS)
        startActivity(intent)
    }

    // Builds a new adapter on every call, replacing the static one, so likes and paging always
    // refer to the grid currently shown.
    private fun setSectionsRecyclerResult(
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        productsModel: ProductsResponse,
    ) {
        // These ids are passed to unLikeToFavorites when a liked product is unliked.
        idList = Methods.getIdsFromList(listUser, listFavorites)
        var itemsList = productsModel.data?.data ?: ArrayList()
        itemsList = Methods.getDataResponseSearchDetail(
            itemsList,
            listUser,
            listFavorites
        ) ?: ArrayList()

        adapterDepartment = SearchAdvancedGridAdapter(
            this,
            itemsList,
            null
        )
        // Old scroll listeners are removed before a new PagingDelegate is attached; otherwise each
        // rebuild would add another listener firing onPage.
        departments_rv?.clearOnScrollListeners()
        adapterDepartment?.let { PagingDelegate.Builder(it).attachTo(departments_rv).listenWith(this).build() }
        departments_rv?.adapter = adapterDepartment
        adapterDepartment?.setOnClickDetailProduct { productModel: ProductModel, position: Int ->
            goDetailActivity(productModel)
        }
        // A state of true means the product is currently liked, so tapping asks to remove it;
        // false adds it to favorites.
        adapterDepartment?.setOnclickLikeSearchAdvancedGrid { position, state, data ->
            when (state) {
                true -> {
                    unLikeToFavorites(
                        idList,
                        position,
                        data,
                        getString(R.string.eliminar),
                        getString(R.string.msj_delete_product_list),
                        DEPARTMENT_DETAIL_ACTIVITY)
                }
                false -> {
                    likeToFavorites(
                        data,
                        DEPARTMENT_DETAIL_ACTIVITY)
                }
            }
        }

        adapterDepartment?.setOnClickAddProductSection { productData: ProductModel, position: Int ->
            if (hasSession()) {
                positionItem = position
                // The sale unit only counts when the product has a variant
                val variant = (if (!productData.variant.isNullOrEmpty()) productData.unit
                    ?: EMPTY else "").toLowerCase()
                // Example: a product with an empty variant yields "", reaches the else branch and
                // is added as one piece. With a non-empty variant and a unit equal to GRANEL it
                // opens the bottom sheet instead.
                when {
                    variant == GRANEL -> {
                        bottonSheetApplyBase(productData)
                    }
                    // For this unit, the bottom sheet opens only for the MADUREZ or "NA" variants;
                    // other variants add one piece directly.
                    variant == PZA -> {
                        if (productData.variant?.toUpperCase() == MADUREZ || productData.variant?.toUpperCase() != null && productData.variant?.toUpperCase() == "NA") {
                            bottonSheetApplyBase(productData)
                        } else {
                            sendPiece(productData)
                        }
                    }
                    // For this unit, the bottom sheet opens only for the CORTE_1 and CORTE_2
                    // variants.
                    variant == CUARTO_PULGADA -> {
                        if (productData.variant?.toUpperCase() == CORTE_1 || productData.variant?.toUpperCase() == CORTE_2) {
                            bottonSheetApplyBase(productData)
                        } else {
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

        // A counter change in the grid sends the product's new quantity to the cart through
        // presenterCart.
        adapterDepartment?.setOnCounterValueChange { position: Int, productData: ProductModel ->
            showLoader()
            presenterCart.updateQuantityShoppingCart(
                tokenAlsuper,
                getDataQuantityShoppingCart(
                    productData),
                this,
                false)
        }
        if (titleToolbar != null && pictureUrl != null) {
            setDataDepartment(titleToolbar!!, pictureUrl!!)
        }
    }

    // The product is flagged as in the cart before the request, and a quantity of 1 is sent for
    // the selected store.
    private fun sendPiece(productData: ProductModel) {
        productData.isCart = true
        showLoader()
        presenterCart.postProductCart(
            tokenAlsuper,
            Methods.getDataAddProductCar(
                productData.id,
                1f,
                "${getSelectedStore()?.id}",
                productData,
                "", false),
            this)
    }

    // Year, month, search word and maturity are sent empty. The unit is GRAMMAGE for products that
    // apply grammage and PZA otherwise.
    private fun getDataQuantityShoppingCart(productModel: ProductModel): CartModel {
        val year = EMPTY
        val month = EMPTY
        val searchWord = EMPTY
        val qty = productModel.quantity
        val shopId = "${getSelectedStore()?.id}"
        val unit = if (productModel.applyGrammage) GRAMMAGE else PZA
        val maturity = ""
        return CartModel(
            productModel.id,
            year,
            month,
            qty,
            shopId,
            unit,
            maturity)
    }

    // The product travels to the detail screen as a Gson JSON string under JSON_PRODUCT.
    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        val gson = Gson()
        val productJson = gson.toJson(productModel)
        intent.putExtra(JSON_PRODUCT, productJson)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    // Both chip rows scroll horizontally; the product grid uses three columns with centered
    // spacing.
    private fun initRecycler() {
        rvChipsCategorias?.setHasFixedSize(true)
        rvChipsSubCategorias?.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false)
        rvChipsCategorias?.layoutManager = mLayoutManager

        val mLayoutManagerSub = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false)
        rvChipsSubCategorias?.layoutManager = mLayoutManagerSub
        departments_rv.configGridLayout(this, 3)
        departments_rv.centerGrid(resources.getDimension(R.dimen.recycler_spacing_13dp))
    }

    // An empty or null list leaves the current chips in place.
    private fun setDataChips(listFilters: ArrayList<CategoriesModel>) {
        if (!listFilters.isNullOrEmpty()) {
            mChipAdapter = ChipsAdapter(listFilters)
            rvChipsCategorias.adapter = mChipAdapter
            // A category tap resets paging to page 1 and requests 15 products. Because numerPage
            // is 1, productsResponse rebuilds the grid rather than appending.
            mChipAdapter!!.setOnclickChip { position, items ->
                categorieName = items.categoryName
                categorieId = items.categoryId
                numerPage = 1
                showLoader()
                presenterProductByCategory.getProductByCategories(
                    getSelectedStore()?.id ?: 0,
                    departamenDesc ?: EMPTY,
                    categorieName ?: EMPTY,
                    subCategoryName ?: EMPTY,
                    numerPage.toString(),
                    15)
                mChipAdapter!!.isSelected(position)
            }
        }
    }

    // An empty or null list leaves the current subcategory chips in place.
    private fun setDataSubChips(listFilters: ArrayList<CategoriesModel>) {
        if (!listFilters.isNullOrEmpty()) {
            mChipAdapterSub = ChipsAdapter(listFilters)
            rvChipsSubCategorias.adapter = mChipAdapterSub
            // A subcategory tap sets isSubCategory before requesting, so the chips just tapped are
            // not rebuilt by the response.
            mChipAdapterSub!!.setOnclickChip { position, items ->
                subCategoryName = items.categoryName
                isSubCategory = true
                requestSubcategorias()
                mChipAdapterSub!!.isSelected(position)
            }
        }
    }

    override fun departureResponse(listDepartmnets: ArrayList<DepartureModel>) {

    }

    // Only these two messages switch to the empty state; the loader is dismissed for any message.
    override fun departureResponse(message: String) {
        if (message == failRequestMessage || message == DATA_NULL) {
            emptyDepartments(true)
        }
        dismisLoader()
    }

    override fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>) {
        dismisLoader()
    }

    // Expects categoriesList, listUser, listFavorites and productsModel to be non-null; the !!
    // assertions throw otherwise.
    override fun responseDepartmentsOrquestaion(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        categoriesList: ArrayList<CategoriesModel>?,
        carProdductList: ProductsCartObject?,
        productsModel: ProductsResponse?,
    ) {
        idList = Methods.getIdsFromList(listUser, listFavorites)
        productsByCategories = ArrayList()
        // A missing total gives 0, so totalPages is 0 and onPage stops paging immediately.
        MAX_ITEM = productsModel?.data?.total_items ?: 0
        // Rounded up: 47 items give 4 pages and 14 items give 1, so later pages are
        // requested only while numerPage stays at or below this value.
        totalPages = (MAX_ITEM + 14) / 15
        setDataChips(categoriesList!!)
        setSectionsRecyclerResult(
            listUser!!,
            listFavorites!!,
            productsModel!!)
        // The lists are kept after the grid is built so later productsResponse calls can rebuild
        // or extend it.
        listUserAux = listUser
        listFavoritesAux = listFavorites
        carProdductListAux = carProdductList
        dismisLoader()
    }

    override fun productsResponse(productsModel: ProductsResponse) {
        // A later page from onPage is added to the grid; other responses replace it below.
        if (isPagin && numerPage != 1) {
            isPagin = false
            // Each new page is passed through Methods.getDataResponseSearchDetail with the stored
            // lists, then appended item by item.
            Methods.getDataResponseSearchDetail(productsModel.data?.data ?: ArrayList(), listUserAux ?: return, listFavoritesAux ?: return)
                ?.forEach { adapterDepartment?.addProduct(it) }
            return dismisLoaderSearch()
        }
        // Subcategories are copied into CategoriesModel objects so ChipsAdapter can render them.
        val subCategoriesTmp = ArrayList<CategoriesModel>()
        productsModel.data?.subcategories?.forEach {
            subCategoriesTmp.add(CategoriesModel(it.subcategoryId, it.subcategoryNameSearch))
        }
        // After any non-paging product response, the category row is hidden and the subcategory
        // row shown.
        rvChipsCategorias.isVisible(false)
        rvChipsSubCategorias.isVisible(true)
        MAX_ITEM = productsModel.data?.total_items ?: 0
        // Same rounding as in the combined response: 30 items give 2 pages, 31 give 3.
        totalPages = (MAX_ITEM + 14) / 15
        // Only a category choice rebuilds the subcategory chips and resets paging to page 1.
        if (!isSubCategory) {
            setDataSubChips(subCategoriesTmp)
            numerPage = 1
        }
        // The grid is rebuilt only once the combined response has supplied the user lists and
        // favorites.
        if (listUserAux != null && listFavoritesAux != null) {
            setSectionsRecyclerResult(listUserAux!!,
                listFavoritesAux!!,
                productsModel)
        }
        dismisLoader()

    }

    override fun productResponse(productsObject: ProductResponse) {

    }

    override fun productsResponse(menssage: String) {

    }


    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
    ) {

    }

    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?,
    ) {

    }

    override fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>) {

    }

    // Only the cart icon is handled; it opens the cart bottom sheet.
    override fun onMenuItemClick(item: MenuItem?): Boolean =
        when (item?.itemId) {
            R.id.menu_car -> {
                shoppingCartBottomSheet()
                true
            }
            else -> false
        }

    override fun getCounterShoppingCar(productsCartObject: ProductsCartObject) {
        val carProducList = productsCartObject.items
        // An empty or null cart is not persisted, but the badge always shows the current count;
        // the loader is always dismissed.
        if (!carProducList.isNullOrEmpty()) {
            carProducList?.let { products ->
                var gson = Gson()
                val json = gson.toJson(products)
                setCarPersistance(json)
            }
        }
        counterMenuShoppinCart(
            productsCartObject.items?.size ?: 0,
            this
        )

        dismisLoader()
    }

    override fun getCounterShoppingCarMessage(message: String) {

    }

    // After the base handling, a toast reports insufficient stock when isStock is false.
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        if (!isStock) {
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }

    // Example: with MAX_ITEM 47 (4 pages), the first scroll event at 15 items raises numerPage to
    // 2 and requests page 2 after a 1500 ms delay. Once 47 items are shown, the else branch ends
    // paging.
    override fun onPage(sumOfItem: Int) {
        showLoaderSearch()
        if (sumOfItem < MAX_ITEM) {
            // numerPage is raised before the delay, so the delayed check compares the page about
            // to be requested with totalPages.
            numerPage += 1
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (numerPage <= totalPages) {
                    isPagin = true
                    presenterProductByCategory.getProductByCategories(
                        getSelectedStore()?.id ?: 0,
                        departamenDesc ?: EMPTY,
                        categorieName ?: EMPTY,
                        subCategoryName ?: EMPTY,
                        numerPage.toString(),
                        15)
                } else {
                    onDonePaging()
                }
            }, 1500)
        } else {
            onDonePaging()
        }
    }

    // Clears the paging flag so the next product response replaces the grid, and hides the bottom
    // spinner.
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }

    // This spinner is separate from showLoader and marks only page loading.
    fun showLoaderSearch() {
        container_dep_progress_bar.isVisible(true)
    }

    fun dismisLoaderSearch() {
        container_dep_progress_bar.isVisible(false)
    }
}
