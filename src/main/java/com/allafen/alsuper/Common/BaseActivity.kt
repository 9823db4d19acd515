/*
 * Supplies a base activity that screens extend for the toolbar, loaders and snackbars,
 * permissions, session and preference access, and logout. It also holds the dialogs and bottom
 * sheets for the shopping cart, order help and cancellation, service rating, shopping lists, and
 * the per-product options sheet. Most flows are asynchronous round trips: a method shows the
 * loader and calls one of the four presenters, and the presenter answers through a callback
 * overridden here, which dismisses the loader and updates whatever is open. Dialog state lives in
 * private fields that are written before the request and read in the callback, so each flow
 * depends on those fields being set first. Cart, store, token and user data are read from and
 * written to preferenceHelper as JSON through Gson.
 */
package com.allafen.alsuper.Common

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Common.Presenter.BasePresenter
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.Home.View.HomeSection
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.ShoppingCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import pub.devrel.easypermissions.EasyPermissions
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.OrderTracking.Factory.TypeStatusOrderPickup
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView
import android.graphics.Color
import android.view.MenuItem
import android.view.ViewGroup
import com.allafen.alsuper.Common.AlsuperApplication.Companion.preferenceHelper
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import android.view.ContextThemeWrapper
import android.widget.PopupMenu
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.setTextHTML
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.SplitCartAdapter
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.AddressToDelivery
import com.google.android.material.card.MaterialCardView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import android.os.Handler
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Carrousel.View.DetailRecomendationActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Orders.PromotionsActivity
import com.allafen.alsuper.Modules.Search.AdvancedFilterActivity
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.StoreByIdResponse
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.google.android.material.imageview.ShapeableImageView
import android.widget.RatingBar
import com.allafen.alsuper.Network.Models.Rate.RateModel
import java.util.ArrayList
import android.content.ActivityNotFoundException
import android.util.Log
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Extension.showDecoration
import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailFragment
import com.allafen.alsuper.Modules.Home.View.HomeFragment
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import com.allafen.alsuper.Modules.ShoppingList.Adapter.MyListAdapter
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ProductToList
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic
import com.google.android.material.textfield.TextInputEditText
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageButton
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import com.allafen.alsuper.Common.Extension.selectOffUdm
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Network.Models.Chat.ChatDTO
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel

