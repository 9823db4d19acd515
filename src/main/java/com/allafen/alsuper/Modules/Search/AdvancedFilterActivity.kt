/*
 * Shows a paged product grid for a search keyword, with a filter panel (subcategories, brands,
 * maximum price), a sort popup and cart and favorite actions on each product. onResume, a new
 * keyword search and Apply all set numerPage to 1 and call requestProductOrquestation, which
 * starts four presenter requests. Results come back through prouctResponseOrquestation, which
 * receives products, user lists, favorites and cart together. It either appends a later page to
 * the grid adapter or builds a new adapter, and it also rebuilds the filter sections unless a
 * filter was applied. Filter and sort state lives in brand, subCategoryId, maxPrice, orderPrice,
 * orderName and promotion, and every later request reads it. The companion object shares
 * badgeCount and the latest grid adapter across instances.
 */
package com.allafen.alsuper.Modules.Search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.akiniyalocts.pagingrecycler.PagingAdapter
import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.clearTextView
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.onTextColor
import com.allafen.alsuper.Common.Extension.setDrawable
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.Adapter.FiltersSearchAdapter
import com.allafen.alsuper.Modules.Search.Adapter.SearchAdvancedGridAdapter
import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CounterPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.Home.SectionStructureSearchFilter
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import io.github.achmadhafid.toolbar_badge_menu_item.addItem
import io.github.achmadhafid.toolbar_badge_menu_item.createToolbarBadge
import io.github.achmadhafid.toolbar_badge_menu_item.withColor

/**
 * Implements the counter, product and cart presenter callbacks and PagingDelegate's onPage and
 * onDonePaging, so both the presenters and the paging delegate call back into this instance.
 */
