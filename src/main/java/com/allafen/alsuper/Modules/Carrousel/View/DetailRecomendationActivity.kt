/*
 * Shows a paged three-column grid of recommended products for the carousel whose title and id come
 * from the launching intent, with a filter panel and a cart badge in the toolbar. Every onResume
 * resets to page 1 and sends four BannerPresenter requests; recomendationDetail receives the page
 * with the user lists, favourites and cart, and either rebuilds the adapter and paging delegate or
 * appends rows. PagingDelegate calls onPage at the end of the list, which advances numerPage and
 * asks for the next page after a delay until totalPages is passed. The grid adapter and badge
 * count live in the companion object, so its static helpers reach whichever instance last built
 * them.
 */
package com.allafen.alsuper.Modules.Carrousel.View

import android.app.Activity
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
import androidx.recyclerview.widget.RecyclerView

import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.onTextColor
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Banners.BannerInterface
import com.allafen.alsuper.Modules.Banners.Preseneter.BannerPresenter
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
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Home.SectionStructureSearchFilter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.gson.Gson

import io.github.achmadhafid.toolbar_badge_menu_item.addItem
import io.github.achmadhafid.toolbar_badge_menu_item.createToolbarBadge
import io.github.achmadhafid.toolbar_badge_menu_item.withColor

import kotlinx.android.synthetic.main.activity_offers.*

