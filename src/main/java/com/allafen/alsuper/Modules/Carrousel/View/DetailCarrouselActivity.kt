/*
 * Shows one carousel's products as a paged three-column grid, with sort, filter and add-to-cart
 * controls and a cart badge in the toolbar. A page-one request is sent on every resume, on every
 * sort choice and when filters are applied. onPage requests later pages when the user scrolls.
 * Each response either rebuilds the grid adapter and the filter panel (page one) or appends rows
 * to the existing adapter (later pages while isPagin is set). Filter chips and the apply button
 * write category, subCategoryId and brand, and those three values go into every later request. The
 * companion object holds the live adapter and a badge count shared by all instances, so updateLike
 * and counterMenuShoppinCart can reach the grid and the menu from outside.
 */
package com.allafen.alsuper.Modules.Carrousel.View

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
import android.widget.PopupMenu

import androidx.core.app.ActivityCompat

import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.onTextColor
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Carrousel.Adapter.CarrouselGridAdapter
import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Modules.Offers.Presenter.OffersCarrouselPresenter
import com.allafen.alsuper.Modules.Offers.Presenter.OffersInterface
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Search.Adapter.FiltersSearchAdapter
import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CounterPresenter
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.BrochureModel
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Home.SectionStructureSearchFilter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R
import com.google.gson.Gson

import io.github.achmadhafid.toolbar_badge_menu_item.addItem
import io.github.achmadhafid.toolbar_badge_menu_item.createToolbarBadge
import io.github.achmadhafid.toolbar_badge_menu_item.withColor

import kotlinx.android.synthetic.main.activity_offers.*

class DetailCarrouselActivity : BaseActivity(),OffersInterface, CounterInterface, PagingDelegate.OnPageListener {

    // The presenters are created with the object, and each is given this activity, which
    // implements the interfaces their results arrive through.
    private var presenterCart                   = CartPresenter(this)
    private var presenterOffersCarrousel        = OffersCarrouselPresenter(this)
    private val presenterCounter                = CounterPresenter(this)
    // Set from the first-page total as the total rounded up to whole pages of 16; onPage stops
    // requesting once numerPage passes it.
    private var totalPages : Int                = 1
    // Page number sent with each request. Resume, sort and apply reset it to 1, and a response for
    // page 1 always rebuilds the grid instead of appending to it.
    private var numerPage : Int                 = 1
    // Total item count reported by the latest replacing response. onPage treats a loaded count
    // equal to this as the end of the list.
    private var MAX_ITEM : Int                  = 1

    // True only while a later page is being requested. Together with numerPage != 1, it sends a
    // response or an error to the append path.
    private var isPagin: Boolean                = false

    //FILTROS AVANZADOS
    private var sectionStructureFilter : ArrayList<SectionStructureSearchFilter> = ArrayList()
    // Stays null until the first replacing response builds the filter sections; until then,
    // getDataFiltersFromAdapter finds no selections.
    private var filtersAdapter : FiltersSearchAdapter? = null

    //TIP FILTER MODAL
    private var isPersistence : Boolean         = false
    // Records whether the last replacing response held no products; hideAdvancedFilters reads it
    // so that cancelling the panel does not reveal an empty result area.
    private var isemptyData : Boolean           = false

    //POSICIONA EL ITEM
    private var positionItem: Int               = 0

    // Ids collected from the user's lists and favorites, rebuilt on every response and passed
    // along when a product is unliked.
    private var idList: ArrayList<Int>          = ArrayList()

