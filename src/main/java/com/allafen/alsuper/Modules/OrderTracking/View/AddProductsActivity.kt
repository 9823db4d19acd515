/*
 * Lets a user add catalog products to an existing order, identified by the order id passed in the
 * launching intent. onCreate sets up the toolbar, the search box and the department filter panel,
 * loads the store's departments and fetches the order's current items. Searches and filter choices
 * go through requestProductOrquestation, and the result fills a paged grid in
 * prouctResponseOrquestation. Tapping a product opens a bottom sheet whose unit buttons, variant
 * spinner and counter set quantitySend, variantDesc and isGrammage, and confirming posts the item
 * to the order's cart. A successful add reloads the order, shows the new totals and writes a list
 * message to the order's chat in Firestore.
 */
package com.allafen.alsuper.Modules.OrderTracking.View

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.ColorExtension
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.getActualDateEspDate
import com.allafen.alsuper.Common.Extension.getColorWrapper
import com.allafen.alsuper.Common.Extension.isImageButtonVisble
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.background
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Chat.Adapter.MessageChatType
import com.allafen.alsuper.Modules.Chat.Adapter.TypeChatBox
import com.allafen.alsuper.Modules.ChatFirebase.RouteChatFirebase
import com.allafen.alsuper.Modules.Departures.DepartureInterface
import com.allafen.alsuper.Modules.Departures.Presenter.DeparturePresenter
import com.allafen.alsuper.Modules.OrderTracking.Adapter.AddProductsAdapter
import com.allafen.alsuper.Modules.OrderTracking.Adapter.FilterDepartmentAdapter
import com.allafen.alsuper.Modules.OrderTracking.Presenter.CarTrackingInterface
import com.allafen.alsuper.Modules.OrderTracking.Presenter.ShoppingCartTrackingPresenter
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Chat.MessageDTO
import com.allafen.alsuper.Network.Models.Chat.objListNew
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ResponseAddCartTacking
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import kotlinx.android.synthetic.main.activity_add_products.*

