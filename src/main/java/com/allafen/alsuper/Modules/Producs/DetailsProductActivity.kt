/*
 * Shows one product for the selected store and lets the user pick a quantity, in pieces or by
 * weight, and a variant such as slice, ripeness or cut, then add it to the cart, a list or
 * favorites. Each onResume reads the intent extras and asks the presenters for the product, the
 * user's lists, favorites and suggestions by the name's first word. The detail callback feeds
 * setData, which lays out counters, selector, prices and stock, then asks for the cart so
 * getCounterShoppingCar can restore a product already in it. The add button reads the shared
 * fields productModelAux, counterPieceGrammage, isGrammage and variantDesc. The companion keeps
 * the badge count, list flag and list icon across instances.
 */
package com.allafen.alsuper.Modules.Producs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.ColorExtension
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.getColorWrapper
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Extension.background
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Home.Adapter.SectionsHomeItemssAdapter
import com.allafen.alsuper.Modules.Home.View.TYPE_SECTION
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Modules.ShoppingCart.CounterInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CounterPresenter
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ortiz.touchview.TouchImageView

import io.github.achmadhafid.toolbar_badge_menu_item.createToolbarBadge
import io.github.achmadhafid.toolbar_badge_menu_item.setDefaultToolbarBadgeMenuItemColor

import com.allafen.alsuper.R

/**
 * Acts as the view for three presenters. ProductsInterface receives product and suggestion
 * results, and CounterInterface receives cart contents and stock checks. The AdapterView listener
 * methods it implements are empty because the variant spinner gets its own listener in
 * setDataSppiner.
 */