    // Static state outlives any single instance: the adapter, so that updateLike reaches the
    // visible grid; the badge count, which onPrepareOptionsMenu reads; and the most recently
    // created activity.
    companion object {
        private var adapterCarrousel : CarrouselGridAdapter?= null
        var badgeCount = 0
        // Set in onCreate and compared in onDestroy, so destroying an older instance leaves a
        // newer instance's adapter in place.
        private var mCotext:Activity?              = null
        // Does nothing while no adapter exists, that is, before the first response or after the
        // owning activity is destroyed.
        fun updateLike( position: Int, data : ProductModel, value : Boolean){
            adapterCarrousel?.updateLike( position, data, value)
        }

        fun counterMenuShoppinCart( total : Int,activity: Activity ) {

            badgeCount = total
            // Invalidating triggers onPrepareOptionsMenu, which redraws the badge from badgeCount.
            ActivityCompat.invalidateOptionsMenu(activity)
        }
    }
    /**
     * FILTROS
     */
    private var promotion: Boolean                      = false
    // Together with subCategoryId and category, holds the active filter. Chip taps and
    // getDataFiltersFromAdapter set these values, and the request sends a null as EMPTY.
    private var brand: String?                          = null
    private var advancedFiltersBrands : ArrayList<AdvancedFiltersSearchModel> = ArrayList()
    private var subCategoryId : String                  = ""
    private val advancedFiltersSubCategories : ArrayList<AdvancedFiltersSearchModel> = ArrayList()
    private var category : String?                      = ""
    private val advancedFiltersCategories : ArrayList<AdvancedFiltersSearchModel> = ArrayList()
    private val advancedFiltersPrice : ArrayList<AdvancedFiltersSearchModel> = ArrayList()
    private val prices : ArrayList<Float>                = ArrayList()
    private var orderPrice : String = ""
    // Takes ASC, DESC or EMPTY from the sort popup and is the sort value passed to the carousel
    // request.
    private var orderName : String = ""
    // Last slider value, as text. The apply button replaces "0.0" with "5000".
    private var maxPrice : String = ""
    // The carousel id as text. A missing extra becomes the text "null", which does not contain
    // "OFERTAS", so the sort button stays visible.
    private var idActivity : String = ""

    // Only builds the views and listeners here. All loading waits for onResume, so the first
    // request happens there.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        mCotext = this

        // Every underscore, comma or hyphen becomes a space, so "frutas_y-verduras" shows as
        // "frutas y verduras". Without the extra, the offers_week string is used.
        val title       = intent.getStringExtra(TITLE_CARROUSEL)?.replace("[_,-]".toRegex(), " ")
                            ?: getString(R.string.offers_week)
        idActivity       = intent.getStringExtra(ID_CARROUSEL).toString()