class AddProductsActivity : BaseActivity(), CarTrackingInterface, ProductsInterface,
    OrderInterface, DepartureInterface, PagingDelegate.OnPageListener {

    // Products shown in the grid for the current search. It is replaced when page 1 arrives and
    // handed to a new adapter; later pages go to the adapter instead.
    private var listProducts: ArrayList<ProductModel>? = null
    // Items already in the order, refreshed by orderByIdResponse. isAddProduct checks against it,
    // and while it is still null no product counts as already added.
    private var listProductsOrder: ArrayList<ProductByidModel>? = null
    private var presenterProducts = ProductPresenter(this)
    private var presenterDepartments = DeparturePresenter(this)
    private var presenterShoppincar = ShoppingCartTrackingPresenter(this)
    private var presenterOrder = OrderPresenter(this)
    // Product whose sheet was last opened from the grid. getProductAdd reads it after a successful
    // add to build the chat message.
    private var productAux : ProductModel? = null
    // Search text sent with each product request. The filter button clears it, so a department
    // filter is not also narrowed by earlier text.
    private var keywordValue: String? = null
    // Department picked in the filter panel but not yet applied. It is cleared when the panel
    // closes, on a new keyword search and after every request.
    private var departmentDesc: String? = null
    // Copy of departmentDesc taken when page 1 is requested and sent for every later page of the
    // same results.
    private var pagedDepartmentDesc: String? = null
    private var adapterDepartment: FilterDepartmentAdapter? = null
    // orderPrice, orderName and maxPrice are sent as they are with each product request; nothing
    // here changes them from empty.
    private var orderPrice = ""
    private var orderName = ""
    private var maxPrice = ""

    //Paginación
    private var totalPages = 1
    // 1-based page to request next. It is reset to 1 by a new search or filter and advanced by
    // onPage.
    private var numerPage = 1
    // Total item count the server reports for the current search. onPage compares it with the
    // number of items already loaded.
    private var MAX_ITEM = 1
    // Dialog and view of the add-to-cart sheet. Both are rebuilt on each addProductSheet call, so
    // the listeners always refer to the current product.
    private var bottomSheetAddCarDialog: BottomSheetDialog? = null
    private var bottomSheetAddCarView: View? = null
    // Text of the spinner row last selected, including the prompt row at index 0.
    private var selecteditemSpinner: String = EMPTY
    // Variant option sent with the add request. It is reset for each sheet so an earlier product's
    // choice is not reused, and the prompt row is never stored here.
    private var variantDesc = EMPTY
    // subCategoryId, brand and promotion are passed unchanged to the product request; a null brand
    // is sent as EMPTY.
    private var subCategoryId = ""
    private var counterView: CounterView? = null
    private var brand: String? = null
    private var promotion = false
    // Ids gathered from the user's lists and favorites on each product response, passed to
    // unLikeToFavorites.
    private var idList = ArrayList<Int>()
    // Order that products are added to, read from the intent in onCreate. getIntExtra falls back
    // to 0 when the extra is missing.
    private var orderId: Int? = 0
    // Quantity in the counter's current unit. A unit change sets it to the counter's starting
    // value, and requestAddProduct overwrites it with the counter's value.
    var quantitySend = 0f
    // True while the gram button is chosen. It feeds the stock comparison and the cart payload,
    // and it is reset to false after each sheet is shown.
    private var isGrammage = false
    private var isemptyData = false
    // True only while a request started by onPage is pending. A response with this set and a page
    // above 1 is appended to the grid instead of replacing it.
    private var isPagin = false
    // Firestore instance that sendMesage writes chat messages to.
    private var db = Firebase.firestore

    // Static state shared with other screens, so they can reach the current grid adapter and
    // refresh this activity's options menu.
    companion object {
        private var mCotext: Activity? = null
        private var searchAdvancedGridAdapter: AddProductsAdapter? = null
        private var badgeCount = 0

        /**
         * Forwards a like change to the current grid adapter. Nothing happens when no adapter
         * exists, which is the case before the first result and after onDestroy.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            searchAdvancedGridAdapter?.updateLike(position, data, value)
        }

        /**
         * Stores the badge total and the activity, then invalidates that activity's options menu
         * so the menu is rebuilt.
         */
        fun counterMenuShoppinCart(total: Int, activity: Activity) {
            badgeCount = total
            mCotext = activity
            ActivityCompat.invalidateOptionsMenu(mCotext)
        }
    }


    
    // The layout must be set before any synthetic view is touched. The department list and the
    // order's items are then requested; neither depends on the other.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_products)
        prepareToolbar()
        searchKeyWord()
        initListener()
        // Both recyclers get their layouts before any data arrives, so the response handlers only
        // need to set adapters.
        prod_add_rv.setInitRecycler(this, 1)
        departmentRvFilter.configGridLayout(this, 2)
        requestDepartment()
        orderId = intent.getIntExtra(PARAM_ORDER_ID, 0)
        // Loads the order's current items so isAddProduct can warn about duplicates. The loader
        // this relies on is closed in orderByIdResponse or orderMessageResponse.
        orderId?.let { presenterOrder.getOrderById(tokenAlsuper, it) }
        search_icon_right.isImageButtonVisble(false)
    }

    // Drops the static references so the destroyed screen and its adapter are not kept alive.
    // mCotext is cleared only when it points to this instance, so a registration from another
    // instance stays.
    override fun onDestroy() {
        if (mCotext === this) mCotext = null
        searchAdvancedGridAdapter = null
        super.onDestroy()
    }

    // Wires the filter panel toggle, the filter apply button and the back button.
    private fun initListener() {
        // Toggles the department panel. Inside run, isVisible reads the panel after the toggle, so
        // closing it discards a department that was picked but not applied.
        department_filter_action_ll.setOnClickListener {
            container_department_ll.run {
                visibility = if (isVisible) View.GONE else View.VISIBLE
                controllerArrow()
                if (!isVisible) {
                    departmentDesc = EMPTY
                }
            }
        }

        // Applies the department filter on its own: it clears the keyword, restarts at page 1 and
        // leaves paging mode before the request, then empties the search box.
        filter_done_btn.setOnClickListener {
            keywordValue = EMPTY
            numerPage = 1
            isPagin = false
            requestProductOrquestation()
            search_et.setText(EMPTY)
        }
        btnack.setOnClickListener{
           onBackPressed()
        }
    }

    // Points the arrow up while the panel is open and down while it is closed. Every place that
    // changes the panel's visibility calls it afterwards.
    private fun controllerArrow() {
        val imageFilter = if (container_department_ll.isVisible) R.drawable.ic_arrow_top
        else
            R.drawable.ic_arrow_button
        arrow_department_iv.setImageResource(imageFilter)
    }

    // Departments are requested only when a store with an id is selected; otherwise the filter
    // list stays empty.
    private fun requestDepartment() {
        getSelectedStore()?.id?.let { presenterDepartments.getDepartments(it) }
    }

    // Sets the title, hides both home icons and the toolbar's first menu item, and makes toolbar
    // navigation behave like back.
    private fun prepareToolbar() {
        title_action_bar?.text = "Agregar artículos"
        home_iv.visibility = View.GONE
        home_custom_iv.visibility = View.GONE
        toolbar_add_products.setNavigationOnClickListener { onBackPressed() }
        val item: MenuItem = toolbar_add_products.menu.getItem(0)
        item.isVisible = false
    }

    // The keyword is captured on any editor action, but a request starts only on the search
    // action. Returning true consumes that action; other actions return false and keep their
    // default handling. Clearing departmentDesc makes a keyword search span all departments.
    private fun searchKeyWord() {
        search_et.setOnEditorActionListener { _, i, _ ->
            keywordValue = search_et.text.toString().trim()
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                showLoader()
                numerPage = 1
                departmentDesc = EMPTY
                requestProductOrquestation()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    // Starts four presenter calls for the product page, the user's lists, the favorites and the
    // cart, which match the four arguments that prouctResponseOrquestation receives.
    private fun requestProductOrquestation() {
        // Example: with department A picked, a page 1 request stores A here. departmentDesc is
        // then cleared, but page 2 still sends A.
        if (numerPage == 1) pagedDepartmentDesc = departmentDesc
        // The page size of 16 passed last must match the divisor used for totalPages in
        // prouctResponseOrquestation.
        presenterProducts.getProductByCategoriesOrquestation(
            getSelectedStore()?.id.toString(),
            keywordValue ?: EMPTY,
            numerPage.toString(),
            pagedDepartmentDesc ?: EMPTY,
            "",
            subCategoryId,
            maxPrice,
            brand ?: EMPTY,
            orderPrice,
            orderName,
           promotion.toString(),
            16
        )
        presenterProducts.getMyListOrquestation(this.tokenAlsuper)
        presenterProducts.getListFavoritesOrquestation(this.tokenAlsuper)
        presenterProducts.getProductsCartOrquestation(this.tokenAlsuper)
        // The department panel is collapsed and its selection cleared after every request. The
        // department used for the first page is kept in pagedDepartmentDesc, so later pages of
        // the same results still request it.
        container_department_ll.visibility = View.GONE
        departmentDesc = EMPTY
        adapterDepartment?.unSelectedAll()
        controllerArrow()
    }

    // Shows the empty placeholder or the grid, never both.
    private fun emptyDepartments(isEmpty: Boolean) {
        empty_prod_ll.isVisible(isEmpty)
        prod_add_rv.isVisible(!isEmpty)
    }

    // Handles the combined search result, either as a new first page or as a further page while
    // paging.
    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {
        // Rebuilt on every response so the like handlers use the user's current lists and
        // favorites.
        idList = Methods.getIdsFromList(listUser, listFavorites)
        // Marks the products with list and favorite data; a missing page or a null result becomes
        // an empty list.
        val dataResponseSearchDetail = Methods.getDataResponseSearchDetail(productsResponse.data?.data ?: ArrayList(),
            listUser, listFavorites) ?: ArrayList()
        emptyDepartments(dataResponseSearchDetail.isEmpty())
        // A paging response appends through the existing adapter, keeping the scroll position. Any
        // other response replaces the list and rebuilds the adapter.
        if (isPagin && numerPage != 1) {
            isemptyData = false
            dataResponseSearchDetail.forEach { searchAdvancedGridAdapter?.addProduct(it) }
            dismisLoaderSearch()
        } else {
            isemptyData = false
            listProducts?.clear()
            listProducts = dataResponseSearchDetail
            // Falls back to 0 when the response has no data block.
            MAX_ITEM = productsResponse.data?.total_items ?: 0
            // Rounded up by the page size of 16. For example, 47 total items give 3 pages, and
            // fewer than 16 items give 1. A missing data block gives 0.
            totalPages = productsResponse.data?.total_items?.let { (it + 15) / 16 } ?: 0
            // The adapter is rebuilt here only; appended pages reuse it.
            setSectionsRecyclerResult(carProdductList)
        }
        // Closes the full-screen loader opened by a keyword search or an add.
        dismisLoader()
    }

    // Creates a fresh adapter for the current list and attaches PagingDelegate to it, so scrolling
    // to the end of the grid calls onPage. It also sets the tap and like handlers.
    private fun setSectionsRecyclerResult(listProdctCar: ProductsCartObject?) {
        empty_prod_ll.isVisible(listProducts.isNullOrEmpty())
        prod_add_rv.visibility = if (listProducts.isNullOrEmpty()) View.GONE else View.VISIBLE
        searchAdvancedGridAdapter = AddProductsAdapter(this, listProducts, listProdctCar)
        PagingDelegate.Builder(searchAdvancedGridAdapter)
            .attachTo(findViewById(R.id.prod_add_rv))
            .listenWith(this)
            .build()
        prod_add_rv.adapter = searchAdvancedGridAdapter
        // Adding needs a session; otherwise logOut runs. A product whose id already appears among
        // the order's items gets a confirmation dialog before the sheet.
        searchAdvancedGridAdapter?.setOnClickAddProductSection { data, _ ->
           if (hasSession()){
               productAux= data
               if (isAddProduct(data.id)){
                   dialogProductAdd(data)
               }else{
                   addProductSheet(data)
               }
           } else logOut()
        }
        // A product that is already liked goes to unLikeToFavorites with the confirm title and
        // message; any other product goes to likeToFavorites.
        searchAdvancedGridAdapter?.setOnclickLike { position, like, data ->
            if (like) unLikeToFavorites(
                idList, position, data, getString(R.string.eliminar),
                getString(R.string.msj_delete_product_list), ACTIVITY_ADD_PRODUCT_TRACKING
            ) else likeToFavorites(data, ACTIVITY_ADD_PRODUCT_TRACKING)
        }
    }

    // Warns that the product is already in the order. Only the accept button goes on to open the
    // add sheet.
    private fun dialogProductAdd(data: ProductModel) {
        MaterialAlertDialogBuilder(this)
            .setTitle(EMPTY)
            .setMessage(R.string.msj_already_exist_product)
            .setPositiveButton(getString(R.string.accept)) { dialog, _ ->
                addProductSheet(data)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
            }.show()

    }
    // Compares each order item's itemId with the product id and stops at the first match. A null
    // or empty order list gives false.
    private fun isAddProduct(id: Int): Boolean{
        listProductsOrder?.forEach {
            if (it.itemId  == id){
                Log.d("producto",it.name)
                return true
            }
        }
        return false
    }

    // Example: MAX_ITEM 47 gives totalPages 3. With 16 items loaded, 16 < 47, so numerPage becomes
    // 2, and after 1100 ms 2 <= 3 requests page 2. Once all 47 are loaded, or numerPage passes
    // totalPages, paging ends.
    override fun onPage(sumOfItem: Int) {
        showLoaderSearch()
        if (sumOfItem < MAX_ITEM) {
            numerPage++
            Handler(Looper.getMainLooper()).postDelayed({
                if (numerPage <= totalPages) {
                    isPagin = true
                    requestProductOrquestation()
                } else onDonePaging()
            }, 1100)
        } else {
            onDonePaging()
        }
    }

    // Leaves paging mode and hides only the small paging spinner; the full-screen loader is
    // separate.
    override fun onDonePaging() {
        isPagin = false
        dismisLoaderSearch()
    }

    // Shows the small spinner used while a further page loads.
    fun showLoaderSearch() {
        container_progress_bar.isVisible(true)
    }

    // Hides the small paging spinner.
    fun dismisLoaderSearch() {
        container_progress_bar.isVisible(false)
    }

    // Builds and shows a new add-to-cart sheet for the product, resetting the variant state of any
    // earlier sheet.
    fun addProductSheet(productData: ProductModel) {
        variantDesc = EMPTY
        selecteditemSpinner = EMPTY
        bottomSheetAddCarDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        bottomSheetAddCarView =
            LayoutInflater.from(this).inflate(
                R.layout.dialog_add_to_car_tracking,
                findViewById<ViewGroup>(R.id.bottom_sheet_ll)
                        as ViewGroup?
            )
        val imageProduct: ImageView? =
            bottomSheetAddCarView?.findViewById(R.id.imageProduct)
        val nameProduct: TextView? = bottomSheetAddCarView?.findViewById(R.id.nameProduct)
        val formatTv: TextView? = bottomSheetAddCarView?.findViewById(R.id.formatTv)
        val priceTv: TextView? = bottomSheetAddCarView?.findViewById(R.id.priceTv)
        counterView = bottomSheetAddCarView?.findViewById(R.id.home_counter_tracking_view)
        val indicatorUdmcv: LinearLayout? = bottomSheetAddCarView?.findViewById(R.id.udm_cv)
        val container_spinner_ll: LinearLayout? =
            bottomSheetAddCarView?.findViewById(R.id.container_spinner_ll)
        // The unit indicator shows only for a product with a variant that is not sold by GRANEL.
        // The spinner shows whenever there is a variant, but unitController may hide it again.
        indicatorUdmcv?.isVisible = !productData.variant.isNullOrEmpty() && productData.unit?.toLowerCase() != GRANEL
        container_spinner_ll?.isVisible = !productData.variant.isNullOrEmpty()
        // Must run after counterView is found, because it sets the counter's unit, starting value
        // and step.
        unitController(productData)
        imageProduct?.setImageFromUrl(productData.getImageCard())
        nameProduct?.text = productData.description
        formatTv?.text = productData.format
        priceTv?.text = productData.getRegularPrice_2()
        initListenerProducttSheet(productData)
        // Every counter change compares the whole-number count with the product's stock in the
        // current unit. Example: with a stock of 3, a count of 3.7 truncates to 3 and stays
        // enabled, while 4.2 gives 4 and disables increase and add.
        counterView?.addCounterValueChangeListener(object :
            CounterView.CounterValueChangeListener {
            override fun onValueAdd(count: Float) {
                enableStock(count.toInt() <= productData.getStockEquivalence(isGrammage))
            }

            override fun onValueDelete(count: Float) {
                enableStock(count.toInt() <= productData.getStockEquivalence(isGrammage))
            }

            override fun onValueChangedListenerlue(count: Float) {

            }

        })
        // The content is set before the state is expanded and the dialog shown, so the sheet opens
        // at full height.
        bottomSheetAddCarView?.let { bottomSheetAddCarDialog?.setContentView(it) }
        bottomSheetAddCarDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetAddCarDialog?.show()
        isGrammage = false

    }

    // Wires the close button, the add button and the two unit buttons of the current sheet.
    private fun initListenerProducttSheet(product: ProductModel) {
        bottomSheetAddCarView?.findViewById<ImageButton?>(R.id.match_btn)
            ?.setOnClickListener {
                bottomSheetAddCarDialog?.dismiss()
            }
        bottomSheetAddCarView?.findViewById<MaterialButton?>(R.id.add_btn)?.setOnClickListener {
            // The sheet is closed before the request, but counterView still holds the counter, so
            // requestAddProduct can read its value.
            bottomSheetAddCarDialog?.dismiss()
            requestAddProduct(product)

        }
        val udmButton: MaterialButton? =
            bottomSheetAddCarView?.findViewById(R.id.udm_add_to_car_btn)
        val grButton: MaterialButton? =
            bottomSheetAddCarView?.findViewById(R.id.gr_add_to_car_btn)
        // Switches to pieces: the counter starts at 1 and steps by 1.
        udmButton?.setOnClickListener {
            isGrammage = false
            disableButtonUdm(grButton)
            enabledButtonUDm(udmButton)
            counterValueControoler(getString(R.string.udm_pz), 1f, 1f)
        }
        // Switches to grams: the counter starts and steps by getUnitEquivalence for the product.
        grButton?.setOnClickListener {
            isGrammage = true
            disableButtonUdm(udmButton)
            enabledButtonUDm(grButton)
            counterValueControoler(
                getString(R.string.udm_gr), getUnitEquivalence(product),
                getUnitEquivalence(product)
            )
        }
    }

    // Example: a product not sold by GRANEL with weight "0.25" gives 0.25 * 1000 = 250. One with
    // an empty or null weight gives 1, and a GRANEL product gives 50.
    private fun getUnitEquivalence(productData: ProductModel): Float {
        return if (productData.unit?.toLowerCase() != GRANEL) if (productData.weight?.isNotEmpty() == true)
            (productData.weight?.toFloat() ?: 0f) * 1000
        else 1f else 50f
    }

    // Greys out the other unit button but leaves it clickable so the user can switch back.
    private fun disableButtonUdm(grButton: MaterialButton?) {
        grButton?.isClickable = true
        grButton?.background(R.color.off_buttom)
        grButton?.setTextColor(
            ColorExtension().getColorWrapper(
                this,
                R.color.gray
            )
        )
    }

    // Marks the chosen unit in green and makes it unclickable, so tapping it again does not reset
    // the counter.
    private fun enabledButtonUDm(grButton: MaterialButton) {
        grButton.background(R.color.verde_fruta)
        grButton.setTextColor(
            ColorExtension().getColorWrapper(
                this,
                R.color.white
            )
        )
        grButton.isClickable = false
    }


    // Sets the counter's unit label, starting value and step. quantitySend gets the starting value
    // so it holds a valid amount even if the counter is never touched.
    private fun counterValueControoler(udm: String, minValue: Float, incValue: Float) {
        counterView?.setUnitValue(udm)
        counterView?.counterValue = minValue
        counterView?.setEquivalenceValue(incValue)
        counterView?.minFixToOne(true)
        quantitySend = minValue
    }

    // Chooses the spinner options and counter setup from the unit and variant. GRANEL products
    // always get a gram counter, with slice options only for REBANADA. PZA gets ripeness options
    // for MADUREZ and a hidden spinner for "NA". CUARTO_PULGADA gets cut lists for CORTE_1 and
    // CORTE_2. Only the GRANEL case sets the counter here, and any other unit changes nothing.
    private fun unitController(productsModel: ProductModel) {
        when {
            productsModel.unit?.toLowerCase() == GRANEL -> {
                when (productsModel.variant?.toUpperCase()) {
                    REBANADA -> {
                        val sliceOptions = arrayOf(
                            "Trozo",
                            "Rebanada Gruesa",
                            "Rebanada Media",
                            "Rebanada Delgada"
                        )
                        // If the icon can't be loaded, the spinner is left without options.
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_atoms_icons_food_knife
                        )
                            ?.let {
                                setDataSppiner(
                                    REBANADA, sliceOptions,
                                    getString(R.string.select_slice),
                                    it, productsModel.weight ?: "0", productsModel.price
                                )
                            }
                        counterValueControoler(
                            getString(R.string.udm_gr),
                            getUnitEquivalence(productsModel),
                            getUnitEquivalence(productsModel)
                        )
                    }
                    else -> {
                        bottomSheetAddCarView?.findViewById<LinearLayout>(R.id.container_spinner_ll)
                            ?.isVisible(false)
                        counterValueControoler(
                            getString(R.string.udm_gr),
                            getUnitEquivalence(productsModel),
                            getUnitEquivalence(productsModel)
                        )
                    }
                }

            }
            productsModel.unit?.toLowerCase() == PZA -> {
                when (productsModel.variant?.toUpperCase()) {
                    MADUREZ -> {
                        val variantOptions = arrayOf(
                            "Verde",
                            "Maduro",
                            "Muy maduro"
                        )
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_fresh_apple
                        )?.let {
                            setDataSppiner(
                                MADUREZ, variantOptions,
                                getString(R.string.select_madurity),
                                it, productsModel.weight ?: "0", productsModel.price
                            )
                        }
                    }
                    else -> {
                        // Only the literal "NA" hides the spinner here; other unmatched variants
                        // keep the visibility set in addProductSheet.
                        if (productsModel.variant?.toUpperCase() == "NA") {
                            bottomSheetAddCarView?.findViewById<LinearLayout>(R.id.container_spinner_ll)
                                ?.isVisible(false)
                        }
                    }
                }
            }
            productsModel.unit?.toLowerCase() == CUARTO_PULGADA -> {
                var variantOptions: Array<String> = arrayOf("")
                when (productsModel.variant?.toUpperCase()) {
                    CORTE_1 -> {
                        val cutOptions =
                            arrayOf(
                                "1/2\"",
                                "3/4\"",
                                "1\"",
                                "1 1/2\"",
                                "2\"",
                            )
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_steak
                        )?.let {
                            setDataSppiner(
                                CORTE_1, cutOptions, getString(R.string.select_cut),
                                it, productsModel.weight ?: "0", productsModel.price
                            )
                        }
                    }
                    CORTE_2 -> {
                        val cutOptions = arrayOf(
                            "1/4\"",
                            "1/2\"",
                            "3/4\"",
                            "1\"",
                            "1 1/2\"",
                        )
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_steak
                        )?.let {
                            setDataSppiner(
                                CORTE_2,
                                cutOptions,
                                getString(R.string.select_cut),
                                it,
                                productsModel.weight ?: "0",
                                productsModel.price
                            )
                        }
                    }
                }
            }
        }
    }

    // Fills the sheet's spinner with a prompt row at index 0 followed by the options, so each
    // option's index is shifted by one.
    private fun setDataSppiner(
        variant: String,
        variantOptions: Array<String>?,
        slice: String,
        drawable: Drawable,
        weight: String,
        total: Float
    ) {
        val selectOptions = variantOptions?.toMutableList()
        selectOptions?.add(0, slice)
        val adapter = selectOptions?.let { ApplySpinnerAdapter(this, it, drawable) }
        val spinnerSlice: Spinner? = bottomSheetAddCarView?.findViewById(R.id.spinnerSlice)
        spinnerSlice?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, id: Long) {
                // The prompt row is recorded as the selected text, but variantDesc changes only
                // for an index above 0. Choosing the prompt after an option therefore keeps the
                // earlier variant.
                selecteditemSpinner = parent.getItemAtPosition(i).toString()
                validateSpinner()
                when {
                    i != 0 -> {
                        variantDesc = selecteditemSpinner
                        when (variant) {
                            CORTE_1 -> {
                            }
                            CORTE_2 -> {

                            }
                            REBANADA -> {
                            }
                        }
                    }

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
        // The adapter is set before setSelection, so index 2 exists when it is selected.
        spinnerSlice?.adapter = adapter
        // Example: the ripeness list becomes [prompt, Verde, Maduro, Muy maduro], so index 2
        // selects "Maduro". The selection listener then stores it in variantDesc without the user
        // choosing.
        if (variant == MADUREZ) {
            spinnerSlice?.setSelection(2)
        }
    }

    private fun validateSpinner() {

        when (variantDesc.toUpperCase()) {
            CORTE_1, CORTE_2, REBANADA, MADUREZ -> {
                when {
                    selecteditemSpinner.isNullOrEmpty() ||
                    selecteditemSpinner == getString(R.string.select_slice) ||
                    selecteditemSpinner == getString(R.string.select_cut) ||
                    selecteditemSpinner == getString(R.string.select_madurity) -> {
                    }
                }
            }
        }
    }


    // One flag drives the increase button, the add button and the insufficient-stock label. Every
    // call with false also shows a toast, so each further change past the limit shows it again.
    private fun enableStock(enabled: Boolean) {
        counterView?.findViewById<AppCompatImageButton>(R.id.btn_increase)?.isClickable = enabled
        bottomSheetAddCarDialog?.findViewById<MaterialButton>(R.id.add_btn)?.isEnabled = enabled
        bottomSheetAddCarDialog?.findViewById<TextView>(R.id.stock_insuficient_tv)?.visibility =
            if (enabled) View.GONE else View.VISIBLE
        if (!enabled) {
            GeneralToast.showMessage(
                AlsuperApplication.context
                    .getString(R.string.stock_insufficient)
            ).show()
        }
    }

    // Reads the amount from the counter, or 1 if there is no counter, and posts the payload built
    // from it, variantDesc and isGrammage. A null orderId is sent as 0. The loader shown here is
    // closed by productCartMessageResponse or by orderByIdResponse after the reload.
    private fun requestAddProduct(product: ProductModel) {
        val id = product.id
        quantitySend = counterView?.counterValue ?: 1f
        showLoader()
        presenterShoppincar.postProductCart(
            orderId ?: 0,
            this.tokenAlsuper, Methods.getDataAddProductCar(
                id, quantitySend, getSelectedStore()?.id.toString(), product,
                variantDesc, isGrammage
            ), this
        )
    }

    // Tapping a department only records its description as pending. It takes effect with the
    // filter button or the next search.
    override fun departureResponse(listDepartmnets: ArrayList<DepartureModel>) {
        adapterDepartment = FilterDepartmentAdapter(this, listDepartmnets)
        departmentRvFilter?.adapter = adapterDepartment
        adapterDepartment?.setOnclickDepartment { position, data ->
            departmentDesc = data.description
            adapterDepartment?.updateItem(position, data)
        }
    }

    // Reloads the order so isAddProduct sees the new item, then shows both totals (0 when absent),
    // a confirmation and the chat message.
    override fun responseProductAdd(responseAddCar: ResponseAddCartTacking) {
        orderId?.let { presenterOrder.getOrderById(tokenAlsuper, it) }
        total_order_tv.text = Methods.getCurrencyFormat(responseAddCar.data?.message?.allTotal ?: 0f)
        total_buy_tv.text = Methods.getCurrencyFormat(responseAddCar.data?.message?.newTotal ?: 0f)
        containerTotalLl.isVisible(true)
        showMessageSnackBar(
            window.decorView.rootView,
            getString(R.string.add_product_tracking_succes)
        )
        sendMesage()
    }

    /* Muestra en el chat el mensaje de los productos agregados */
    private fun sendMesage() {
        // Builds a client message of list type with no text content, holding the added product and
        // the current timestamp.
        val dataModel = MessageDTO()
        dataModel.message_type = MessageChatType.LIST_NEW.name.lowercase()
        dataModel.role = TypeChatBox.CLIENT.name.lowercase()
        dataModel.content = null
        dataModel.listNew = getProductAdd()
        dataModel.ts = DateExtension().getActualDateEspDate()
        // Writes the message as a new document with a generated id under the order's document in
        // "chatsPrd". No listener is attached, so the result of the write is not checked here.
        db.collection("chatsPrd")
            .document(orderId.toString())
            .collection(RouteChatFirebase.messages.name)
            .document().set(dataModel)
    }

    // Builds a one-entry list describing productAux for the chat message.
    private fun getProductAdd(): ArrayList<objListNew> {
        val dataItems: ItemsCart =
            Methods.getDataAddProductCar(
                productAux?.itemId ?: 0,
                quantitySend,
                getSelectedStore()?.id.toString(),
                productAux,
                variantDesc,
                isGrammage
            )
        val itemsList = objListNew()
        itemsList.imageUrl = productAux?.imageUrl
        // The quantity comes from the first item of the payload that Methods.getDataAddProductCar
        // builds from quantitySend, variantDesc and isGrammage, rather than from quantitySend
        // directly.
        itemsList.quantity = dataItems.items.first().quantity
        itemsList.variant = productAux?.variant
        itemsList.unit = productAux?.unit
        itemsList.name = productAux?.description
        itemsList.weight = productAux?.weight
        val itemsListFirebase = arrayListOf<objListNew>()
        itemsListFirebase.add(itemsList)
        return itemsListFirebase
    }

    // Shows the presenter's message and closes the loader opened by requestAddProduct.
    override fun productCartMessageResponse(message: String) {
        showMessageSnackBar(
            window.decorView.rootView,
            message
        )
        dismisLoader()
    }

    // Callbacks from the implemented interfaces that this screen does not use are left empty.
    override fun productsResponse(productsModel: ProductsResponse) {
    }

    override fun productsResponse(menssage: String) {
    }

    override fun oderCall() {
    }

    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {
    }

    // Only closes the loader, so a failed order load does not leave the screen blocked.
    override fun orderMessageResponse(message: String) {
        dismisLoader()
    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
    }

    override fun orderNewResponse(orderList: OrderHistorial) {
    }

    // Only the first order in the response is used; null items become an empty list, so no product
    // is flagged as already added.
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {
        listProductsOrder?.clear()
        listProductsOrder  = orderById[0].items ?: arrayListOf()
        dismisLoader()
    }

    override fun departureResponse(message: String) {
    }

    override fun productResponse(productsObject: ProductResponse) {
    }

    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {
    }

    override fun responseDepartmentsOrquestaion(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        categoriesList: ArrayList<CategoriesModel>?,
        carProdductList: ProductsCartObject?,
        productsModel: ProductsResponse?
    ) {
    }

    override fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>) {
    }

    override fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>) {
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {
    }

    // After the base handling, it applies the same enable or disable as a counter change.
    override fun validateStock(isStock: Boolean){
        super.validateStock(isStock)
        enableStock(isStock)
    }
}