class DetailsProductActivity : BaseActivity(),
    ProductsInterface,
    CounterInterface,
    AdapterView.OnItemSelectedListener, AlSuperConstants {

    /**
     * Each presenter is built with this activity as its callback target, so its results arrive
     * through the overrides at the end of the class.
     */
    private val presenterCart = CartPresenter(this)
    private val presenterCounter = CounterPresenter(this)
    private val presenterProduct = ProductPresenter(this)
    /**
     * Id of the loaded product, copied in setData and posted by the add button; it stays 0 until a
     * product arrives.
     */
    private var idProductPost = 0
    /**
     * False while the quantity counts pieces. It turns true after the weight button, or when a
     * cart item with the GRAMMAGE unit is restored. It is passed with every add, stock check and
     * cut price.
     */
    private var isGrammage = false
    /**
     * Result of the last validateSpinner run: true when the variant needs no selector or a real
     * option is picked.
     */
    private var isSelectSpinner = false
    /**
     * Current product after setData. It is null until the detail response arrives, and every
     * listener that needs it skips its work while it is null. intentFrom also uses it to decide
     * whether a failed search lookup closes the screen.
     */
    private var productModelAux: ProductModel? = null
    /**
     * Quantity that the add button posts, in pieces or in weight units depending on isGrammage.
     * The counters, the unit buttons and isGranelContainer overwrite it, and a value of 0 blocks
     * the add with a snackbar.
     */
    private var counterPieceGrammage = 1.0f
    /**
     * Step used by the weight button. setData sets it to the weight times 1000, or to 1 when the
     * product has no weight, so weight "0.25" gives 250.
     */
    private var unitEquivalence = 0.5f
    /**
     * Start value applied by the weight button, copied into counterPieceGrammage right after.
     */
    private var counterValue = 1.0f
    /**
     * Variant text of the current product. It is compared in upper case against REBANADA, MADUREZ,
     * CORTE_1 and CORTE_2 to choose the selector and the price formula.
     */
    private var variant = EMPTY
    /**
     * Text of the spinner row picked last, including the prompt row at position 0; validateSpinner
     * rejects the prompt strings.
     */
    private var selecteditemSpinner = EMPTY
    /**
     * Variant choice posted with the add. It is set only when a row other than the prompt is
     * picked, so it keeps the last real pick.
     */
    private var variantDesc = EMPTY
    /**
     * Ids from the favorites and the user lists, filled in prouctByIdResponseOrquestation and
     * handed to the remove dialogs of the like box and the list icon.
     */
    private var idListFav = ArrayList<Int>()
    private var idList = ArrayList<Int>()
    /**
     * Note for this product. It is restored from the matching cart item and prefilled in the note
     * dialog.
     */
    private var comment = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_product)
        // changeIcoList reaches this screen only through these two static fields. They are set
        // here and again in onResume, since another instance may have taken them over in between.
        activity = this
        addToListIv = findViewById(R.id.add_to_list_iv)
        initToolbar(EMPTY)
        enableBack()
        // The regular price is always struck through; setData only decides whether it is shown.
        findViewById<TextView>(R.id.regular_price_tv).showStrikeThrougth(true)
        initListeners()
        disableSearch()
        initRecycler()
        // Badge menu icons are drawn white; the cart count itself is applied in
        // onPrepareOptionsMenu.
        setDefaultToolbarBadgeMenuItemColor {
            iconColorRes = R.color.white
        }
    }

    private fun initRecycler() {
        // Prepares the suggestions list once; productsResponse attaches a new adapter after each
        // suggestion request.
        findViewById<RecyclerView>(R.id.suggest_rv).setInitRecycler(this,0)
    }


    /**
     * State shared by every instance of this screen. changeIcoList can be called from outside and
     * reads the last activity and list icon assigned in onCreate or onResume.
     */
    companion object {
        /**
         * Held statically so changeIcoList works without an instance; onDestroy clears it only
         * while the destroyed screen still owns it.
         */
        private var addToListIv: ImageView? = null
        /**
         * True when the shown product is in one of the user's lists. The list icon click reads it
         * to choose between removing and adding.
         */
        var isList = false
        /**
         * Count on the cart menu badge. It is shared by all instances, so a count set on one
         * screen appears on the next menu redraw of any of them.
         */
        var badgeCount = 0

        /**
         * Stores the total and invalidates the options menu, which makes the system call
         * onPrepareOptionsMenu again and redraw the badge.
         */
        fun counterMenuShoppinCart(total: Int, activity: Activity) {
            badgeCount = total
            ActivityCompat.invalidateOptionsMenu(activity)
        }

        /**
         * Last screen to run onCreate or onResume. changeIcoList reads drawables from it, and the
         * search listeners use it as their context.
         */
        private var activity: Activity? = null
        /**
         * The flag is set even when no screen is alive; the icon change is skipped when
         * addToListIv or activity is null.
         */
        fun changeIcoList(isListA: Boolean) {
            if (isListA) {
                isList = true
                addToListIv?.changeImage(activity?.getDrawable(R.drawable.ic_atoms_icons_listas_on))
            } else {
                isList = false
                addToListIv?.changeImage(activity?.getDrawable(R.drawable.ic_atoms_icons_detalles_list_off))
            }
        }
    }


    /**
     * Requests suggestions for name in the selected store, with "1" and "15" passed as given.
     * Results arrive in productsResponse, and no request is sent when no store is selected.
     */
    private fun requestSuggestions(name: String){
        val store = getSelectedStore()?.id
        if (store != null) {
            presenterProduct.getProducts(name, "1", "15", store)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only after creation, so the product, lists,
        // favorites and suggestions are requested again each time. Reclaiming the static fields
        // first keeps changeIcoList pointed at this screen after a newer detail screen on top is
        // closed.
        activity = this
        addToListIv = findViewById(R.id.add_to_list_iv)
        setActivityShoppinCar(DETAIL_PRODUCT_ACTIVITY)
        intentFrom()
    }

    override fun onDestroy() {
        // Clears the shared references only while this instance still owns them. A newer detail
        // screen opened from the suggestions may have replaced them in its onResume, and clearing
        // them here would cut that screen off.
        if (activity === this) {
            activity = null
            addToListIv = null
        }
        super.onDestroy()
    }

    /**
     * Without cursor or focus the field takes no typing; its click listener opens SearchActivity
     * instead.
     */
    private fun disableSearch() {
        findViewById<EditText>(R.id.search_et).isCursorVisible = false
        findViewById<EditText>(R.id.search_et).isFocusable = false
    }

    private fun getCounterProductShoppingCar() {
        // Fetches the cart contents. The answer goes to getCounterShoppingCar, which updates the
        // badge and restores this product's cart state.
        presenterCounter.getProductsCart(tokenAlsuper)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // Notifications are hidden, leaving the cart item as the visible action; the ?. skips this
        // when the menu has no such item.
        menu.findItem(R.id.menu_home_notifications)?.isVisible = false
        menu.findItem(R.id.menu_check_out).setIcon(R.drawable.ic_carrito_android_white)
        return true
    }

    /**
     * Rebuilds the cart badge from badgeCount each time the menu is invalidated.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = createToolbarBadge(menu) {
        R.id.menu_check_out withCount badgeCount
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_check_out){
            // The cart icon opens the cart bottom sheet and consumes the click; any other item
            // goes to BaseActivity.
            shoppingCartBottomSheet()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Chooses the product source from the COMES_FROM extra. FRAGMENT_HOME carries the product as
     * JSON, and ACTIVITY_SEARCH carries a position into SearchActivity's results. Any other value
     * loads nothing.
     */
    private fun intentFrom() {
        val position = intent.getIntExtra(POSITION_ADAPTER, 0)
        val comesFrom = intent.getStringExtra(COMES_FROM)
        val jsonString = intent.getStringExtra(JSON_PRODUCT)
        if (comesFrom == FRAGMENT_HOME) {
            // The decoded product supplies only the id for the detail request and the name for
            // suggestions; the shown detail comes from the server response.
            val product = Gson().fromJson(jsonString, ProductModel::class.java)
            requestProductOrquestation(product.id.toString())
            // indexOf finds the first space, so suggestions search the first word only: "Leche
            // entera 1 L" gives "Leche", and a one-word name is used whole.
            val lastSpaceIndex = product.name.indexOf(' ')

            val nuevoString = if (lastSpaceIndex == -1) {
                product.name
            } else {
                product.name.substring(0, lastSpaceIndex)
            }

            requestSuggestions(nuevoString)
        } else if (comesFrom == ACTIVITY_SEARCH) {
            // If the lookup by position throws, it is caught here before any request is sent, so
            // no loader is shown. A screen with no product loaded yet goes to the not-found message.
            try {
                val product = SearchActivity.getProduct(position)
                requestProductOrquestation(product.id.toString())
                val lastSpaceIndex = product.name.indexOf(' ')
                val nuevoString = if (lastSpaceIndex == -1) {
                    product.name
                } else {
                    product.name.substring(0, lastSpaceIndex)
                }
                requestSuggestions(nuevoString)
            } catch (e: Exception) {
                if (productModelAux == null) {
                    startActivity(Intent(this, BarCodeActivity::class.java).putExtra(NOT_FOUND_PRODUCT,true))
                    finish()
                }
            }
        }
    }

    /**
     * Shows the loader, then sends three requests: the product by id for the selected store (0
     * when none is selected), the user's lists and the favorites. The detail arrives together with
     * lists and favorites in prouctByIdResponseOrquestation, which dismisses the loader.
     */
    private fun requestProductOrquestation(idProdfuct: String) {
        showLoader()
        presenterProduct.getProductByIdOrques(idProdfuct, getSelectedStore()?.id?:0)
        presenterProduct.getListOrques(tokenAlsuper)
        presenterProduct.getListFavoritesOrques(tokenAlsuper)
    }

    private fun setData(productsModel: ProductModel?) {
        // This is computed before the null check, so it is set even for a null product. Weight
        // "0.25" gives 250, and an empty or missing weight gives 1.
        unitEquivalence = if (productsModel?.weight?.isNotEmpty() == true) {
            ((productsModel.weight?.toFloat() ?: 0.0f) * 1000)
        } else 1.0f
        // Everything inside runs only for a non-null product; the cart request at the end of the
        // method runs either way.
        productsModel?.apply {
            RegisterEvent().registerEvent(EVENT_VIEW_ITEM, productsModel.name)
            productModelAux = productsModel
            val isDiscount =
                Validator.isDiscount(price, regularPrice, offerType == 0)
            val applyContainers = applyMadurity || applySlice || applyCut
            findViewById<TextView>(R.id.regular_price_tv).isVisible = isDiscount
            findViewById<MaterialCardView>(R.id.percentage_container_card).isVisible = isDiscount
            findViewById<MaterialCardView>(R.id.cardDescription).isVisible =
                productModelAux?.isVisibleDescription() == true
            idProductPost = this.id
            // This check runs after the discount visibility above and wins for the regular price,
            // which is shown exactly when price is below regularPrice. Without that gap the price
            // also gets the TextSubTitleHome2 style, which nothing in this class resets.
            if (price < this.regularPrice){
                findViewById<TextView>(R.id.regular_price_tv).isVisible = true
            }else{
                findViewById<TextView>(R.id.regular_price_tv).isVisible = false
                findViewById<TextView>(R.id.price_product_tv).setTextAppearance(R.style.TextSubTitleHome2)
            }
            // The apply row is shown when any of applyMadurity, applySlice or applyCut is set; the
            // unit branches below may change it again.
            findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(applyContainers)
            this@DetailsProductActivity.variant = this.variant ?: EMPTY
            // The unit is compared in lower case and the variant in upper case, so the unit and
            // variant constants must be written in those cases to match.
            val unit = (this.unit ?: EMPTY).lowercase()
            when (unit) {
                // Bulk products with the REBANADA variant get a slice selector with the four
                // listed options and a counter in the udm_gr unit. Any other variant gets the same
                // counter without the selector row.
                GRANEL -> {
                    when (this@DetailsProductActivity.variant.uppercase()) {
                        REBANADA -> {
                            val applyList =
                                arrayOf("Trozo", "Rebanada Gruesa", "Rebanada Media", "Rebanada Delgada")
                            // When the drawable cannot be loaded the spinner gets no adapter, but
                            // the container is still configured.
                            ContextCompat.getDrawable(this@DetailsProductActivity, R.drawable.ic_atoms_icons_food_knife)?.let {
                                setDataSppiner(
                                    REBANADA,
                                    applyList,
                                    getString(R.string.select_slice),
                                    it,
                                    this.weight ?: "0",this.price)
                            }
                            isGranelContainer(true)
                        }
                        else -> {
                            isGranelContainer(false)
                        }
                    }
                }
                // Piece products: MADUREZ gets a ripeness selector, "NA" gets a counter that
                // accepts typing, and any other variant gets the piece-or-weight counter.
                PZA -> {
                    when (this@DetailsProductActivity.variant.uppercase()) {
                        MADUREZ -> {
                            val aplyList = arrayOf("Verde", "Maduro", "Muy maduro")
                            ContextCompat.getDrawable(this@DetailsProductActivity, R.drawable.ic_fresh_apple)?.let {
                                setDataSppiner(
                                    MADUREZ,
                                    aplyList,
                                    getString(R.string.select_madurity),
                                    it,
                                    this.weight ?: "0",this.price)
                            }
                            isApplyContainer()
                        }
                        "NA"->{
                            isNaContainer()
                        }
                        else -> {
                            isPieceGramageContainer()
                        }
                    }
                }
                // CORTE_1 and CORTE_2 each get their own list of thicknesses, and every variant of
                // this unit ends with the cut container.
                CUARTO_PULGADA -> {
                    val applyList = arrayOf("")
                    applyList[0] = ""
                    when (this@DetailsProductActivity.variant.uppercase()) {
                        CORTE_1 -> {
                            val applyList1 = arrayOf("1/2\"", "3/4\"", "1\"", "1 1/2\"", "2\"")
                            val drawable = ContextCompat.getDrawable(this@DetailsProductActivity, R.drawable.ic_steak)
                            if (drawable != null) {
                                setDataSppiner(
                                    CORTE_1,
                                    applyList1,
                                    getString(R.string.select_cut),
                                    drawable, this.weight ?: "0",this.price)
                            }
                            isCutContainer()
                        }
                        CORTE_2 -> {
                            val applyList1 = arrayOf("1/4\"", "1/2\"", "3/4\"", "1\"", "1 1/2\"")
                            val drawable = ContextCompat.getDrawable(this@DetailsProductActivity, R.drawable.ic_steak)
                            if (drawable != null) {
                                setDataSppiner(
                                    CORTE_2,
                                    applyList1,
                                    getString(R.string.select_cut),
                                    drawable, this.weight ?: "0",this.price)
                            }
                        }
                    }
                    isCutContainer()
                }
                else -> {
                    // Units outside these three get a plain piece counter.
                    isPieceContainer()
                }
            }
            // Formats the discount from Methods.getPercentage as a negative percentage, so 15
            // shows as "-15%"; its card is hidden when there is no discount.
            findViewById<TextView>(R.id.percentage_tv).text = String.format(
                "-%d%%",
                Methods.getPercentage(this.price, this.regularPrice)
            )
            findViewById<TextView>(R.id.name_product_tv).text = this.description
            findViewById<TextView>(R.id.format_tv).text = this.format
            findViewById<TextView>(R.id.second_format_tv).isVisible = this.format.uppercase() == KG
            findViewById<MaterialCardView>(R.id.smartOfferCard).isVisible =
                this.offerType != null && this.offerType == 1
            // With offerType 1 the main price shows smartOffert instead of price, and a missing
            // smartOffert leaves the price text empty. The !! is reached only after the null
            // check.
            if ((this.offerType != null) && (this.offerType == 1)) {
                findViewById<TextView>(R.id.price_product_tv).text =
                    if (this.smartOffert == null) {
                        null
                    }else{
                        Methods.getCurrencyFormat(this.smartOffert!!.toFloat())
                    }
            } else {
                findViewById<TextView>(R.id.price_product_tv).text =
                    Methods.getCurrencyFormat(this.price)
            }
            // Filled for every product, using "0" and 0 when smartOffert or restriction is
            // missing; its card is visible only for offerType 1.
            findViewById<TextView>(R.id.smartOfferTv).text =
                Methods.getCurrencySmartOfferFormat(
                    this.format,
                    smartOffert?:"0",
                    restriction?:0
                )
            findViewById<TextView>(R.id.regular_price_tv).text =
                Methods.getCurrencyFormat(this.regularPrice)
            // Weight "0.000000" counts as no weight and hides the card. Otherwise the card shows
            // the weight times 1000 passed through getRoundFloat, so "0.25" gives 250.
            if (this.weight?.isEmpty() == false && this.weight != "0.000000") {
                findViewById<MaterialCardView>(R.id.equivalence_container_card).isVisible = true
                findViewById<TextView>(R.id.equivalence_tv).text =
                    Methods.getFormatWeigthDescription(
                        Methods.getRoundFloat(
                            (this.weight
                                ?: "0").toFloat() * 1000
                        )
                    )
            } else {
                findViewById<MaterialCardView>(R.id.equivalence_container_card).isVisible = false
            }
            setImageProduct(this.getImagePdp())
            // Zero or negative stock shows the exhausted label, disables the add button and
            // applies the stockOut style. validateSpinner, called below, keeps the button disabled
            // in that case.
            if (this.stock <=0){
                findViewById<MaterialButton>(R.id.add_product_btn).text = resources.getString(R.string.exhausted)
                enabledButon(false)
                findViewById<MaterialButton>(R.id.add_product_btn).stockOut()
            }else{
                findViewById<MaterialButton>(R.id.add_product_btn).text = resources.getString(R.string.add_btn)
                enabledButon(true)
            }
            // The favorite and list flags come from the merged product built in
            // prouctByIdResponseOrquestation.
            findViewById<AppCompatCheckBox>(R.id.like_checkbox).isChecked = this.isFavorite
            changeIcoList(this.isList)
        }
        // Runs for real variants only. With an empty or "NA" variant, the button keeps the state
        // the stock check gave it.
        if (productsModel?.variant?.isNotEmpty() == true && productsModel.variant != "NA"){
            validateSpinner()
        }
        // Asked last so that cart data, which may relabel the button and reset the counters, lands
        // after the product layout.
        getCounterProductShoppingCar()
    }

    private fun enabledButon(isComplete: Boolean) {
        findViewById<MaterialButton>(R.id.add_product_btn).isEnabled = isComplete
    }

    /**
     * Blocks or allows growing the quantity on both counters, together with the add button. Each
     * call with false also shows the insufficient stock toast, so every rejected step shows one.
     */
    private fun enableStock(enable: Boolean){
        findViewById<CounterView>(R.id.piece_counterview).findViewById<AppCompatImageButton>(R.id.btn_increase).isClickable = enable
        findViewById<CounterView>(R.id.piece_grammage_counterview).findViewById<AppCompatImageButton>(R.id.btn_increase).isClickable = enable
        enabledButon(enable)
        if (!enable){
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }
    /**
     * Shows the selector row and the piece-or-weight counter, and hides the plain piece counter.
     */
    private fun isPieceGramageContainer() {
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(true)
    }

    private fun isApplyContainer(){
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(true)
    }

    /**
     * Shows the piece-or-weight counter without the selector row and allows typing a value into
     * it.
     */
    private fun isNaContainer(){
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(true)
        findViewById<CounterView>(R.id.piece_grammage_counterview).enableTyping(true)
    }

    /**
     * Plain piece counter in the udm_pz unit; the selector row and the piece-or-weight counter are
     * hidden.
     */
    private fun isPieceContainer() {
        findViewById<CounterView>(R.id.piece_counterview).setUnitValue(getString(R.string.udm_pz))
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(false)
    }

    /**
     * Sets the counter step and start value from the weight: "0.25" gives 250, a missing or
     * unreadable weight gives 0.5 * 1000 = 500, and zero or negative weight gives 50. The same
     * number goes to counterPieceGrammage, so an add right away posts it. The selector row appears
     * only when isSpinner is true.
     */
    private fun isGranelContainer(isSpinner: Boolean) {
        counterPieceGrammage =
            if ((productModelAux?.weight?.toFloatOrNull() ?: 50.0f) > 0.0f) ((productModelAux?.weight?.toFloatOrNull()
                ?: 0.5f) * 1000) else 50.0f
        findViewById<CounterView>(R.id.piece_counterview).setUnitValue(getString(R.string.udm_gr))

        findViewById<CounterView>(R.id.piece_counterview).setEquivalenceValue(counterPieceGrammage)
        findViewById<CounterView>(R.id.piece_counterview).setCounterValue(counterPieceGrammage)
        findViewById<CounterView>(R.id.piece_counterview).minFixToOne(true)
        findViewById<LinearLayout>(R.id.container_equivalences_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(isSpinner)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(false)
    }

    /**
     * Shows the selector row, the equivalence line and the piece-or-weight counter, and hides the
     * plain piece counter.
     */
    private fun isCutContainer() {
        findViewById<LinearLayout>(R.id.container_equivalences_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_piece_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_piece_grammage_ll).isVisible(true)
    }

    /**
     * Loads the image only when a URL exists. The share action reads productModelAux at click
     * time, so it sends the shareUrl of the product shown then; the listener is set again on every
     * setData.
     */
    private fun setImageProduct(strlUrl: String?) {
        strlUrl?.let {
            findViewById<ImageView>(R.id.product_iv).setImageFromUrl(it)
        }
        findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            //comprtirlo
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT,productModelAux?.shareUrl)
            intent.type = "text/plain"
            startActivity(intent)
        }
    }

    /**
     * Set once from onCreate. Every listener reads the current fields when it fires, so it acts on
     * whichever product setData loaded last.
     */
    private fun initListeners() {
        // Switching to pieces resets the quantity to 1 with step 1, then recomputes the button
        // state and the variant price.
        findViewById<MaterialButton>(R.id.pieces_btn).setOnClickListener {
            disableButtonUdm(findViewById(R.id.peso_btn))
            this.isGrammage = false
            counterPieceGrammage = 1.0f
            val udm = getString(R.string.udm_pz)
            val value: Float = counterPieceGrammage
            val equivalence = 1.0f
            changeQuantity(udm, value, equivalence, findViewById(R.id.pieces_btn))
            validateSpinner()
            calculePriceFromCounter()
        }

        // Switching to weight starts the counter at unitEquivalence and steps by it, so weight
        // "0.25" gives a start value and step of 250.
        findViewById<MaterialButton>(R.id.peso_btn).setOnClickListener {
            this.isGrammage = true
            disableButtonUdm(findViewById(R.id.pieces_btn))
            counterValue = unitEquivalence
            counterPieceGrammage = counterValue
            val udm = getString(R.string.udm_gr)
            changeQuantity(udm, counterValue, unitEquivalence, findViewById(R.id.peso_btn))
            validateSpinner()
            calculePriceFromCounter()
        }

        // Without a session the user is logged out instead. Otherwise the body carries the product
        // id, counterPieceGrammage, store id, product, variantDesc and isGrammage.
        findViewById<MaterialButton>(R.id.add_product_btn).setOnClickListener {
            if (hasSession()) {
                if (counterPieceGrammage == 0.0f)
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.msj_quantity_zero)
                    )
                else {
                    presenterCart.postProductCart(
                        tokenAlsuper,
                        Methods.getDataAddProductCar(
                            idProductPost,
                            counterPieceGrammage,
                            getSelectedStore()?.id.toString(),
                            productModelAux,variantDesc,isGrammage
                        ), this
                    )
                }
            } else logOut()
        }

        // Add and delete steps are checked against the product's stock equivalence for the current
        // mode, or 0 with no product. value.toInt() truncates, so with a limit of 3 the value 3.5
        // passes and 4 is rejected. A rejected step disables increasing and adding, and
        // counterPieceGrammage keeps its previous value.
        findViewById<CounterView>(R.id.piece_grammage_counterview).addCounterValueChangeListener(object :
            CounterView.CounterValueChangeListener {
            override fun onValueDelete(value: Float) {
                enableStock(value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0))
                if (value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0)){
                    counterPieceGrammage = value
                    calculePriceFromCounter()
                }
            }

            override fun onValueAdd(value: Float) {
                enableStock(value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0))
                if (value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0)){
                    enableStock(true)
                    counterPieceGrammage = value
                    calculePriceFromCounter()
                }
            }

            // Direct value changes are stored without the stock check.
            override fun onValueChangedListenerlue(value: Float) {
                counterPieceGrammage = value
                calculePriceFromCounter()
            }
        })

        // The plain piece counter follows the same stock rules as the piece-or-weight counter.
        findViewById<CounterView>(R.id.piece_counterview).addCounterValueChangeListener(object :
            CounterView.CounterValueChangeListener {
            override fun onValueDelete(value: Float) {
                enableStock(value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0))
                if (value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0)){
                    counterPieceGrammage = value
                    calculePriceFromCounter()
                }
            }

            override fun onValueAdd(value: Float) {
                enableStock(value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0))
                if (value.toInt()<= (productModelAux?.getStockEquivalence(isGrammage)?:0)){
                    enableStock(true)
                    counterPieceGrammage = value
                    calculePriceFromCounter()
                }
            }

            override fun onValueChangedListenerlue(value: Float) {
                counterPieceGrammage = value
                calculePriceFromCounter()
            }
        })

        // isList picks the action: remove the product from the user's lists after a confirmation
        // dialog, or open the add-to-list dialog. Both need a loaded product.
        findViewById<ImageView>(R.id.add_to_list_iv).setOnClickListener {
            if (isList){
                productModelAux?.let {
                    dialogUnLike(idList,0,it,
                        getString(R.string.eliminar),getString(R.string.msj_delete_product_list),
                        DELETE_PRODUCT_LIST)
                }
            }else{
                productModelAux?.let {
                    dialogListBase(it,DETAIL_PRODUCT_LIST_ACTIVITY)
                }
            }
        }

        // The box has already toggled when the click arrives, so unchecked means remove from
        // favorites and checked means add.
        findViewById<AppCompatCheckBox>(R.id.like_checkbox).setOnClickListener {
            if (!findViewById<AppCompatCheckBox>(R.id.like_checkbox).isChecked){
                productModelAux?.let {
                    unLikeToFavorites(idListFav,0,it,getString(R.string.eliminar),getString(R.string.msj_delete_product_list),DETAIL_PRODUCT_ACTIVITY)
                }
            }else{
                productModelAux?.let {
                    likeToFavorites(it,DETAIL_PRODUCT_ACTIVITY)
                }
            }
        }

        // Uses the companion's activity as context, which onCreate and onResume keep pointed at
        // the current screen.
        findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        findViewById<EditText>(R.id.search_et).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        // The right-hand icon opens the barcode scanner instead of search.
        findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            startActivity(Intent(this, BarCodeActivity::class.java))
        }


        findViewById<TextView>(R.id.add_note_tv).setOnClickListener {
            dialogNote()
        }

        findViewById<ImageView>(R.id.home_iv).setOnClickListener {
            clearBackStack()
        }

        // Opens the zoom screen with the product's imageUrl; with no product loaded the extra is
        // null.
        findViewById<TouchImageView>(R.id.product_iv).setOnClickListener {
            startActivity(Intent(this,ImageViewZoomActivity::class.java).putExtra(ZOOM_IV,productModelAux?.imageUrl))
        }

        // Both tabs share one text view. Each click shows that tab's HTML text and highlights the
        // tab, using "NA" when no product is loaded.
        findViewById<LinearLayout>(R.id.charLl).setOnClickListener {
            descripSelect(findViewById(R.id.characteristcsTxt), findViewById(R.id.descriptionTxt), findViewById(R.id.charSeparator), findViewById(R.id.descriptSeparator),productModelAux?.getCurrentCharacteristics()?:"NA")
        }

        findViewById<LinearLayout>(R.id.descrLl).setOnClickListener {
            descripSelect(findViewById(R.id.descriptionTxt), findViewById(R.id.characteristcsTxt),findViewById(R.id.descriptSeparator),findViewById(R.id.charSeparator),productModelAux?.getCurentLongDescription()?:"NA")
        }
    }

    /**
     * textView and separator belong to the tab being selected; textViewBefore and separatorDisable
     * belong to the other tab, which is greyed out and loses its underline.
     */
    private fun descripSelect(
        textView: TextView,
        textViewBefore: TextView,
        separator: View,
        separatorDisable: View,
        text: String
    ) {
        textView.setTextColor(getColor(R.color.verde_fruta))
        textViewBefore.setTextColor(getColor(R.color.gris_inactivo))
        findViewById<TextView>(R.id.descTxt).text = Html.fromHtml(text)
        findViewById<TextView>(R.id.descTxt).isVisible = true
        separator.setBackgroundColor(getColor(R.color.verde_fruta))
        separator.isVisible = true
        separatorDisable.setBackgroundColor(getColor(R.color.white))
        separatorDisable.isVisible = false
    }

    private fun updateCarCounterView() {
        val store = getSelectedStore()?.id.toString()
        productModelAux?.quantity = counterPieceGrammage
        productModelAux?.let {
            val cartBody = Methods.updateQuantityProductCarCarrousel(
                it,
                store)
            cartBody?.let { cart ->
                productModelAux?.let { product ->
                    presenterCart.updateQuantityShoppingCartPDP(tokenAlsuper, cart, this,product,isGrammage)
                }
            }
        }
    }

    private fun dialogNote() {
        val dialog =
            MaterialDialog(this).customView(R.layout.dialog_fragment_note_shoppingcart).cornerRadius(
                15.0f
            )
        // The dialog cannot be dismissed by tapping outside; only its buttons close it.
        dialog.cancelable(false)
        dialog.findViewById<ImageButton>(R.id.close_ib).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<MaterialButton>(R.id.save_note_btn)
            .setOnClickListener { dialog.dismiss() }
        val noteText = dialog.findViewById<TextInputLayout>(R.id.note_til)
        val button = dialog.findViewById<MaterialButton>(R.id.save_note_btn)
        // Any typing clears the field error and enables the save button.
        noteText.editText?.addTextChangedListener(afterTextChanged = {
            noteText.error = null
            button.isEnabled = true
        })
        // Prefilled with the note restored from the cart or saved earlier on this screen.
        noteText.editText?.setText(comment)
        // A view keeps one click listener, so this replaces the dismiss-only one set above. The
        // note is always saved locally, and it goes to the server only when the product is already
        // in the cart.
        button.setOnClickListener {
            val note = noteText.editText?.text.toString()
            comment = note
            val id = productModelAux?.id
            setNoteProductPersistence(id.toString(),note)
            if (productModelAux?.isCart == true && id != null){
                requestAddNote(id,note)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only the cut and slice variants update the equivalence price line; other variants leave it
     * as it was.
     */
    private fun calculePriceFromCounter() {
        if (this.variant?.isNotEmpty() == true)
            when (this@DetailsProductActivity.variant.uppercase()) {
                CORTE_1 -> calculePricecut()
                CORTE_2 -> calculePricecut()
                REBANADA -> calculePriceGranel()
            }
    }

    /**
     * A selection counts only if it is not empty and is none of the three prompt strings. Variants
     * without a selector always pass. The result enables or disables the add button, which stays
     * disabled while stock is exhausted.
     */
    private fun validateSpinner() {
        isSelectSpinner = when (this@DetailsProductActivity.variant.uppercase()) {
            CORTE_1 -> selecteditemSpinner.isNotEmpty() && selecteditemSpinner != getString(R.string.select_slice) && selecteditemSpinner != getString(R.string.select_cut) && selecteditemSpinner !=getString(R.string.select_madurity)
            CORTE_2 -> selecteditemSpinner.isNotEmpty() && selecteditemSpinner != getString(R.string.select_slice) && selecteditemSpinner != getString(R.string.select_cut) && selecteditemSpinner !=getString(R.string.select_madurity)
            REBANADA -> selecteditemSpinner.isNotEmpty()&& selecteditemSpinner != getString(R.string.select_slice) && selecteditemSpinner != getString(R.string.select_cut) && selecteditemSpinner !=getString(R.string.select_madurity)
            MADUREZ -> selecteditemSpinner.isNotEmpty()&& selecteditemSpinner != getString(R.string.select_slice) && selecteditemSpinner != getString(R.string.select_cut) && selecteditemSpinner !=getString(R.string.select_madurity)
            else -> true
        }
        enabledButon(isSelectSpinner && productModelAux?.let { it.stock <= 0 } != true)
    }

    /**
     * The counter is truncated to whole units for the cut price, and a missing weight or price
     * counts as 0.
     */
    private fun calculePricecut() {
        val total = Methods.getCalculateCut(
            selecteditemSpinner,(this@DetailsProductActivity.productModelAux?.weight?:"0.0").toFloat(),
            this@DetailsProductActivity.productModelAux?.price ?: 0.0f,
            counterPieceGrammage.toInt(),isGrammage)
        findViewById<TextView>(R.id.equivalence_product_tv).text = "${selecteditemSpinner} = ${Methods.getCurrencyFormat(total)}"
    }

    /**
     * The slice price uses the unit price and the counter value without truncation.
     */
    private fun calculePriceGranel() {
        val total = Methods.getCalclateGranel(
            this@DetailsProductActivity.productModelAux?.price ?: 0.0f,
            counterPieceGrammage)
        findViewById<TextView>(R.id.equivalence_product_tv).text = "${selecteditemSpinner} = ${Methods.getCurrencyFormat(total)}"
    }

    /**
     * Styles the other unit button as inactive but leaves it clickable, so the user can switch
     * back.
     */
    private fun disableButtonUdm(button: MaterialButton) {
        button.isClickable = true
        button.background(R.color.off_buttom)
        button.setTextColor(ColorExtension().getColorWrapper(this, R.color.gray))
    }

    /**
     * Marks button as the active unit and makes it unclickable until the other button is pressed.
     * It then loads the piece-or-weight counter with the new unit, start value and step.
     */
    private fun changeQuantity(
        udm: String,
        counterValue: Float,
        equivalenceValue: Float,
        button: MaterialButton
    ) {
        button.background(R.color.verde_fruta)
        button.setTextColor(ColorExtension().getColorWrapper(this, R.color.white))
        button.isClickable = false
        findViewById<CounterView>(R.id.piece_grammage_counterview).setUnitValue(udm)
        findViewById<CounterView>(R.id.piece_grammage_counterview).setCounterValue(counterValue)
        findViewById<CounterView>(R.id.piece_grammage_counterview).setEquivalenceValue(
            equivalenceValue
        )
        findViewById<CounterView>(R.id.piece_grammage_counterview).minFixToOne(true)
    }

    /**
     * Opens another detail screen on top of this one. The product travels as JSON with
     * FRAGMENT_HOME, so the new screen takes the JSON path in intentFrom.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        val detailProduct = Intent(this, DetailsProductActivity::class.java)
        val json = Gson().toJson(productModel)
        detailProduct.putExtra(JSON_PRODUCT, json)
        detailProduct.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(detailProduct)
    }

    /**
     * Builds the variant selector with strDefault inserted at position 0. weight and totalPrice
     * are captured at this call, so later picks price against the values from this setData run.
     */
    private fun setDataSppiner(
        variant: String,
        listOfApply: Array<String>?,
        strDefault: String,
        drawable: Drawable,
        weight: String,
        totalPrice: Float
    ) {

        val list = listOfApply?.toMutableList()

        list?.add(0, strDefault)

        val adapter = list?.let { ApplySpinnerAdapter(this, it, drawable) }

        findViewById<Spinner>(R.id.apply_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,

                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Every pick, the prompt included, revalidates the add button, so choosing the
                    // prompt again disables it. Only real rows update variantDesc and the price
                    // line.
                    selecteditemSpinner = parent.getItemAtPosition(position).toString()
                    validateSpinner()
                    if (position != 0) {
                        variantDesc = selecteditemSpinner
                        when (variant) {
                            CORTE_1 -> {
                                val totalCut = Methods.getCalculateCut(
                                    selecteditemSpinner,
                                    weight.toFloat(),
                                    totalPrice,
                                    counterPieceGrammage.toInt(),
                                    isGrammage)
                                findViewById<TextView>(R.id.equivalence_product_tv).text = "${selecteditemSpinner} = ${Methods.getCurrencyFormat(totalCut)}"
                            }
                            CORTE_2 -> {
                                val totalCut = Methods.getCalculateCut(
                                    selecteditemSpinner,
                                    weight.toFloat(),
                                    totalPrice,
                                    counterPieceGrammage.toInt(),
                                    isGrammage)
                                findViewById<TextView>(R.id.equivalence_product_tv).text = "${selecteditemSpinner} = ${Methods.getCurrencyFormat(totalCut)}"
                            }
                            REBANADA -> {
                                val totalPieces = Methods.getCalclateGranel(
                                    totalPrice,
                                    counterPieceGrammage)
                                findViewById<TextView>(R.id.equivalence_product_tv).text = "${selecteditemSpinner} = ${Methods.getCurrencyFormat(totalPieces)}"
                            }
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
        findViewById<Spinner>(R.id.apply_spinner).adapter = adapter
        // Preselects position 2, which after the prompt row is "Maduro" in the ripeness list.
        if (variant == MADUREZ) {
            findViewById<Spinner>(R.id.apply_spinner).setSelection(2)
        }
    }

    /**
     * Adds a suggestion straight to the cart with quantity 1, no variant text and piece mode.
     */
    private fun sendPiece(productData: ProductModel) {
        productData.isCart = true
        val idProduct = productData.id
        presenterCart.postProductCart(
            tokenAlsuper,
            Methods.getDataAddProductCar(
                idProduct,
                1.0f,
                getSelectedStore()?.id.toString(),
                productData,"",false),
            this
        )
    }

    /**
     * Cart persistence is updated only from a non-empty cart, and an empty cart sets the badge to
     * 0. An item whose itemId matches the shown product restores its note, marks the product as in
     * the cart with the cart's unit, relabels the button and restores the counter. The loader is
     * dismissed in every case.
     */
    override fun getCounterShoppingCar(productsCartObject: ProductsCartObject) {
        val products = productsCartObject.items
        val jsonString = Gson().toJson(products)
        if (!products.isNullOrEmpty()) {
            setCarPersistance(jsonString)
            val productList = productsCartObject.items
            counterMenuShoppinCart(productList?.size?:0,this)
            productList?.forEach {
                val extraId = it.itemId
                if (extraId == productModelAux?.id) {
                    comment = it.comment
                    productModelAux?.isCart = true
                    productModelAux?.unit = it.unit
                    findViewById<MaterialButton>(R.id.add_product_btn).text = getString(R.string.update_shopping_car)
                    carPersistance(it)
                }
            }
        }else{
            counterMenuShoppinCart(0,this)
        }
        dismisLoader()
    }

    private fun carPersistance(item: ProductsCartModel) {
        // The unit is compared unchanged with the upper-cased GRANEL, and a null unit becomes an
        // upper-cased empty string. For bulk items the step is 50 and the counter is the quantity
        // times 1000, so 0.3 gives 300.
        if ((item.unit ?: EMPTY.uppercase()) == GRANEL.uppercase()) {
            findViewById<CounterView>(R.id.piece_counterview)?.setEquivalenceValue(50.0f)
            findViewById<CounterView>(R.id.piece_counterview)?.setUnitValue(getString(R.string.udm_gr))
            findViewById<CounterView>(R.id.piece_counterview)?.setCounterValue(item.quantity * 1000f)
        } else if ((item.unit ?: EMPTY.uppercase()) == CUARTO_PULGADA.uppercase()) {
            // Items with the CUARTO_PULGADA unit restore the quantity as given, as pieces with
            // step 1.
            findViewById<CounterView>(R.id.piece_counterview)?.setEquivalenceValue(1.0f)
            findViewById<CounterView>(R.id.piece_counterview)?.setUnitValue(getString(R.string.udm_pz))
            findViewById<CounterView>(R.id.piece_counterview)?.setCounterValue(item.quantity)
        } else if (item.unit == GRAMMAGE) {
            val grammage = item.quantity * 1000f
            val equivalence = item.weight * 1000f
            disableButtonUdm(findViewById(R.id.pieces_btn))
            this.isGrammage = true
            val udm = getString(R.string.udm_gr)
            changeQuantity(udm, grammage, equivalence, findViewById(R.id.peso_btn))
        }else if (item.unit.equals(PZA,true)) {
            if (Methods.isFloat(item.quantity)) {
                findViewById<CounterView>(R.id.piece_counterview)?.setCounterValue(item.quantity/item.weight)
                findViewById<CounterView>(R.id.piece_grammage_counterview)?.setCounterValue(item.quantity/item.weight)
            }
            else {
                findViewById<CounterView>(R.id.piece_counterview)?.setCounterValue(item.quantity)
                findViewById<CounterView>(R.id.piece_grammage_counterview)?.setCounterValue(item.quantity)
            }
            findViewById<CounterView>(R.id.piece_counterview)?.setEquivalenceValue(1.0f)
            findViewById<CounterView>(R.id.piece_counterview)?.setUnitValue(getString(R.string.udm_pz))
        }
    }

    override fun getCounterShoppingCarMessage(message: String) {

    }

    override fun productsResponse(productsModel: ProductsResponse) {
        // Builds the suggestions carousel from the search result; with no data the list receives a
        // null adapter.
        val adapter = productsModel.data?.data?.let { SectionsHomeItemssAdapter(TYPE_SECTION.FAVORITES,this, it,ArrayList(),null) }

        adapter?.setOnClickAddProduct { productData, i ->
            if (hasSession()){
                productData.isCart = true
                adapter.updateElement(i, productData)
                // The item is marked as in the cart before any choice. The unit drives the choice
                // only when a variant is set; with no variant, variantData is "" and the product
                // goes straight to sendPiece.
                val variantData : String? = if(productData.variant.isNullOrEmpty().not()){
                    productData.unit ?: EMPTY
                }else{
                    ""
                }
                // Bulk units, and piece units with MADUREZ or "NA", open the selection sheet;
                // other piece variants and unknown units are added at quantity 1.
                when (variantData?.lowercase()) {
                    GRANEL -> {
                        bottonSheetApplyBase(productData)
                    }
                    PZA -> {
                        when (productData.variant?.uppercase()) {
                            MADUREZ -> {
                                bottonSheetApplyBase(productData)
                            }
                            "NA" -> {
                                bottonSheetApplyBase(productData)
                            }
                            else ->{
                                sendPiece(productData)
                            }
                        }
                    }
                    // Quarter-inch products open the selector only for the two cut variants. Other
                    // variants send nothing and clear the cart mark.
                    CUARTO_PULGADA -> {
                        when (productData.variant?.uppercase()) {
                            CORTE_1 -> {
                                bottonSheetApplyBase(productData)
                            }
                            CORTE_2 -> {
                                bottonSheetApplyBase(productData)
                            }
                            else -> {
                                productData.isCart = false
                                adapter.updateElement(i, productData)
                            }
                        }
                    }
                    else -> sendPiece(productData)
                }
            }else logOut()
        }

        // Quantity changes in the carousel go straight to the cart update, with false as the last
        // argument.
        adapter?.setOnCounterValueChange { i, productModel ->
            val store = getSelectedStore()?.id.toString()
            val cartBody = Methods.updateQuantityProductCarCarrousel(
                productModel,
                store)
            presenterCart.updateQuantityShoppingCart(tokenAlsuper, cartBody, this,false)
        }

        // Opens a fresh detail screen for the tapped suggestion.
        adapter?.setOnClickDetailProduct { productModel, i ->
            goDetailActivity(productModel)
        }

        findViewById<RecyclerView>(R.id.suggest_rv).adapter = adapter
    }

    /**
     * A single-product result only closes the loader.
     */
    override fun productResponse(productsObject: ProductResponse) {
        dismisLoader()
    }

    override fun productsResponse(menssage: String) {
    }

    override fun prouctResponseOrquestation(
        response: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,carProdductList: ProductsCartObject?
    ) {
        dismisLoader()
    }

    /**
     * A response without data sends the user to the barcode screen with the not-found flag and
     * closes this one. Otherwise the list and favorite ids are kept for the remove dialogs, and
     * the merged product goes to setData.
     */
    override fun prouctByIdResponseOrquestation(
        response: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {
        if (response.data == null){
            startActivity(Intent(this, BarCodeActivity::class.java).putExtra(NOT_FOUND_PRODUCT,true))
            finish()
        }else{
            idList = Methods.getIdsFromMyList(listUser)
            idListFav = Methods.getIdsFromListFav(listFavorites)
            setData(Methods.getDataResponseProductDetail(response.data,listUser,listFavorites))
        }
        dismisLoader()
    }
    /**
     * Left empty because the variant spinner uses the listener set in setDataSppiner.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Stock checks from the cart presenter go through enableStock, so a false result disables both
     * increase buttons and the add button and shows the toast.
     */
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        enableStock(isStock)
    }
}
