/*
 * Shows a product search screen for one department and category, with a three-column grid that
 * loads more pages on scroll, advanced filters, sorting and cart actions. Each query goes through
 * requestProductByCategoriesOrquestation, and prouctResponseOrquestation handles the products that
 * come back together with the user lists, favorites and cart. That callback either rebuilds the
 * grid adapter or, while paging, appends to it. The filter fields (brand, subCategoryId, maxPrice)
 * and the sort fields are shared state, and they are read again on every later request, including
 * paging. The companion object keeps the current instance and adapter so outside code can update
 * likes and the cart badge.
 */
package com.allafen.alsuper.Modules.Departures.View

import android.app.Activity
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
import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.clearTextView
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.offButtonEnabled
import com.allafen.alsuper.Common.Extension.offTextColor
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.onTextColor
import com.allafen.alsuper.Common.Extension.setDrawable
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Departures.DepartureInterface
import com.allafen.alsuper.Modules.Departures.Filter.Adapter.FiltersAdapter
import com.allafen.alsuper.Modules.Departures.Presenter.DeparturePresenter
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.Adapter.SearchAdvancedGridAdapter
import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CounterPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Department.AdvancedFiltersModel
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.Home.SectionStructureFilter
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import io.github.achmadhafid.toolbar_badge_menu_item.addItem
import io.github.achmadhafid.toolbar_badge_menu_item.createToolbarBadge
import io.github.achmadhafid.toolbar_badge_menu_item.withColor