/**
 * Implements the callback interfaces of the cart, rate, shopping list and base presenters and the
 * EasyPermissions callbacks, and takes its constants from AlSuperConstants, so every subclass gets
 * all the flows below without extra wiring. Each presenter is built with this activity as its
 * listener, so their answers come back into the overrides in this class.
 */
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants {

    /**
     * Process-wide flags shared by every instance. isOpenSheetCar is set to true when the cart
     * sheet hands off to NearbyShopsActivity and is reset to false whenever the cart sheet is
     * destroyed.
     */
    companion object {
        var isFirstLaunch = false
        var isOpenSheetCar = false
    }

    /**
     * Request code for the EasyPermissions batches. Results with any code other than the
     * call-permission code are forwarded to EasyPermissions in onRequestPermissionsResult.
     */
    private val RC_LOCATION_CONTACTS_PERM = 124
    private var secction: HomeSection = HomeSection.HOME
    /**
     * Licence value passed as the first argument of every ChatWindowConfiguration that
     * getChatWindowConfiguration builds.
     */
    private var LIVECHAT_SUPPORT_LICENCE_NR = "LIVECHAT_LICENCE_PLACEHOLDER"
    /**
     * Order type, status and id are written by sheetHelper and read later by cancelOrder and
     * requestCancelOrder, so the cancel dialog acts on the order whose help sheet was opened most
     * recently.
     */
    private var typeOrder: String = EMPTY
    private var statusOrder: String = EMPTY
    /**
     * Holds only the loader created by the latest showLoader call, and both dismisLoader overloads
     * act on this reference.
     */
    private var dialogLoading: LoadingDialog? = null
    private var adapterShopingCart: ShoppingCartAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var addListToCar: MaterialButton? = null
    /**
     * True while the product options sheet built by bottonSheetApplyBase is open. A successful
     * add-to-cart answer closes that sheet only when this flag is set.
     */
    private var isBottomShet = false
    private var nameListTil: TextInputLayout? = null
    private var createListBtn: MaterialButton? = null
    private var listTopicSpinner: Spinner? = null
    private var myListRecyclerview: RecyclerView? = null
    /**
     * Each presenter receives this activity as its listener, so its results arrive through the
     * overridden callbacks further down.
     */
    private var presenterCartBase: CartPresenter = CartPresenter(this)
    private var presenterBase: BasePresenter = BasePresenter(this)
    private var presenterRate: RatePesenter = RatePesenter(this)
    private val presenterShoppingList: ShoppingListPresenter = ShoppingListPresenter(this)
    /**
     * Read by fieldsComplete: the create-list button is enabled only when this is true and the
     * name field is filled.
     */
    var isTopicSelected = false
    private var positionItem = 0
    /**
     * Records the cart row whose note is being saved, so that the SUCCESS_ADD_COMMENT answer
     * updates that same row in the adapter.
     */
    private var positionComment = 0
    private var titleList = ""
    /**
     * Quantity the options sheet sends to the cart. It holds pieces or grams depending on
     * isGrammage, for example 1 piece or 250 grams.
     */
    private var counterPieceGrammage = 1f
    /**
     * Text of the current spinner row, including the prompt row at index 0. validateSpinner treats
     * the prompt texts as no selection.
     */
    private var selecteditemSpinner: String = EMPTY
    var topicName: String = ""
    private var viewShoppingCart: View? = null
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    /**
     * Inflated by bottonSheetApplyBase. The spinner, counter and price helpers below all read it,
     * so they must not run before that method has assigned it.
     */
    private lateinit var viewBottomShetApply: View
    private var idProduct = 0
    /**
     * Target list for adding a product. It is set either by tapping a row in myListResponse or by
     * listFavoritesResponse, and requestAddToFav reads it.
     */
    private var listId = 0
    private var orderId = 0
    /**
     * Product of the current list or favorite operation. updateAdaptersFavorites reports it back
     * to the screen named by favoritesFrom.
     */
    private var productModelApadrer: ProductModel = ProductModel()
    private var isSelectSpinner = false
    /**
     * True when the counter works in grams and false when it works in pieces. It selects both the
     * stock equivalence used by the counter and the price formula for cuts.
     */
    private var isGrammage = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Screen tag that decides which screen updateAdaptersFavorites notifies once a list response
     * arrives.
     */
    private var favoritesFrom: String = EMPTY
    private var variant: String = EMPTY
    private var variantDesc: String = EMPTY
    /**
     * Product weight as held by the options sheet. bottonSheetApplyBase and the pieces button
     * store it in grams (weight "0.25" gives 250), while the weight button stores the raw weight.
     */
    private var counterValue = 1f

    /**
     * Cart totals copied from the latest cart response. setPriceTotalProducts formats them and
     * compares ammountTotal with MINIMUM_AMOUNT.
     */
    private var ammountTotal = 0f
    private var subTotal = 0f
    private var iva = 0f
    private var discount = 0f
    private var costShipping = 0f
    private var totalWithShipping = 0f
    /**
     * Number of cart rows shown, which updateCounterShoppingCar passes to the badge of the calling
     * screen; it is 0 when the cart is empty.
     */
    private var totalProducts = 0

    /**
     * Star value of the rating sheet. It is reset to 0 whenever the sheet's listeners are set, and
     * read after sending to decide whether to ask for a store rating.
     */
    private var ratingServiceValue = 0f
    private var idProductAdapter = 0
    private var indexOrder: Int? = null
    /**
     * Rating options toggled on, kept in the order they were tapped. prepareViewShepsRate turns
     * them into valueRate.
     */
    private var listTypeRate = ArrayList<RateType>()
    private var valueRate: String = EMPTY

    /**
     * Last note written in a note dialog or in the options sheet. initVariablesApply clears it
     * each time a new options sheet opens.
     */
    private var comment = ""
    /**
     * Joins the selected rating option texts, so two options with texts A and B become "A, B".
     */
    private val separator: String = ", "

    /**
     * Public so code outside this class can reach the category image of the create-list dialog.
     * createList reassigns it each time it runs.
     */
    var imageCategory: ImageView? = null

    /**
     * Firebase handles for the order chat flow: auth performs the anonymous sign-in and db reads
     * the chat rooms.
     */
    private val auth: FirebaseAuth = Firebase.auth
    private var db: FirebaseFirestore = Firebase.firestore
    /**
     * Email of the current Firebase user, stored by initChat before the chat room is looked up.
     */
    private var user: String = EMPTY

    /**
     * EasyPermissions calls this when a requested batch is granted. For any request code it only
     * builds the fused location client.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Denials are ignored, so the location client is not built.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * True only when the stored integer is exactly 1. A missing key reads as 0 and gives false.
     */
    fun isShopper() = applicationContext.getSharedPreferences(PREFS_FILENAME, 0).getInt(USER_SHOPPER, 0) == 1

    /**
     * Up navigation is handled exactly like back, so a screen returns to whatever lies under it in
     * the task rather than to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * Installs the custom action bar layout first. Then, if the layout holds a toolbar with id
     * tool_bar, that toolbar becomes the support action bar. The title is written to both the
     * toolbar and the custom title view, and either view is skipped when it is missing.
     */
    fun initToolbar(title: String) {
        val actionBar = supportActionBar
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(R.layout.action_bar_layout)
        val toolbar: androidx.appcompat.widget.Toolbar? =
            findViewById(R.id.tool_bar)
        toolbar?.let {
            setSupportActionBar(it)
            it.title = title
        }
        val titleTV = findViewById<MaterialTextView>(R.id.title_action_bar)
        titleTV?.text = title
    }

    /**
     * Funcion que redirecciona al home de la app desde el toolbar
     */
    fun goToolbarHome() {
        // findViewById returns null on layouts without the home icon. The exception this causes in
        // setOnClickListener is caught, so screens without the icon keep working.
        try {
            findViewById<ImageView>(R.id.home_custom_iv).setOnClickListener {
                clearBackStack()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Funcion que oculta el icono de home del toolbar
     */
    fun disableGoToolbarHome() {
        // Unlike goToolbarHome this has no guard, so it must only be called on layouts that
        // contain home_custom_iv.
        findViewById<ImageView>(R.id.home_custom_iv).apply {
            visibility =ImageView.GONE
        }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK finishes every activity in the task before HomeActivity
     * starts, so pressing back from home leaves the app instead of returning here.
     */
    fun clearBackStack() {
        val intent = Intent(this,HomeActivity::class.java)
        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Builds the chat window settings from the licence, the given group, and the stored user's
     * name and email. When no user is stored, both identity fields are null.
     */
    fun getChatWindowConfiguration(groudId:String): ChatWindowConfiguration {
        return ChatWindowConfiguration(
            LIVECHAT_SUPPORT_LICENCE_NR,
            groudId,
            getUserData()?.name,
            getUserData()?.email,
            null
        )
    }

    /**
     * Signs out of Firebase through both the instance handle and the ktx handle, and out of the
     * Facebook login manager, so the next login starts without a cached provider session.
     */
    fun logOutSocial(){
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        Firebase.auth.signOut()
        val token: AccessToken? = AccessToken.getCurrentAccessToken()
        val isLogged: Boolean = token != null && !token.isExpired

    }

    /**
     * The server logout runs first because it needs the stored token and session state, which
     * cleanShared erases on the next line. The login screen is then started as a fresh task and
     * this activity is finished.
     */
    fun logOut() {
        AccountPresenter().logout(tokenAlsuper, hasSession())
        AlsuperApplication.preferenceHelper?.cleanShared()
        logOutSocial()
        startActivity(
            Intent(this,LoginCordinatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Non-cancelable message dialog: back presses and outside taps do nothing, and only the accept
     * button closes it.
     */
    fun showGenericDialog(title: String, message: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_message)
            .cornerRadius(15.0f)
        dialog.cancelable(false)
        val button: MaterialButton = dialog.findViewById(R.id.ok_btn)
        val titleTV: TextView = dialog.findViewById(R.id.title_message_tv)
        val messageTV: TextView = dialog.findViewById(R.id.message_tv)
        titleTV.text = title
        messageTV.text = message
        button.text = getString(R.string.accept)
        button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Stores one default payment method as JSON, checking in this order: a linked account with its
     * payer info, then the first saved card, then nothing. Missing fields become EMPTY. When cards
     * is non-null but empty, no branch writes and the previously stored method is kept. When both
     * account and cards are null, the stored method is set to EMPTY.
     */
    fun saveDefaultPayment(paymentsResponse: Cards) {
        if (paymentsResponse.account != null) {
            val gson = Gson()
            val payerId: String = paymentsResponse.account?.payer?.payerInfo?.payer_id ?: EMPTY
            val email =
                paymentsResponse.account?.payer?.payerInfo?.email ?: EMPTY
            val firstName =
                paymentsResponse.account?.payer?.payerInfo?.firstName ?: EMPTY
            val lastName =
                paymentsResponse.account?.payer?.payerInfo?.lastName ?: EMPTY
            val dataAccount =
                gson.toJson(getDataAccount(email, payerId, lastName, firstName))
            AlsuperApplication.preferenceHelper?.putPaymentMethod(dataAccount)
        } else if (paymentsResponse.cards != null) {
            if (paymentsResponse.cards.isNotEmpty()) {
                val gson = Gson()
                /**
                 * se elige la primera index
                 */
                val idCard: String = paymentsResponse.cards[0].id ?: EMPTY
                val brand: String =
                    paymentsResponse.cards[0].brand ?: EMPTY
                val lastDigit: String =
                    paymentsResponse.cards[0].lastDigits ?: EMPTY
                val dataCard: String =
                    gson.toJson(getDataCard(idCard, brand, lastDigit))
                AlsuperApplication.preferenceHelper?.putPaymentMethod(dataCard)
            }
        } else {
            AlsuperApplication.preferenceHelper?.putPaymentMethod(EMPTY)
        }
    }

    /**
     * Opens the help sheet for one order and remembers its type, status and id, so the cancel link
     * can judge and send the cancellation later. The sheet offers an external messaging app, live
     * chat with the client group, a phone call, the questions screen and the terms page.
     */
    fun sheetHelper(typeOrder:String,statusOrder:String,orderId:Int) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val view: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_bottom_helper,
            findViewById(R.id.bottom_sheet_ll)
        )

        this.typeOrder = typeOrder
        this.statusOrder = statusOrder
        this.orderId = orderId

        // Opens a chat in an external messaging app through its URI scheme, with a preset phone
        // number and greeting.
        view.findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("whatsapp://send?phone=+525550001234&text=Hola")
            startActivity(intent)

        }

        view.findViewById<ImageView>(R.id.ivChat).setOnClickListener {
            // Chat goes through goHelpCenter, which clears any earlier chat session first.
            goHelpCenter(GROUP_CLIENT)
        }

        // onCall asks for the call permission first when it is missing.
        view.findViewById<ImageView>(R.id.ivPhoneCall)
            .setOnClickListener { onCall() }

        view.findViewById<LinearLayout>(R.id.ll_questions_container).setOnClickListener {
            startActivity(Intent(this, QuestionsActivity::class.java))
        }

        view.findViewById<LinearLayout>(R.id.ll_terms_and_conditions).setOnClickListener {
            startActivity(Intent(this, LegalActivity::class.java).putExtra(LEGAL,
                TERM_CONIDITIONS))
        }

        view.findViewById<TextView>(R.id.cancel_order_tv).setOnClickListener {
            showDialogCancelOrder()
        }

        view?.let { dialog?.setContentView(it) }

        dialog?.show()
    }

    /**
     * Places the call directly when CALL_PHONE is granted. Otherwise it requests the permission
     * with code 52, and onRequestPermissionsResult calls onCall again once the user grants it, so
     * one tap ends in a call either way.
     */
    private fun onCall() {
        val permissions = Manifest.permission.CALL_PHONE
        if (ContextCompat.checkSelfPermission(this, permissions) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                52
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$PHONE_ALSUPER"))
            )

        }
    }

    /**
     * Reuses the location-not-found layout as a confirmation dialog: next_btn confirms and runs
     * cancelOrder, while the cancel and close buttons only dismiss.
     */
    private fun showDialogCancelOrder() {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_location_not_found)
            .cornerRadius(15.0f)
        dialog.cancelable(false)
        val button = dialog.findViewById<MaterialButton>(R.id.next_btn)
        val titleTV = dialog.findViewById<TextView>(R.id.title_message_tv)
        val messageTV = dialog.findViewById<TextView>(R.id.message_tv)
        titleTV.text = getString(R.string.cancel_order)
        messageTV.text = getString(R.string.order_cancel_message)
        button.setOnClickListener {
            cancelOrder()
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.cancel_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Uses the fields set by sheetHelper to decide whether the order may still be cancelled.
     * Pickup orders qualify only while PENDING, and shipping orders while PENDING or
     * SHOPPER_GOING_TO_BRANCH. Every other combination, including an unknown type, shows
     * order_not_cancel and sends no request. For example, a shipping order in
     * SHOPPER_GOING_TO_BRANCH is sent, while a pickup order past PENDING is refused locally.
     */
    private fun cancelOrder(){
        // Pickup statuses come from TypeStatusOrderPickup and shipping statuses from
        // TypeStatusOrder, so each order type is compared against the names of its own enum.
        if(typeOrder==TypeLocation.PICKUP.toString()){
                if (statusOrder==TypeStatusOrderPickup.PENDING.toString()) {
                    requestCancelOrder()
                } else {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.order_not_cancel)
                    )
                }
        } else if (typeOrder==TypeLocation.SHIPPING.toString()) {
            if (statusOrder==TypeStatusOrder.PENDING.toString() || statusOrder==TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString()) {
                requestCancelOrder()
            } else {
                showMessageSnackBar(
                    window.decorView.rootView,
                    getString(R.string.order_not_cancel)
                )
            }
        } else {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.order_not_cancel)
            )
        }
    }


    /**
     * The presenter answers through messageResponse, which dismisses the loader shown here and, on
     * SUCCESS_CANCEL_ORDER, returns to home after a delay.
     */
    private fun requestCancelOrder() {
        showLoader()
        presenterBase.putCancelOrder(tokenAlsuper, orderId)
    }

    /**
     * Same restart as clearBackStack: HomeActivity becomes the root of a cleared task.
     */
    private fun goHome(){
        val intent = Intent(this,HomeActivity::class.java)
        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Fills the nested card object of a fresh CardAssociate. saveDefaultPayment stores the JSON of
     * this object.
     */
    private fun getDataCard(idCard:String,branc:String,lastDigit:String):CardAssociate{
        val cardAssociate = CardAssociate()
        cardAssociate.card.id = idCard
        cardAssociate.card.brand = branc
        cardAssociate.card.lastDigits = lastDigit
        return cardAssociate
    }

    /**
     * Fills the nested payer info of a fresh PayerObj. saveDefaultPayment stores the JSON of this
     * object when the payment is a linked account.
     */
    private fun getDataAccount(email:String , payerId:String , lastName:String , firstName:String):PayerObj{
        val payerObj = PayerObj()
        payerObj.payer.payerInfo.email = email
        payerObj.payer.payerInfo.payer_id = payerId
        payerObj.payer.payerInfo.lastName = lastName
        payerObj.payer.payerInfo.firstName = firstName
        return payerObj
    }


    /**
     * Clears any previous chat session before starting the chat activity, so each opening begins a
     * new conversation with the given group and the current user's identity.
     */
    fun goHelpCenter(groudId: String) {
        val chatWindowActivity =
            ChatWindowActivity::class.java
        val intent = Intent(this, chatWindowActivity)
        ChatWindowView.clearSession(this)
        intent.putExtras(getChatWindowConfiguration(groudId).asBundle())
        startActivity(intent)
    }

    /**
     * Shows the up arrow. Taps on it reach onOptionsItemSelected as android.R.id.home, which
     * finishes the activity.
     */
    fun enableBack() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Funcion que muestra el loader
     */
    fun showLoader() {
        // Each call creates and shows a new dialog and overwrites dialogLoading, so a later
        // dismisLoader reaches only the dialog from the latest call. If showing throws, for
        // example after the state has been saved, the exception is swallowed and no loader
        // appears.
        try {
            dialogLoading = LoadingDialog()
            dialogLoading?.show(supportFragmentManager, "LoadingDialog")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * sobre charge de la funcion
     * Funcion que oculta el Loader
     */
    fun dismisLoader() {
        try {
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after
            // onSaveInstanceState. Nothing happens while the activity is finishing or before any
            // loader has been shown.
            if (dialogLoading != null && !isFinishing) {
                dialogLoading?.dismissAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * sobre charge de la funcion
     * Funcion que oculta el Loader
     */
    fun dismisLoader(callback: (dismiss: DialogFragment) -> Unit) {
        try {
            if (dialogLoading != null && !isFinishing) {
                // The callback is registered before dismissing so that it runs for this dismissal.
                dialogLoading?.setOnDismis(callback = callback)
                dialogLoading?.dismissAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Long snackbar anchored on the content view, with no action and default styling.
     */
    fun showMessage(message: String) {
        val root = findViewById<View>(android.R.id.content)
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Looks up android.R.id.content below the given view, so callers pass a root such as
     * window.decorView.rootView. If no content view is found, nothing is shown. The action label
     * only dismisses the snackbar.
     */
    fun showMessageSnackBar(view: View, message: String) {
        val root = view.findViewById<View>(android.R.id.content)
        if (root != null) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            snackbar.setAction(getString(R.string.snack_got_it)) {
                snackbar.dismiss()
            }
            snackbar.setBackgroundTint(ContextCompat.getColor(root.context, R.color.color_solid_identidad_as_azul))
            snackbar.setTextColor(Color.WHITE)
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }

    /**
     * Same styling as showMessageSnackBar but with no dismiss action.
     */
    fun showMessageSnackBarNoAction(view: View, message: String) {
        val root = view.findViewById<View>(android.R.id.content)

        if (root != null) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            snackbar.setBackgroundTint(ContextCompat.getColor(root.context, R.color.color_solid_identidad_as_azul))
            snackbar.setTextColor(Color.WHITE)
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }

    /**
     * Error variant of the styled snackbar: red background and no action.
     */
    fun showErrorMessageSnackBar(view: View, message: String) {
        val root = view.findViewById<View>(android.R.id.content)
        if (root != null) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            snackbar.setBackgroundTint(ContextCompat.getColor(root.context, R.color.rojo_error))
            snackbar.setTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }

    /**
     * Short, plain snackbar on the content view.
     */
    fun showErro(message: String) {
        val root = findViewById<View>(android.R.id.content)
        val snack = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
        snack.show()
    }

    /**
     * Home finishes the activity. Every item returns true, so a subclass with its own menu items
     * has to handle them by overriding this method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> {
            }
        }
        return true
    }

    /**
     * Builds the fused location client at once when every listed permission is already held.
     * Otherwise EasyPermissions asks for the whole batch with a rationale, and
     * onPermissionsGranted builds the client later if it is granted.
     */
    fun requestAllPermisions() {
        val permisions = arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE)
        if (EasyPermissions.hasPermissions(this, *permisions)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permisions)
                    , RC_LOCATION_CONTACTS_PERM, *permisions)
        }
    }

    /**
     * Same flow as requestAllPermisions without CALL_PHONE, so this path never asks for call
     * access.
     */
    fun requestPermisionsHome() {
        val permisions = arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE)

        if (EasyPermissions.hasPermissions(this, *permisions)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permisions), RC_LOCATION_CONTACTS_PERM, *permisions)
        }
    }

    /**
     * Parses the stored user JSON. A null or empty string gives null, because Gson returns null
     * for both. Malformed JSON falls back to a UserData with empty strings and false flags.
     */
    fun getUserData(): UserData? {
        return try {
            val userDataJson = preferenceHelper?.getUserData()
            Gson().fromJson(userDataJson, UserData::class.java)
        } catch (e: Exception) {
            UserData("", "", false, "", "", "", "", "", "", "", "", "", "", false, "")
        }
    }

    /**
     * Clears the pending product note once it has been posted to the cart.
     */
    fun setEmptyNoteProductPersistence() {
        preferenceHelper?.putIdProductNote(EMPTY)
        preferenceHelper?.putNoteProduct(EMPTY)
    }

    /**
     * Saves a note and product id to be posted after the product reaches the cart. The
     * SUCCESS_ADD_PRODUCT_TO_CAR branch of productCartMessageResponse reads both back and calls
     * requestAddNote.
     */
    fun setNoteProductPersistence(idProduct: String, comment: String) {
        preferenceHelper?.putNoteProduct(comment)
        preferenceHelper?.putIdProductNote(idProduct)
    }

    /**
     * Records which screen opened the cart, so updateCounterShoppingCar knows whose badge to
     * update.
     */
    fun setActivityShoppinCar(activity: String) {
        preferenceHelper?.putActivityShoppingCar(activity)
    }

    fun getActivityShoppingCar(): String? {
        return preferenceHelper?.getActivityShoppingCar()
    }

    fun updateUserData(userData: UserData?) {
        val json = Gson().toJson(userData)
        preferenceHelper?.putUserData(json)
    }

    /**
     * True only when a non-empty token is stored. A missing preferenceHelper or an empty token
     * means no session.
     */
    fun hasSession(): Boolean {
        val data = preferenceHelper?.tokenFirebase
        return !(data.isNullOrEmpty())
    }

    /**
     * Reads preferences on every access, so a token stored by setNewToken is used by the very next
     * request. Returns EMPTY when no token is stored.
     */
    val tokenAlsuper: String get() {
        return preferenceHelper?.tokenFirebase ?: EMPTY
    }

    fun getRefreshToken(): RefreshTokenModel {
        val model = RefreshTokenModel()
        model.refreshToken = preferenceHelper?.refreshToken
        return model
    }

    fun setNewToken(token: String) {
        preferenceHelper?.putTokenFirebase(token)
    }

    fun setSelectedStore(storeId: String) {
        preferenceHelper?.putSelectedStoreJSON(storeId)
    }

    /**
     * Parses the stored store JSON on every call and returns null when nothing is stored, which is
     * why callers read the id through ?.id.
     */
    fun getSelectedStore(): StoreModel? {
        val json = preferenceHelper?.getSelectedJSON()
        return Gson().fromJson(json, StoreModel::class.java)
    }

    fun getAddresDefault(): String? {
        return preferenceHelper?.addressJSON
    }

    fun getDeliveryNote(): String? {
        return preferenceHelper?.deliveryNote
    }

    fun setDeliveryNote(deliveryNote: String) {
        preferenceHelper?.putDeliveryNote(deliveryNote)
    }

    fun setCarPersistance(carPersistance: String) {
        preferenceHelper?.putCarPersistance(carPersistance)
    }

    /**
     * The TypeToken carries the generic element type, so Gson builds ProductsCartModel items
     * rather than maps. An empty stored string gives null.
     */
    fun getCarPersistance(): ArrayList<ProductsCartModel>? {
        val json = preferenceHelper?.getCarPersistance()
        return GsonBuilder().create().fromJson(json, object : TypeToken<ArrayList<ProductsCartModel>>() {}.type)
    }

    fun setTypeStore(typeStore: String) {
        preferenceHelper?.putTypeStore(typeStore)
    }

    fun getTypeStore(): String? {
        return preferenceHelper?.typeStore
    }

    fun getTypeorder(): String? {
        return preferenceHelper?.orderType
    }

    fun setCardClucbAlsuper(dataCardClubAlsuper: String) {
        preferenceHelper?.putDataClubAlsuper(dataCardClubAlsuper)
    }

    fun getCardClubAlsuper(): SaldoModel? {
        val json = preferenceHelper?.getDataClubAlsuper()
        return GsonBuilder().create().fromJson(json, SaldoModel::class.java)
    }

    /**
     * Code 52 is the call permission requested by onCall, which is retried only when the first
     * result is granted. Every other code goes to EasyPermissions, which dispatches to
     * onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 52) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCall()
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    /**
     * Entry point of the cart sheet. It first fetches the selected store, and storeByIdResponse
     * opens the sheet only when that store accepts the stored order type; otherwise the user is
     * sent to pick a store.
     */
    fun shoppingCartBottomSheet() {
        showLoader()
        presenterBase.getStoreById(tokenAlsuper, getSelectedStore()?.id.toString())
    }

    /**
     * Builds the cart sheet. The header shows the delivery address or the pickup store, then the
     * list and listeners are set up, and associateCarToBranch starts the request chain that fills
     * the list. Any exception while showing the sheet is swallowed.
     */
    private fun showShoppinCarBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewShoppingCart = LayoutInflater.from(this)
                .inflate(
                        R.layout.dialog_bottom_sheet_cart,
                        findViewById<ViewGroup>(R.id.bottom_sheet_ll)
                )

        // An order type other than SHIPPING or PICKUP leaves the header with the texts and icon
        // from the layout.
        when (preferenceHelper?.orderType) {
            TypeLocation.SHIPPING.toString() -> {
                viewShoppingCart?.findViewById<TextView>(R.id.pickup_address_tv)?.text = preferenceHelper?.addressDefault
                viewShoppingCart?.findViewById<TextView>(R.id.type_location_tv)?.text = getString(R.string.msj_send_to)
                viewShoppingCart?.findViewById<ImageView>(R.id.icon_type_order)?.setImageDrawable(resources?.getDrawable(R.drawable.ic_truck))
            }
            TypeLocation.PICKUP.toString() -> {
                viewShoppingCart?.findViewById<TextView>(R.id.pickup_address_tv)?.text = getSelectedStore()?.name
                viewShoppingCart?.findViewById<TextView>(R.id.type_location_tv)?.text = getString(R.string.msj_pickup_on)
                viewShoppingCart?.findViewById<ImageView>(R.id.icon_type_order)?.setImageDrawable(resources?.getDrawable(R.drawable.ic_icons_shop))
            }
        }

        viewShoppingCart?.findViewById<LinearLayout>(R.id.container_nearby_ll)?.isVisible(false)
        initRecyclerShoppingCart()
        initListenerShoppingCart()
        // The cart is tied to the address or branch before its products are read. Products are
        // requested only after the association succeeds, in productCartMessageResponse.
        associateCarToBranch()
        try {
            viewShoppingCart?.let { bottomSheetDialog?.setContentView(it) }
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Checks that the choice needed for the stored order type exists before associating. Shipping
     * needs a default address whose id is neither null nor 0, and pickup needs a store id other
     * than 0. A missing order type or choice shows a snackbar and the list is not loaded. An order
     * type that matches neither case does nothing.
     */
    private fun associateCarToBranch() {
        val orderType = AlsuperApplication.preferenceHelper?.orderType ?: EMPTY
        val address = getAddresDefault()
        val idBranchSelected = getSelectedStore()?.id
        val addressObject = Gson().fromJson(address, AddressModel::class.java)
        when {
            orderType.isNullOrEmpty() -> {
                showMessageSnackBar(
                    window.decorView.rootView,
                    getString(R.string.not_selected_shipping_or_pickup)
                )
            }
            orderType.equals(TypeLocation.SHIPPING.toString(), true) -> {
                if (addressObject?.id == 0 || addressObject?.id == null) {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.selected_address_default)
                    )
                } else {
                    associateAddressToCart()
                }
            }
            orderType.equals(TypeLocation.PICKUP.toString(), true) -> {
                if (idBranchSelected == 0) {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.not_selected_shipping_or_pickup)
                    )
                } else {
                    associateAddressToCart()
                }
            }
        }
    }

    /**
     * Shows the loader that the later cart responses dismiss. Success comes back as
     * ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES or ADDRES_TO_PICKUP_ASSOCIATE_SUCCES, and both reload
     * the cart.
     */
    private fun associateAddressToCart() {
        showLoader()
        val orderType = AlsuperApplication.preferenceHelper?.orderType
        if (orderType.equals(TypeLocation.SHIPPING.toString(), true)) {
            presenterCartBase.addAddressToDelivery(tokenAlsuper, getDataAddressToDelivery())
        } else if (orderType.equals(TypeLocation.PICKUP.toString(), true)) {
            presenterCartBase.addAddressToPickup(tokenAlsuper, getDataAddressToPickup())
        }
    }

    /**
     * Sends the selected branch and the default address id. When the stored address JSON parses to
     * null, the request object is returned with neither field set.
     */
    private fun getDataAddressToDelivery(): AddressToDelivery {
        val addressToDelivery = AddressToDelivery()
        val addresJSON = AlsuperApplication.preferenceHelper?.addressJSON
        val addressModel = Gson().fromJson(addresJSON, AddressModel::class.java)
        addressModel?.let {
            addressToDelivery.apply {
                branchId = getSelectedStore()?.id
                clientAddress = addressModel.id
            }
        }
        return addressToDelivery
    }

    /**
     * Pickup needs only the branch, so the client address stays unset.
     */
    private fun getDataAddressToPickup(): AddressToDelivery {
        val addressToPickup = AddressToDelivery()
        addressToPickup.apply {
            branchId = getSelectedStore()?.id
        }
        return addressToPickup
    }

    /**
     * Hides the drag handle and gives the cart list a vertical layout. The adapter is attached
     * later by the cart responses.
     */
    private fun initRecyclerShoppingCart() {
        viewShoppingCart?.findViewById<ImageView>(R.id.drop_status_bar)?.visibility = View.GONE
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.setHasFixedSize(true)
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.layoutManager =
            LinearLayoutManager(this)
    }

    /**
     * Asks for both the cart contents and the check of its items against the branch. The answers
     * reach the cart callbacks below, which rebuild the list and dismiss the loader.
     */
    private fun requestShoppingCarProductsOrq() {
        presenterCartBase.getProductsCartOrquestation(tokenAlsuper)
        presenterCartBase.verifyCartOrquestation(tokenAlsuper)
    }

    /**
     * A reply of UPDATE_REPLACE_PRODUCTS in productCartMessageResponse leads on to
     * PromotionsActivity.
     */
    private fun requestSubstituteAll() {
        showLoader()
        presenterCartBase.substituteAllCart(tokenAlsuper)
    }

    /**
     * Continue closes the sheet and then checks the adapter. Items without stock take priority
     * over items from another branch, and each case opens the split dialog with the matching
     * filter. With neither, the whole cart is substituted. Without a session the user goes to
     * NotLoggedActivity instead. The status card sets isOpenSheetCar before leaving for
     * NearbyShopsActivity.
     */
    private fun initListenerShoppingCart() {
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.setOnClickListener {
            if (hasSession()) {
                destroyShoppingCart()
                if (adapterShopingCart?.isNoStock() == true) {
                    showDialogItemDifferentBranch(adapterShopingCart?.getListProductsCar(), true)
                } else if (adapterShopingCart?.isProductOtherBranch() == true) {
                    showDialogItemDifferentBranch(adapterShopingCart?.getListProductsCar(), false)
                } else {
                    requestSubstituteAll()
                }
            } else {
                val intent = Intent(this, NotLoggedActivity::class.java)
                startActivity(intent)
            }
        }

        viewShoppingCart?.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            destroyShoppingCart()
        }

        viewShoppingCart?.findViewById<ImageButton>(R.id.options_ib)?.setOnClickListener {
            popupMenuOptions()
        }

        viewShoppingCart?.findViewById<MaterialCardView>(R.id.cart_status_cv)?.setOnClickListener {
            isOpenSheetCar = true
            destroyShoppingCart()
            startActivity(
                Intent(this, NearbyShopsActivity::class.java)
            )
        }
    }

    /**
     * Lists the items that block checkout, either those without stock or those from another
     * branch, and on continue deletes each of them from the cart. Substitution follows only if
     * some items remain. With 5 cart items of which 2 lack stock, both are deleted and
     * requestSubstituteAll runs; if all 5 are listed, nothing is substituted. A null itemsMap
     * counts as 0 items.
     */
    private fun showDialogItemDifferentBranch(
        itemsMap: ArrayList<ProductsCartModel>?,
        isNoStock: Boolean
    ) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_split_cart)
            .cornerRadius(literalDp = 15F)
        dialog.cancelable(false)

        val cancelBT = dialog.findViewById<MaterialButton>(R.id.cancel_different_branch_btn)
        val continueBT = dialog.findViewById<MaterialButton>(R.id.continue_different_branch_btn)
        val productsRV = dialog.findViewById<RecyclerView>(R.id.items_different_branch_rv)
        val closeIB = dialog.findViewById<ImageButton>(R.id.close_ib)
        val tittleTV = dialog.findViewById<TextView>(R.id.title_tv)
        val messageTV = dialog.findViewById<TextView>(R.id.message_tv)

        productsRV.setInitRecycler(this, 1)

        val itemsSplit = ArrayList<ProductsCartModel>()

        // Only the no-stock case replaces the title and message; the other-branch case keeps the
        // texts from the layout.
        if (isNoStock) {
            tittleTV.text = getString(R.string.ops_split)
            messageTV.text =
                getString(R.string.messages_stock_split)
                    .setTextHTML()
            itemsMap?.forEach { item ->
                if (item.isNoStock) {
                    itemsSplit.add(item)
                }
            }
        } else {
            itemsMap?.forEach { item ->
                if (item.isProductRepeat) {
                    itemsSplit.add(item)
                }
            }
        }

        val splitCartAdapter = SplitCartAdapter(this, itemsSplit)
        productsRV.adapter = splitCartAdapter

        cancelBT.setOnClickListener {
            dialog.dismiss()
        }

        continueBT.setOnClickListener {
            itemsSplit.forEach { item ->
                presenterCartBase.deleteProductSplit(tokenAlsuper, item.itemId.toString())
            }

            if (itemsSplit.size != (itemsMap?.size ?: 0)) {
                requestSubstituteAll()
            }
            dialog.dismiss()
        }

        closeIB.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The header item is disabled so that only the empty-cart entry responds. Choosing it sends
     * emptyCart without showing the loader.
     */
    private fun popupMenuOptions() {
        val wrapper = ContextThemeWrapper(this, R.style.menu_popup_rounded)
        val popupMenu =
            PopupMenu(wrapper, viewShoppingCart?.findViewById<ImageButton>(R.id.options_ib))
        popupMenu.menuInflater.inflate(R.menu.shopping_cart_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_options_shoppingcar).isEnabled = false
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_empty_shoppingcart -> {
                    presenterCartBase.emptyCart(tokenAlsuper)
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * The close button and every hand-off away from the sheet go through here, which keeps
     * isOpenSheetCar false once the sheet is closed.
     */
    private fun destroyShoppingCart() {
        isOpenSheetCar = false
        bottomSheetDialog?.dismiss()
    }

    /**
     * Note for a product that is not yet in the cart. Saving keeps the text in comment and stores
     * it in preferences with the product id, and the note is posted once the add-to-cart answer
     * arrives. The save button is enabled only while the field has text.
     */
    private fun dialogNote(data: ProductModel) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_fragment_note_shoppingcart)
            .cornerRadius(literalDp = 15F)

        dialog.cancelable(false)

        dialog.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            dialog.dismiss()
        }

        // This dismiss-only listener is replaced further down by the one that stores the note.
        dialog.findViewById<MaterialButton>(R.id.save_note_btn)?.setOnClickListener {
            dialog.dismiss()
        }

        val noteTIL = dialog.findViewById<TextInputLayout>(R.id.note_til)

        val saveNoteB = dialog.findViewById<MaterialButton>(R.id.save_note_btn)

        // Clears the error and allows saving only while a note is written
        noteTIL?.editText?.addTextChangedListener { text ->
            noteTIL.error = null
            saveNoteB?.isEnabled = !text.isNullOrEmpty()
        }

        // Prefilling triggers the watcher, so an existing comment enables save straight away.
        noteTIL?.editText?.setText(comment)

        saveNoteB?.setOnClickListener {
            val note = noteTIL?.editText?.text.toString()
            comment = note
            setNoteProductPersistence(data.id.toString(), note)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Edits the note of a cart row. Saving posts it with the row's item id, stores the position
     * and text for the SUCCESS_ADD_COMMENT answer, and updates the model immediately. Any edit
     * clears the error and enables save, including the prefill with the current comment.
     */
    private fun dialogNote(position: Int, data: ProductsCartModel){
        var comment = EMPTY
        var especialOptions = EMPTY
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_fragment_note_shoppingcart)
            .cornerRadius(literalDp = 15f)
        dialog.cancelable(false)
        dialog.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            dialog.dismiss()
        }
        // setOnClickListener replaces the previous listener, so the save handler set below is the
        // one that runs.
        dialog.findViewById<MaterialButton>(R.id.save_note_btn).setOnClickListener {
            dialog.dismiss()
        }

        val textInputLayout = dialog.findViewById<TextInputLayout>(R.id.note_til)
        val button = dialog.findViewById<MaterialButton>(R.id.save_note_btn)
        textInputLayout.editText?.addTextChangedListener {
            textInputLayout.error = null
            button.isEnabled = true
        }
        button.setOnClickListener {
            showLoader()
            comment = textInputLayout.editText?.text.toString()
            positionComment = position
            this.comment = comment
            presenterCartBase.addCommentsCart(tokenAlsuper, getDataItemProduct(data.itemId,comment,especialOptions))
            data.comment = comment
            if(especialOptions.isNotEmpty()){
                data.specialOptions = especialOptions
            }
            dialog.dismiss()
        }
        //Prefill with the current comment
        textInputLayout.editText?.setText(data.comment)
        dialog.show()
    }

    /**
     * Confirmation for removing one cart row, showing its description and image. Confirming shows
     * the loader and sends deleteProductCart with the row's item id.
     */
    private fun deleteDialog(position: Int, data: ProductsCartModel){
        val dialog = MaterialDialog(this)
            .title(R.string.delete)
            .message(R.id.delete_text, "\u00bfEst\u00e1 seguro de eliminar el producto?")
            .customView(R.layout.dialog_fragment_delete)
            .cornerRadius(literalDp = 15f)
        dialog.cancelable(false)
        dialog.findViewById<MaterialButton>(R.id.cancel_btn).setOnClickListener {
            dialog.dismiss()
        }
        // Replaced below by the listener that sends the deletion.
        dialog.findViewById<MaterialButton>(R.id.acept_btn).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.message_dialog_tv).text = data.description
        dialog.findViewById<ImageView>(R.id.imagenProduct).setImageFromUrl(data.imageCard)
        dialog.findViewById<MaterialButton>(R.id.acept_btn).setOnClickListener {
            showLoader()
            presenterCartBase.deleteProductCart(tokenAlsuper,data.itemId.toString())
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows or hides the list and its footer together.
     */
    private fun shoppingCartVisibility(isVisible: Boolean){
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.isVisible(isVisible)
        viewShoppingCart?.findViewById<LinearLayout>(R.id.sub_footer_ll)?.isVisible(isVisible)
    }

    /**
     * The empty state is the reverse of the footer: showing it hides the totals and disables
     * continue, and hiding it does the opposite.
     */
    private fun emptyShoppingCartVisibility(isVisible: Boolean){
        viewShoppingCart?.findViewById<LinearLayout>(R.id.empty_shoppingcart_ll)?.isVisible(isVisible)
        viewShoppingCart?.findViewById<LinearLayout>(R.id.sub_footer_ll)?.isVisible(isVisible.not())
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.isEnabled = isVisible.not()
    }

    /**
     * Builds the comment request for one cart item at the selected branch with quantity 0. With no
     * selected store, the branch id is the text produced by toString on null.
     */
    private fun getDataItemProduct(itemId: Int,comment: String,especialOptions: String): ItemsCommentsQuantity{
        var selectedBranch = getSelectedStore()
        return ItemsCommentsQuantity(itemId,comment,especialOptions,0f,selectedBranch?.id.toString(),"","")
    }

    /**
     * Wires the adapter callbacks each time a new adapter is built. Add-to-list opens the list
     * dialog tagged DETAIL_PRODUCT_LIST_ACTIVITY, delete and note open their dialogs for the row,
     * counter changes post the new quantity, and taps open the product detail.
     */
    private fun initListenersAdapter() {
        adapterShopingCart?.apply{
            buttonAddListClickCallback = { _, data ->
                idProduct = data?.itemId ?: 0
                val dataProduct = Methods.convertProductsCartModelToProductModel(data)
                dataProduct?.let {
                    dialogListBase(it,DETAIL_PRODUCT_LIST_ACTIVITY) }
            }
            buttonDeleteClickCallback = {
                    pos,data->
                positionItem = pos
                data?.let {
                    deleteDialog(pos,it)
                }
            }

            buttonNoteClickCallback = {
                    pos,data ->
                idProduct = data?.itemId ?: 0
                data?.let {
                    dialogNote(pos,data)
                }
            }

            setOnCounterValueChange{ _ , data ->
                putQuantityProduct(data)
            }

            setOnDetailItem {
                goDetailItemCar(it)
            }
        }
    }

    /**
     * Closes the cart sheet first, then opens the detail screen with the product converted to
     * ProductModel JSON and tagged as coming from the home fragment.
     */
    private fun goDetailItemCar(productsCartModel: ProductsCartModel) {
        destroyShoppingCart()
        val dataProduct = Methods.convertProductsCartModelToProductModel(productsCartModel)
        val intent = Intent(this, DetailsProductActivity::class.java)
        val json = Gson().toJson(dataProduct)
        intent.putExtra(JSON_PRODUCT, json)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    /**
     * Sends the new quantity for the selected branch. A SUCCESS_UPDATE_TO_CAR answer reloads the
     * cart.
     */
    private fun putQuantityProduct(data: ProductsCartModel) {
        val selectedBranch = getSelectedStore()?.id.toString()
        presenterCartBase.updateQuantityShoppingCart(tokenAlsuper,Methods.updateQuantityProductCar(data, selectedBranch),this,true)
    }

    /**
     * Shows the subtotal, shipping and total, then gates continue on the minimum amount, labelling
     * the button either with continue or with the amount still missing.
     */
    private fun setPriceTotalProducts(){
        viewShoppingCart?.findViewById<TextView>(R.id.total_cart_tv)?.text = Methods.getCurrencyFormat(subTotal)
        viewShoppingCart?.findViewById<TextView>(R.id.cost_shipping_tv)?.text = Methods.getCurrencyFormat(costShipping)
        viewShoppingCart?.findViewById<TextView>(R.id.total_resume_tv)?.text = Methods.getCurrencyFormat(totalWithShipping)
        // Only a total strictly above MINIMUM_AMOUNT enables continue. With a minimum of 300 and a
        // total of 250 the button shows 50 and stays disabled; a total equal to the minimum shows
        // 0 and is also disabled.
        if(ammountTotal > MINIMUM_AMOUNT){
            viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.text = getString(R.string.continuee)
            minimumAmountValid(true)
        }else{
            val missingAmount = MINIMUM_AMOUNT - ammountTotal
            viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.text = Methods.getCurrencyFormatAmmountMin(this@BaseActivity,missingAmount)
            minimumAmountValid(false)
        }
    }

    private fun minimumAmountValid(value: Boolean) {
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.isEnabled = value
    }

    /**
     * Single dispatcher for cart presenter messages. Association successes and quantity updates
     * reload the cart. A null cart empties the stored cart and shows the empty state. Unmatched
     * messages are shown as a snackbar. A SPLIT_DELETE message does nothing, so deleting split
     * items produces no snackbar and leaves the loader as it is.
     */
    override fun productCartMessageResponse(message: String) {
        if(message == DATA_NULL){
            dismisLoader()
        }else if (message == ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES){
            requestShoppingCarProductsOrq()
        }else if(message == ADDRES_TO_PICKUP_ASSOCIATE_SUCCES){
            requestShoppingCarProductsOrq()
        }else if(message == DATA_NULL_CAR){
            dismisLoader()
            setCarPersistance(EMPTY)
            emptyShoppingCartVisibility(true)
            minimumAmountValid(false)
        }else if(message == UPDATE_REPLACE_PRODUCTS){
            dismisLoader()
            startActivity(Intent(this,PromotionsActivity::class.java))
        } else if(message == "BLOCKED"){
            // BLOCKED ends the session through the full logout.
            logOut()
        } else if (message == SUCCESS_UPDATE_TO_CAR){
            requestShoppingCarProductsOrq()
        }else if(message == SUCCESS_ADD_PRODUCT_TO_CAR){
            // After an add from the options sheet, this closes that sheet if it is still open,
            // reloads the cart, and then posts any note that dialogNote saved for the added
            // product.
            dismisLoader()
            if (isBottomShet)bottomSheetDialogApply?.let { destroyBottomShetBase(it) }
            requestShoppingCarProductsOrq()
            val note = AlsuperApplication.preferenceHelper?.noteProduct
            if (!note.isNullOrEmpty()){
                val id = AlsuperApplication.preferenceHelper?.idProductNote
                // The id was stored with toString, so a missing id arrives as the text null and is
                // skipped.
                if (id != null&& id !="null"){
                    requestAddNote(id.toInt(),note)
                }
            }
        }else if(message == SUCCESS_ADD_COMMENT){
            dismisLoader()
            setEmptyNoteProductPersistence()
            // Updates the row at positionComment with the saved comment; the note dialog sets both
            // before sending its request.
            viewShoppingCart?.rootView?.let { showMessageSnackBar(it,message) }
            adapterShopingCart?.upateComment(comment,positionComment)
        }else if (message == "SPLIT_DELETE"){
        } else{
            dismisLoader()
            showMessageSnackBar(window.decorView.rootView,message)
        }
    }


    /**
     * Posts a comment for a cart item at the selected branch without showing the loader.
     */
    fun requestAddNote(idProduct: Int, comment: String){
        val itemCart = getDataItemProduct(idProduct,comment,"")
        presenterCartBase.addCommentsCart(tokenAlsuper,itemCart)
    }


    private fun goSelectStore() {
        val i = Intent(this, NearbyShopsActivity::class.java)
        startActivity(i)
    }

    /**
     * Logs the remove-from-cart event and reloads the cart; isDelete is not consulted.
     */
    override fun productCartMessageResponse(isDelete: Boolean) {
        RegisterEvent().registerEvent(EVENT_REMOVE_FROM_CART,EVENT_REMOVE_FROM_CART)
        requestShoppingCarProductsOrq()
    }


    /**
     * Refreshes the sheet from a plain cart answer. Non-empty items are stored as JSON, a new
     * adapter is attached and the totals are copied. An empty or null list clears storage and
     * shows the empty state. In both cases the badge is updated and the loader dismissed. Here
     * totalProducts is the raw item count, before any removal of duplicates.
     */
    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        val items = productsCartObject.items
        if (!items.isNullOrEmpty()){
            val itemsCar = Gson().toJson(items)
            setCarPersistance(itemsCar)
            emptyShoppingCartVisibility(false)
            shoppingCartVisibility(true)
            adapterShopingCart = ShoppingCartAdapter(this,items)
            viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.adapter = adapterShopingCart
            initListenersAdapter()
            ammountTotal = productsCartObject.total
            subTotal = productsCartObject.subtotal
            iva = productsCartObject.iva
            discount = productsCartObject.discount
            costShipping = productsCartObject.shipping
            totalProducts = productsCartObject.items?.size ?: 0
            totalWithShipping = productsCartObject.totalWithShipping
            setPriceTotalProducts()

        }else{
            totalProducts = 0
            emptyShoppingCartVisibility(true)
            shoppingCartVisibility(false)
            setCarPersistance(EMPTY)
        }
        updateCounterShoppingCar()
        dismisLoader()
    }


    /**
     * The verify answer on its own only closes the loader; verification results are applied in
     * responseCarOrquestation.
     */
    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {
        dismisLoader()

    }

    /**
     * Merges the cart with its verification. When every item is OK, each one is marked as not
     * repeated. When some items do not exist at the branch, items whose itemId matches a
     * verification sku are flagged isProductRepeat, and those matching a no-stock sku are flagged
     * isNoStock; these flags drive the continue checks. Any other verification message leaves the
     * list empty, so the empty state is shown.
     */
    override fun responseCarOrquestation(carResponse: ProductsCartObject, splitResponse: VerifyCartObj) {
        var listCarResultSplit = ArrayList<ProductsCartModel>()
        when(splitResponse.message){
            ITEMS_OK_VERIFY_CAR ->{
                carResponse.items?.let {listCar ->
                    listCar.forEach { productCar ->
                        productCar.isProductRepeat = false
                        listCarResultSplit.add(productCar)
                    }
                }
            }

            ITEMS_NOT_EXIST_VERIFY_CAR ->{
                carResponse.items?.let { listCar ->
                    listCar.forEach {productCar ->
                        splitResponse.items?.forEach{productSplit ->
                            if (productCar.itemId == productSplit.sku){
                                productCar.isProductRepeat = true
                            }
                        }

                        splitResponse.noStock?.forEach { productNoStock ->
                            if (productCar.itemId == productNoStock.sku){
                                productCar.isNoStock = true
                            }
                        }
                    }
                }
                // The flags were set on the response's own objects, so the response list is used
                // directly.
                listCarResultSplit = carResponse.items ?: ArrayList<ProductsCartModel>()
            }
        }
        // Keeps the first product for each itemId
        val setItems = java.util.HashSet<Any?>()
        // For itemIds 7, 9, 7 the list shown is 7, 9 and the badge counts 2.
        val listResetShoppingCar = listCarResultSplit.filter { setItems.add(it.itemId) }


        if (listResetShoppingCar.isNotEmpty()){
            val itemsCar = Gson().toJson(listResetShoppingCar)
            setCarPersistance(itemsCar)
            emptyShoppingCartVisibility(false)
            shoppingCartVisibility(true)
            adapterShopingCart = ShoppingCartAdapter(this,ArrayList(listResetShoppingCar))
            viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.adapter = adapterShopingCart
            initListenersAdapter()
            ammountTotal = carResponse.total
            subTotal = carResponse.subtotal
            iva = carResponse.iva
            discount = carResponse.discount
            costShipping = carResponse.shipping
            // Counts the entries of the list shown, one per itemId.
            totalProducts = listResetShoppingCar.size
            totalWithShipping = carResponse.totalWithShipping
            setPriceTotalProducts()

        }else{
            totalProducts = 0
            emptyShoppingCartVisibility(true)
            shoppingCartVisibility(false)
            setCarPersistance(EMPTY)
        }
        updateCounterShoppingCar()
        dismisLoader()

    }


    /**
     * Opens the cart sheet only when the store accepts the stored order type: pickup needs
     * acceptPickup to be true and shipping needs acceptDelivery to be true. A null flag, a refusal
     * or any other order type sends the user to NearbyShopsActivity.
     */
    override fun storeByIdResponse(storeByIdResponse: StoreByIdResponse) {

        val type = AlsuperApplication.preferenceHelper?.orderType
        val acceptPickup = storeByIdResponse.data?.store?.acceptPickup


        val acceptDelivery = storeByIdResponse.data?.store?.acceptDelivery
        dismisLoader()
        when (type){
            TypeLocation.PICKUP.toString() ->{
                if (acceptPickup == true) showShoppinCarBottomSheet() else goSelectStore()
            }
            TypeLocation.SHIPPING.toString() ->{
                if (acceptDelivery == true) showShoppinCarBottomSheet() else goSelectStore()
            }
            else ->{
                goSelectStore()
            }
        }
    }

    /**
     * Answer to the cancel request. Success shows a confirmation and returns home after 1800 ms,
     * which leaves time to read the snackbar. Any other message is shown as it is, and the loader
     * is dismissed in both cases.
     */
    override fun messageResponse(message: String) {
        if (message == SUCCESS_CANCEL_ORDER){
            showMessageSnackBar(window.decorView.rootView,getString(R.string.order_cancel_success))
            Handler().postDelayed({
                goHome()
            },1800)
        }else{
            showMessageSnackBar(window.decorView.rootView,message)
        }
        dismisLoader()
    }



    /**
     * Pushes totalProducts to the badge of the screen recorded by setActivityShoppinCar, through
     * that screen's static method. A screen that was never recorded, or an unknown one, gets no
     * update.
     */
    private fun updateCounterShoppingCar() {
        when(getActivityShoppingCar()){
            HOME_ACTIVITY ->{
                // For home, the count is passed to setCountFb and nav_home is reselected.
                HomeActivity.setCountFb(totalProducts)
                HomeActivity.bottomNavigation?.selectedItemId = R.id.nav_home
            }
            DETAIL_PRODUCT_ACTIVITY ->{
                DetailsProductActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_CARROUSEL_ACTIVITY ->{
                DetailCarrouselActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_RECOMENDATION_ACTIVITY ->{
                DetailRecomendationActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_FILTER ->{
                AdvancedFilterActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DEPARTMENT_DETAIL_ACTIVITY ->{
                DepartmentDetailActivity.counterMenuShoppinCart(totalProducts,this)
            }
            DETAIL_SEARCH_DEPARTMENT ->{
                SearchDetailActivity.counterMenuShoppinCart(totalProducts,this)
            }
        }
    }


    private fun reloadHome(){
        val sectionHome = HomeSection.HOME
    }



    /**
     * Opens the rating sheet for an order. Pickup orders hide the avatar and use the picker title;
     * other orders show the avatar and the shopper title. The listeners are set before the view
     * becomes the sheet content.
     */
    fun rateOrderSheet(
        name: String,
        urlAvatarshopper: String,
        orderId: Int,
        position: Int,
        orderType: String
    ){
        val bottomSheetDialogRate = BottomSheetDialog(this,R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_seheet_rate,findViewById(R.id.bottom_sheet_ll))

        indexOrder = position

        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).visibility = if (orderType == TypeLocation.PICKUP.toString()) View.GONE else View.VISIBLE
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).setImageFromUrl(urlAvatarshopper)
        val titleTextView = view.findViewById<TextView>(R.id.title_rate_tv)
        if(orderType == TypeLocation.PICKUP.toString()){
            titleTextView.text = getString(R.string.rate_to_picker)
        }else{
            titleTextView.text = getString(R.string.rate_to_shopper)
        }
        view.findViewById<TextView>(R.id.name_service_tv).text = Methods.getFormatRateNameService(this,name)
        initListenerRateSheet(view,bottomSheetDialogRate,orderId)
        bottomSheetDialogRate.setContentView(view)
        bottomSheetDialogRate.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogRate.show()
    }

    /**
     * Connects the star bar, the six option toggles, send and skip. Each rating change swaps the
     * option texts for its band (1-2, 3, 4 or 5), enables send and shows the options once the
     * rating is above 0, and stores the rating. Send requires a rating above 0 and at least one
     * selected option; otherwise a snackbar asks the user to complete the data.
     */
    private fun initListenerRateSheet(bottomSheetView: View, bottomSheetDialog: BottomSheetDialog?, orderId: Int) {
        // Remembers whether the previous rating was 4 or 5, so leaving that band also clears the
        // choices.
        var isExtraOption = false
        val close = bottomSheetView.findViewById<ImageButton>(R.id.close_ib)
        close?.setOnClickListener {
            bottomSheetDialog?.let { destroyRateSheet(it) }
        }
        val extraDescription = bottomSheetView.findViewById<TextInputLayout>(R.id.extra_description_et)
            .editText?.text ?: EMPTY
        ratingServiceValue = 0F
        bottomSheetView.findViewById<RatingBar>(R.id.rating_service_bar)
            .setOnRatingBarChangeListener { _, rating, _ ->
                // Selected options are reset when entering or leaving the 4-5 star range
                when {
                    // Going from 2 to 3 keeps the choices, because both bands use the same texts,
                    // while 2 to 4 or 4 to 2 clears them.
                    rating.toInt() in 4..5 || isExtraOption -> {
                        valueRate = EMPTY
                        listTypeRate.clear()
                        prepareViewShepsRate(bottomSheetView, listTypeRate)
                    }
                }
                // A rating of 0 matches no band and leaves the texts as they were.
                when (rating.toInt()) {
                    in 1..2 -> {
                        isExtraOption = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_one)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                    in 3..3 -> {
                        isExtraOption = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_two)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                    in 4..4 -> {
                        isExtraOption = true
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_three)
                        setDataRatingFourOption(bottomSheetView)
                    }
                    in 5..5 -> {
                        isExtraOption = true
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_four)
                        setDataRatingFiveOption(bottomSheetView)
                    }
                }
                bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).isEnabled =
                    rating > 0
                bottomSheetView.findViewById<LinearLayout>(R.id.question_two)
                    .isVisible(rating > 0)
                ratingServiceValue = rating
            }

        // Each option button toggles its entry in listTypeRate and then rebuilds the highlighted
        // buttons and valueRate.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_ONE)) listTypeRate.remove(RateType.OPTION_RATE_ONE)
            else listTypeRate.add(RateType.OPTION_RATE_ONE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_TWO)) listTypeRate.remove(RateType.OPTION_RATE_TWO)
            else listTypeRate.add(RateType.OPTION_RATE_TWO)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_THREE)) listTypeRate
                .remove(RateType.OPTION_RATE_THREE)
            else listTypeRate.add(RateType.OPTION_RATE_THREE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_FOUR)) listTypeRate
                .remove(RateType.OPTION_RATE_FOUR)
            else listTypeRate.add(RateType.OPTION_RATE_FOUR)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_FIVE)) listTypeRate
                .remove(RateType.OPTION_RATE_FIVE)
            else listTypeRate.add(RateType.OPTION_RATE_FIVE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_SIX)) listTypeRate
                .remove(RateType.OPTION_RATE_SIX)
            else listTypeRate.add(RateType.OPTION_RATE_SIX)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        // The rating, the joined option texts and the extra text form the request body.
        bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).setOnClickListener {
            val dataRating = RateModel().apply {
                rating = ratingServiceValue
                preComment = valueRate
                extraComment = extraDescription.toString()
            }
            when {
                ratingServiceValue > 0 && !valueRate.isNullOrEmpty() -> {
                    requesPostRate(bottomSheetDialog, dataRating, orderId)
                }
                else -> showMessageSnackBar(
                    bottomSheetView.rootView,
                    getString(R.string.complete_data_msj)
                )
            }

        }
        // Skipping only closes the sheet; nothing is sent.
        bottomSheetView.findViewById<MaterialButton>(R.id.skip_rate_btn).setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Option texts shared by the 1-2 and 3 bands, with all six options visible.
     */
    private fun setDataRatingOneOptions(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_one)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_two)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_three)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_four)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_five)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .text = getString(R.string.rate_question_option_six)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.VISIBLE
    }

    /**
     * Option texts for 4 stars, with all six options visible.
     */
    private fun setDataRatingFourOption(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_seven)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_eigth)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_nine)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_ten)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_eleven)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .text = getString(R.string.rate_question_option_twelve)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.VISIBLE
    }

    /**
     * Five stars offers five options; the sixth button is hidden.
     */
    private fun setDataRatingFiveOption(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_thirteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_fourteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_fifteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_sixteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_seventeen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.GONE
    }

    /**
     * Closes the sheet before sending. The answer arrives in responseRate, which dismisses the
     * loader.
     */
    private fun requesPostRate(bottomSheetDialog: BottomSheetDialog?, dataRating: RateModel, orderId: Int) {
        bottomSheetDialog?.let { destroyRateSheet(it) }
        showLoader()
        presenterRate.postRate(tokenAlsuper, dataRating, orderId)
    }

    private fun destroyRateSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Turns every option off, then back on for each entry of listTypeRate, collecting the button
     * texts in that order and joining them into valueRate. With options three and then one
     * selected, valueRate is the third text, a comma and a space, and then the first text. An
     * empty list gives an empty valueRate, which blocks sending.
     */
    private fun prepareViewShepsRate(
        bottomSheetView: View,
        listTypeRate: ArrayList<RateType>
    ) {
        var list = ArrayList<String>()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
        this.valueRate = EMPTY
        for (i in listTypeRate) {
            Log.d("rate_type",i.name)
            when(i){
                RateType.OPTION_RATE_ONE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).text.toString())
                }
                RateType.OPTION_RATE_TWO ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).text.toString())
                }
                RateType.OPTION_RATE_THREE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).text.toString())
                }
                RateType.OPTION_RATE_FOUR ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).text.toString())
                }
                RateType.OPTION_RATE_FIVE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).text.toString())
                }
                RateType.OPTION_RATE_SIX ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).text.toString())
                }
                else ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
                }
            }
        }
        this.valueRate = list.joinToString(separator,transform = {"$it"})
    }

    /**
     * Shows the success sheet and, 1000 ms later, closes it and either asks for a store rating or
     * goes back.
     */
    fun rateOrderSuccesSheet() {
        try {
            val bottomSheetView = LayoutInflater.from(this).inflate(
                R.layout.dialog_bottom_seheet_rate_succes,
                findViewById<ViewGroup>(R.id.bottom_sheet_ll)
            )
            val rateSuccesDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val handler = Handler()
            handler.postDelayed({
                this.destroyRateSuccesSheet(rateSuccesDialog)

                // The store prompt appears only when the app has not been marked as rated and the
                // service got more than 3 stars, that is 4 or 5. Every other case runs
                // onBackPressed.
                if (AlsuperApplication.preferenceHelper?.isRatingApp == false) {
                    if (this.ratingServiceValue > 3F) {
                        this.ratingApp()
                    }else onBackPressed()
                }else onBackPressed()
            }, 1000)
            // The success sheet uses its own dialog, so the cart sheet is left untouched.
            bottomSheetView?.let { rateSuccesDialog.setContentView(it) }
            rateSuccesDialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
            rateSuccesDialog.show()
            rateSuccesDialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
            rateSuccesDialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Store rating prompt in which every choice dismisses the dialog and finishes the activity.
     * Rate opens the store page for this package and records firstRating. The already-rated button
     * is visible only when firstRating is set and isRatingApp is false, and tapping it records
     * isRatingApp so the prompt is not offered again.
     */
    private fun ratingApp() {
        try {
            MaterialDialog(this)
                .customView(R.layout.dialog_rating_app).apply {
                    cornerRadius(15F)
                    cancelable(false)

                    val btnNo = findViewById<MaterialButton>(R.id.rated_btn)
                    val btnYes = findViewById<MaterialButton>(R.id.rate_btn)
                    val btnNext =
                        findViewById<MaterialButton>(R.id.cancel_btn)
                    val btnBack = findViewById<ImageButton>(R.id.close_dialog_1)
                    if (AlsuperApplication.preferenceHelper?.firstRating == true) {
                        btnNo.visibility = if (AlsuperApplication.preferenceHelper?.isRatingApp != false) View.GONE
                        else View.VISIBLE
                    } else btnNo.visibility = View.GONE

                    btnYes.setOnClickListener {
                        val myAppLinkToMarket = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this@BaseActivity.packageName)
                        )
                        // A device with no app for the market URL throws
                        // ActivityNotFoundException, which is swallowed, and firstRating is then
                        // not recorded.
                        try {
                            this@BaseActivity.startActivity(myAppLinkToMarket)
                            AlsuperApplication.preferenceHelper?.putFirstRating(true)
                        } catch (e: ActivityNotFoundException) {
                        }
                        this.dismiss()
                        finish()
                    }
                    btnNo.setOnClickListener {
                        AlsuperApplication.preferenceHelper?.putIsRatingApp(true)
                        this.dismiss()
                        finish()
                    }
                    btnNext.setOnClickListener {
                        this.dismiss()
                        finish()
                    }
                    btnBack.setOnClickListener {
                        this.dismiss()
                        finish()
                    }
                }.show()
        }catch (e: Exception){

        }
    }

    private fun destroyRateSuccesSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Success opens the success sheet. The failure text and any other message are shown as
     * messages, and the loader is dismissed in every case.
     */
    override fun responseRate(message: String) {
        try {
            when (message) {
                SUCCESS_SET_RATING -> {
                    this.rateOrderSuccesSheet()
                }
                failRequestMessage -> this.showMessage(failRequestMessage)
                else -> this.showMessage(message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        this.dismisLoader()
    }

    /**
     * Adds several products to one list. The lists are requested first; myListResponse fills the
     * recycler and enables add once a list is tapped. Add sends one request per product, each
     * reading productModelApadrer as it was set just before, so afterwards the field holds the
     * last product.
     */
    fun dialogListBase(product: ArrayList<ProductModel>, fromFavorites: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_like).apply {
                cornerRadius(15F)
            }
        this.requestListOrquestation()
        dialog.cancelable(false)
        this.addListToCar = dialog.findViewById(R.id.add_product_to_list_btn)
        val addNewListToCar: MaterialButton? = dialog.findViewById(R.id.new_list_btn)
        val backDialog: ImageButton? = dialog.findViewById(R.id.close_message_ib)
        this.myListRecyclerview = dialog.findViewById(R.id.mylist_rv)
        this.myListRecyclerview?.setInitRecycler(this, RecyclerView.VERTICAL)
        this.myListRecyclerview?.showDecoration(this, RecyclerView.VERTICAL)
        this.addListToCar?.setOnClickListener {
            dialog.dismiss()
                this.showLoader()
                for (i in product) {
                    this.productModelApadrer = i
                    this.favoritesFrom = fromFavorites
                    this.requestAddToFav()
                }
            }
        addNewListToCar?.setOnClickListener {
            dialog.dismiss()
            this.createList()
        }

        backDialog?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Single-product form. The product and its origin are stored before the dialog opens, so the
     * list response and updateAdaptersFavorites can use them. New list closes this dialog and
     * opens createList.
     */
    fun dialogListBase(product: ProductModel, fromFavorites: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_like)
            .cornerRadius(15f)

        requestListOrquestation()

        dialog.cancelable(false)

        var positiveButton: MaterialButton? = dialog.findViewById(R.id.add_product_to_list_btn)
        addListToCar = positiveButton
        var negativeButton: MaterialButton? = dialog.findViewById(R.id.new_list_btn)
        val close = dialog.findViewById<ImageButton>(R.id.close_message_ib)
        var mlRV: RecyclerView? = dialog.findViewById(R.id.mylist_rv)

        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        myListRecyclerview = mlRV.apply {
            this?.setInitRecycler(this@BaseActivity, 1)
        }
        myListRecyclerview?.showDecoration(this@BaseActivity, 1)

        addListToCar?.setOnClickListener  {
            dialog.dismiss()
            showLoader()
            requestAddToFav()
        }

        negativeButton?.setOnClickListener {
            dialog.dismiss()
            createList()
        }

        close?.setOnClickListener() {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Adds a product to the favorites list without the list picker. The favorites id arrives in
     * listFavoritesResponse, which sends the add only when the id is not 0.
     */
    fun likeToFavorites(product: ProductModel, fromFavorites: String){
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        presenterShoppingList.getIdFavorites(this.tokenAlsuper)
    }

    /**
     * Adds one piece (quantity 1, format PZA) of productModelApadrer to listId. The answer
     * SUCCESS_ADD_PRODUCT_LIST arrives in shoppingListResponse.
     */
    private fun requestAddToFav(){
        presenterShoppingList.addProductToList(getDataProductToList(productModelApadrer!!.id.toLong(), 1, PZA), listId, this.tokenAlsuper)
    }

    /**
     * Removes the product from every list id given, one request each, without asking for
     * confirmation; dialogUnLike does the same after confirming. The index and origin are stored
     * for updateAdaptersFavorites.
     */
    fun unLikeToFavorites(idList: ArrayList<Int>, index: Int, product: ProductModel, titelDesc: String, messageDesc: String, fromFavorites: String){
        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        idList.forEach {
            presenterShoppingList.deleteProductToList(it, product.id, this.tokenAlsuper)
        }

    }

    /**
     * Opens the new-list form and requests the topics that listTopicResponse puts into the
     * spinner. The create button follows fieldsComplete as the name changes. Creating stores the
     * typed name in titleList and sends getDataCreateList.
     */
    private fun createList() {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_create_list)
            .cornerRadius(15f)

        requestListTopics()

        dialog.cancelable(false)

        var positiveButton: MaterialButton? = dialog.findViewById(R.id.add_product_btn)
        val close = dialog.findViewById<ImageButton>(R.id.close_message_ib)
        var negativeButton: MaterialButton? = dialog.findViewById(R.id.cancel_list_btn)

        nameListTil = dialog.findViewById(R.id.name_list_til)
        listTopicSpinner = dialog.findViewById(R.id.category_list_spinner)
        imageCategory = dialog.findViewById(R.id.image_category_iv)

        nameListTil?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        negativeButton?.setOnClickListener  {
            dialog.dismiss()
        }

        createListBtn = positiveButton
        createListBtn?.setOnClickListener  {
            dialog.dismiss()
            this.titleList = nameListTil?.editText?.text.toString()
            showLoader()
            presenterShoppingList.createList(getDataCreateList(), this.tokenAlsuper)
        }

        close?.setOnClickListener() {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Confirmation before removing a product from the given lists. Index, product and origin are
     * stored up front so the delete answer can update the origin screen; confirming sends one
     * delete request per list id.
     */
    fun dialogUnLike(idList: ArrayList<Int>, index: Int, product: ProductModel, titelDesc: String, messageDesc: String, fromFavorites: String) {
        val dialog = MaterialDialog(this)
                .customView(R.layout.dialog_fragment_delete)
                .cornerRadius(15f)

        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites

        dialog.cancelable(false)

        var negativeButton: MaterialButton? = dialog.findViewById(R.id.cancel_btn)
        var positiveButton: MaterialButton? = dialog.findViewById(R.id.acept_btn)

        val title = dialog.findViewById<TextView>(R.id.title_dialog_tv)
        var descriptionTV = dialog.findViewById<TextView>(R.id.message_dialog_tv)

        descriptionTV?.text = messageDesc
        title?.text = titelDesc

        negativeButton?.setOnClickListener  {
            dialog.dismiss()
        }

        positiveButton?.setOnClickListener  {
            showLoader()
            dialog.dismiss()
            idList.forEach {
                presenterShoppingList.deleteProductToList(it, product.id, this.tokenAlsuper)
            }
        }

        dialog.show()
    }

    /**
     * Buying list built from the typed name and the topic name stored by the topic selection.
     */
    private fun getDataCreateList(): CreateList {
        return CreateList().apply {
            name = titleList
            type = BUYING_LIST
            topic = topicName
        }
    }

    /**
     * Single-item request: one ProductToList with the given sku, quantity and format.
     */
    private fun getDataProductToList(sku: Long, quantity: Int, format: String): AddProductToList{
        val productData = AddProductToList()
        productData.items.add(ProductToList().apply {
            this.sku = sku
            this.quantity = quantity
            this.format = format
        })

        return productData
    }

    // BaseActivityTopicSelectedListener reaches fieldsComplete through this; it stays private
    // because subclasses declare their own fieldsComplete(String).
    internal fun fieldsCompleteFromTopic(message: String) = fieldsComplete(message)

    /**
     * Gates the create button on both fields. For example, a typed name with no topic chosen
     * clears the error but leaves the button disabled.
     */
    private fun fieldsComplete(message: String) {
        val isName = Validator.isNotEmptyTIL(nameListTil)
        // A filled name clears the error with EMPTY; an empty one shows the message.
        nameListTil?.error = if (isName) EMPTY else message

        val isTopic = isTopicSelected && isName

        createListBtn?.isEnabled = isTopic
    }

    /**
     * Shows the loader that the list callbacks dismiss.
     */
    private fun requestListOrquestation(){
        showLoader()
        presenterShoppingList.getList(this.tokenAlsuper)
    }

    private fun requestListTopics(){
        showLoader()
        presenterShoppingList.getListTopics(this.tokenAlsuper)
    }

    /**
     * Creation shows a confirmation, an added item marks the origin screen as liked, and a deleted
     * one as unliked. Other messages only close the loader.
     */
    override fun shoppingListResponse(message: String) {
        if (message == SUCCES_CREATE_LIST){
            showMessageSnackBar(window.decorView.rootView, getString(R.string.success_list_create))
        }else if(message == SUCCESS_ADD_PRODUCT_LIST){
            updateAdaptersFavorites(true)
        }else if(message == SUCCESS_DELETE_ITEM_LIST){

            updateAdaptersFavorites(false)
        }

        dismisLoader()
    }

    /**
     * Routes the like state to the screen named by favoritesFrom through its static updateLike,
     * passing the stored index and product. The offers and product-detail origins make no update.
     * The detail-list origins change the detail screen's list icon, and only the add case also
     * shows a snackbar.
     */
    private fun updateAdaptersFavorites(value: Boolean){
        if(favoritesFrom == FRAGMENT_HOME) HomeFragment.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == DEPARTMENT_DETAIL_FRAGMENT) DepartmentDetailFragment.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == ACTIVITY_SEARCH_DETAIL) SearchDetailActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == DEPARTMENT_DETAIL_ACTIVITY) DepartmentDetailActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == FRAGMENT_OFFERS) {
        }else if (favoritesFrom == CARROUSEL_DETAIL_ACTIVITY) {
            DetailCarrouselActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if (favoritesFrom == ACTIVITY_ADVANCED_FILTER_ACTIVITY) {

            AdvancedFilterActivity.updateLike(idProductAdapter, productModelApadrer!!, value)

        }else if (favoritesFrom == ACTIVITY_BEFORE_CONTINUE) {

            PromotionsActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if (favoritesFrom == ACTIVITY_ADD_PRODUCT_TRACKING) {
            AddProductsActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if(favoritesFrom == DETAIL_PRODUCT_ACTIVITY){
        }else if(favoritesFrom == DETAIL_PRODUCT_LIST_ACTIVITY){
            DetailsProductActivity.changeIcoList(value)
            showMessageSnackBar(window.decorView.rootView, getString(R.string.product_add_List))
        }else if(favoritesFrom == DELETE_PRODUCT_LIST){
            DetailsProductActivity.changeIcoList(value)
        }
    }

    override fun myListOrquestationResponse(
        listFavorites: ListAlsuperModel,
        listUser: ArrayList<ListAlsuperModel>
    ) {
        dismisLoader()
    }

    /**
     * Builds a new adapter from a copy of the lists. Tapping a row stores its id (0 when absent),
     * highlights the row and enables add.
     */
    override fun myListResponse(listUser: ArrayList<ListAlsuperModel>) {
        val listaAdapter: ArrayList<ListAlsuperModel> = ArrayList()
        listUser.forEach {
            listaAdapter.add(it)
        }
        val myListAdapter = MyListAdapter(false, this@BaseActivity, listaAdapter, true)
        myListRecyclerview?.adapter = myListAdapter
        myListAdapter.setOnClickItemMyList { index, list ->
            listId = list.listId ?: 0
            myListAdapter.updateSelectedPosition(index)
            addListToCar?.isEnabled = true
        }

        dismisLoader()
    }

    override fun imageForListResponse(images: ArrayList<ImageForList>) {
        dismisLoader()
    }

    /**
     * Turns topics into spinner rows that use their index as id, puts a select-category row with
     * id -1 at the front, and drops any row named Favoritos. For topics A, Favoritos and B, the
     * spinner shows the prompt, A and B, with ids -1, 0 and 2.
     */
    override fun listTopicResponse(listTopicResponse: ArrayList<ListTopic>) {
        val listOfTopic = ArrayList<SpinnerModel>()
        val filterTopics = ArrayList<SpinnerModel>()
        listTopicResponse.forEachIndexed { index, listTopic ->
            listOfTopic.add(index, SpinnerModel(index, listTopic.topic, "", listTopic.picture) )
        }

        listOfTopic.add(0, SpinnerModel(-1,getString(R.string.select_category),"",""))
        listOfTopic.forEach { topic ->
            if ( topic.name != "Favoritos") {
                filterTopics.add(topic)
            }
        }

        val adapterType = SpinnerObjAdapter(this, filterTopics, null)
        listTopicSpinner?.adapter = adapterType
        // Selection handling lives in BaseActivityTopicSelectedListener, which receives the
        // adapter and this activity.
        listTopicSpinner?.onItemSelectedListener =  BaseActivityTopicSelectedListener(adapterType, this)
        dismisLoader()
    }

    /**
     * A favorites id of 0 means there is nothing to add to, so only the loader is closed.
     */
    override fun listFavoritesResponse(listFavorites: ListAlsuperModel) {
        listId = listFavorites.listId ?: 0
        if (listId != 0) {
            requestAddToFav()
        } else dismisLoader()
    }

    /**
     * Resets the options sheet state so nothing carries over from the previous product;
     * isBottomShet marks the sheet as open.
     */
    private fun initVariablesApply() {
        isBottomShet = true
        isGrammage = false
        counterPieceGrammage = 1.0F
        selecteditemSpinner = EMPTY
        variantDesc = EMPTY
        variant = EMPTY
        counterValue = 1.0F
        comment = EMPTY
    }

    /**
     * Builds the options sheet for one product. Add starts disabled, and the unit and variant
     * decide the controls: a spinner for slice, ripeness or cut variants, the piece/weight toggle
     * for NA and cut units, and a gram counter for slices. The counter, toggles and spinner update
     * counterPieceGrammage, isGrammage and variantDesc, and add sends those values to the cart.
     */
    fun bottonSheetApplyBase(data: ProductModel) {

        initVariablesApply()

        bottomSheetDialogApply = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewBottomShetApply = LayoutInflater.from(this).inflate(
            R.layout.persistent_bottom_sheet_product_apply,
            findViewById<ViewGroup>(R.id.persistent_bottom_sheet)
        )

        enabledButon(isComplete = false)

        // A weight of "0.25" (kilograms) gives 250 grams; with no weight the value is 1.
        counterValue = if ( data.weight?.isNotEmpty() == true) {
            ((data.weight?.toFloat() ?: 0.0F)*1000)
        } else 1.0F

        // Starts from the product's own quantity; the gram container and the toggles overwrite it.
        counterPieceGrammage = data.quantity

        // Stock at or below 0 only changes the button label; the enabled state is set elsewhere.
        if (data.stock <= 0) {
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
                text = this@BaseActivity.resources.getString(R.string.exhausted)
            }
        } else {
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
                text = this@BaseActivity.resources.getString(R.string.add_btn)
            }
        }

        variant = data.variant ?: EMPTY

        // Unit and variant are compared without regard to case.
        if ((data.unit ?: EMPTY).toLowerCase() == GRANEL.toLowerCase()) {
            if (variant.toUpperCase() == REBANADA) {
                val listOfApply: Array<String> = arrayOf("Trozo", "Rebanada Gruesa", "Rebanada Mediana", "Rebanada Delgada")

                if (variant.toUpperCase() == REBANADA) {
                    var strDefault = getString(R.string.select_slice)
                    var drawable = resources.getDrawable(R.drawable.ic_atoms_icons_food_knife)
                    setDataSppiner(REBANADA,listOfApply,strDefault,drawable,data.weight ?: "0",data.price)
                isGrannelContainer(true, false)
                }

            } else {
                // Bulk units without a slice variant need no choice, so add is enabled at once.
                isGrannelContainer(false, false)
                enabledButon(isComplete = true)
            }
        } else if ((data.unit ?: EMPTY).toLowerCase() == GRAMMAGE.toLowerCase()) {
            if (variant.toUpperCase() == MADUREZ) {
                val listOfApply: Array<String> = arrayOf("Verde", "Maduro", "Muy maduro")
                var strDefault = getString(R.string.select_madurity)
                var drawable = resources.getDrawable(R.drawable.ic_fresh_apple)
                setDataSppiner(MADUREZ, listOfApply , strDefault, drawable, data.weight ?: "0", data.price)

            } else if (variant.toUpperCase() == REBANADA) {
                val listOfApply: Array<String> = arrayOf("Trozo", "Rebanada Gruesa", "Rebanada Mediana", "Rebanada Delgada")
                if ( variant.toUpperCase() == REBANADA ) {
                    var strDefault = getString(R.string.select_slice)
                    var drawable = resources.getDrawable(R.drawable.ic_atoms_icons_food_knife)
                    setDataSppiner(REBANADA, listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
                    isGrannelContainer(true, false)
                }

            } else if (variant.toUpperCase() == "NA") {
                // Variant NA hides the spinner, shows the piece/weight row and enables add.
                isNaContainer()
            }
        } else if ((data.unit ?: EMPTY).toLowerCase() == PZA.toLowerCase()) {

            if (variant.toUpperCase() == MADUREZ) {
                val listOfApply: Array<String> = arrayOf("Verde", "Maduro", "Muy maduro")
                var strDefault = getString(R.string.select_madurity)
                var drawable = resources.getDrawable(R.drawable.ic_fresh_apple)
                setDataSppiner(MADUREZ, listOfApply , strDefault, drawable, data.weight ?: "0", data.price)

            } else if (variant.toUpperCase() == "NA") {
                isNaContainer()
            }
        } else if ((data.unit ?: EMPTY).toLowerCase() == CUARTO_PULGADA.toLowerCase()) {
            val listOfApply: Array<String> = arrayOf("")

            if ( variant.toUpperCase() == CORTE_1 ) {
                val listOfApply: Array<String> = arrayOf("1/2\"", "3/4\"", "1\"", "1 1/2\"", "2\"")
                var strDefault = getString(R.string.select_cut)
                var drawable = resources.getDrawable(R.drawable.ic_steak)
                setDataSppiner(CORTE_1 , listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
            }else if (variant.toUpperCase() == CORTE_2) {
                val listOfApply: Array<String> = arrayOf("1/4\"", "1/2\"", "3/4\"", "1\"", "1 1/2\"")
                var strDefault = getString(R.string.select_cut)
                var drawable = resources.getDrawable(R.drawable.ic_steak)
                setDataSppiner(CORTE_2 , listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
            }
            // Cut units always show the piece/weight row, even when the variant matches neither
            // cut.
            applyCutSlice()
        }

        val activity = this

        viewBottomShetApply.findViewById<ImageButton>(R.id.close_ib).apply {
            setOnClickListener {
                bottomSheetDialogApply?.let { it1 -> activity.destroyBottomShetBase(it1) }
            }
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
            setOnClickListener {
                isGrammage = false
                // Pieces mode: a product whose weight is exactly "1" steps by 0.5, and any other
                // weight starts at 1.
                counterPieceGrammage = if ( data.weight?.isNotEmpty() == true && data.weight == "1") {
                    0.5F
                } else if ( data.weight?.isNotEmpty() == true && data.weight != "1") {
                    1.0F
                } else 1.0F

                counterValue = if ( data.weight.toString().isNotEmpty()) {
                    ((data.weight?.toFloat() ?: 0.0F)*1000)
                } else 1.0F

                viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
                    strokeColor = if (!isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
                    strokeColor = if (isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                calculePriceFromCounter(data)
            }
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
            setOnClickListener {
                isGrammage = true
                // Weight mode: a weight of "1" gives 1 × 0.5 = 0.5, anything else gives 1.
                // counterValue keeps the raw weight instead of grams.
                counterPieceGrammage = if ( data.weight?.isNotEmpty() == true && data.weight == "1") {
                    ((data.weight?.toFloat() ?: 0.0F)*.500F)
                } else 1.0F

                counterValue = if ( data.weight?.isNotEmpty() == true) {
                    ((data.weight?.toFloat() ?: 0.0F))
                } else 1.0F

                viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
                    strokeColor = if (!isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
                    strokeColor = if (isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                calculePriceFromCounter(data)
            }
        }

        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view)?.apply {
            addCounterValueChangeListener( object: CounterView.CounterValueChangeListener {
                override fun onValueAdd(count: Float) {
                    // Each step checks the new count against stock expressed in the current unit.
                    // Within stock, the quantity and price update; beyond it, the increase button
                    // is blocked and a stock message appears.
                    enabledStock(count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage))
                    if ( count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage)) {
                        counterPieceGrammage = count
                        calculePriceFromCounter(data)
                    } else GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                }

                override fun onValueChangedListenerlue(count: Float) {
                }

                override fun onValueDelete(count: Float) {
                    enabledStock(count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage))
                    if ( count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage)) {
                        counterPieceGrammage = count
                        calculePriceFromCounter(data)
                    } else GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                }
            })
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
            setOnClickListener {
                bottomSheetDialogApply?.let { it1 ->
                    var _comment = "" + data.variant + ": " + variantDesc + " "
                    if (data.unit == "grannel") _comment +=  "Pesar aproximadamente: ${counterValue.div(1000) * counterPieceGrammage}kg"
                    if (comment.isNotEmpty()) _comment += ". $comment"
                    this@BaseActivity.addToShoppingcart(
                        product = data,
                        comment = _comment,
                        variant = data.variant ?: "",
                        quantity = counterPieceGrammage
                    )
                    destroyBottomShetBase(it1)
                }
            }
        }

        val viewNote = viewBottomShetApply.findViewById<LinearLayout>(R.id.add_note_ll)
        // Accepting the note dialog saves the note and also adds the product, using the note alone
        // as the comment, and then closes the sheet.
        viewNote.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            // Pass null as the parent view because it is going in the dialog layout
            val viewDialog: View = layoutInflater.inflate(R.layout.custom_apply_dialog, null)
            builder.setView(viewDialog)
            val alertDialog = builder.create()
            viewDialog.apply {
                findViewById<TextInputEditText>(R.id.comment_et).setText(comment)
                findViewById<MaterialButton>(R.id.native_cancel_btn).apply {
                    setOnClickListener {
                        alertDialog.dismiss()
                    }
                }
                findViewById<MaterialButton>(R.id.native_accept_btn).apply {
                    setOnClickListener {
                        comment = viewDialog.findViewById<TextInputEditText>(R.id.comment_et).text.toString()
                        this@BaseActivity.addToShoppingcart(
                            product = data,
                            comment = comment,
                            variant = data.variant ?: "",
                            quantity = counterPieceGrammage
                        )
                        alertDialog.dismiss()
                        bottomSheetDialogApply?.let { it1 -> activity.destroyBottomShetBase(it1) }
                    }
                }
            }
            alertDialog.show()
        }

        bottomSheetDialogApply?.setContentView( viewBottomShetApply )
        bottomSheetDialogApply?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogApply?.show()

    }

    /** Slection spinner on click */
    //---------------------------------------------------------------------------------------------
    // Set data to the spinner
    //---------------------------------------------------------------------------------------------
    private fun setDataSppiner(variantName: String, listOfApply: Array<String>?, strDefault: String, drawable: Drawable?, weight: String, totalPrice: Float) {
        // Puts the prompt in front of the options so that position 0 means no choice; four slice
        // options become five rows. Each selection stores its text and validates it, and a real
        // choice becomes variantDesc and, for cuts and slices, shows its price.
        var adapter: ApplySpinnerAdapter? = null
        listOfApply?.let {
            val list = it.toMutableList()
            list.add(0, strDefault)
            adapter = ApplySpinnerAdapter(this, list, drawable)
        }

        //-----------------------------------------------------------------------------------------
        // Select the item on spinner
        //-----------------------------------------------------------------------------------------
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapter: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 also goes through validateSpinner, which disables add while the
                    // prompt is selected.
                    selecteditemSpinner = adapter.getItemAtPosition(position).toString()
                    validateSpinner()

                    //---------------------------------------------------------------------------------
                    // Calcula DATA
                    //---------------------------------------------------------------------------------
                    if (position != 0) {
                        variantDesc = selecteditemSpinner
                        if (variantName == CORTE_1){
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            val summation = Methods.getCalculateCut(selecteditemSpinner, weight.toFloat(), totalPrice, counterPieceGrammage.toInt(), isGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        }else if (variantName == CORTE_2) {
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            val summation = Methods.getCalculateCut(selecteditemSpinner, weight.toFloat(), totalPrice, counterPieceGrammage.toInt(), isGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        } else if (variantName == REBANADA ) {
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            val summation = Methods.getCalclateGranel(totalPrice, counterPieceGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // Code to perform some action when nothing is selected
                }
            }

        /*** Set the defaut at maturity */
        if (variantName == MADUREZ) {
            // post defers the selection until after the adapter is assigned below. With the prompt
            // at index 0, index 2 is the second real option, so ripeness starts on Maduro.
            viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).post {
                viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).setSelection(2)
            }
        }

        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).adapter = adapter
    }


    /*** Select the spinner item equal to the given value */
    private fun selectValue(spinner: Spinner, value: Any?) {
        // Selects the first row equal to value; with no match, the selection is left unchanged.
        var count = spinner.count
        for (i in 0 until count) {
            if (spinner.getItemAtPosition(i) == value) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /*** Validate  actual ofer/corte/rebanada */
    private fun validateSpinner() {
        // Slice, cut and ripeness variants are valid only with a real choice, meaning non-empty
        // text that is none of the three prompts. Every other variant is always valid, and the
        // result sets whether add is enabled.
        isSelectSpinner = when (variant!!.toUpperCase()) {
            CORTE_1, CORTE_2, REBANADA, MADUREZ -> !(selecteditemSpinner.isNullOrEmpty()
                    || selecteditemSpinner == getString(R.string.select_slice)
                    || selecteditemSpinner == getString(R.string.select_cut)
                    || selecteditemSpinner == getString(R.string.select_madurity))
            else -> true
        }
        enabledButon(isSelectSpinner)
    }

    /**Enable button to add shopping cart  */
    private fun enabledButon(isComplete: Boolean) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).isEnabled = isComplete
    }

    //---------------------------------------------------------------------------------------------
    // Calculate grammage
    //---------------------------------------------------------------------------------------------
    private fun calculePriceFromCounter(data: ProductModel) {
        // Only cut and slice variants show a price line; ripeness and other variants leave it
        // unchanged.
        if (!variant.isNullOrEmpty()) {
            when (variant!!.toUpperCase()) {
                CORTE_1, CORTE_2 -> { calculePricecut(data) }
                REBANADA -> { calculePriceGranel(data) }
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    // Calculate price on grammage or on piece
    //---------------------------------------------------------------------------------------------
    private fun calculePricecut(data: ProductModel?) {
        // Price for the chosen cut, computed by Methods.getCalculateCut with the quantity
        // truncated to an integer, so 2.5 becomes 2.
        val summation = Methods.getCalculateCut(
            selecteditem = selecteditemSpinner,
            weight = (data?.weight ?: "0.0").toFloat(),
            totalPrice = data?.price ?: 0F,
            quantity = counterPieceGrammage.toInt(),
            isGrammage
        )
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
    }

    private fun calculePriceGranel(data: ProductModel?) {
        // Slice price from the unit price and the current quantity, shown beside the chosen
        // option.
        val summation = Methods.getCalclateGranel(data?.price ?: 0F, counterPieceGrammage)
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
    }

    /**
     * Switches the counter to grams starting at 50, then shows the spinner and the piece/weight
     * row as requested. Both callers pass true for the spinner and false for the row.
     */
    private fun isGrannelContainer(isSpinner: Boolean, isPieceGrammage: Boolean){
        counterPieceGrammage = 50f
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(getString(R.string.udm_gr))
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(50F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(50f)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(isSpinner)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(isPieceGrammage)
    }

    //---------------------------------------------------------------------------------------------
    // Container on piece grammage
    //---------------------------------------------------------------------------------------------
    private fun isNaContainer(){
        // Variant NA needs no spinner choice, so the spinner is hidden, the piece/weight row is
        // shown and add is enabled.
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
        enabledButon(true)
    }

    //---------------------------------------------------------------------------------------------
    // Events for container cutting and grammage
    //---------------------------------------------------------------------------------------------
    private fun applyCutSlice() {
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
    }

    /** Dismiss the bottom sheet */
    private fun destroyBottomShetBase(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
        isBottomShet = false
    }

    //---------------------------------------------------------------------------------------------
    // Apply on piece
    //---------------------------------------------------------------------------------------------
    private fun onApplyPieceClick(data: ProductModel, it: View){
        // Switches to pieces with quantity 1, then revalidates and reprices.
        isGrammage = false
        counterPieceGrammage = 1f
        validateSpinner()
        changeUdm(getString(R.string.udm_pz), data)
        calculePriceFromCounter(data)
    }

    //---------------------------------------------------------------------------------------------
    // Apply on grammage
    //---------------------------------------------------------------------------------------------
    private fun onApplyGramClick(data: ProductModel, it: View){
        isGrammage = true
        counterPieceGrammage = counterValue
        validateSpinner()
        changeUdm(getString(R.string.udm_gr), data)
        calculePriceFromCounter(data)
    }

    //---------------------------------------------------------------------------------------------
    // Click add shopping cart
    //---------------------------------------------------------------------------------------------
    private fun onAddToCartClick(data: ProductModel, it: View){
        // Posts the product with the current quantity, unit mode and spinner choice at the
        // selected branch, without a comment.
        presenterCartBase?.postProductCart(tokenAlsuper,
            Methods.getDataAddProductCar(
                data.id,
                counterPieceGrammage,
                "${getSelectedStore()?.id}",
                data,
                variantDesc,
                isGrammage = isGrammage
            ), this
        )
    }

    /**
     * Overrides the comment and variant on every item of the built request. The
     * SUCCESS_ADD_PRODUCT_TO_CAR answer then closes the sheet and reloads the cart.
     */
    private fun addToShoppingcart(product: ProductModel, comment: String, variant: String, quantity: Float) {
        val itemsCart = Methods.getDataAddProductCar(product.id, quantity, getSelectedStore()?.id.toString(), product, variantDesc, isGrammage)
        itemsCart.items.forEach { it.comment = comment; it.variant = variant }
        presenterCartBase.postProductCart(tokenAlsuper, itemsCart, this)
    }

    //---------------------------------------------------------------------------------------------
    // On click add note to product on bottom sheet
    //---------------------------------------------------------------------------------------------
    private fun onAddNoteClick(data: ProductModel, it: View){ dialogNote(data) }

    //---------------------------------------------------------------------------------------------
    // Feature of the button increase or decrease (+ and -) according to the stock
    //---------------------------------------------------------------------------------------------
    private fun enabledStock(enable: Boolean) {
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).findViewById<AppCompatImageButton>(R.id.btn_increase).isClickable = enable
        enabledButon(enable && isSelectSpinner)
        if (!enable) {
            val text = AlsuperApplication.context.getString(R.string.stock_insufficient)
            GeneralToast.showMessage(text).show()
        }
    }

/**
 * Resets the counter for the chosen unit: pieces start at 1, and grams start at the product weight
 * in grams, so "0.75" gives 750. The toggle buttons are styled to match.
 */
private fun changeUdm(udm: String, product: ProductModel) {
    viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(udm)
    viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
    if (udm == getString(R.string.udm_pz)) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.also {
            it.selectedOn()
        }
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectOffUdm()
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(1F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(1F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        isGrammage = false
        counterPieceGrammage = 1F
    } else if (udm == getString(R.string.udm_gr)) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectOffUdm()
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.also {
            it.selectedOn()
        }
        // Weight is given in kilograms; the counter works in grams
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue((product.weight ?: "0").toFloat() * 1000)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue((product.weight ?: "0").toFloat() * 1000)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        isGrammage = true
        counterPieceGrammage = (product.weight ?: "0").toFloat() * 1000
    }
}

/**
 * Warning dialog about calls with only OK and close, both of which dismiss it. Unlike the cancel
 * dialog, it can also be cancelled with back or an outside tap.
 */
fun popUpCall() {
    val dialog                     = MaterialDialog(this).customView(R.layout.dialog_location_not_found).cornerRadius(15F)
    dialog.cancelable(true)
    val btnOK       : MaterialButton    = dialog.findViewById(R.id.next_btn)
    val   btnCancel   :MaterialButton  = dialog.findViewById(R.id.cancel_btn)
    val   btnClose    :ImageButton   = dialog.findViewById(R.id.close_ib)
    val title            : TextView         = dialog.findViewById(R.id.title_message_tv)
    val message          : TextView       = dialog.findViewById(R.id.message_tv)

    title.text=getString(R.string.warning)
    message.text=getString(R.string.message_warning_call)
    btnCancel.visibility=View.GONE
btnClose.setOnClickListener {
    dialog.dismiss()
}

    btnOK.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Anonymous sign-in, used when no Firebase user exists. Success goes back through initChat, which
 * now finds the user and opens the chat. The loader is shown once sign-in completes and is
 * dismissed by chatSelected or by the failure branch.
 */
private fun loginFirebase(orderId: Int, namePicker: String) {
    val TAG = "TAG"
    auth.signInAnonymously()
        .addOnCompleteListener(this) { task ->
            showLoader()
            if (task.isSuccessful) {
                initChat(orderId, namePicker)
            } else {
                Log.w(TAG, "signInAnonymously:failure", task.exception)
                dismisLoader()
                showMessage(failRequestMessage)
            }
        }
}

/**
 * Entry point of the order chat. With a current Firebase user it records the email and looks for
 * the room; otherwise it signs in first and comes back here.
 */
fun initChat(orderId: Int, namePicker: String) {
    var currentUser = auth.currentUser
    if (currentUser != null) {
        user = currentUser.email.toString()
        chatSelected(orderId, namePicker)
    } else {
        loginFirebase(orderId, namePicker)
    }
}

// Opens the chat room whose id matches the order, if one exists
private fun chatSelected(orderId: Int, namePicker: String) {
    // Reads every document in the collection and compares the ids locally, stopping at the first
    // room whose id equals orderId and passing the room id and picker name to
    // ChatFirebaseActivity. If no room matches, a toast is shown. The loader is dismissed on both
    // success and failure.
    db.collection("chatsPrd")
        .get()
        .addOnSuccessListener { result ->
            var idChat = false
            var chatsModel = result.toObjects(ChatDTO::class.java)

            for (i in 0 until chatsModel.size) {
                if (chatsModel[i].id != null && chatsModel[i].id == orderId) {
                    var intent = Intent(this, ChatFirebaseActivity::class.java)
                    intent.putExtra(CHAT_ID_FIRE_BASE, chatsModel[i].id)
                    intent.putExtra(CHAT_ACTIVITY_NAME_PICKER, namePicker)
                    startActivity(intent)
                    idChat = true
                    break
                }
            }

            if (idChat == false) {
                GeneralToast.showMessage("No hay sala creada").show()
            }
            dismisLoader()
        }
        .addOnFailureListener {
            dismisLoader()
            showMessage(failRequestMessage)
        }
}

/**
 * Interface callbacks this base class ignores; subclasses may override them.
 */
override fun responseLastRate(responseLastRate: LastRateOrderMdel) {}
override fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel?) {}
override fun validateStock(isStock: Boolean) {}

override fun listOrquestationResponse(
    listUser: ArrayList<ListAlsuperModel>,
    listAlsuper: ArrayList<ListAlsuperModel>,
    listFavorites: ListAlsuperModel
) {
}

}