class DetailRecomendationActivity : BaseActivity(), OffersInterface, CounterInterface, BannerInterface, PagingDelegate.OnPageListener {
    private var presenterCart           =  CartPresenter(this)
    private var presenterOffersCarrousel=  OffersCarrouselPresenter(this)
    private val presenterCounter        =  CounterPresenter(this)
    // Set by onPage just before it requests a later page and cleared by onDonePaging;
    // recomendationDetail appends rows only while this is true and numerPage is not 1.
    private var isPagin                 = false
    // Recomputed from totalItems on every first-page response; onPage stops requesting once
    // numerPage goes past it.
    private var totalPages              = 1
    // Page to request next. It is reset to 1 on resume, sort and apply, so that the response
    // replaces the grid instead of being appended to it.
    private var numerPage               = 1
    // Total item count from the last first-page response. onPage stops paging once the adapter
    // reports this many items.
    private var MAX_ITEM                = 1
    // Whether the latest response had no rows; hideAdvancedFilters reads it to decide whether the
    // result row comes back.
    private var isemptyData             = false
    private var isPersistence           = false
    // Null until setFilterSections builds it, and replaced on each rebuild. While it is null,
    // getDataFiltersFromAdapter leaves all three filters at EMPTY.
    private var filtersAdapter : FiltersSearchAdapter? = null
    // The three lists below are filled by getDataAdvancedFilter with tags 0, 1 and 2. The chip
    // handlers use these tags to tell subcategory, brand and category apart.
    private var advancedFiltersBrands   = ArrayList<AdvancedFiltersSearchModel>()
    private val advancedFiltersSubCategories   = ArrayList<AdvancedFiltersSearchModel>()
    private val advancedFiltersCategories   = ArrayList<AdvancedFiltersSearchModel>()
    private var sectionStructureFilter  = ArrayList<SectionStructureSearchFilter>()
    private val advancedFiltersPrice   = ArrayList<AdvancedFiltersSearchModel>()
    private val prices                         = ArrayList<Float>()
    // Starts as an empty string while brand starts as null; getDataFiltersFromAdapter resets both
    // to EMPTY before scanning.
    private var category                : String? = ""
    private var brand                   : String? = null
    private var subCategoryId           = ""
    private var orderPrice              = ""
    private var orderName               = ""
    private var maxPrice                = ""
    // Adapter position of the last add-to-cart tap; sendPiece updates the row at this position.
    private var positionItem            = 0
    // Ids rebuilt from the user lists and favourites on every response and passed to
    // unLikeToFavorites.
    private var idList                  = ArrayList<Int>()
    private var promotion               = false
    // Carousel id from the intent. A missing extra becomes the text "null", because toString is
    // called on the nullable value.
    private var idActivity              = ""
    private var recomendationPesenter   = BannerPresenter(this)
    companion object {
        // Shared by all instances and replaced on every first-page response; later pages append to
        // it.
        private var adapterCarrousel    : CarrouselGridAdapter? = null
        internal var badgeCount         = 0
        // Holds the last instance that ran onCreate. Being lateinit, reading it before any
        // onCreate throws UninitializedPropertyAccessException.
        private lateinit var mCotext           : Activity
        // Forwards a like change to the current grid adapter and does nothing until a first page
        // has built one.
        fun updateLike(position: Int, data: ProductModel, value: Boolean)
        {
            if (adapterCarrousel != null) {
                adapterCarrousel?.updateLike(position,data,value)
            }
        }

        // Stores the count for onPrepareOptionsMenu and invalidates the menu of the activity
        // passed in.
        fun counterMenuShoppinCart(total: Int, activity: Activity) {
            badgeCount = total
            ActivityCompat.invalidateOptionsMenu(activity)
        }
    }
    // mCotext is set before anything else so the companion reference points at this instance.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        mCotext          = this
        var title: String? = intent.getStringExtra(TITLE_CARROUSEL)
        // Underscores, commas and hyphens become spaces; for example "frutas_y-verduras" becomes
        // "frutas y verduras".
        title = title?.replace("[_,-]".toRegex(), " ")
        // Falls back to the weekly offers title when no title extra was passed, so the title!!
        // below cannot fail.
        if (title == null) {
            title = getString(R.string.offers_week)
        }
        idActivity = intent.getStringExtra(ID_CARROUSEL).toString()
        initToolbar(title!!)
        goToolbarHome()
        enableBack()
        initRecycler()
        initListenrs()
    }

    // Runs on every return to the screen, so the cart badge is refreshed and the grid is reloaded.
    // numerPage must be 1 before the request so recomendationDetail rebuilds the grid instead of
    // appending.
    override fun onResume() {
        super.onResume()
        setActivityShoppinCar(DETAIL_RECOMENDATION_ACTIVITY)
        getCounterProductShoppingCar()
        showLoader()
        numerPage = 1
        requestRecomendationsOrquestation()
    }



    fun getCounterProductShoppingCar() {
        presenterCounter.getProductsCart(tokenAlsuper)
    }

    //region <<Overrides>>
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The notifications item uses a safe call, but menu_check_out is dereferenced directly, so
        // home_menu must contain it.
        menuInflater.inflate(R.menu.home_menu, menu)
        menu.findItem(R.id.menu_home_notifications)?.isVisible = false
        menu.findItem(R.id.menu_check_out).setIcon(R.drawable.ic_carrito_android_white)
        return true
    }
    // Redraws the cart item with the shared badgeCount each time the menu is invalidated, for
    // example by counterMenuShoppinCart.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = createToolbarBadge(menu) {
        addItem(
            R.id.menu_check_out,
            R.drawable.ic_carrito_android_white,
            badgeCount
        )
        withColor {
            setTextRes(R.color.white)
            setBackgroundRes(R.color.rojo_favorito)
            setIconTintRes(R.color.white)
        }
    }
    // The cart item opens the cart bottom sheet; every other item goes to the inherited handler.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_check_out -> {
                shoppingCartBottomSheet()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion
    //region <<Methods>>
    private fun initRecycler(){
        // Three columns, then spacing taken from the 13dp dimension so the grid is centred.
        findViewById<RecyclerView>(R.id.offers_rv).configGridLayout(this,3)
        findViewById<RecyclerView>(R.id.offers_rv).centerGrid(resources.getDimension(R.dimen.recycler_spacing_13dp))
    }
    private fun initListenrs(){
        filter_btn.setOnClickListener { showAdvancedFilter() }
        // The sort button starts hidden even though its listener is attached, so the popup is
        // reachable only if the button is shown again.
        sort_btn.visibility=View.GONE
        sort_btn.setOnClickListener { popupMenuOptionsSort() }
        // Reads the chip selections again, restarts at page 1 and reloads. The result row replaces
        // the panel without waiting for the response.
        aply_filter_btn.setOnClickListener {
            getDataFiltersFromAdapter()
            numerPage=1
            // A slider left at zero reports "0.0"; that value is turned into "5000" so it is not
            // kept as a zero ceiling.
            if(maxPrice=="0.0"){maxPrice="5000"}
            requestRecomendationsOrquestation()
            isPersistence=true
            showResultFilters()
        }
        cancel_filter_btn.setOnClickListener { hideAdvancedFilters() }
    }
    // Clears the three filters to EMPTY and then scans every chip in every section. Tag 0 sets
    // subCategoryId, 1 sets brand and 2 sets category. If several chips of one kind are selected,
    // the last one scanned wins.
    private fun getDataFiltersFromAdapter() {
        val data = filtersAdapter?.getAllElements()
        val brands                                  = ArrayList<String>()
        brand = EMPTY
        subCategoryId = EMPTY
        category = EMPTY
        if (data != null) {
            for (element in data) {
                for (subElement in element.containerList) {
                    if ( (subElement.subcategoryId == 0) && subElement.isSelected ){
                        // Only subCategoryId falls back to EMPTY on a null name; brand and
                        // category can end up null.
                        subCategoryId= subElement.subcategoryName ?: EMPTY
                    }else if ( (subElement.subcategoryId == 1) && subElement.isSelected  ){
                        brand=  subElement.subcategoryName
                    }else if ( (subElement.subcategoryId == 2) && subElement.isSelected ){
                        category=subElement.subcategoryName
                    }
                }
            }
        }
    }

    // Both price items are hidden and the title item is disabled, so only the A-Z and Z-A name
    // orders can be picked. Each choice clears the price order and the promotion flag.
    private fun popupMenuOptionsSort()
    {
        val wrapper = ContextThemeWrapper(this, R.style.menu_popup_rounded)
        val menu   = PopupMenu(wrapper,sort_btn)
        menu.menuInflater.inflate(R.menu.sort_menu, menu.menu)
        menu.menu.findItem(R.id.menu_sort_title).isEnabled = false
        menu.menu.findItem(R.id.menu_higher_price).isVisible = false
        menu.menu.findItem(R.id.menu_lower_price).isVisible = false
        menu.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.menu_higher_price -> {
                    orderPrice = DESC
                    orderName   = EMPTY
                    promotion=false
                }
                R.id.menu_lower_price -> {
                    orderPrice =  ASC
                    orderName = EMPTY
                    promotion=false
                }
                R.id.menu_sort_a_z ->{
                    orderPrice = EMPTY
                    orderName = ASC
                    promotion=false
                }
                R.id.menu_sort_z_a ->{
                    orderPrice = EMPTY
                    orderName = DESC
                    promotion=false
                }
            }
            // Runs for any item clicked, including one not matched above. In that case the grid
            // reloads from page 1 with the order unchanged.
            showLoader()
            numerPage = 1
            requestRecomendationsOrquestation()
            true
        }
        menu.show()
    }
    // Called after any chip tap or slider release, so the apply button becomes active once the
    // user changes something.
    private fun enableApplyFiltersBtn(){
        aply_filter_btn.onButtonEnabled()
        aply_filter_btn.onTextColor()
    }
    // Hides the result row while the filter panel is open.
    private fun showAdvancedFilter(){
        result_ll.visibility=View.GONE
        container_filter_ll.isVisible(true)
        filter_ll.isVisible(true)
    }
    // Restores the result row only when the last response had data, which keeps it from showing
    // over the empty placeholder.
    private fun hideAdvancedFilters(){
        if (isemptyData){ result_ll.isVisible(false) }else{ result_ll.isVisible(true) }
        container_filter_ll.isVisible(false)
        filter_ll.isVisible(false)
    }
    private fun showResultFilters(){
        result_ll.visibility=View.VISIBLE
        container_filter_ll.isVisible(false)
        filter_ll.isVisible(false)
    }
    // The empty placeholder and the result row are always shown opposite to each other.
    private fun emptyDepartments(isVisible:Boolean){
        empty_carrousel_ll.isVisible(isVisible)
        result_ll.isVisible(!isVisible)
    }
    // Requests page numerPage of 25 items for the selected store, or store 0 when none is
    // selected, and then the user lists, favourites and cart. The 25 here must match the page size
    // used to compute totalPages.
    private fun requestRecomendationsOrquestation(){
        recomendationPesenter.getRecomendationsDetailOrq(
            tokenAlsuper
            ,getSelectedStore()?.id ?: 0
            ,numerPage
            ,25
        )
        recomendationPesenter.recomendationListDetailOrq(tokenAlsuper)
        recomendationPesenter.recomendationFavoritesDetailOrq(tokenAlsuper)
        recomendationPesenter.recomendatioCartByIdDetailOrq(tokenAlsuper)
    }

    // Builds a one-item cart with quantity 1, using GRAMMAGE when the product applies grammage and
    // PZA otherwise. A null product gives itemId 0, and branch_id becomes the text "null" when no
    // store is selected.
    private fun getDataAddProduct(product: ProductModel?): ItemsCart {
        val cartList       = ArrayList<CartModel>()
        val subType        = EMPTY
        val unitProductAux = if (product?.applyGrammage == true) GRAMMAGE else PZA
        val customerGuestId = getSelectedStore()
        cartList.add(
            CartModel(
                itemId             = product?.id ?: 0
                ,variant            = subType
                ,specialOptions     = EMPTY
                ,quantity           = 1f
                ,comment            = ""
                ,unit               = unitProductAux
                ,branch_id          = customerGuestId?.id.toString()
            )
        )
        return ItemsCart(cartList)
    }
    // Same shape as getDataAddProduct, but it sends the product's current quantity. The counter
    // handler uses it to set an absolute amount.
    private fun getDataQuantityShoppingCart(product: ProductModel): CartModel {
        val subType        = EMPTY
        val unitProductAux = if (product.applyGrammage) GRAMMAGE else PZA
        val customerGuestId = getSelectedStore()
        return CartModel(
            itemId            = product.id
            ,variant            = subType
            ,specialOptions     = EMPTY
            ,quantity           = product.quantity
            ,comment            = ""
            ,unit               = unitProductAux
            ,branch_id          = customerGuestId?.id.toString()
        )
    }
    // The product travels to the detail screen as Gson JSON, tagged as coming from FRAGMENT_HOME.
    private fun goDetailActivity(productModel: ProductModel?) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        val gson = Gson()
        val json = gson.toJson(productModel)
        intent.putExtra(JSON_PRODUCT, json)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    // Clears every filter list and then refills subcategories, brands and categories as unselected
    // chips tagged 0, 1 and 2. A section missing from the response leaves its list empty. prices
    // and advancedFiltersPrice are cleared but not refilled.
    private fun getDataAdvancedFilter(productsResponse: ResponseCarrousel){
        prices.clear()
        advancedFiltersBrands.clear()
        advancedFiltersSubCategories.clear()
        advancedFiltersCategories.clear()
        advancedFiltersPrice.clear()

        productsResponse.data?.subcategories?.let { data ->
            data.forEach {
                advancedFiltersSubCategories.add(AdvancedFiltersSearchModel(0,it.subcategory,false,0f))
            }
        }
        productsResponse.data?.brands?.let { data ->
            data.forEach {
                advancedFiltersBrands.add(AdvancedFiltersSearchModel(1,it.brand,false,0f))
            }
        }
        productsResponse.data?.categories?.let { data ->
            data.forEach {
                advancedFiltersCategories.add(AdvancedFiltersSearchModel(2,it.category,false,0f))
            }
        }
        setDataSections()
    }

    // The panel shows categories, then subcategories, then brands, in that order.
    private fun setDataSections(){
        sectionStructureFilter.clear()
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Subcategorias ,getString(R.string.categories,) ,advancedFiltersCategories))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Caracteristica ,getString(R.string.subcategories,) ,advancedFiltersSubCategories))
        sectionStructureFilter.add(SectionStructureSearchFilter(TypeFilter.Marca ,getString(R.string.brand,) ,advancedFiltersBrands))
        setFilterSections()
    }
    // A new adapter is created on each call, so chips selected in a previous panel are lost.
    private fun setFilterSections(){
        container_filters_rv.setInitRecycler(this,1,)
        filtersAdapter = FiltersSearchAdapter(this, sectionStructureFilter)
        container_filters_rv.adapter = filtersAdapter
        // Tag 0 or 1 with a non-empty name sets subCategoryId or brand. Anything else, including
        // those tags with an empty name, is written to category.
        filtersAdapter?.setOnClickChipFilter {position,item->
            enableApplyFiltersBtn()
            if ((item.subcategoryId==0) && item.subcategoryName?.isNotEmpty() == true)
            {
                subCategoryId= item.subcategoryName.toString()
            }else if ((item.subcategoryId==1) && item.subcategoryName?.isNotEmpty() == true){
                brand=  item.subcategoryName
            }else {
                category=item.subcategoryName
            }
        }
        // Keeps the slider value as text and persists it as a Float. toFloat throws
        // NumberFormatException if the text is not numeric.
        filtersAdapter?.setOnSlidertouchStop {
            maxPrice=it
            enableApplyFiltersBtn()
            AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(
                    maxPrice.toFloat()
            )
        }
    }
    //endregion

    //region <<Interface>>
    override fun responseOffersInterface(offerList: ResponseCarrousel) {

    }

    // Left empty; this screen fills its grid from recomendationDetail.
    override fun responseOffersInterface(message: String) {

    }

    override fun responseOffersInterface(
        offerOneList: ResponseCarrousel,
        offerTwoList: ResponseCarrousel,
        offerThreeList: ResponseCarrousel,
        offerFourList: ResponseCarrousel,
        brochureList: ArrayList<BrochureModel>?,
        bannerList: ArrayList<BannerModel>?,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {

    }

    override fun bannerResponse(bannerList: ArrayList<BannerModel> ) {

    }

    override fun bannerResponse(message: String) {

    }
    override fun bannerOrquestation(
        responseListBanner: ArrayList<BannerModel>,
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel,
        recomendationMessage: RecomendationMessage
    ) {
    }

    // Empty, so the cart count returned by the counter request does not change the badge here.
    override fun getCounterShoppingCar(productsCartObject: ProductsCartObject) {

    }

    override fun getCounterShoppingCarMessage(message: String) {
    }

    // Merges the recommended items with the user lists and favourites into grid rows. It then
    // toggles the empty placeholder and refreshes idList before either appending rows or
    // rebuilding the grid.
    override fun recomendationDetail(
        listUser: ArrayList<ListAlsuperModel>
        ,listFavorites: ListAlsuperModel
        ,recomendationMessage: RecomendationMessage
        ,carProdductList: ProductsCartObject?
    ) {

        val data = Methods.getDataResponseRecomendationDetail(
            recomendationMessage.items
            ,listUser
            ,listFavorites
        )
        emptyDepartments(data.isNullOrEmpty())
        idList =  Methods.getIdsFromList(listUser,listFavorites)
        // A later page requested by onPage. Its rows are added to the existing adapter and only
        // the paging spinner is hidden.
        if(isPagin && numerPage!=1) {
            isemptyData=data.isNullOrEmpty()
            data?.forEach {row ->
                adapterCarrousel?.addItem(row)
            }
            dismisLoaderSearch()
        }else
        {
            // First page, or any response that arrives while not paging: this path resets counts
            // and pages and builds a new adapter.
            isemptyData=data.isNullOrEmpty()
            MAX_ITEM       = recomendationMessage.totalItems ?: 0
            quantity_product_search_tv.text = Methods.getFormatString(this,R.string.total_products_search,MAX_ITEM.toString()  )
            if (idActivity.contains("OFERTAS"))
            {
                sort_btn.visibility=View.INVISIBLE
                quantity_product_search_tv.visibility=View.VISIBLE
            }else {
                sort_btn.visibility=View.INVISIBLE
                quantity_product_search_tv.visibility=View.VISIBLE
            }
            // Rounded up by the page size of 25, for example 40 items give 2 pages and 14 give 1.
            // onPage compares the incremented page number against this value.
            totalPages     = ((MAX_ITEM + 24) / 25)

            // Replaces the shared adapter, which updateLike and the append path use from now on.
            adapterCarrousel = CarrouselGridAdapter(this, data , carProdductList)

            // Old scroll listeners are removed before a new PagingDelegate is attached; otherwise
            // the old delegate could still call onPage.
            findViewById<RecyclerView>(R.id.offers_rv).clearOnScrollListeners()
            PagingDelegate.Builder(adapterCarrousel!!)
                .attachTo(findViewById<RecyclerView>(R.id.offers_rv))
                .listenWith(this)
                .build()
            findViewById<RecyclerView>(R.id.offers_rv).adapter = adapterCarrousel
            adapterCarrousel?.setOnClickDetailProduct { product, position->
                goDetailActivity(product)
            }
            // Needs a session; without one the user is logged out. The unit is read only when the
            // product has a variant. Granel always opens the bottom sheet, and pza or cuarto de
            // pulgada open it only for the listed variants. For example, a product with a null
            // variant gets unit "" and is added at once through sendPiece, while pza with any
            // other variant does nothing.
            adapterCarrousel?.setOnClickAddProductSection { product, position ->
                if (hasSession()) {
                    positionItem   = position
                    val subType    = product.variant
                    var unit: String = if ( subType != null && subType.isNotEmpty()) {
                        product.unit ?: EMPTY
                    }else ""
                    unit        = unit.toLowerCase()
                    if ( unit==GRANEL){
                        bottonSheetApplyBase(product)
                    }
                    else if (unit==PZA){
                        if (  product.variant?.toUpperCase() == MADUREZ || product.variant?.toUpperCase() =="NA" ){
                            bottonSheetApplyBase(product)
                        }
                    }
                    else if (unit == CUARTO_PULGADA){
                        if ( product.variant?.toUpperCase() == CORTE_1 || product.variant?.toUpperCase() ==CORTE_2 ){
                            bottonSheetApplyBase(product)
                        }
                    }
                    else sendPiece(product)
                } else logOut()
            }
            // Sends the product's full current quantity; the action argument is ignored.
            adapterCarrousel?.setOnClickCounterValueChange { product
                                                            ,action ->
                presenterCart?.updateQuantityShoppingCart(
                        tokenAlsuper
                        ,getDataQuantityShoppingCart(product)
                        ,this
                        ,false
                )
            }
            // Removing a favourite asks for confirmation and passes idList so the removal can find
            // the list; adding goes straight to likeToFavorites.
            adapterCarrousel?.setOnClickLikeCarrouselDetail {
                    id,isFavorite,productId->
                if (isFavorite){
                    val titulo = getString(R.string.eliminar)
                    val subTtitle = getString(R.string.msj_delete_product_list)
                    unLikeToFavorites(idList,id,productId,titulo,subTtitle, CARROUSEL_DETAIL_ACTIVITY)
                }
                else likeToFavorites(productId, CARROUSEL_DETAIL_ACTIVITY)
            }
        }
        // Runs on both paths, so the main loader is hidden whether rows were appended or the grid
        // was rebuilt.
        dismisLoader()
    }

    // Marks the row as in the cart before posting, so the grid updates without waiting for the
    // server.
    private fun sendPiece(product: ProductModel) {
        product.isCart = true
        adapterCarrousel?.updateElement(positionItem,product)
        presenterCart?.postProductCart(tokenAlsuper, getDataAddProduct(product) , this)
    }
    //endregion

    override fun onPage(sumOfItem: Int) {
        // Example: MAX_ITEM 40 gives totalPages 2. With 25 items loaded, numerPage becomes 2,
        // which is within range, so page 2 is requested; at 40 items paging ends.
        showLoaderSearch()
        if (sumOfItem < MAX_ITEM) {
            numerPage++
            val handler = Handler(Looper.getMainLooper())
            // The 1.5 second delay happens before the range check, so the spinner stays visible at
            // least that long.
            handler.postDelayed(
                    {
                        if (numerPage <= totalPages) {
                            isPagin = true
                            requestRecomendationsOrquestation()
                        } else {
                            onDonePaging()
                        }
                    },
                    1500
            )
        } else {
            onDonePaging()
        }
    }

    // Clearing isPagin means any later response is handled as a first page and rebuilds the grid.
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }


    // Spinner for page loads, separate from the main loader used by onResume and sorting.
    fun showLoaderSearch(){
        container_progress_bar.isVisible(true)
    }
    fun dismisLoaderSearch(){
        container_progress_bar.isVisible(false)
    }

}