class SearchDetailActivity:BaseActivity(), ProductsInterface,DepartureInterface,ShoppingCartInterface,
    PagingDelegate.OnPageListener,CounterInterface, AlSuperConstants {


    companion object {
        /**
         * Holds the live instance so counterMenuShoppinCart can invalidate its menu. onDestroy
         * clears it only when the dying activity is still the one stored.
         */
        private var mCotext: Activity? = null
        /**
         * Static copy of the grid adapter that updateLike writes into. Each rebuild in
         * setSectionsRecyclerResult replaces it, and productsResponse(message) sets it to null.
         */
        private var searchAdvancedGridAdapter: SearchAdvancedGridAdapter?= null
        /**
         * Read by onPrepareOptionsMenu as the number drawn on the cart badge.
         */
        var badgeCount:Int =0

        /**
         * Does nothing when no grid adapter exists, because the call is null-safe.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            searchAdvancedGridAdapter?.updateLike(position,data,value)
        }
        /**
         * Stores the total and then forces the menu to be prepared again, so onPrepareOptionsMenu
         * redraws the badge with this value.
         */
        fun counterMenuShoppinCart(total:Int,activity: Activity){
            badgeCount = total
            mCotext?.let { ActivityCompat.invalidateOptionsMenu(it) }
        }
    }

    /**
     * Read from the launching intent and sent only with the subcategory request made by the filter
     * button.
     */
    private var categoryId: Int = 0
    private var departmentId: Int = 0
    private var presenterProducts: ProductPresenter = ProductPresenter(this)
    private var presenterCart: CartPresenter? = CartPresenter(this)
    private var presenterSubCategories: DeparturePresenter = DeparturePresenter(this)
    private val presenterCounter: CounterPresenter = CounterPresenter(this)
    private var departmentName = ""
    private var categoryName: String? = null
    /**
     * Search text from the keyboard search action. It starts empty, so the first request filters
     * only by department and category.
     */
    private var keywordValue = EMPTY
    private var advancedFiltersBrands = ArrayList<AdvancedFiltersModel>()
    private val advancedFiltersSubCategories = ArrayList<AdvancedFiltersModel>()
    private var sectionStructureFilter = ArrayList<SectionStructureFilter>()
    private val advancedFiltersPrice = ArrayList<AdvancedFiltersModel>()
    /**
     * Set to true while a scroll-triggered page request is in flight. prouctResponseOrquestation
     * then appends instead of replacing, and onDonePaging clears it.
     */
    private var isPagin = false
    private val prices = ArrayList<Float>()
    private var subCategoryId = ""
    private var maxPrice = ""
    private var brand: String? = null
    private var orderPrice = ""
    private var orderName = ""
    /**
     * Derived from total_items in prouctResponseOrquestation, and onPage checks it before asking
     * for another page.
     */
    private var totalPages = 1
    /**
     * One-based page number sent with each request. A new keyword search and applying filters
     * reset it to 1, and onPage increments it.
     */
    private var numerPage = 1
    /**
     * Total item count reported by the server. onPage compares the number of loaded items against
     * it to decide whether more pages exist.
     */
    private var MAX_ITEM = 1
    private var isBottomShet = false
    /**
     * Grid position of the last add-to-cart tap, used by sendPiece to refresh that cell.
     */
    private var positionItem = 0
    private var listProducts: ArrayList<ProductModel>? = null
    private var promotion = false
    private var filtersAdapter: FiltersAdapter? = null
    /**
     * Ids gathered from the user lists and favorites, passed to unLikeToFavorites when a product
     * is unliked.
     */
    private var idList = ArrayList<Int>()
    /**
     * Becomes true once filters are applied. After that, opening filters again reuses the existing
     * sections instead of rebuilding them from the new subcategory list.
     */
    private var isPersistence = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_detail)
        // Registered before any request, so a cart counter callback can already reach this
        // instance through the companion.
        mCotext = this

        categoryId = intent.getIntExtra(ID_CATEGORY, 0)
        departmentId = intent.getIntExtra(ID_DEPARTMENT, 0)
        departmentName = intent.getStringExtra(DEPARTMENT_NAME) ?: EMPTY
        categoryName = intent.getStringExtra(KEYWORD)

        showLoader()
        // Fired before the views are configured. The response later fills the grid that
        // initRecycler sets up further down.
        requestProductByCategoriesOrquestation()

        initToolbar(EMPTY)
        configSearch(categoryName ?: EMPTY)
        enableBack()
        initListener()
        searchKeyWord()
        disableApplyFiltesBtn()
        initRecycler()
        hideAdvancedFilters()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_menu,menu)
        // The shared home menu is reused with notifications hidden, so only the cart entry matters
        // here.
        menu?.findItem(R.id.menu_home_notifications)?.isVisible = false
        val item = menu?.findItem(R.id.menu_check_out)
        item?.setIcon(R.drawable.ic_carrito_android_white)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs after each invalidateOptionsMenu and draws badgeCount on the cart icon with white text
     * on red.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = createToolbarBadge(this, menu){
            addItem(R.id.menu_check_out, R.drawable.ic_carrito_android_white, badgeCount)
            withColor {
                setTextRes(R.color.white)
                setBackgroundRes(R.color.rojo_favorito)
                setIconTintRes(R.color.white)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_check_out ->{ shoppingCartBottomSheet()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the current keyword, page, department, category, subcategory, max price, brand, sort
     * order and promotion flag with a page size of 16. It also requests the user lists, favorites
     * and cart, which arrive in prouctResponseOrquestation with the products.
     */
    private fun requestProductByCategoriesOrquestation() {
        presenterProducts.getProductByCategoriesOrquestation(getSelectedStore()?.id.toString(),
            keywordValue ?: EMPTY, numerPage.toString(),departmentName,
            categoryName?: EMPTY, subCategoryId, maxPrice, brand ?: EMPTY,
            orderPrice,orderName,promotion.toString(),16)
        presenterProducts.getMyListOrquestation(tokenAlsuper)
        presenterProducts.getListFavoritesOrquestation(tokenAlsuper)
        presenterProducts.getProductsCartOrquestation(tokenAlsuper)
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen as the origin for cart flows and refreshes the badge count every
        // time the screen returns to the foreground.
        setActivityShoppinCar(DETAIL_SEARCH_DEPARTMENT)
        getCounterProductShoppingCar()
    }

    private fun getCounterProductShoppingCar() {
        presenterCounter.getProductsCart(tokenAlsuper)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (mCotext === this) {
            mCotext = null
            searchAdvancedGridAdapter = null
        }
        // Resets the stored slider price to 0 so the next filter session starts without a price
        // limit.
        AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(0F)
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.search_rv).configGridLayout(this, 3)
        findViewById<RecyclerView>(R.id.search_rv).centerGrid(
            resources.getDimension(R.dimen.recycler_spacing_13dp)
        )
    }

    /**
     * Hides the left search icon and turns the right icon into a clear button, and fills the field
     * with the category name.
     */
    private fun configSearch(keyword: String) {
        findViewById<ImageButton>(R.id.search_icon_left).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.search_icon_right).setDrawable(R.drawable.ic_close)
        findViewById<EditText>(R.id.search_et).setText(keyword)
    }


    private fun initListener() {
        // Shows the filter panel at once and asks for subcategories. subCategoriesResponse then
        // builds the sections and dismisses the loader.
        findViewById<MaterialButton>(R.id.filter_btn).setOnClickListener {
            showAdvancedFilter()
            showLoader()
            getSelectedStore()?.id?.let {
                presenterSubCategories.getSubcategories(departmentId, categoryId,
                    it.toString()
                )
            }
        }
        findViewById<MaterialButton>(R.id.sort_btn).setOnClickListener {
            popupMenuOptionsSort()
        }
        // Applies the chosen filters as a new query from page 1 and sets isPersistence, so the
        // current sections are kept for the next time filters open.
        findViewById<MaterialButton>(R.id.aply_filter_btn).setOnClickListener {
            numerPage = 1
            // A slider left at its zero value is turned into a 5000 cap before the request. For
            // that reason, the "0.0" check inside getDataFiltersFromAdapter no longer matches on
            // this path.
            if (maxPrice.equals("0.0"))
                maxPrice = "5000"
            showLoader()
            getSelectedStore()?.id?.let {
                getDataFiltersFromAdapter()
                numerPage = 1
                requestProductByCategoriesOrquestation()
                isPersistence = true
                showResultFilters()
            }
        }
        // Goes back to the results without touching the filter fields, so earlier chip taps stay
        // in brand and subCategoryId for the next request.
        findViewById<Button>(R.id.cancel_filter_btn).setOnClickListener {
            showResultFilters()
        }

        findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            findViewById<EditText>(R.id.search_et).clearTextView()
        }
        findViewById<ImageView>(R.id.home_iv).setOnClickListener {
            clearBackStack()
        }

    }

    private fun searchKeyWord() {
        // Only the keyboard search action starts a new query from page 1. Returning false for
        // other actions leaves their default handling in place.
        findViewById<EditText>(R.id.search_et).setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoader()
                keywordValue =findViewById<EditText>(R.id.search_et).text.toString().trim()
                numerPage = 1
                requestProductByCategoriesOrquestation()
                handled = true
            }
            handled
        }
    }
    /**
     * Rebuilds brand and subCategoryId from the adapter's selection state. Both are reset to empty
     * first, and the last selected entry of each kind wins. For example, brands A and B both
     * selected give brand B.
     */
    private fun getDataFiltersFromAdapter(){
        val listFiltersSections = filtersAdapter?.getAllElements()
        brand = EMPTY
        subCategoryId = EMPTY
        if (listFiltersSections != null) {
            for (section in listFiltersSections) {
                for (de in section.containerList) {
                    // Entries with subcategory id 0 are brands
                    if (de.subcategoryId == 0 && de.isSelected)
                        brand = de.subcategoryName
                    else if (de.subcategoryId != 0 && de.isSelected)
                        subCategoryId = de.subcategoryId.toString()
                }
            }
        }
        if (maxPrice.equals("0.0")) {
            maxPrice = EMPTY
        }
    }

    /**
     * Each sort choice reorders the loaded items in the adapter at once. It also stores the order
     * fields, which are sent with the next request, so later pages arrive in the same order. Price
     * and name ordering exclude each other, and every choice clears promotion.
     */
    private fun popupMenuOptionsSort() {
        val wrapper = ContextThemeWrapper(this,  R.style.menu_popup_rounded)
        val popup = PopupMenu(wrapper, findViewById(R.id.sort_btn))
        popup.menuInflater.inflate(R.menu.sort_menu, popup.menu)
        // The title row in the sort menu is only a label, so it is disabled to prevent taps.
        popup.menu.findItem(R.id.menu_sort_title).isEnabled = false
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_higher_price -> {
                    orderPrice = DESC
                    orderName = EMPTY
                    promotion = false
                    searchAdvancedGridAdapter?.orderHigherPrice()
                }
                R.id.menu_lower_price -> {
                    orderPrice = ASC
                    orderName = EMPTY
                    promotion = false
                    searchAdvancedGridAdapter?.orderLowerPrice()
                }
                R.id.menu_sort_a_z -> {
                    orderName = ASC
                    orderPrice = EMPTY
                    promotion = false
                    searchAdvancedGridAdapter?.orderSortAsc()
                }
                R.id.menu_sort_z_a -> {
                    orderName = DESC
                    orderPrice = EMPTY
                    promotion = false
                    searchAdvancedGridAdapter?.orderSortDesc()
                }
            }
            true
        }

        popup.show()
    }

    /**
     * Puts the screen in results mode, with the list visible and both filter containers hidden.
     */
    private fun hideAdvancedFilters(){
        findViewById<LinearLayout>(R.id.result_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(false)
    }

    /**
     * Switches to filter mode and also hides the empty-results view, which emptyDepartments(false)
     * does while showing result_ll. The explicit GONE on the line above applies first.
     */
    private fun showFilters() {
        findViewById<LinearLayout>(R.id.result_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(true)
        emptyDepartments(false)
    }
    private fun showAdvancedFilter() {
        findViewById<LinearLayout>(R.id.result_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(true)
        emptyDepartments(false)
    }
    private fun showResultFilters() {
        findViewById<LinearLayout>(R.id.result_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_filter_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.filter_ll).isVisible(false)
    }
    /**
     * Shows either the empty-state layout or the results layout, never both.
     */
    private fun emptyDepartments(isVisible: Boolean){
        findViewById<LinearLayout>(R.id.empty_departments_ll).isVisible(isVisible)
        findViewById<LinearLayout>(R.id.result_ll).isVisible(!isVisible)
    }
    private fun destroyBottomShet(boottomShoppingCart: BottomSheetDialog) {
        boottomShoppingCart.dismiss()
        isBottomShet = false
    }
    /**
     * Builds the cart update for a quantity change. The unit type is GRAMMAGE when the product is
     * sold by weight and PZA otherwise, and the quantity is the one currently held by the product.
     */
    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        var typeUnit = EMPTY
        val quantity = product.applyGrammage
        typeUnit = if(quantity) GRAMMAGE else PZA
        return CartModel(product.id, EMPTY,
            EMPTY, product.quantity, getSelectedStore()?.id.toString(), typeUnit, "")
    }
    /**
     * Passes the whole product to the detail screen as Gson JSON, with FRAGMENT_HOME as the origin
     * marker.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        val gson = Gson()
        val myIntent = Intent(this, DetailsProductActivity::class.java)
        val productEntry = gson.toJson(productModel)
        myIntent.putExtra(JSON_PRODUCT, productEntry)
        myIntent.putExtra(COMES_FROM,FRAGMENT_HOME)
        startActivity(myIntent)
    }

    /**
     * If filters were applied earlier, the previous sections, still held in
     * sectionStructureFilter, are shown again. Otherwise the stored price is reset and sections
     * are built from the subcategories and the loaded products.
     */
    private fun showFilters(subCategoriesList: ArrayList<SubCategoriesModel>){
        if (isPersistence)
            setFilterSections()
        else {
            AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(0F)
            getDataAdvancedFilter(subCategoriesList)
        }
    }
    /**
     * Brands come only from products already loaded in the grid, so products on pages not yet
     * fetched add no brands. Brand entries use subcategoryId 0, which is how the chip handler
     * tells them apart from subcategories.
     */
    private fun getDataAdvancedFilter(subCategoriesList: ArrayList<SubCategoriesModel>){
        prices.clear()
        advancedFiltersBrands.clear()
        advancedFiltersSubCategories.clear()
        advancedFiltersPrice.clear()

        listProducts?.forEach {
            prices.add(it.price)
            if(!it.brand.isNullOrEmpty())
                advancedFiltersBrands.add(AdvancedFiltersModel(0,it.brand,false,it.price))
        }
        subCategoriesList.forEach {
            advancedFiltersSubCategories.add(AdvancedFiltersModel(it.subcategoryId,it.subcategoryName,false,0F))
        }
        // The price section has a single entry whose value, 5000, matches the cap used when the
        // slider is left at zero.
        advancedFiltersPrice.add(AdvancedFiltersModel(0,EMPTY,false,5000F))

        // Removes duplicate brands by name and keeps the first occurrence in load order. For
        // example, brands X, Y, X become X, Y.
        val set = HashSet<Any?>()
        val newList = ArrayList<AdvancedFiltersModel>()
        for (brand in advancedFiltersBrands) {
            if (set.add(brand.subcategoryName))
                newList.add(brand)
        }
        advancedFiltersBrands = newList
        setDataSections()
    }

    /**
     * Fixes the section order as subcategories, brand, then price, and creates a new adapter over
     * these lists.
     */
    private fun setDataSections(){
        sectionStructureFilter.clear()
        sectionStructureFilter.add(SectionStructureFilter(TypeFilter.Subcategorias,getString(R.string.subcategories),advancedFiltersSubCategories))
        sectionStructureFilter.add(SectionStructureFilter(TypeFilter.Marca,getString(R.string.brand),advancedFiltersBrands))
        sectionStructureFilter.add(SectionStructureFilter(TypeFilter.Precio,getString(R.string.price),advancedFiltersPrice))
        setFilterSections()
    }
    private fun setFilterSections(){
        findViewById<RecyclerView>(R.id.container_filters_rv).setInitRecycler(this,1)
        filtersAdapter = FiltersAdapter(this,sectionStructureFilter)
        findViewById<RecyclerView>(R.id.container_filters_rv).adapter = filtersAdapter
        // Any chip tap enables the apply button. An entry with id 0 and a name is treated as a
        // brand, and anything else sets the subcategory id.
        filtersAdapter?.setOnClickChipFilter { _, item ->
            enableApplyFiltersBtn()
            if (item.subcategoryId == 0 && !item.subcategoryName.isNullOrEmpty()) {
                brand = item.subcategoryName
            } else {
                subCategoryId = item.subcategoryId.toString()
            }
        }

        // The slider reports a string that becomes maxPrice directly. It is also saved as a float
        // preference so the slider position can be restored.
        filtersAdapter?.setOnSlidertouchStop {
            maxPrice = it
            enableApplyFiltersBtn()
            AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(maxPrice.toFloat())
        }
    }
    private fun enableApplyFiltersBtn(){
        findViewById<MaterialButton>(R.id.aply_filter_btn).onButtonEnabled()
        findViewById<MaterialButton>(R.id.aply_filter_btn).onTextColor()
    }
    private fun disableApplyFiltesBtn(){
        findViewById<MaterialButton>(R.id.aply_filter_btn).offButtonEnabled()
        findViewById<MaterialButton>(R.id.aply_filter_btn).offTextColor()
    }


    /**
     * Rebuilds the grid for a fresh result set. Products already in the persisted cart are marked
     * with their cart quantity and isCart by comparing ids as strings, so the cells show their
     * counters.
     */
    private fun setSectionsRecyclerResult(carProdductList: ProductsCartObject?) {
        var itemProducts:ArrayList<ProductModel> = arrayListOf()
        var persistedList = getCarPersistance()
        if (!persistedList.isNullOrEmpty()){
            for (p in persistedList!!) {
                val productModel = ProductModel(p.itemId,EMPTY,0,EMPTY,0,0,
                    EMPTY,EMPTY,EMPTY,EMPTY,EMPTY,p.regularPrice,
                    p.price,0f,0f,EMPTY,EMPTY,EMPTY,0,
                    EMPTY, p.imageUrl ?: EMPTY,EMPTY,EMPTY,false,false,false,false,
                    null,null, null,false,
                    EMPTY,null,false,p.quantity,p.unitEquivalence,
                    "","","",p.isFavorite,p.isList)
                itemProducts.add(productModel)
            }
        }
        listProducts?.forEach { products ->
            persistedList?.forEach { persisted ->
                if (products.id.toString() == persisted.itemId.toString()){
                    products.quantity = persisted.quantity
                    products.isCart = true
                }
            }
        }
        searchAdvancedGridAdapter = SearchAdvancedGridAdapter(this, listProducts,carProdductList)
        // Each rebuild removes the previous paging delegate and attaches a new one that calls
        // onPage when the grid nears its end.
        findViewById<RecyclerView>(R.id.search_rv).clearOnScrollListeners()
        PagingDelegate.Builder(searchAdvancedGridAdapter!!)
            .attachTo(findViewById(R.id.search_rv))
            .listenWith(this)
            .build()

        findViewById<RecyclerView>(R.id.search_rv).adapter = searchAdvancedGridAdapter
        searchAdvancedGridAdapter?.setOnClickDetailProduct { productModel, _ ->
            goDetailActivity(productModel)
        }
        // Adding requires a session, otherwise the not-logged screen opens. The unit is considered
        // only when the product has a variant, and without a variant the product is added as one
        // piece.
        searchAdvancedGridAdapter?.setOnClickAddProductSection { productData, position ->
            if (hasSession()) {
                positionItem = position
                var unit = if(!productData.variant.isNullOrEmpty()){ (productData.unit ?: EMPTY) }else{ "" }
                // Bulk products and pieces with a MADUREZ or "NA" variant open the bottom sheet to
                // pick details. Other pieces are added directly. CUARTO_PULGADA products open the
                // sheet only for CORTE_1 or CORTE_2 and do nothing for other variants.
                when (unit.toLowerCase()) {
                    GRANEL -> bottonSheetApplyBase(productData)
                    PZA -> {
                        if (productData.variant?.toUpperCase() == MADUREZ
                            || productData.variant?.toUpperCase() == "NA"){
                            bottonSheetApplyBase(productData)
                        }else{
                            sendPiece(productData)
                        }
                    }
                    CUARTO_PULGADA -> {
                        if (productData.variant?.toUpperCase() == CORTE_1
                            || productData.variant?.toUpperCase() == CORTE_2){
                            bottonSheetApplyBase(productData)
                        }
                    }
                    else -> sendPiece(productData)
                }
            } else {
                val intent = Intent(this, NotLoggedActivity::class.java)
                intent.putExtra(ACTIVITY_NOT_LOGGED, ACTIVITY_NOT_LOGGED)
                startActivity(intent)
            }
        }
        // Each counter change in a cell is sent to the server as a cart quantity update built by
        // getDataQuantityShoppingCart.
        searchAdvancedGridAdapter?.setOnCounterValueChange { pos, itemProduct ->
            presenterCart?.updateQuantityShoppingCart(tokenAlsuper,getDataQuantityShoppingCart(itemProduct),this,false)
        }
        // The like flag is the current state, so a liked product is removed after a confirmation
        // message and an unliked one is added to favorites.
        searchAdvancedGridAdapter?.setOnclickLikeSearchAdvancedGrid{ position,like,data ->
            if(like)
                unLikeToFavorites(idList,position,data,getString(R.string.eliminar),
                    getString(R.string.msj_delete_product_list),ACTIVITY_SEARCH_DETAIL)
            else
                likeToFavorites(data,ACTIVITY_SEARCH_DETAIL)
        }

    }
    /**
     * Marks the product as in the cart and refreshes its cell before the request returns. It then
     * posts exactly one unit to the cart.
     */
    private fun sendPiece(productData: ProductModel){
        productData.isCart = true
        var productId = productData.id
        searchAdvancedGridAdapter?.updateElement(positionItem,productData)
        presenterCart?.postProductCart(tokenAlsuper, Methods.getDataAddProductCar(productId,1f,
            getSelectedStore()?.id.toString(),productData,"",false
        ),this)
    }

    override fun productsResponse(productsResponse: ProductsResponse) {
        dismisLoader()
    }

    /**
     * The error or empty callback shows the empty state and drops both the product list and the
     * static adapter.
     */
    override fun productsResponse(menssage: String) {
        emptyDepartments(true)
        listProducts?.clear()
        searchAdvancedGridAdapter = null
        dismisLoader()
    }

    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse, listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel, carProdductList: ProductsCartObject?) {

        // The ids are collected before mapping so later unlike actions have the current list
        // membership.
        idList = Methods.getIdsFromList(listUser,listFavorites)

        val listproductModel = productsResponse.data?.data ?: arrayListOf()
        val listDepartureSearch = Methods.getDataResponseSearchDetail(
            listproductModel,
            listUser, listFavorites)
            ?: arrayListOf()
        if (listDepartureSearch.isEmpty()) {
            emptyDepartments(true)
            listProducts?.clear()
            hideAdvancedFilters()
        }else {
            emptyDepartments(false)

            // Only scroll-triggered pages after the first append to the adapter. A keyword search
            // or filter resets numerPage to 1, so even with isPagin still set it takes the replace
            // path.
            if (isPagin && numerPage != 1) {
                listDepartureSearch.forEach {
                    searchAdvancedGridAdapter?.addProduct(it)
                }
                dismisLoaderSearch()
            } else {
                // A new first page replaces the list, recomputes the total and page count, and
                // rebuilds the adapter and paging delegate.
                listProducts?.clear()
                listProducts = listDepartureSearch
                MAX_ITEM = productsResponse.data?.total_items ?: 0
                // Rounded up by the page size of 16, so 47 items give 3 pages; paging stops
                // once numerPage passes this value.
                totalPages = (MAX_ITEM + 15) / 16

                findViewById<TextView>(R.id.quantity_product_search_tv).text = Methods.getFormatString(
                    this, R.string.total_products_search, MAX_ITEM.toString()
                )
                setSectionsRecyclerResult(carProdductList)
                findViewById<TextView>(R.id.cat_title).text = categoryName
            }
        }
        dismisLoader()
    }

    /**
     * Switches to filter mode first, then builds or reuses the filter sections.
     */
    override fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>) {
        showFilters()
        showFilters(subCategoriesList)
        dismisLoader()
    }

    /**
     * Called by the paging delegate with the number of items loaded. Example: with 47 items and 3
     * pages, a call at 32 moves to page 3 and requests it after 1.5 s. A call at 47 is not below
     * MAX_ITEM and ends paging.
     */
    override fun onPage(sumOfItem: Int) {
        showLoaderSearch()
        if(sumOfItem < MAX_ITEM){
            numerPage++
            Handler(Looper.getMainLooper()).postDelayed({
                // numerPage is incremented before this check, so a page past totalPages ends
                // paging without a request.
                if (numerPage <= totalPages) {
                    isPagin = true
                    requestProductByCategoriesOrquestation()
                }else
                    onDonePaging()
            }, 1500)
        }else {
            onDonePaging()
        }
    }

    /**
     * Clears the paging flag and hides the bottom progress bar, whether paging ran out or was
     * stopped by onPage.
     */
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }

    fun showLoaderSearch(){
        findViewById<LinearLayout>(R.id.container_progress_bar).isVisible(true)
    }
    fun dismisLoaderSearch(){
        findViewById<LinearLayout>(R.id.container_progress_bar).isVisible(false)
    }

    /**
     * Only subcategories are requested from the departure presenter, so the department and
     * category callbacks have no work here.
     */
    override fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>) {

    }

    override fun departureResponse(message: String) {
    }

    override fun departureResponse(listDepartmnets: ArrayList<DepartureModel>) {
    }

    override fun getCounterShoppingCar(productsCartObject: ProductsCartObject) {
        val cart = productsCartObject.items

        // An empty or null cart is persisted as an empty list and sets the badge to 0.
        if (!cart.isNullOrEmpty()) {
                val gson = Gson()
                val json = gson.toJson(cart)
                setCarPersistance(json)
                // The badge shows the number of distinct cart entries, not the sum of their
                // quantities.
                counterMenuShoppinCart(productsCartObject.items?.size ?: 0, this)
        } else {
                setCarPersistance(Gson().toJson(arrayListOf<Any>()))
                counterMenuShoppinCart(0, this)
        }
        dismisLoader()
    }

    override fun getCounterShoppingCarMessage(message: String) {

    }

    /**
     * Runs the base handling and then shows a toast when stock is insufficient.
     */
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        if (!isStock){
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }

    /**
     * The single-product callbacks of ProductsInterface are not used on this screen.
     */
    override fun productResponse(productResponse: ProductResponse) {}

    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {}

    override fun responseDepartmentsOrquestaion(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        categoriesList: ArrayList<CategoriesModel>?,
        carProdductList: ProductsCartObject?,
        productsModel: ProductsResponse?
    ) = Unit
}