class AdvancedFilterActivity : BaseActivity(), CounterInterface, ProductsInterface,
    ShoppingCartInterface, PagingDelegate.OnPageListener {

    /**
     * Static so other screens can reach the current grid and toolbar badge. mCotext and
     * searchAdvancedGridAdapter point at the most recently created instance and its latest
     * adapter; mCotext is cleared when that instance is destroyed.
     */
    companion object {
        /**
         * Replaced each time setSectionsRecyclerResult builds a new grid adapter, so it always
         * refers to the latest first-page result.
         */
        private var searchAdvancedGridAdapter: SearchAdvancedGridAdapter? = null
        @JvmStatic
        var badgeCount: Int = 0
        private var mCotext: Activity? = null

        /**
         * Does nothing until the first response has created a grid adapter, because of the
         * null-safe call.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            searchAdvancedGridAdapter?.updateLike(position, data, value)
        }

        /**
         * Redraws the menu of the given activity and of the instance held in mCotext, so
         * onPrepareOptionsMenu picks up the new badgeCount.
         */
        fun counterMenuShoppinCart(total: Int, activity: Activity) {
            badgeCount = total
            ActivityCompat.invalidateOptionsMenu(activity)
            // The identity check keeps the same activity from being invalidated twice when it is
            // both the caller and the stored instance.
            mCotext?.let { if (it !== activity) ActivityCompat.invalidateOptionsMenu(it) }
        }
    }

    /**
     * Brand name chosen in the filter panel. Null is sent as EMPTY, and EMPTY means no brand
     * filter.
     */
    private var brand: String? = null
    /**
     * Both presenters are built with this at field initialization, so their callbacks land on this
     * instance.
     */
    private var presenterProducts = ProductPresenter(this)
    /**
     * Replaced by each first-page result and handed to the new grid adapter.
     */
    private var listProducts: ArrayList<ProductModel>? = null
    /**
     * Every shown path sets this to false, so requests always send the text "false".
     */
    private var promotion = false
    private var keywordValue: String? = null
    private var isGrammage = false
    /**
     * Grid position of the last add-to-cart tap. sendPiece uses it to redraw that cell.
     */
    private var positionItem = 0
    private var presenterCart = CartPresenter(this)
    private val presenterCounter = CounterPresenter(this)
    /**
     * True while a page after the first is being requested. It makes prouctResponseOrquestation
     * append rather than rebuild. onDonePaging clears it.
     */
    private var isPagin = false
    private var filtersAdapter: FiltersSearchAdapter? = null
    /**
     * Declared var because getDataAdvancedFilter replaces it with a deduplicated copy.
     */
    private var advancedFiltersBrands = ArrayList<AdvancedFiltersSearchModel>()
    private val advancedFiltersSubCategories = ArrayList<AdvancedFiltersSearchModel>()
    private val advancedFiltersPrice = ArrayList<AdvancedFiltersSearchModel>()
    private var sectionStructureFilter = ArrayList<SectionStructureSearchFilter>()
    /**
     * Refilled with each product price whenever the filter data is rebuilt.
     */
    private val prices: MutableList<Float> = ArrayList()
    /**
     * Set by Apply so that later responses keep the current filter sections and their chip
     * selections. A new keyword search clears it.
     */
    private var isPersistence = false
    private var subCategoryId = ""
    /**
     * Holds the slider value as text. On Apply "0.0" becomes "5000", and a new keyword search
     * empties it.
     */
    private var maxPrice = ""
    /**
     * orderPrice and orderName hold ASC, DESC or EMPTY. The sort popup sets one of them and clears
     * the other.
     */
    private var orderPrice = ""
    private var orderName = ""
    /**
     * Set to true by the error callback and to false by any successful response. It decides
     * whether Cancel shows the result list again.
     */
    private var isemptyData = false
    /**
     * totalPages is MAX_ITEM / 16 (the page size) rounded up. For example, 47 items give 3 pages.
     */
    private var totalPages = 1
    /**
     * One-based page number sent with each request.
     */
    private var numerPage = 1
    /**
     * total_items of the latest first-page response. onPage compares the loaded count against it.
     */
    private var MAX_ITEM = 1
    /**
     * Ids gathered from the user's lists and favorites. They are passed to unLikeToFavorites when
     * a product is unliked.
     */
    private var idList = ArrayList<Int>()
    /**
     * Updated together with the order fields whenever a sort option is picked.
     */
    private var filterType = FilterAdvanced.ASC


    /**
     * Products are not requested here. onResume always follows onCreate and starts the first
     * request, after the grid and the search box are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_detail)
        // Set before any cart count arrives, so counterMenuShoppinCart can also refresh this
        // screen's badge.
        mCotext = this
        initToolbar(EMPTY)
        enableBack()
        initRecycler()
        keywordValue = intent.getStringExtra(KEYWORD)
        // A missing KEYWORD extra leaves the search box empty. The same null value is sent as
        // EMPTY by requestProductOrquestation.
        configSearch(keywordValue ?: EMPTY)
        initListener()
        searchKeyWord()
    }

    /**
     * Every resume reloads page 1 with the current filters and sort, so returning from product
     * detail rebuilds the grid and refreshes the cart count.
     */
    override fun onResume() {
        super.onResume()
        setActivityShoppinCar(DETAIL_FILTER)
        getCounterProductShoppingCar()
        showLoader()
        this.numerPage = 1
        requestProductOrquestation()
    }

    override fun onDestroy() {
        if (mCotext === this) mCotext = null
        super.onDestroy()
    }

    private fun getCounterProductShoppingCar() {
        presenterCounter.getProductsCart(tokenAlsuper)
    }

    /**
     * Reuses the home menu with the notifications item hidden and the cart item given a white
     * icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        val menuNotifications = menu.findItem(R.id.menu_home_notifications)
        menuNotifications?.isVisible = false
        menu.findItem(R.id.menu_check_out)
            .setIcon(R.drawable.ic_carrito_android_white)
        return true
    }
    /**
     * Runs on every menu invalidation and rebuilds the cart item with a badge showing badgeCount.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return createToolbarBadge(menu) {
            addItem(
                R.id.menu_check_out,
                R.drawable.ic_carrito_android_white,
                badgeCount,
            )
            withColor {
                setTextRes(R.color.white)
                setBackgroundRes(R.color.rojo_favorito)
                setIconTintRes(R.color.white)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_check_out) {
            shoppingCartBottomSheet()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The page size of 16 matches the divisor used for totalPages. If no store is selected, the
     * store id argument becomes the text "null", since toString is called on a nullable value.
     */
    private fun requestProductOrquestation() {
        presenterProducts.getProductByCategoriesOrquestation(
            getSelectedStore()?.id.toString(), keywordValue ?: EMPTY, numerPage.toString(),
            "", "", subCategoryId, maxPrice, brand ?: EMPTY,
            orderPrice, orderName, promotion.toString(), 16
        )
        // These three calls load the user lists, favorites and cart that the result callback
        // merges with the products.
        presenterProducts.getMyListOrquestation(tokenAlsuper)
        presenterProducts.getListFavoritesOrquestation(tokenAlsuper)
        presenterProducts.getProductsCartOrquestation(tokenAlsuper)
    }

    /**
     * Lays the results out as a three-column grid with 13dp spacing.
     */
    private fun initRecycler() {
        val searchRv = findViewById<RecyclerView>(R.id.search_rv)
        searchRv.configGridLayout(this, 3)
        val resources = findViewById<RecyclerView>(R.id.search_rv)
        resources.centerGrid(getResources().getDimension(R.dimen.recycler_spacing_13dp))
    }

    /**
     * The right-hand icon becomes a delete icon that clears the box, and the box starts with the
     * incoming keyword.
     */
    private fun configSearch(keyword: String) {
        val searchRightImage = findViewById<ImageButton>(R.id.search_icon_right)
        searchRightImage.setDrawable(R.drawable.ic_atomsiconsnavigationdelete)
        findViewById<EditText>(R.id.search_et).setText(keyword)
    }

    private fun initListener() {
        findViewById<MaterialButton>(R.id.filter_btn).setOnClickListener {
            showAdvancedFilter()
        }
        findViewById<MaterialButton>(R.id.sort_btn).setOnClickListener {
            popupMenuOptionsSort()
        }
        // Apply reads the chip selections, resets to page 1 and turns a zero slider into the 5000
        // ceiling. It requests only when a store is selected, then sets isPersistence so the
        // filter panel is not rebuilt from the filtered response.
        findViewById<MaterialButton>(R.id.aply_filter_btn).setOnClickListener {
            this.getDataFiltersFromAdapter()
            showLoader()
            this.numerPage = 1
            // A slider left at zero becomes 5000, the same ceiling used for the single price entry
            // built in getDataAdvancedFilter.
            if(maxPrice.equals("0.0")) {
                maxPrice = "5000"
            }
            getSelectedStore()?.id?.let {
                this.getDataFiltersFromAdapter()
                this.requestProductOrquestation()
                this.isPersistence = true
                showResultFilters()
            }
        }
        findViewById<Button>(R.id.cancel_filter_btn).setOnClickListener {
            hideAdvancedFilters()
        }
        // Clears the text without starting a search. A search runs only from the keyboard action.
        findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            val view = findViewById<EditText>(R.id.search_et)
            view.clearTextView()
        }
        findViewById<ImageView>(R.id.home_iv).setOnClickListener {
            clearBackStack()
        }
    }

    /**
     * Only the IME search action runs a search, and returning true consumes it. Brand,
     * subcategory, maxPrice and isPersistence are reset so the next response rebuilds the filter
     * panel for the new keyword. The sort order is kept.
     */
    private fun searchKeyWord() {
        findViewById<EditText>(R.id.search_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoader()
                keywordValue = findViewById<EditText>(R.id.search_et).text.toString().trim()
                this.numerPage = 1
                this.brand = EMPTY
                this.subCategoryId = EMPTY
                this.maxPrice = EMPTY
                this.isPersistence = false
                requestProductOrquestation()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }

        }
    }

    /**
     * Walks every chip in every section. A selected chip with subcategoryId 0 is a brand, since
     * brand entries are built with id 0, and any other selected chip is a subcategory. When
     * several chips are selected, the last one in order wins. For example, subcategory 12 plus
     * brand "X" gives subCategoryId "12" and brand "X". With no adapter both fields stay EMPTY.
     */
    private fun getDataFiltersFromAdapter() {
        val sections: List<SectionStructureSearchFilter>? = filtersAdapter?.getAllElements()
        val productsList: MutableList<SubCategoriesModel> = mutableListOf()
        this.brand = EMPTY
        this.subCategoryId = EMPTY
        if (sections != null) {
            for(item in sections) {
                    item.containerList.forEach{
                        if (it.subcategoryId == 0 && it.isSelected) {
                            this.brand = it.subcategoryName
                        } else if (it.subcategoryId != 0 && it.isSelected) {
                            subCategoryId = it.subcategoryId.toString()
                        }
                    }
            }
        }
    }

    /**
     * Each option stores the server-side order fields and also re-sorts the current adapter
     * locally. Later requests, including further pages, then use the stored order. The title row
     * is disabled, and every click returns true.
     */
    private fun popupMenuOptionsSort() {
        val contextThemeWrapper: Context = ContextThemeWrapper(this, R.style.menu_popup_rounded)
        val popup =
            PopupMenu(contextThemeWrapper, findViewById<MaterialButton>(R.id.sort_btn))
        popup.menuInflater.inflate(R.menu.sort_menu, popup.menu)
        popup.menu.findItem(R.id.menu_sort_title).isEnabled = false
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_higher_price -> {
                    this.orderPrice = DESC
                    this.orderName = EMPTY
                    this.promotion = false
                    this.filterType = FilterAdvanced.PRICE_ASC
                    searchAdvancedGridAdapter?.orderHigherPrice()
                }
                R.id.menu_lower_price -> {
                    this.orderPrice = ASC
                    this.orderName = EMPTY
                    this.promotion = false
                    this.filterType= FilterAdvanced.PRICE_DESC
                    searchAdvancedGridAdapter?.orderLowerPrice()
                }
                R.id.menu_sort_a_z -> {
                    this.orderName = ASC
                    this.orderPrice = EMPTY
                    this.promotion = false
                    this.filterType = FilterAdvanced.ASC
                    searchAdvancedGridAdapter?.orderSortAsc()
                }
                R.id.menu_sort_z_a -> {
                    this.orderName = DESC
                    this.orderPrice = EMPTY
                    this.promotion = false
                    this.filterType = FilterAdvanced.DESC
                    searchAdvancedGridAdapter?.orderSortDesc()
                }
            }
            true
        }

        popup.show()
    }

    /**
     * Rebuilds the filter data from a first-page response. Subcategories come from the response's
     * subcategory list. Brands come only from products on this page, each with id 0 and its price.
     * The price section always holds one entry with a 5000 ceiling.
     */
    private fun getDataAdvancedFilter(productsResponse: ProductsResponse) {
        prices.clear()
        this.advancedFiltersBrands.clear()
        this.advancedFiltersSubCategories.clear()
        this.advancedFiltersPrice.clear()
        val position  = 0
        productsResponse.data?.subcategories?.forEach {
            this.advancedFiltersSubCategories.add(
                AdvancedFiltersSearchModel(it.subcategoryId,  it.subcategoryNameSearch, false, 0f))
        }
        productsResponse.data?.data?.forEach {
            prices.add(it.price)
            if (it.brand?.isNotEmpty() == true) {
                advancedFiltersBrands.add(AdvancedFiltersSearchModel(position, it.brand, false, it.price))
            }
        }
        advancedFiltersPrice.add(AdvancedFiltersSearchModel(position, EMPTY, false, 5000f))
        // Keep a single entry per brand name
        val addedNames = HashSet<String?>()
        val uniqueBrands = ArrayList<AdvancedFiltersSearchModel>()
        for (item in advancedFiltersBrands) {
            // add returns false for a name already seen, so the first occurrence wins and the
            // order is kept. For example, brands A, B, A become A, B.
            if (addedNames.add(item.subcategoryName)) {
                uniqueBrands.add(item)
            }
        }
        advancedFiltersBrands = uniqueBrands

        setDataSections()
    }

    /**
     * Sections are always built in the same order: subcategories, brands, price.
     */
    private fun setDataSections() {
        sectionStructureFilter.clear()
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Subcategorias, getString(R.string.subcategories), advancedFiltersSubCategories))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Marca, getString(R.string.brand), advancedFiltersBrands))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Precio, getString(R.string.price), advancedFiltersPrice))
        setFilterSections()
    }

    /**
     * Builds a new adapter each time, which discards any earlier chip selections.
     */
    private fun setFilterSections() {
        val containerFiltersRv = findViewById<RecyclerView>(R.id.container_filters_rv)
        containerFiltersRv.setInitRecycler(this, 1)
        filtersAdapter = FiltersSearchAdapter(this, sectionStructureFilter)
        findViewById<RecyclerView>(R.id.container_filters_rv).adapter = filtersAdapter
        filtersAdapter?.setOnClickChipFilter { position, customer ->
            enableApplyFiltersBtn()
            // A chip with id 0 and a non-empty name is treated as a brand. Any other chip,
            // including id 0 with an empty name, sets subCategoryId, which in that case becomes
            // "0".
            if (customer.subcategoryId == 0 && customer.subcategoryName?.isNotEmpty() == true){
                this.brand  = customer.subcategoryName
            } else {
                subCategoryId = customer.subcategoryId.toString()
            }
        }
        // The slider reports its value when the touch ends. The value is stored as the request's
        // maxPrice and also saved in preferences as a float. The save is skipped when
        // preferenceHelper is null.
        filtersAdapter?.setOnSlidertouchStop {
            this.maxPrice = it
            enableApplyFiltersBtn()
            AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(maxPrice.toFloat())
        }
    }

    private fun enableApplyFiltersBtn() {
        val applyFiltersBtn = findViewById<MaterialButton>(R.id.aply_filter_btn)
        applyFiltersBtn.onButtonEnabled()
        applyFiltersBtn.onTextColor()
    }

    /**
     * Cancel shows the results again unless the last response was the error callback.
     */
    private fun hideAdvancedFilters() {
        if (isemptyData) {
        findViewById<LinearLayout>(R.id.result_ll).isVisible(false)
        } else {
            findViewById<LinearLayout>(R.id.result_ll).isVisible(true)
        }
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(false)
    }

    /**
     * Results and the filter panel are mutually exclusive: opening the panel hides the result
     * list.
     */
    private fun showAdvancedFilter() {
        findViewById<LinearLayout>(R.id.result_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(true)
    }

    private fun showResultFilters() {
        findViewById<LinearLayout>(R.id.result_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(false)
    }

    /**
     * Error callback with a message: it shows the empty view instead of the results and marks
     * isemptyData for hideAdvancedFilters.
     */
    override fun productsResponse(menssage: String) {
        emptyDepartments(true)
        isemptyData = true
        dismisLoader()
    }

    /**
     * The empty view and the result list are always shown as opposites.
     */
    private fun emptyDepartments(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.empty_departments_ll).isVisible(isVisible)
        findViewById<LinearLayout>(R.id.result_ll).isVisible(!isVisible)
    }

    /**
     * Builds a one-line cart body with quantity 1 and unit GRAMMAGE or PZA, depending on
     * applyGrammage. A null product gives id 0.
     */
    private fun getDataAddProduct(product: ProductModel?): ItemsCart {
        val listItems: ArrayList<CartModel> = ArrayList()
        val variant = EMPTY
        val isgrammage = if (product?.applyGrammage == true) GRAMMAGE else PZA

        val cart = CartModel(product?.id ?: 0, variant, EMPTY, 1f,
            getSelectedStore()?.id.toString(), isgrammage, "")
        listItems.add(cart)
        return ItemsCart(listItems)
    }

    /**
     * Unlike getDataAddProduct, this sends the product's current quantity, which the grid counter
     * has already changed.
     */
    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        val variant = EMPTY
        val isgrammage = if (product.applyGrammage == true) GRAMMAGE else PZA
        return CartModel(product.id, variant, EMPTY, product.quantity, getSelectedStore()?.id.toString(), isgrammage, "")
    }

    /**
     * The product is passed to the detail screen as Gson JSON under JSON_PRODUCT.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        val productsJson = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, productsJson)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    /**
     * Old scroll listeners are removed before PagingDelegate attaches, so only the new adapter
     * drives onPage. The cast requires SearchAdvancedGridAdapter to be a PagingAdapter.
     */
    private fun setSectionsRecyclerResult(carProdductList: ProductsCartObject?) {
        searchAdvancedGridAdapter = SearchAdvancedGridAdapter(this, this.listProducts, carProdductList)
        findViewById<RecyclerView>(R.id.search_rv).clearOnScrollListeners()
        PagingDelegate.Builder(searchAdvancedGridAdapter as PagingAdapter)
            .attachTo(findViewById<RecyclerView>(R.id.search_rv))
            .listenWith(this)
            .build()
        findViewById<RecyclerView>(R.id.search_rv).adapter = searchAdvancedGridAdapter

        searchAdvancedGridAdapter?.setOnClickDetailProduct { productModel, _ ->
            this.goDetailActivity(productModel)
        }
        // Without a session the tap logs out. Otherwise the unit counts only when the variant is
        // non-empty. Granel, PZA with MADUREZ or NA, and CUARTO_PULGADA with CORTE_1 or CORTE_2
        // open the bottom sheet. PZA with another variant, an empty variant or any other unit adds
        // one piece directly. CUARTO_PULGADA with any other variant takes no action here.
        searchAdvancedGridAdapter?.setOnClickAddProductSection { productData, i ->
            if (hasSession()) {
                this.positionItem = i
                val variant = productData.variant.let {
                    if(!it.isNullOrEmpty()) {
                        productData.unit ?: EMPTY
                    } else {
                        ""
                    }
                }
                val unitLowercase = variant.toLowerCase()
                if (unitLowercase == GRANEL) {
                    bottonSheetApplyBase(productData)
                } else if (unitLowercase == PZA) {
                    if (productData.variant?.toUpperCase() == MADUREZ || productData.variant?.toUpperCase() == "NA") {
                        bottonSheetApplyBase(productData)
                    } else {
                        sendPiece(productData)
                    }
                } else if (unitLowercase == CUARTO_PULGADA) {
                    if (productData.variant?.toUpperCase() == CORTE_1 || productData.variant?.toUpperCase() == CORTE_2) {
                        bottonSheetApplyBase(productData)
                    }
                } else {
                    sendPiece(productData)
                }
            } else {
                logOut()
            }
        }
        // Every counter change sends the full new quantity for that product to the cart.
        searchAdvancedGridAdapter?.setOnCounterValueChange { _, productData ->
            presenterCart.updateQuantityShoppingCart(
                tokenAlsuper,
                getDataQuantityShoppingCart(productData), this, false
            )
        }
        // A liked product is unliked after a confirmation that uses the delete strings and idList.
        // An unliked product is added to favorites.
        searchAdvancedGridAdapter?.setOnclickLikeSearchAdvancedGrid { position, liked, product ->
            if (liked){
                unLikeToFavorites(this.idList, position, product, getString(R.string.eliminar),
                    getString(R.string.msj_delete_product_list), ACTIVITY_ADVANCED_FILTER_ACTIVITY)
                } else {
                    likeToFavorites(product, ACTIVITY_ADVANCED_FILTER_ACTIVITY)
                }
        }
    }

    /**
     * The cell is marked as in the cart and redrawn before the post is sent, so the grid updates
     * while the loader is shown.
     */
    private fun sendPiece(productData: ProductModel) {
        this.isGrammage = false
                this.showLoader()
        productData.isCart = true
        searchAdvancedGridAdapter?.updateElement(positionItem, productData)
        presenterCart.postProductCart(
            tokenAlsuper,
            getDataAddProduct(productData), this
        )
    }

    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse, listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel, carProdductList: ProductsCartObject?
    ) {
        // Refreshed on every response so unlike calls see the latest list membership.
        this.idList = Methods.getIdsFromList(listUser, listFavorites)
        val listPRoducts = productsResponse.data?.data ?: ArrayList()
        val productsResult = Methods.getDataResponseSearchDetail(listPRoducts,
            listUser, listFavorites) ?: ArrayList()
        // Shows the empty view whenever this response yields no products, whether it is page 1 or
        // a later page.
        emptyDepartments(productsResult.isEmpty())
        // Later pages are appended to the existing adapter. Page 1, or any response when not
        // paging, rebuilds the grid.
        if (this.isPagin && this.numerPage != 1) {
            this.isemptyData = false
            productsResult.forEach {
                searchAdvancedGridAdapter?.addProduct(it)
            }
            this.dismisLoaderSearch()
        } else {
            this.isemptyData = false
            listProducts?.clear()
            this.listProducts = productsResult
            // A missing total_items gives 0, which makes totalPages 0.
            this.MAX_ITEM = productsResponse.data?.total_items ?: 0
            // Ceiling division by the page size of 16: 16 items give 1 page and 17 give 2.
            this.totalPages = (this.MAX_ITEM + 15) / 16
            findViewById<TextView>(R.id.quantity_product_search_tv).text =  Methods.getFormatString(this, R.string.total_products_search, MAX_ITEM.toString())
            setSectionsRecyclerResult(carProdductList)
            findViewById<TextView>(R.id.cat_title).text = keywordValue
            // After Apply the filter panel is left as it is, so the user's chip selections remain
            // visible.
            if (!isPersistence){
                getDataAdvancedFilter(productsResponse)
            }
        }
        dismisLoader()
    }

    /**
     * numerPage is raised before the 1100 ms delay. When it passes totalPages paging stops and
     * numerPage stays at that value until a resume, a new search or Apply resets it to 1.
     */
    override fun onPage(sumOfItem: Int) {
        // sumOfItem is the number of items already loaded. The loader is shown even when no
        // further page will be requested.
        showLoaderSearch()
        if (sumOfItem < MAX_ITEM) {
            this.numerPage++
            Handler(Looper.getMainLooper()).postDelayed({
                if (this.numerPage <= totalPages) {
                    isPagin = true
                    requestProductOrquestation()
                } else {
                    onDonePaging()
                }
            }, 1100L)
        } else {
            onDonePaging()
        }
    }

    /**
     * Clearing isPagin makes the next response rebuild the grid instead of appending.
     */
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }

    fun showLoaderSearch () {
        findViewById<LinearLayout>(R.id.container_progress_bar).isVisible(true)
    }

    fun dismisLoaderSearch () {
        findViewById<LinearLayout>(R.id.container_progress_bar).isVisible(false)
    }

    /**
     * The cart is saved and the badge updated only when it has items. An empty cart leaves
     * badgeCount at its previous value, but the loader is always dismissed.
     */
    override fun getCounterShoppingCar(productsCartObject: ProductsCartObject) {
        if (productsCartObject.items?.isNotEmpty() == true) {
            val productsJson = Gson().toJson(productsCartObject.items)
            setCarPersistance(productsJson)
            counterMenuShoppinCart(productsCartObject.items?.size?: 0, this)
        }
        dismisLoader()
    }

    /**
     * After the base handling, an insufficient-stock result shows a toast using the application
     * context.
     */
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        if (!isStock) {
            GeneralToast.showMessage(
                AlsuperApplication.context.getString(R.string.stock_insufficient)
            ).show()
        }
    }

    /**
     * The remaining presenter callbacks are required by the interfaces and do nothing on this
     * screen.
     */
    override fun getCounterShoppingCarMessage(message: String) {}

    override fun productResponse(productsObject: ProductResponse) {}
    override fun productsResponse(productsResponse: ProductsResponse) {}
    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse, listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {}
}