        initToolbar(title)
        goToolbarHome()
        enableBack()
        initRecycler()
        initListenrs()

    }

    // Each return to the screen refreshes the cart counter and reloads page 1 with the current
    // filter and sort values, rebuilding the grid adapter.
    override fun onResume() {
        super.onResume()
        setActivityShoppinCar(DETAIL_CARROUSEL_ACTIVITY)
        getCounterProductShoppingCar()
        showLoader()
        numerPage = 1
        requestCarrouselByIdOrquestation()

    }

    // Clears the static references only when this instance is still the one recorded in mCotext.
    override fun onDestroy() {
        if (mCotext === this) {
            mCotext = null
            adapterCarrousel = null
        }
        super.onDestroy()
    }

    fun getCounterProductShoppingCar() {
        presenterCounter.getProductsCart(tokenAlsuper)
    }

    /**
     * MENU SHOPPIN CAR
     * */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home_menu, menu)
        // The safe call tolerates a menu without the notifications item. The next line
        // dereferences the check-out item directly.
        menu.findItem(R.id.menu_home_notifications)?.isVisible = false
        menu.findItem(R.id.menu_check_out).setIcon(R.drawable.ic_carrito_android_white)
        return true
    }

    // Runs after every invalidation and redraws the check-out badge with the shared badgeCount.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = createToolbarBadge(menu) {
        addItem(R.id.menu_check_out, R.drawable.ic_carrito_android_white , badgeCount)
        withColor{
            setTextRes(R.color.white)
            setBackgroundRes(R.color.rojo_favorito)
            setIconTintRes(R.color.white)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_check_out    ->{
                shoppingCartBottomSheet()
                true
            }
            else-> super.onOptionsItemSelected(item)
        }
    }

    private fun initRecycler() {
        // Three columns with 13dp spacing; the extension functions do the layout work.
        offers_rv.configGridLayout(this, 3)
        offers_rv.centerGrid(resources.getDimension(R.dimen.recycler_spacing_13dp) )
    }


    // The apply handler reads the selections from the filter adapter, goes back to page 1,
    // replaces an untouched price of "0.0" with "5000", requests, and then shows the results.
    private fun initListenrs() {

        filter_btn.setOnClickListener {
            showAdvancedFilter()
        }
        sort_btn.visibility = View.VISIBLE
        sort_btn.setOnClickListener {
            popupMenuOptionsSort()
        }
        aply_filter_btn.setOnClickListener {
            getDataFiltersFromAdapter()
            numerPage = 1
            if(maxPrice.equals("0.0"))   maxPrice = "5000"
            requestCarrouselByIdOrquestation()
            // Once set, later page-one responses skip getDataAdvancedFilter, so the filter panel
            // keeps the options and chip states from the first load.
            isPersistence = true
            showResultFilters()
        }

        cancel_filter_btn.setOnClickListener {
            hideAdvancedFilters()
        }
    }
    //FILTRO AVANZADO CATEGORIAS, SUBCATEGORIAS, MARCAS
    private fun getDataFiltersFromAdapter() {
        // Resets the three filter values to EMPTY, then scans every section. The number in
        // subcategoryId acts as a type tag (0 subcategory, 1 brand, 2 category), and when several
        // chips with the same tag are selected, the last one scanned wins. A null adapter leaves
        // all three empty.
        val adapterData : List<SectionStructureSearchFilter>? = filtersAdapter?.getAllElements()
        val listAdvancedFiltersSubCategories : ArrayList<AdvancedFiltersSearchModel> = ArrayList()
        brand                = EMPTY
        subCategoryId        = EMPTY
        category             = EMPTY
        if(adapterData != null) {
            for (section in adapterData) {
                for(data in section.containerList){
                    if (data.subcategoryId == 0 && data.isSelected){
                        subCategoryId = data.subcategoryName ?: EMPTY
                    } else  if (data.subcategoryId == 1 && data.isSelected) {
                        brand = data.subcategoryName
                    }else  if (data.subcategoryId == 2 && data.isSelected) {
                        category = data.subcategoryName
                    }
                }
            }
        }
    }

    // The two price items are hidden and the title is disabled, so only A–Z and Z–A can be picked.
    // Choosing Z–A sets orderName to DESC and orderPrice to EMPTY.
    private fun popupMenuOptionsSort() {
        val contextThemeWrapper: Context = ContextThemeWrapper(this, R.style.menu_popup_rounded)
        val popup = PopupMenu(contextThemeWrapper, sort_btn)
        popup.menuInflater.inflate(R.menu.sort_menu, popup.menu)
        popup.menu.findItem(R.id.menu_sort_title).setEnabled(false)
        popup.menu.findItem(R.id.menu_higher_price).setVisible(false)
        popup.menu.findItem(R.id.menu_lower_price).setVisible(false)

        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_higher_price -> {
                    orderPrice  = DESC
                    orderName   = EMPTY
                    promotion   = false
                }
                R.id.menu_lower_price -> {
                    orderPrice  = ASC
                    orderName   = EMPTY
                    promotion   = false
                }
                R.id.menu_sort_a_z -> {
                    orderName   = ASC
                    orderPrice  = EMPTY
                    promotion   = false
                }
                R.id.menu_sort_z_a -> {
                    orderName   = DESC
                    orderPrice  = EMPTY
                    promotion   = false
                }
                else -> {
                }
            }
            // Runs after any item click, including one the when does not match, and always reloads
            // from page 1.
            showLoader()
            numerPage = 1
            requestCarrouselByIdOrquestation()
            true
        }
        popup.show()
    }

    private fun enableApplyFiltersBtn(){
        aply_filter_btn.onButtonEnabled()
        aply_filter_btn.onTextColor()


    }

    private fun showAdvancedFilter(){
        result_ll.visibility = View.GONE
        container_filter_ll.isVisible(true)
        filter_ll.isVisible(true)
    }

    // Cancel only hides the panel. Values that chip taps already wrote into category,
    // subCategoryId or brand stay in place and go out with the next request.
    private fun hideAdvancedFilters(){

        if(isemptyData) result_ll.isVisible(false) else result_ll.isVisible(true)

        container_filter_ll.isVisible(false)
        filter_ll.isVisible(false)
    }

    private fun showResultFilters(){
        result_ll.visibility = View.VISIBLE
        container_filter_ll.isVisible(false)
        filter_ll.isVisible(false)
    }

    // Shows the empty-state block and the results area as opposites.
    private fun emptyDepartments( isVisible : Boolean){
        empty_carrousel_ll.isVisible(isVisible)
        result_ll.isVisible(!(isVisible))
    }

    private fun requestCarrouselByIdOrquestation(){
        // Unlike idActivity, a missing extra becomes EMPTY here. The page size "16" must match the
        // divisor used for totalPages. The call also asks for favorites, user lists and cart
        // contents.
        val idOrquestation : String = intent.getStringExtra(ID_CARROUSEL) ?: EMPTY
        presenterOffersCarrousel.getOfferByIdOrquestation(getSelectedStore()?.id.toString(),idOrquestation,
            category ?: EMPTY,subCategoryId,
            brand ?: EMPTY, orderName,numerPage.toString(), "16" )
        presenterOffersCarrousel.getListFavoritesByIdOrquestation(tokenAlsuper)
        presenterOffersCarrousel.getMyListByIdOrquestation(tokenAlsuper)
        presenterOffersCarrousel.getProductsCartByIdOrquestation(tokenAlsuper)
    }

    // Builds a one-item cart request with quantity 1.0, using GRAMMAGE when applyGrammage is true
    // and PZA otherwise. A null product gives id 0 and PZA.
    private fun getDataAddProduct(product: ProductModel?): ItemsCart {
        val cartList : ArrayList<CartModel> = ArrayList()
        var typeUnit = EMPTY
        typeUnit = if (product?.applyGrammage == true) GRAMMAGE else PZA
        cartList.add(CartModel(product?.id ?: 0, EMPTY, EMPTY, 1.0f,
            getSelectedStore()?.id.toString(), typeUnit, ""))
        return ItemsCart(cartList)
    }

    // Unlike getDataAddProduct, this sends the product's current quantity, which the grid's
    // counter has already changed.
    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        var typeUnit = EMPTY
        typeUnit = when (product.applyGrammage) {
            true -> GRAMMAGE
            false -> PZA
        }
        return CartModel(product.id, EMPTY, EMPTY, product.quantity,
            getSelectedStore()?.id.toString(), typeUnit, "")
    }

    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        // The product goes to the detail screen as Gson JSON, tagged as coming from FRAGMENT_HOME.
        val jsonProduct = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, jsonProduct)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }


    /***************************************************
     * LIKE AND UN-LIKER SECCION LISTAS
     **************************************************/
    override fun responseOffersInterface(offerOneList: ResponseCarrousel, offerTwoList: ResponseCarrousel, offerThreeList: ResponseCarrousel, offerFourList: ResponseCarrousel, brochureList: ArrayList<BrochureModel>?, bannerList: ArrayList<BannerModel>?, listUser: ArrayList<ListAlsuperModel>, listFavorites: ListAlsuperModel,carProdductList: ProductsCartObject?) {

        // Builds the grid rows from offerOneList's items combined with the user's lists and
        // favorites.
        val dataResponseCarrousel= Methods.getDataResponseCarrousel(this, offerOneList.data?.items, listUser, listFavorites)

        emptyDepartments(dataResponseCarrousel.isNullOrEmpty())
        idList =  Methods.getIdsFromList(listUser, listFavorites)


        // Append path: rows are added one by one to the existing adapter, and its click listeners
        // stay as they were set on page 1.
        if ((isPagin) && (numerPage != 1)){
            isemptyData = false

            dataResponseCarrousel?.let { addList->
                for ( items in addList) {
                    adapterCarrousel?.addItem(items)
                }
            }
            dismisLoaderSearch()
        }else{

        // Replace path: sets the totals, creates a new adapter, reattaches paging and sets the
        // click handlers.
        isemptyData = dataResponseCarrousel.isNullOrEmpty()
            MAX_ITEM =  offerOneList.data?.total?:0
            quantity_product_search_tv.text = Methods.getFormatString(this@DetailCarrouselActivity , R.string.total_products_search,
                MAX_ITEM.toString())


            // Carousels whose id contains "OFERTAS" hide the sort button but keep its space
            // (INVISIBLE) and still show the count.
            if ( idActivity.contains("OFERTAS")){
              sort_btn.visibility = View.INVISIBLE
              quantity_product_search_tv.visibility = View.VISIBLE
            }else{
              sort_btn.visibility= View.VISIBLE
              quantity_product_search_tv.visibility= View.VISIBLE
            }
            // Rounded up by the page size of 16, e.g. MAX_ITEM 40 gives totalPages 3 and
            // MAX_ITEM 10 gives 1.
            totalPages = (MAX_ITEM + 15)/16

            // The new adapter replaces the companion reference, so updateLike targets it.
            // PagingDelegate calls onPage on this activity as the grid scrolls.
            adapterCarrousel = CarrouselGridAdapter(this, dataResponseCarrousel,carProdductList )
            PagingDelegate.Builder(adapterCarrousel)
                    .attachTo(offers_rv)
                    .listenWith(this)
                    .build()
            offers_rv.adapter = adapterCarrousel

            if (!isPersistence) getDataAdvancedFilter(offerOneList)

            adapterCarrousel?.setOnClickDetailProduct { data, position ->
                goDetailActivity(data)
            }

            // Without a session, logOut is called. With one, positionItem records the tapped row
            // so that sendPiece updates that row later.
            adapterCarrousel?.setOnClickAddProductSection{ data, position ->
                if (hasSession()) {
                    positionItem = position
                    // No variant gives unit "". Otherwise the unit is lowercased and compared with
                    // the constants. For example, variant null goes to sendPiece, PZA with "NA"
                    // opens the bottom sheet, and CUARTO_PULGADA with any variant other than
                    // CORTE_1 or CORTE_2 does nothing.
                    when(data.variant.isNullOrEmpty()){
                        true->""
                        false-> data.unit ?: EMPTY
                    }.toLowerCase().also { unit ->
                        when(unit){
                            GRANEL-> bottonSheetApplyBase(data)
                            PZA -> when(data.variant?.toUpperCase()){
                                    MADUREZ , "NA"-> bottonSheetApplyBase(data)
                                    else-> sendPiece(data)
                                }
                            CUARTO_PULGADA->when(data.variant?.toUpperCase()){
                                    CORTE_1, CORTE_2->{
                                        bottonSheetApplyBase(data)
                                    }
                                    else->{
                                        EMPTY
                                    }
                                }
                            else -> sendPiece(data)
                        }
                    }
                } else {
                    logOut()
                }
            }

            // Every counter change posts the row's current quantity through
            // getDataQuantityShoppingCart.
            adapterCarrousel?.setOnClickCounterValueChange { data, position ->
                presenterCart?.updateQuantityShoppingCart(tokenAlsuper, getDataQuantityShoppingCart(data), this, false)
            }

            // isLike true means the product is already liked: a delete-confirmation dialog is
            // raised with idList. Otherwise the product is added to favorites.
            adapterCarrousel?.setOnClickLikeCarrouselDetail{ quantityItem,isLike,data->
                if (isLike)
                {
                    val dalogTxt        = this.getString(R.string.eliminar)
                    val txtSubDialog    = this.getString(R.string.msj_delete_product_list)
                   unLikeToFavorites(idList, quantityItem,data,dalogTxt ,txtSubDialog,CARROUSEL_DETAIL_ACTIVITY)
                }
                else
                {
                    likeToFavorites(data,CARROUSEL_DETAIL_ACTIVITY)
                }
            }
        }
        dismisLoader()
    }

  // Marks the row as in the cart and redraws it before the post is sent, so the grid changes even
  // if the post fails.
  private fun sendPiece(data: ProductModel) {
    data.isCart = true
    adapterCarrousel?.updateElement(positionItem, data)
    presenterCart.postProductCart(tokenAlsuper, getDataAddProduct(data), this)
  }

  override fun responseOffersInterface(offerList: ResponseCarrousel) {

    }

    // An error while fetching a later page only ends paging. An error on a replacing load shows
    // the empty state.
    override fun responseOffersInterface(message: String) {
        if (isPagin && numerPage != 1){
            onDonePaging()
        }else{
            emptyDepartments(true)
            isemptyData = true
        }
        dismisLoader()
    }
    /***
     * ADD, UPDATE SHOPPING CART
     */
    override fun getCounterShoppingCar( productsCartObject: ProductsCartObject) {
        // A non-empty cart is persisted and counted; an empty response stores an empty cart and
        // sets badgeCount to zero.
        productsCartObject.items.let { res ->
            if (!res.isNullOrEmpty()) {
                // The item list is saved as JSON through setCarPersistance, and its size becomes
                // the badge count.
                val jsonCarPersistance = Gson().toJson(res)
                setCarPersistance(jsonCarPersistance)
                counterMenuShoppinCart(productsCartObject.items?.size ?: 0,this@DetailCarrouselActivity)
            } else {
                setCarPersistance(Gson().toJson(ArrayList<Any>()))
                counterMenuShoppinCart(0,this@DetailCarrouselActivity)
            }
        }
        // Hides the loader that onResume showed, whether the cart turned out empty or not.
        dismisLoader()
    }
    override fun getCounterShoppingCarMessage(message: String) {

    }
    // After the base handling, a false result shows an insufficient-stock toast.
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        if(!isStock) {
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }

    }
    /**
     * PAGINACION
     * */
    override fun onPage(sumOfItem: Int) {
        // With MAX_ITEM 40 (totalPages 3), 16 loaded items give page 2 and 32 give page 3, and at
        // 40 paging is done. numerPage is incremented before the delayed check, so it can end one
        // above totalPages.
        showLoaderSearch()
        if (sumOfItem < MAX_ITEM) {
            numerPage += 1
            // Waits 1500 ms on the main looper before deciding whether to request the next page.
            Handler(Looper.getMainLooper()).postDelayed({
                if (numerPage <= totalPages) {
                    isPagin = true
                    requestCarrouselByIdOrquestation()
                }else{
                    onDonePaging()
                }
            }, 1500)
        } else {
            onDonePaging()
        }
    }
    // Clears the append flag, so the next response takes the replace path.
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }

    fun showLoaderSearch() {
        container_progress_bar.isVisible(true)
    }

    fun dismisLoaderSearch() {
        container_progress_bar.isVisible(false)
    }

    /***
     * DATA ADVANCED FILTERS BRAND
     */
    private fun getDataAdvancedFilter(productsResponse: ResponseCarrousel ){
        // Clears the earlier options, then tags subcategories 0, brands 1 and categories 2. Every
        // option starts unselected with price 0.
        prices.clear()
        advancedFiltersBrands.clear()
        advancedFiltersSubCategories.clear()
        advancedFiltersCategories.clear()
        advancedFiltersPrice.clear()
        productsResponse.data?.subcategories?.forEach	{ productModel ->
            advancedFiltersSubCategories.add(AdvancedFiltersSearchModel(0, productModel.subcategory,false, 0.0f))
        }
        productsResponse.data?.brands?.forEach	{ productModel ->
            advancedFiltersBrands.add(AdvancedFiltersSearchModel(1, productModel.brand,false, 0.0f))
        }
        productsResponse.data?.categories?.forEach	{ productModel ->
            advancedFiltersCategories.add(AdvancedFiltersSearchModel(2, productModel.category,false, 0.0f))
        }
        setDataSections()
    }

    private fun setDataSections() {
        // Rebuilds the three sections in a fixed order: categories, then subcategories, then
        // brands.
        sectionStructureFilter.clear()
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Subcategorias,getString(R.string.categories), advancedFiltersCategories))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Caracteristica,getString(R.string.subcategories), advancedFiltersSubCategories))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Marca,getString(R.string.brand), advancedFiltersBrands))
        setFilterSections()
    }

    private fun setFilterSections() {
        // Creates a new single-column filter adapter each time, which drops earlier chip states.
        container_filters_rv.setInitRecycler(this,1 )
        filtersAdapter = FiltersSearchAdapter(this, sectionStructureFilter)
        container_filters_rv.adapter = filtersAdapter
        filtersAdapter?.setOnClickChipFilter { sectionModel, subcategoriesModel ->
            enableApplyFiltersBtn()
            when {
                // A tag-0 chip with a name sets subCategoryId and a tag-1 chip with a name sets
                // brand. Any other tap, including a tag-2 chip or a chip without a name, writes
                // its name into category.
                subcategoriesModel.subcategoryId == 0 && !subcategoriesModel.subcategoryName.isNullOrEmpty()-> {
                    subCategoryId = subcategoriesModel.subcategoryName.toString()
                }
                subcategoriesModel.subcategoryId == 1 && !subcategoriesModel.subcategoryName.isNullOrEmpty()-> {
                    brand = subcategoriesModel.subcategoryName
                }else ->{
                    category = subcategoriesModel.subcategoryName
                }
            }
        }
        // Stores the slider's maximum as text and also saves it as a float in the preference
        // helper.
        filtersAdapter?.setOnSlidertouchStop { max_amount ->
            maxPrice = max_amount
            enableApplyFiltersBtn()
            AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(maxPrice.toFloat())
        }
    }

}
