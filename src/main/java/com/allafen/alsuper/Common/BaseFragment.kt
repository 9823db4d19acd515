/*
 * Shared base for app fragments: it is the callback for a cart presenter, a rating presenter and a
 * shopping-list presenter, and it offers helpers for messages, loaders, navigation, logout, chat
 * and persisted JSON data. Flows such as rateOrderSheet, createList and bottonSheetApplyBase build
 * a dialog or sheet and keep the user's choices in private fields. They then send a request
 * through a presenter, often with the loader shown, and the matching response override reads those
 * fields, updates the UI and closes the loader. The session token, selected store, cart and other
 * data are read and written through AlsuperApplication.preferenceHelper, and Gson turns the stored
 * text into models. The fields are shared, so a second flow of the same kind started before the
 * first response arrives overwrites the first flow's state.
 */
package com.allafen.alsuper.Common

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import android.content.Intent
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allafen.alsuper.Common.Extension.CustomToast
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.R
import com.facebook.login.LoginManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import android.widget.EditText
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Network.Models.Rate.RateModel
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailFragment
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Home.View.HomeFragment
import com.allafen.alsuper.Modules.Offers.View.OffersFragment
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ProductToList
import android.os.Looper
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Modules.ShoppingList.Adapter.MyListAdapter
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic
import java.util.ArrayList
import android.graphics.drawable.Drawable
import android.widget.AdapterView
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.allafen.alsuper.Common.Extension.selectOffUdm
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Network.Models.Chat.ChatDTO
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.google.firebase.firestore.FirebaseFirestore
import java.io.Serializable

/**
 * Silences deprecation warnings from calls such as the no-argument Handler constructor,
 * resources.getDrawable and toLowerCase. It also silences name-shadowing warnings from locals that
 * reuse a field or parameter name, such as valueRate in prepareViewShepsRate and the variant
 * parameter of setDataSppiner.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
open class BaseFragment : Fragment(), AlSuperConstants, RateInterface,
    ShoppingListInterface, ShoppingCartInterface {

    /**
     * Cart presenter created with this fragment as its callback, so its results come back through
     * the ShoppingCartInterface overrides at the end of the class. In this class only
     * bottomSheetAddClick sends it a request.
     */
    private var presenterCartBase = CartPresenter(this as ShoppingCartInterface)

    /**
     * Passed as the licence argument of every ChatWindowConfiguration built by
     * getChatWindowConfiguration, so each help-center chat opened by goHelpCenter uses it.
     */
    private var LIVECHAT_SUPPORT_LICENCE_NR: String = "YOUR_LIVECHAT_LICENCE_NR" // LiveChat licence ID


    /**
     * Rating presenter. postRate is called from requesPostRate, and its answers arrive in
     * responseRate and responseLastRate.
     */
    private var presenterRate = RatePesenter(this as RateInterface)
    /**
     * Rating options currently toggled on in the open rating sheet, in the order they were tapped.
     * prepareViewShepsRate turns this order into the order of labels in valueRate, and the star
     * listener clears it when the rating enters or leaves the 4–5 range.
     */
    private var listTypeRate = arrayListOf<RateType>()
    private var myListRecyclerview: RecyclerView? = null
    /**
     * Comma-separated labels of the selected rating options, rebuilt by prepareViewShepsRate on
     * every toggle. It becomes the preComment of the RateModel, and the send button submits only
     * when it is non-empty and the star rating is above zero.
     */
    private var valueRate: String = EMPTY
    private var indexOrder: Int? = null
    /**
     * Root of the product options sheet, assigned in bottonSheetApplyBase. enabledButon,
     * changeUdm, isGrannelContainer, the price helpers and the spinner listener all read it, so
     * calling any of them before bottonSheetApplyBase throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBottomShetApply: View
    /**
     * Dialog that hosts viewBottomShetApply. It stays null when the fragment has no context, and
     * every use goes through a ?. call.
     */
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    /**
     * Set to true by initVariablesApply when the options sheet opens, and back to false by
     * destroyBottomShetBase and destroySheetApplyBase.
     */
    private var isBottomShet: Boolean = false

    /**
     * Joiner for the selected rating labels: options labelled A and B become "A, B".
     */
    private val separator = ", "

    /**
     * Shopping-list presenter. Its answers arrive in shoppingListResponse, listTopicResponse,
     * listFavoritesResponse, myListOrquestationResponse and the other ShoppingListInterface
     * overrides, which read fields that the request methods set beforehand.
     */
    private val presenterShoppingList =
        ShoppingListPresenter(this as ShoppingListInterface)


    /**
     * The create-list dialog's widgets are kept in fields because fieldsComplete and the topic
     * spinner listener reach them after createList has returned. titleList holds the name captured
     * when the create button is tapped.
     */
    private var createListBtn: MaterialButton? = null
    private var nameListTil: TextInputLayout? = null
    private var titleList: String = ""

    /**
     * Holds the success sheet built by rateOrderSuccesSheet until its 1000 ms timer clears it.
     * rateOrderSheet shows its view through this field only while the field is non-null.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Topic spinner of the create-list dialog. listTopicResponse fills it when the topics arrive,
     * which can be after the dialog is already on screen.
     */
    private var listTopicSpinner: Spinner? = null
    /**
     * Topic sent with a new list by getDataCreateList. It is public, so it can be set from outside
     * this class.
     */
    var topicName: String = ""
    /**
     * Enabled by myListOrquestationResponse as soon as the user taps one of the listed lists.
     */
    private var addListToCar: MaterialButton? = null

    /**
     * Product of the favorite add or remove in progress, kept until shoppingListResponse hands it
     * to updateAdaptersFavorites. A second like or unlike started before that response replaces
     * it.
     */
    private var productModelApadrer = ProductModel()
    /**
     * Tag of the screen that started the favorite change. updateAdaptersFavorites compares it with
     * the screen constants to choose whose updateLike to call.
     */
    private var favoritesFrom = EMPTY
    /**
     * Current loading dialog. showLoader replaces this reference on each call, so dismisLoader
     * closes the most recently shown loader.
     */
    private var dialogLoading: LoadingDialog? = null
    /**
     * Set by createList. When true, a successful list creation also switches the home bottom
     * navigation to the lists tab.
     */
    private var isReloadList = false
    private var dialog: Dialog? = null
    /**
     * Quantity sent to the cart by bottomSheetAddClick. It is a piece count while isGrammage is
     * false and a gram amount while it is true, for example 500 after changeUdm multiplies a
     * weight of "0.5" by 1000.
     */
    private var counterPieceGrammage: Float = 1F
    /**
     * Text of the row last chosen in the options spinner. Row 0 is the prompt inserted by
     * setDataSppiner, and validateSpinner treats the prompt texts as no choice.
     */
    private var selecteditemSpinner = EMPTY
    /**
     * True when the quantity is in grams rather than pieces. changeUdm sets it, and it is passed
     * both to the cut price formula and to the cart payload.
     */
    private var isGrammage = false
    /**
     * Spinner option sent with the cart item. It is set only when a row other than the prompt is
     * chosen.
     */
    private var variantDesc: String = EMPTY
    /**
     * Product variant copied in bottonSheetApplyBase. It is compared in upper case with REBANADA,
     * MADUREZ, CORTE_1 and CORTE_2 to choose the spinner, the price formula and whether a choice
     * is required.
     */
    private var variant: String = EMPTY

    /**
     * Product weight times 1000, or 1 when the product has no weight. The pieces button resets it
     * to 1.
     */
    private var counterValue: Float = 1F
    /**
     * Note for the product in the options sheet. initVariablesApply empties it, and dialogNote
     * pre-fills the note field with it and stores the edited text back.
     */
    private var comment: String = EMPTY
    /**
     * Position of the product in the calling screen's adapter, passed to updateLike. Only
     * unLikeToFavorites assigns it.
     */
    private var idProductAdapter: Int = 0
    /**
     * Must be true, together with a non-empty list name, before fieldsComplete enables the create
     * button.
     */
    var isTopicSelected: Boolean = false
    /**
     * Stars from the last rating-bar change. A value above 0 is required to send, and a value
     * above 3 lets rateOrderSuccesSheet offer the app-rating dialog.
     */
    private var ratingServiceValue: Float = 0F

    /**
     * Category image of the create-list dialog, assigned in createList. It is public, so code
     * outside the class can change it.
     */
    var imageCategory: ImageView? = null
    private var orderHistoryModel: OrderHistoryModel? = null
    /**
     * Target list for adding a favorite. It is set from listFavoritesResponse or from the row
     * tapped in myListOrquestationResponse, and 0 means no list was returned.
     */
    private var listId: Int = 0

    /**
     * Default Firebase auth instance, used for the anonymous sign-in in loginFirebase and for the
     * current-user check in initChat.
     */
    private val auth = Firebase.auth
    /**
     * Firestore instance from which chatSelected reads the chat collection.
     */
    var db = Firebase.firestore
    /**
     * Email of the Firebase user found by initChat. An anonymous user has no email, so calling
     * toString on the null value stores the text "null".
     */
    private var user = EMPTY


    /**
     * isFirstLaunch lives in the companion object, so one value is shared by every instance of
     * this class and its subclasses for the whole process.
     */
    companion object {
        var isFirstLaunch: Boolean = false
    }


// Overrides the constant accessors inherited from AlSuperConstants and forwards
// each one to the interface's default value, so the fragment exposes the same
// string and number constants as the shared interface.
    override val DETAIL_CARROUSEL_ACTIVITY: String
        get() = super<AlSuperConstants>.DETAIL_CARROUSEL_ACTIVITY
    override val FRAGMENT_HOME: String
        get() = super<AlSuperConstants>.FRAGMENT_HOME
    override val IS_LOGIN: String
        get() = super<AlSuperConstants>.IS_LOGIN
    override val IS_MESSAGE: String
        get() = super<AlSuperConstants>.IS_MESSAGE
    override val HOME_SERVICE: String
        get() = super<AlSuperConstants>.HOME_SERVICE
    override val DETAIL_PRODUCT_ACTIVITY: String
        get() = super<AlSuperConstants>.DETAIL_PRODUCT_ACTIVITY
    override val LOGIN_FRAGMENT: String
        get() = super<AlSuperConstants>.LOGIN_FRAGMENT
    override val MORE_OPTIONS_FRAGMENT: String
        get() = super<AlSuperConstants>.MORE_OPTIONS_FRAGMENT
    override val LIST_FAV: String
        get() = super<AlSuperConstants>.LIST_FAV
    override val GUESS: String
        get() = super<AlSuperConstants>.GUESS
    override val PARAM_BUY: String
        get() = super<AlSuperConstants>.PARAM_BUY
    override val PARAM_ERROR_WV: String
        get() = super<AlSuperConstants>.PARAM_ERROR_WV
    override val FRAGMENT_OFFERS: String
        get() = super<AlSuperConstants>.FRAGMENT_OFFERS
    override val GRAMMAGE: String
        get() = super<AlSuperConstants>.GRAMMAGE
    override val DETAIL_RECOMENDATION_ACTIVITY: String
        get() = super<AlSuperConstants>.DETAIL_RECOMENDATION_ACTIVITY
    override val ORDER_HOUR_ERROR: String
        get() = super<AlSuperConstants>.ORDER_HOUR_ERROR
    override val LOGOUT_SUCCES: String
        get() = super<AlSuperConstants>.LOGOUT_SUCCES
    override val error400: String
        get() = super<AlSuperConstants>.error400
    override val error404: String
        get() = super<AlSuperConstants>.error404
    override val IS_PAGE_STATUS: String
        get() = super<AlSuperConstants>.IS_PAGE_STATUS
    override val LEGAL: String
        get() = super<AlSuperConstants>.LEGAL
    override val NAME: String
        get() = super<AlSuperConstants>.NAME
    override val PARAM_CODE_WV: String
        get() = super<AlSuperConstants>.PARAM_CODE_WV
    override val FROM_ACTIVITY_SHOPPINGCAR: String
        get() = super<AlSuperConstants>.FROM_ACTIVITY_SHOPPINGCAR
    override val IS_LIST_EDIT: String
        get() = super<AlSuperConstants>.IS_LIST_EDIT
    override val INVALID_CREDENTIALS: String
        get() = super<AlSuperConstants>.INVALID_CREDENTIALS
    override val LOCATION_COORDINATES: String
        get() = super<AlSuperConstants>.LOCATION_COORDINATES
    override val NULL: Void?
        get() = super<AlSuperConstants>.NULL
    override val EVENT_LOGIN: String
        get() = super<AlSuperConstants>.EVENT_LOGIN
    override val DETAIL_FILTER: String
        get() = super<AlSuperConstants>.DETAIL_FILTER
    override val LIST_SUBSTITUTE: String
        get() = super<AlSuperConstants>.LIST_SUBSTITUTE
    override val NAME_SUBCATEGORY: String
        get() = super<AlSuperConstants>.NAME_SUBCATEGORY
    override val DUPLICATE_EMAIL_REGISTER: String
        get() = super<AlSuperConstants>.DUPLICATE_EMAIL_REGISTER
    override val INDEX_DELETE_LIST: String
        get() = super<AlSuperConstants>.INDEX_DELETE_LIST
    override val DETAIL_PRODUCT_LIST_ACTIVITY: String
        get() = super<AlSuperConstants>.DETAIL_PRODUCT_LIST_ACTIVITY
    override val EVENT_CHECKOUT_PROGRESS: String
        get() = super<AlSuperConstants>.EVENT_CHECKOUT_PROGRESS
    override val JSON_PRODUCT: String
        get() = super<AlSuperConstants>.JSON_PRODUCT
    override val dataNullMessage: String
        get() = super<AlSuperConstants>.dataNullMessage
    override val INVALID_GRANT: String
        get() = super<AlSuperConstants>.INVALID_GRANT
    override val PAD: String
        get() = super<AlSuperConstants>.PAD
    /**
     * EMPTY is the reset value for most String fields here. It is also the fallback of
     * tokenAlsuper and of missing fields in responseLastRate, and each read fetches the interface
     * default.
     */
    override val EMPTY: String
        get() = super<AlSuperConstants>.EMPTY
    override val ID_CATEGORY: String
        get() = super<AlSuperConstants>.ID_CATEGORY
    override val KEYWORD: String
        get() = super<AlSuperConstants>.KEYWORD
    override val ITEM_NOT_CAR: String
        get() = super<AlSuperConstants>.ITEM_NOT_CAR
    override val ID_DEPARTMENT: String
        get() = super<AlSuperConstants>.ID_DEPARTMENT
    override val NEW_ITEM: String
        get() = super<AlSuperConstants>.NEW_ITEM
    override val IS_PICKUP: String
        get() = super<AlSuperConstants>.IS_PICKUP
    override val OLD_CLIENT: String
        get() = super<AlSuperConstants>.OLD_CLIENT
    override val NOTE_PRODUCT: String
        get() = super<AlSuperConstants>.NOTE_PRODUCT
    override val MY_LIST: String
        get() = super<AlSuperConstants>.MY_LIST
    override val ORDER_ACTIVE: String
        get() = super<AlSuperConstants>.ORDER_ACTIVE
    override val ORDER_CREATED: String
        get() = super<AlSuperConstants>.ORDER_CREATED
    override val LIST_FAVORITES: String
        get() = super<AlSuperConstants>.LIST_FAVORITES
    override val EVENT_ADD_TO_CART: String
        get() = super<AlSuperConstants>.EVENT_ADD_TO_CART
    override val FAIL_DETELETE_ACCOUNT: String
        get() = super<AlSuperConstants>.FAIL_DETELETE_ACCOUNT
    override val failPasswordUpdate: String
        get() = super<AlSuperConstants>.failPasswordUpdate
    override val DETAIL_SEARCH_DEPARTMENT: String
        get() = super<AlSuperConstants>.DETAIL_SEARCH_DEPARTMENT
    override val DISPLAY_NAME: String
        get() = super<AlSuperConstants>.DISPLAY_NAME
    override val PARAM_DEVICE: String
        get() = super<AlSuperConstants>.PARAM_DEVICE
    override val MX: String
        get() = super<AlSuperConstants>.MX
    override val ORDER_PRODUCTS: String
        get() = super<AlSuperConstants>.ORDER_PRODUCTS
    override val EVENT_VIEW_SEARCH_RESULTS: String
        get() = super<AlSuperConstants>.EVENT_VIEW_SEARCH_RESULTS
    override val GENDER: String
        get() = super<AlSuperConstants>.GENDER
    override val EVENT_VIEW_ITEM: String
        get() = super<AlSuperConstants>.EVENT_VIEW_ITEM
    override val IS_PRODUCTIVO: String
        get() = super<AlSuperConstants>.IS_PRODUCTIVO
    override val GROUP_CLIENT: String
        get() = super<AlSuperConstants>.GROUP_CLIENT
    override val FULL: String
        get() = super<AlSuperConstants>.FULL
    override val IMAGE_CHAT: String
        get() = super<AlSuperConstants>.IMAGE_CHAT
    override val EVENT_REMOVE_FROM_CART: String
        get() = super<AlSuperConstants>.EVENT_REMOVE_FROM_CART
    override val NUMBER_PHONE_TEST: String
        get() = super<AlSuperConstants>.NUMBER_PHONE_TEST
    override val KG: String
        get() = super<AlSuperConstants>.KG
    override val failRequest: String
        get() = super<AlSuperConstants>.failRequest
    override val INVITED_CART: String
        get() = super<AlSuperConstants>.INVITED_CART
    override val failRequestMessage: String
        get() = super<AlSuperConstants>.failRequestMessage
    override val error500: String
        get() = super<AlSuperConstants>.error500
    override val GRANEL: String
        get() = super<AlSuperConstants>.GRANEL
    override val PAD_ORDER: String
        get() = super<AlSuperConstants>.PAD_ORDER
    override val GOOGLE_CONSTANT: Int
        get() = super<AlSuperConstants>.GOOGLE_CONSTANT
    override val GROUP_PAYPAL: String
        get() = super<AlSuperConstants>.GROUP_PAYPAL
    override val MEXICO_PLACE: String
        get() = super<AlSuperConstants>.MEXICO_PLACE
    override val failRequestServerConnectioMessage: String
        get() = super<AlSuperConstants>.failRequestServerConnectioMessage
    override val ID_CARROUSEL: String
        get() = super<AlSuperConstants>.ID_CARROUSEL
    override val failRequestPayPal: String
        get() = super<AlSuperConstants>.failRequestPayPal
    override val MADUREZ: String
        get() = super<AlSuperConstants>.MADUREZ
    override val NEW_CART: String
        get() = super<AlSuperConstants>.NEW_CART
    override val EXCEPTION_BEGIN_ARRAY: String
        get() = super<AlSuperConstants>.EXCEPTION_BEGIN_ARRAY
    override val failRequestServerMessage: String
        get() = super<AlSuperConstants>.failRequestServerMessage
    override val FIRST_RATING: String
        get() = super<AlSuperConstants>.FIRST_RATING
    override val ID_ORDER: String
        get() = super<AlSuperConstants>.ID_ORDER
    override val EVENT_PURCHASE: String
        get() = super<AlSuperConstants>.EVENT_PURCHASE
    override val IS_HOUR_ORDEN_EDIT: String
        get() = super<AlSuperConstants>.IS_HOUR_ORDEN_EDIT
    override val FORGOT_FRAGMENT: String
        get() = super<AlSuperConstants>.FORGOT_FRAGMENT
    override val MONDAY_E: String
        get() = super<AlSuperConstants>.MONDAY_E
    override val EVENT_BEGIN_CHECKOUT: String
        get() = super<AlSuperConstants>.EVENT_BEGIN_CHECKOUT
    override val EXPRESS: String
        get() = super<AlSuperConstants>.EXPRESS
    override val GENDER_W: String
        get() = super<AlSuperConstants>.GENDER_W
    override val FRIDAY_E: String
        get() = super<AlSuperConstants>.FRIDAY_E
    override val ID_PRODUCT_NOTE: String
        get() = super<AlSuperConstants>.ID_PRODUCT_NOTE
    override val failRequestAtuhFirebase: String
        get() = super<AlSuperConstants>.failRequestAtuhFirebase
    override val PARAM_DAY: String
        get() = super<AlSuperConstants>.PARAM_DAY
    override val DURANGO: String
        get() = super<AlSuperConstants>.DURANGO
    override val NOT_AVAILABLE: String
        get() = super<AlSuperConstants>.NOT_AVAILABLE
    override val MY_LIST_ACTIVITY: String
        get() = super<AlSuperConstants>.MY_LIST_ACTIVITY
    override val EMAIL_DEEP_LINK: String
        get() = super<AlSuperConstants>.EMAIL_DEEP_LINK
    override val EXPIRED_COUPON_CODE: String
        get() = super<AlSuperConstants>.EXPIRED_COUPON_CODE
    override val ITEMS_NOT_EXIST_VERIFY_CAR: String
        get() = super<AlSuperConstants>.ITEMS_NOT_EXIST_VERIFY_CAR
    override val INVALID_COUPON_CODE: String
        get() = super<AlSuperConstants>.INVALID_COUPON_CODE
    override val MINIMUM_AMOUNT: Int
        get() = super<AlSuperConstants>.MINIMUM_AMOUNT
    override val ORDER_DATE_RECEIVER: String
        get() = super<AlSuperConstants>.ORDER_DATE_RECEIVER
    override val NEW_LIST: String
        get() = super<AlSuperConstants>.NEW_LIST
    override val HOME_ACTIVITY: String
        get() = super<AlSuperConstants>.HOME_ACTIVITY
    override val faillRequest: String
        get() = super<AlSuperConstants>.faillRequest
    override val ITEMS_OK_VERIFY_CAR: String
        get() = super<AlSuperConstants>.ITEMS_OK_VERIFY_CAR
    override val FAIL_LINK_EXPIRED: String
        get() = super<AlSuperConstants>.FAIL_LINK_EXPIRED
    override val MINUTES: String
        get() = super<AlSuperConstants>.MINUTES
    override val GENDER_M: String
        get() = super<AlSuperConstants>.GENDER_M
    override val LAST_NAME: String
        get() = super<AlSuperConstants>.LAST_NAME
    override val EMAIL_LINK: String
        get() = super<AlSuperConstants>.EMAIL_LINK
    override val ORDER_TRACKING_ACTIVITY: String
        get() = super<AlSuperConstants>.ORDER_TRACKING_ACTIVITY
    override val NOT_FOUND_PRODUCT: String
        get() = super<AlSuperConstants>.NOT_FOUND_PRODUCT
    override val MEMBERSHIP: String
        get() = super<AlSuperConstants>.MEMBERSHIP
    override val EDIT_ITEM: String
        get() = super<AlSuperConstants>.EDIT_ITEM
    override val EMAIL: String
        get() = super<AlSuperConstants>.EMAIL
    override val FAIL_REGISTER_USER_EXISTS: String
        get() = super<AlSuperConstants>.FAIL_REGISTER_USER_EXISTS
    override val FAIL_RESTORE_PASSWORD: String
        get() = super<AlSuperConstants>.FAIL_RESTORE_PASSWORD
    override val GENDER_O: String
        get() = super<AlSuperConstants>.GENDER_O
    override val ID_LIST: String
        get() = super<AlSuperConstants>.ID_LIST
    override val INVALID_USER_DISABLED: String
        get() = super<AlSuperConstants>.INVALID_USER_DISABLED
    override val INVALID_USER_TYPE: String
        get() = super<AlSuperConstants>.INVALID_USER_TYPE
    override val ORDER_TYPE: String
        get() = super<AlSuperConstants>.ORDER_TYPE

// Helpers that open a fragment, start the help center chat, and handle logging out and
// returning to the home screen.
    fun openFragment(fragment: Fragment, container: Int, tagFragment: String) {
        // Replaces whatever is in container with fragment and puts the transaction on the back
        // stack under tagFragment, so Back restores the previous fragment. When the fragment has
        // no activity, every ?. call is skipped and nothing happens.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(container, fragment, tagFragment)
        transaction?.addToBackStack(tagFragment)
        // commit schedules the transaction to run later on the main thread rather than at once.
        transaction?.commit()
    }

    /**
     * Opens the chat window activity for the given group. clearSession runs first, so the new
     * window starts a new session that carries the current user's name and email from
     * getChatWindowConfiguration.
     */
    fun goHelpCenter(groudId:String) {
        val intent = Intent(context, ChatWindowActivity::class.java)
        ChatWindowView.clearSession(context)
        intent.putExtras(getChatWindowConfiguration(groudId).asBundle())
        startActivity(intent)
    }

    /**
     * getUserData is called twice and parses the stored JSON each time. When parsing fails, both
     * calls return the blank fallback user; when nothing is stored, both return null and the chat
     * starts with no name or email.
     */
    private fun getChatWindowConfiguration(groudId:String): ChatWindowConfiguration {
        return ChatWindowConfiguration(LIVECHAT_SUPPORT_LICENCE_NR,
                groudId,
                getUserData()?.name,
                getUserData()?.email,
                null)
    }

    /**
     * Order matters here. The server logout reads tokenAlsuper and hasSession before cleanShared
     * wipes the stored token; then the social sessions are closed and the login screen opens.
     */
    fun logOut() {
        AccountPresenter().logout(tokenAlsuper,hasSession())
        AlsuperApplication.preferenceHelper?.cleanShared()
        logOutSocial()
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back from the
        // login screen cannot return to a signed-in screen. finish then closes the host activity
        // as well.
        startActivity(Intent(context,LoginCordinatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity?.finish()
    }

    // Restarts HomeActivity in a fresh task, dropping everything above it
    fun clearBackStack(){
        var intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun logOutSocial(){
        // Signs out of Firebase and of the Facebook login manager. FirebaseAuth.getInstance and
        // Firebase.auth both reach the default FirebaseAuth instance.
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        Firebase.auth.signOut()
    }



    /**
     * The product-note id and text are stored as a pair. setEmptyNoteProductPersistence clears
     * both and setNoteProductPersistence writes both, so the two describe the same product.
     */
    fun setEmptyNoteProductPersistence(){
        AlsuperApplication.preferenceHelper?.putIdProductNote(EMPTY)
        AlsuperApplication.preferenceHelper?.putNoteProduct(EMPTY)
    }
    fun setNoteProductPersistence(idProduct:String,comment: String){
        AlsuperApplication.preferenceHelper?.putNoteProduct(comment)
        AlsuperApplication.preferenceHelper?.putIdProductNote(idProduct)
    }
    /**
     * The cast requires the host to be an AppCompatActivity or null; any other activity type makes
     * the cast throw ClassCastException. The same holds for showToolbar.
     */
    fun hideToolbar() {
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }
    fun showToolbar() {
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    /**
     * Makes the toolbar's navigation icon act like the host activity's Back button. Once the
     * fragment is detached, a tap does nothing.
     */
    fun enableBackPressedToolbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { _ ->
            activity?.onBackPressed()
        }
    }
    /**
     * Builds a cart line with quantity 0f and the selected store id as text; the two trailing
     * fields are empty strings. When no store is stored, the ?. call gives null, and toString
     * turns it into the text "null".
     */
    fun getDataItemProduct(itemId: Int, comment: String,especialOptions: String): ItemsCommentsQuantity {
        return ItemsCommentsQuantity(
            itemId.toInt(),
            comment ,
            especialOptions,
             0f,
            getSelectedStore()?.id.toString(),
            "" ,
            ""
        )
    }
    /**
     * Shows a long snackbar with a dismiss action on the activity content view. getString needs an
     * attached fragment, so the catch keeps a detached fragment from crashing, and the message is
     * then dropped.
     */
    fun showMessage(
        message: String){
        try {
            activity?.findViewById<View>(android.R.id.content)?.let{ content ->
                val snackbar = Snackbar.make(content,message,Snackbar.LENGTH_LONG)
                snackbar.setAction(getString(R.string.snack_got_it)) {
                    snackbar.dismiss()
                }
                snackbar.setBackgroundTint(ContextCompat.getColor(content.context,
                    R.color.color_solid_identidad_as_azul))
                snackbar.show()
            }
        }catch (e: Exception){
        }

    }
    /**
     * Unlike showMessage, this looks for android.R.id.content inside the given view, so callers
     * pass a root view; the rating sheet passes its rootView. If no such view is found nothing is
     * shown, and exceptions are not caught here.
     */
    fun showMessageSnackBar(view: View, message: String) {
        val viewParent: View? = view.findViewById(android.R.id.content)
        if (viewParent != null) {
            val snackbar = Snackbar.make(viewParent, message, Snackbar.LENGTH_LONG)
            snackbar.setAction(getString(R.string.snack_got_it)) { snackbar.dismiss() }
            snackbar.setBackgroundTint(ContextCompat.getColor(viewParent.context, R.color.color_solid_identidad_as_azul))
            snackbar.setTextColor(Color.WHITE)
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }
    /**
     * The context argument must be an Activity, because it is cast to one before the toast is
     * shown.
     */
    fun showCustomToast(context: Context, view: View, message: String) {
        CustomToast.infoToast(context as Activity,
            message, CustomToast.GRAVITY_BOTTOM)
    }
    /**
     * Each call creates a new loader dialog and shows it only when the fragment has an activity.
     * The response callbacks below close it through dismisLoader.
     */
    fun showLoader() {
        dialogLoading = LoadingDialog()

        activity?.supportFragmentManager?.let{
            dialogLoading?.show(it, "LoadingDialog")
        }

    }
    /**
     * dismissAllowingStateLoss lets the loader close even after the host's state has been saved,
     * and any exception is swallowed. Before any loader has been shown, the null field makes this
     * call do nothing.
     */
    fun dismisLoader() {
        try {
            dialogLoading?.let {
                it.dismissAllowingStateLoss()
            }
        }catch (e:Exception){

        }

    }
    /**
     * Parses the stored user JSON. Gson returns null for a null input, so the result is null when
     * nothing is stored. Malformed JSON falls into the catch, which returns a UserData with empty
     * text fields and false flags.
     */
    fun getUserData():UserData? {
        return try {
            Gson().fromJson(AlsuperApplication.preferenceHelper?.getUserData(), UserData::class.java)
        }catch (e:Exception){
            UserData("","",false ,"","","","","","",
                "","","","",false,"")
        }


    }
    /**
     * True only when the stored token is neither null nor empty. This check and tokenAlsuper read
     * the same preference.
     */
    fun hasSession():Boolean {
        val token = AlsuperApplication.preferenceHelper?.tokenFirebase
        if(!token.isNullOrEmpty())
            return true
        return false
    }

    /**
     * Token sent with every presenter request in this class. A null preference, or a missing
     * preference helper, becomes EMPTY, while an empty stored value is returned unchanged.
     */
    val tokenAlsuper:String get() {

        val token = AlsuperApplication.preferenceHelper?.tokenFirebase
        return if (token != null)
            token
        else
            EMPTY
    }
    fun setNewToken(token:String) {
        AlsuperApplication.preferenceHelper?.putTokenFirebase(token)
    }
    /**
     * The text stored here is what getSelectedStore parses as StoreModel JSON, so callers must
     * pass the serialized store, not only its id.
     */
    fun setSelectedStore(storeId: String) {
        AlsuperApplication.preferenceHelper?.putSelectedStoreJSON(storeId)
    }
    /**
     * Null when no store is stored. Malformed JSON makes Gson throw, because nothing here catches
     * it.
     */
    fun getSelectedStore():StoreModel? {
       return Gson().fromJson(AlsuperApplication.preferenceHelper?.getSelectedJSON(),
           StoreModel::class.java)
    }
    /**
     * Stored as raw JSON text that getDepartments later parses as a list.
     */
    fun setDepartments(departments: String) {
        AlsuperApplication.preferenceHelper?.putDepartmentsJSON(departments)
    }
    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds DepartureModel objects
     * rather than generic maps. null is returned when nothing is stored.
     */
    fun getDepartments():ArrayList<DepartureModel>?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getDepartmentsJSON(),
            object : TypeToken<ArrayList<DepartureModel>>() {}.type)
    }
    fun setCarPersistance(carPersistance: String) {
        AlsuperApplication.preferenceHelper?.putCarPersistance(carPersistance)
    }
    /**
     * Same pattern as getDepartments, applied to the persisted cart lines written by
     * setCarPersistance.
     */
    fun getCarPersistance():ArrayList<ProductsCartModel>?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getCarPersistance(),
            object : TypeToken<ArrayList<ProductsCartModel>>() {}.type)
    }
    fun setCardClucbAlsuper(dataCardClubAlsuper: String) {
        AlsuperApplication.preferenceHelper?.putDataClubAlsuper(dataCardClubAlsuper)
    }
    /**
     * Reads the club data saved by setCardClucbAlsuper as a SaldoModel, or null when nothing is
     * stored.
     */
    fun getCardClubAlsuper():SaldoModel?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getDataClubAlsuper(),SaldoModel::class.java)
    }
    /**
     * Plain string, stored and returned as is. The getter returns null when the preference helper
     * is missing.
     */
    fun setActivityShoppinCar(activity:String){
        AlsuperApplication.preferenceHelper?.putActivityShoppingCar(activity)
    }
    fun getActivityShoppingCar():String?{

        return AlsuperApplication.preferenceHelper?.getActivityShoppingCar()
    }

    /**
     * Covers the activity content with the splash layout, sized to the frame's current width and
     * height. The customSplash lookup keeps it from being added twice, and failures are only
     * logged.
     */
    fun showSecurityBackground(){
        try {
            val frame = activity?.findViewById(android.R.id.content) as FrameLayout?
            if (frame != null && frame.findViewById<View>(R.id.customSplash) == null) {
                frame.addView(layoutInflater.inflate(R.layout.splash_activity, null), frame.width, frame.height)
            }
        }catch(e:java.lang.Exception){
            Log.d("bbb","segundo plano taaa")
        }

    }
    /**
     * Removes the view with id customSplash from the content frame. removeView only removes a
     * direct child, so this works when that id sits on the root of the added splash layout.
     */
    fun hideSecurityBackground(){
        try {
            val frame = activity?.findViewById(android.R.id.content) as FrameLayout?

            if (frame != null) {
                frame.removeView(activity?.findViewById<View>(R.id.customSplash))

            }

        }catch(e:java.lang.Exception){
            Log.d("bbb","segundo plano taaa")
        }
    }

    //*****************************RATE SHEET****************************************

    fun rateOrderSheet(
        name: String, urlAvatarshopper: String, orderId: Int, position: Int, orderType: String
    ) {
        // With a non-null root, inflate attaches the layout to bottom_sheet_ll and returns that
        // container rather than the layout's root. The lookups below still find the sheet's views
        // through it.
        val layoutInflater =LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(
            R.layout.dialog_bottom_seheet_rate, activity?.findViewById<LinearLayout>(R.id.bottom_sheet_ll))
        indexOrder = position
        // The shopper avatar is shown for every order type except pickup. The title below uses the
        // same test to choose between the picker text and the shopper text.
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).visibility =
            if (orderType != TypeLocation.PICKUP.toString()) View.VISIBLE else View.GONE
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).setImageFromUrl(urlAvatarshopper)
        val textViewRate = view.findViewById<TextView>(R.id.title_rate_tv)
        if (orderType == TypeLocation.PICKUP.toString()) {
            textViewRate.text = getString(R.string.rate_to_picker)
        } else {
            textViewRate.text = getString(R.string.rate_to_shopper)
        }
        // Without a context, the let yields null and the name text is cleared.
        view.findViewById<TextView>(R.id.name_service_tv).text =
            context?.let { Methods.getFormatRateNameService(it, name) }
        initListenerRateSheet(false, orderId)

        // The rating sheet is built, wired and shown by initListenerRateSheet above; the lines
        // below show this view only when bottomSheetDialog already holds a dialog.
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.show()
    }

    //*****************************RATE SHEET****************************************

    //region rate
    fun initListenerRateSheet(existOrigin:Boolean, orderId: Int){
        // isFour is captured by the rating-bar listener and keeps its value between calls. It is
        // true after a rating of 4 or 5, so a later drop to 1–3 knows the option labels changed
        // and clears the selections.
        var isFour = false
        // A fresh layout is inflated with no parent, and a new dialog is built on every call. The
        // dialog can be closed with Back or by touching outside it.
        val bottomSheetView = layoutInflater.inflate(R.layout.view_sheet_rate_layout, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.WideBottomSheetDialogTheme)
        dialog.setContentView(bottomSheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.apply {
            // Initialize the BottomSheetBehavior
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED// Initial state of the BottomSheet
            }
        }
        dialog.show()
        // Nullable alias of the dialog, matching the parameter type of requesPostRate.
        val dialogSheet: BottomSheetDialog? = dialog
        // Captured once. getText returns the field's editable buffer, so toString at send time
        // reads what the user typed, as long as the text is not replaced with setText.
        val extraDescription: CharSequence = bottomSheetView.findViewById<EditText>(R.id.extra_coment_et).text


        bottomSheetView.findViewById<ImageView>(R.id.close_view).setOnClickListener {
            destroyRateSheet(dialog)
        }
        // Sends only when the stars are above 0 and at least one option is selected. Otherwise a
        // snackbar asks for the missing data and the sheet stays open.
        bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).setOnClickListener {
            val data = RateModel()
            data.rating = ratingServiceValue
            data.preComment = valueRate
            data.extraComment = extraDescription.toString()
            if(ratingServiceValue > 0.0f && valueRate.isNotEmpty()){
                requesPostRate(dialogSheet,data, orderId)
            }else{
                showMessageSnackBar(bottomSheetView.rootView, getString(R.string.complete_data_msj))
            }

        }

        bottomSheetView.findViewById<TextView>(R.id.cancel_rate_tv).setOnClickListener {
            dialogSheet?.dismiss()
        }
        // Example: with 2 stars and option one selected, moving to 3 keeps the selection, because
        // both ratings use the same labels. Moving to 4 clears it and loads new labels, and moving
        // back to 2 clears again because isFour is true. A change between 4 and 5 also clears.
        bottomSheetView.findViewById<RatingBar>(R.id.rate_stars_rb).setOnRatingBarChangeListener { _, ratingStars, _ ->
            if(ratingStars.toInt() == 4 || ratingStars.toInt() == 5){
                valueRate = EMPTY
                listTypeRate.clear()
                prepareViewShepsRate(bottomSheetView,listTypeRate)
            }
            if(ratingStars.toInt() != 4 && ratingStars.toInt() != 5 && isFour){
                valueRate = EMPTY
                listTypeRate.clear()
                prepareViewShepsRate(bottomSheetView,listTypeRate)
            }
            // Ratings 1 and 2 show the first question and 3 shows the second, both with the same
            // six labels; 4 and 5 each load their own labels. A rating of 0 matches no branch, so
            // the labels stay as they were.
            when(ratingStars.toInt()){
                in 1..3 -> {
                    if(ratingStars.toInt() < 3){
                        isFour = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_one)
                        setDataRatingOneOptions(bottomSheetView)
                    }else{
                        isFour = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_two)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                }
                4 ->{
                    isFour = true
                    bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_three)
                    setDataRatingFourOption(bottomSheetView)
                }
                5 ->{
                    isFour = true
                    bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_four)
                    setDataRatingFiveOption(bottomSheetView)
                }
            }
            // With 0 stars, the send button is disabled and the question section is hidden again.
            bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).isEnabled = ratingStars > 0.0f
            bottomSheetView.findViewById<LinearLayout>(R.id.question_two).isVisible(ratingStars > 0.0f)
            ratingServiceValue = ratingStars
        }

        // Each option button toggles its RateType in listTypeRate, so a second tap removes it. It
        // then redraws all six buttons and rebuilds valueRate.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).setOnClickListener {
            if(listTypeRate.contains(RateType.OPTION_RATE_ONE)){
                listTypeRate.remove(RateType.OPTION_RATE_ONE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_ONE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)

        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_TWO)){
                listTypeRate.remove(RateType.OPTION_RATE_TWO)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_TWO)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_THREE)){
                listTypeRate.remove(RateType.OPTION_RATE_THREE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_THREE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_FOUR)){
                listTypeRate.remove(RateType.OPTION_RATE_FOUR)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_FOUR)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_FIVE)){
                listTypeRate.remove(RateType.OPTION_RATE_FIVE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_FIVE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_SIX)){
                listTypeRate.remove(RateType.OPTION_RATE_SIX)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_SIX)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
    }

    /**
     * Labels for 1–3 stars. The sixth button is made visible again because the 5-star set hides
     * it.
     */
    private fun setDataRatingOneOptions(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_one)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_two)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_three)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_four)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_five)
        view.findViewById<MaterialButton>(R.id.option_six_btn).text = getString(R.string.rate_question_option_six)
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.VISIBLE
    }

    /**
     * Labels for 4 stars, with all six buttons visible.
     */
    private fun setDataRatingFourOption(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_seven)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_eigth)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_nine)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_ten)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_eleven)
        view.findViewById<MaterialButton>(R.id.option_six_btn).text = getString(R.string.rate_question_option_twelve)
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.VISIBLE
    }

    /**
     * Only five labels for 5 stars, and the sixth button is hidden. Switching to 5 stars clears
     * listTypeRate, so a hidden sixth option cannot stay selected.
     */
    private fun setDataRatingFiveOption(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_thirteen)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_fourteen)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_fifteen)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_sixteen)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_seventeen)
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.GONE
    }

    /**
     * The sheet is dismissed first, then the loader is shown while postRate runs. responseRate
     * dismisses the loader.
     */
    private fun requesPostRate(bottomSheetDialog:BottomSheetDialog?, dataRating: RateModel, orderId: Int){
        if(bottomSheetDialog != null){
            destroyRateSheet(bottomSheetDialog)
        }
        showLoader()
        presenterRate.postRate(tokenAlsuper, dataRating, orderId)
    }

    private fun destroyRateSheet(bottomSheetDialog: BottomSheetDialog){
        bottomSheetDialog.dismiss()
    }

    /**
     * Resets all six buttons, then for each entry in listTypeRate turns its button on and collects
     * its current label, in list order. Example: entries THREE then ONE give "label three, label
     * one". An empty list gives an empty valueRate, which the send check rejects.
     */
    private fun prepareViewShepsRate(bottonSheet: View, listTypeRate: ArrayList<RateType>){
        // This local list shadows the valueRate field, which is written through this.valueRate.
        val valueRate = ArrayList<String>()
        bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()

        this.valueRate = EMPTY
        for (item in listTypeRate){
            Log.d("rate_type", item.name)
            when(item){
                RateType.OPTION_RATE_ONE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).text.toString())
                }
                RateType.OPTION_RATE_TWO -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).text.toString())
                }
                RateType.OPTION_RATE_THREE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).text.toString())
                }
                RateType.OPTION_RATE_FOUR -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).text.toString())
                }
                RateType.OPTION_RATE_FIVE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).text.toString())
                }
                RateType.OPTION_RATE_SIX -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).text.toString())
                }
                else -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
                }
            }
        }
        // The field receives the collected labels joined with separator.
        this.valueRate = valueRate.joinToString(separator = separator) { "$it" }
    }

    /**
     * Shows the success sheet, then after 1000 ms closes it and clears the field. At that point
     * the app-rating dialog opens only for ratings above 3 whose stored isRatingApp flag is
     * exactly false, so a missing preference helper, which gives a null flag, never shows it.
     */
    fun rateOrderSuccesSheet() {
        try {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.dialog_bottom_seheet_rate_succes, activity?.findViewById(R.id.bottom_sheet_ll))
            bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }

            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed({
                bottomSheetDialog?.let {
                    destroyRateSuccesSheet(it)
                }
                bottomSheetDialog = null

                // Mostrar popup para rating app
                val isRatingApp = AlsuperApplication.preferenceHelper?.isRatingApp
                if (ratingServiceValue > 3F && isRatingApp == false) {
                    ratingApp()
                }

            }, 1000)

            view?.let { bottomSheetDialog?.setContentView(it) }

            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()

            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds an app-rating dialog that cannot be dismissed by Back or by touching outside. The
     * rate button opens the store page for this package and finishes the host activity. The rated
     * button records isRatingApp and finishes the activity, while cancel and close only dismiss.
     */
    private fun ratingApp() {
        context?.let {
            val ratingDialog = MaterialDialog(it).customView(R.layout.dialog_rating_app)
                    .cornerRadius(15f)
            ratingDialog.cancelable(false)
            val showRating = ratingDialog.findViewById<MaterialButton>(R.id.rated_btn)
            val ratingBtn = ratingDialog.findViewById<MaterialButton>(R.id.rate_btn)
            val cancelBtn = ratingDialog.findViewById<MaterialButton>(R.id.cancel_btn)
            val closeDialogBtn = ratingDialog.findViewById<ImageButton>(R.id.close_dialog_1)

            // Both flags come from preferences. A missing helper gives null for both, which hides
            // the rated button.
            val firstRating = AlsuperApplication.preferenceHelper?.firstRating
            val isRatingApp = AlsuperApplication.preferenceHelper?.isRatingApp

            if (firstRating == true) {
                showRating.visibility = if (isRatingApp == false) View.VISIBLE else View.GONE
            } else {
                showRating.visibility = View.GONE
            }

            ratingBtn.setOnClickListener {
                //Redirect to rate app
                val appPackageName: String? = activity?.packageName
                try {
                    // The store page address is built from the package name. startActivity throws
                    // ActivityNotFoundException when no app can open it.
                    val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                    startActivity(shareIntent)
                    // firstRating is recorded only after the store page has opened. On
                    // ActivityNotFoundException it keeps its old value, but the dialog still
                    // closes and the activity still finishes.
                    AlsuperApplication.preferenceHelper?.putFirstRating(true)

                } catch (anfe: ActivityNotFoundException) {

                }

                ratingDialog.dismiss()
                activity?.let { it.finish() }
            }

            showRating.setOnClickListener {
                AlsuperApplication.preferenceHelper?.putIsRatingApp(true)
                activity?.let { it.finish() }
            }

            cancelBtn.setOnClickListener {
                ratingDialog.dismiss()
            }

            closeDialogBtn.setOnClickListener {
                ratingDialog.dismiss()
            }
            ratingDialog.show()
        }

    }

    private fun destroyRateSuccesSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()

    }

    /**
     * The loader is dismissed after the branch runs. A NullPointerException thrown inside a branch
     * is printed and still reaches that dismissal.
     */
    override fun responseRate(message: String) {
        try {
            if (message == SUCCESS_SET_RATING) {
                rateOrderSuccesSheet()
            } else if (message == failRequestMessage) {
                showMessage(failRequestMessage)
            } else {
                showMessage(message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        dismisLoader()
    }

    /**
     * Opens the rating sheet only when orderRated is exactly false; null or true does nothing.
     * Missing fields fall back to EMPTY, order id 0 and position 0. A null type becomes the text
     * "null", which differs from PICKUP, so the avatar is shown.
     */
    override fun responseLastRate(responseLastRate: LastRateOrderMdel) {
        val idLastOrderUnrated = responseLastRate.data?.body?.orderId
        Log.d("rating_ws", "${responseLastRate.data?.body?.orderId}")
        Log.d("rating_ws", "${responseLastRate.data?.body?.orderRated}")
        if (responseLastRate.data?.body?.orderRated == false) {
            rateOrderSheet(responseLastRate.data?.body?.deliveryData?.firstName ?: EMPTY,
                    responseLastRate.data?.body?.urlPhoto ?: EMPTY, idLastOrderUnrated?.toInt()
                    ?: 0, 0, responseLastRate.data?.body?.type.toString())

        }
    }

    /*
   _________________________________________________________________________________________
    MY SHOPPING LIST FUNCTIONALITY -----------------------------------------------------------------
     */
    fun likeToFavorites(product: ProductModel, fromFavorites: String) {
        // First step of the add flow: the product and its source are stored, the loader is shown
        // and the favorites list id is requested. The answer reaches listFavoritesResponse, which
        // calls requestAddToFav; its success reaches shoppingListResponse and then
        // updateAdaptersFavorites(true).
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        presenterShoppingList.getIdFavorites(tokenAlsuper)

    }

    private fun requestAddToFav() {
        // Adds one PZA unit of the stored product to the list in listId, with the product id as
        // the sku.
        presenterShoppingList.addProductToList(getDataProductToList(productModelApadrer!!.id.toLong(), 1, PZA),
                listId = listId, token = tokenAlsuper)
    }

    /**
     * Sends one delete per list id, and each success reaches shoppingListResponse. With three ids,
     * updateLike(false) and dismisLoader can therefore run three times. With an empty idList no
     * request is sent, and this flow does not dismiss the loader.
     */
    fun unLikeToFavorites(idList: ArrayList<Int>, index: Int, product: ProductModel,
                          titelDesc: String, messageDesc: String, fromFavorites: String) {
        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()

        for (id in idList) {
            presenterShoppingList.deleteProductToList(id, product.id, tokenAlsuper)
        }
    }


    /**
     * Opens the create-list dialog and requests the topics at the same time; listTopicResponse
     * fills the spinner later. Typing revalidates through fieldsComplete. Without a context the
     * dialog is null and every call on it is skipped, but the topic request still runs.
     */
    fun createList() {
        val dialog = context?.let {
            MaterialDialog(it).customView(R.layout.dialog_create_list)
                    .cornerRadius(15f)
        }

        // Makes a successful creation switch the home navigation to the lists tab in
        // shoppingListResponse.
        isReloadList = true

        requestListTopics()

        dialog?.cancelable(false)
        createListBtn = dialog?.findViewById(R.id.add_product_btn)
        val closeDialogBtn = dialog?.findViewById<ImageButton>(R.id.close_message_ib)
        val cancelCreateList = dialog?.findViewById<MaterialButton>(R.id.cancel_list_btn)

        nameListTil = dialog?.findViewById(R.id.name_list_til)
        listTopicSpinner = dialog?.findViewById(R.id.category_list_spinner)
        imageCategory = dialog?.findViewById(R.id.image_category_iv)

        nameListTil?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                fieldsComplete(getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        cancelCreateList?.setOnClickListener {
            dialog?.dismiss()
        }

        // The dialog closes first, then the name is read from the field and the request is sent.
        // The result arrives in shoppingListResponse.
        createListBtn?.setOnClickListener {
            dialog?.dismiss()

            titleList = nameListTil?.editText?.text.toString()
            presenterShoppingList?.createList(getDataCreateList(), tokenAlsuper)

        }

        closeDialogBtn?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()


    }

    private fun requestListTopics() {
        showLoader()
        presenterShoppingList.getListTopics(tokenAlsuper)
    }

    /**
     * Combines the name and topic captured from the dialog with the type BUYING_LIST.
     */
    private fun getDataCreateList(): CreateList {
        val createList = CreateList()
        createList.name = titleList
        createList.type = BUYING_LIST
        createList.topic = topicName

        return createList
    }
    /**
     * A single-item payload holding the product id as sku, the quantity and the unit text.
     */
    private fun getDataProductToList(productId: Long, quantity : Int,unit : String) : AddProductToList{
        val addProductToList = AddProductToList()
        val product = ProductToList()
        product.sku = productId
        product.quantity = quantity
        product.format = unit
        addProductToList.items.add(product)
        return addProductToList
    }

    /**
     * Shows msj as the field error while the name is empty and clears it otherwise. The create
     * button is enabled only when the name is non-empty and isTopicSelected is true. Being
     * internal, it can be called from elsewhere in the module.
     */
    internal fun fieldsComplete(msj: String?) {
        val isList = Validator.isNotEmptyTIL(nameListTil)
        nameListTil?.error = if (isList) EMPTY else msj
        val valid = isList && isTopicSelected
        createListBtn?.isEnabled = valid
    }



    /**
     * A created list shows a snackbar, and also switches the tab when isReloadList is set. An
     * added or deleted favorite updates the source screen and closes the loader. Any other message
     * only closes the loader, and the create branch leaves the loader alone.
     */
    override fun shoppingListResponse(message: String) {
        if (message == SUCCES_CREATE_LIST) {
            if (isReloadList){
            // bottomNavigation is read from a nullable static field of HomeActivity. When that
            // field is null, the tab is not switched.
            HomeActivity.bottomNavigation?.setSelectedItemId(R.id.nav_list)
            }
            showMessage(getString(R.string.success_list_create))
        } else if (message == SUCCESS_ADD_PRODUCT_LIST) {
            updateAdaptersFavorites(true)
            dismisLoader()
        } else if (message == SUCCESS_DELETE_ITEM_LIST) {
            updateAdaptersFavorites(false)
            dismisLoader()
        } else {
            dismisLoader()
        }
    }
    /**
     * Calls the static updateLike of the screen whose tag matches favoritesFrom, passing the
     * stored index, the product and the new favorite state. DETAIL_PRODUCT_ACTIVITY, and any other
     * tag, updates nothing.
     */
    private fun updateAdaptersFavorites(fav : Boolean){
        when (favoritesFrom) {
            FRAGMENT_HOME -> {
                HomeFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DEPARTMENT_DETAIL_FRAGMENT -> {
                DepartmentDetailFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            ACTIVITY_SEARCH_DETAIL -> {
                SearchDetailActivity.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DEPARTMENT_DETAIL_ACTIVITY -> {
                DepartmentDetailActivity.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            FRAGMENT_OFFERS -> {
                OffersFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DETAIL_PRODUCT_ACTIVITY -> {
            }
        }
    }

    /**
     * response
     */

    override fun myListResponse(listUser: ArrayList<ListAlsuperModel>) {
        // Only closes the loader.
        dismisLoader()
    }

    override fun imageForListResponse(images: ArrayList<ImageForList>) {
        // Only closes the loader.
        dismisLoader()
    }


    /**
     * Builds spinner rows whose ids equal the topic index, puts a prompt row with id -1 first,
     * then drops rows named "Favoritos". Example: topics A, Favoritos, B give the rows prompt(-1),
     * A(0), B(2). The ids keep their original index, so they are not contiguous.
     */
    override fun listTopicResponse(listTopicResponse: ArrayList<ListTopic>) {
        val list: ArrayList<SpinnerModel> = ArrayList()
        val list2: ArrayList<SpinnerModel> = ArrayList()

        listTopicResponse.forEachIndexed { index, topic ->
            list.add(
                index,
                SpinnerModel(
                    id = index,
                    name = topic.topic,
                    description = "",
                    picture = topic.picture
                )
            )
        }
        list.add(
            0, SpinnerModel(
                id = -1,
                name = getString(R.string.select_category),
                description = "",
                picture = ""
            )
        )

        val filterList: List<SpinnerModel> =   list.filter {
            it.name != "Favoritos"
        }

        filterList.forEach {
            list2.add(it)
        }

        val adapterSpFrm = context?.let { it ->
            SpinnerObjAdapter(
                it,
                list2, null
            )
        }
        // When the fragment is detached the adapter is null, and the spinner is left empty.
        listTopicSpinner?.adapter = adapterSpFrm

        // The listener receives the adapter and this fragment. The loader shown by
        // requestListTopics is closed just below.
        listTopicSpinner?.onItemSelectedListener = BaseFragmentTopicSelectedListener(
            adapterSpFrm,
            this
        )
        dismisLoader()
    }

    /**
     * A null or 0 list id ends the add flow and closes the loader. Otherwise the product is added
     * to that list, and the loader stays until shoppingListResponse.
     */
    override fun listFavoritesResponse(listFavorites: ListAlsuperModel) {
        listId = listFavorites.listId ?: 0
        if(listId != 0){
            requestAddToFav()
        } else {
            dismisLoader()
        }
    }

    /**
     * Shows the favorites list first and the user's lists after it. Tapping a row records its list
     * id, marks the row and enables addListToCar. When myListRecyclerview is null, the adapter is
     * built but not displayed.
     */
    override fun myListOrquestationResponse(
        listFavorites: ListAlsuperModel,
        listUser: ArrayList<ListAlsuperModel>
    ) {
        val arrayListUser: ArrayList<ListAlsuperModel> = ArrayList()
        arrayListUser.add(listFavorites)
        listUser.forEach {
            arrayListUser.add(it)
        }
        val adapter = context?.let {
            MyListAdapter(
                isAlsuper = false,
                context = it,
                items = arrayListUser,
                isAddToList = true
            )
        }

        myListRecyclerview?.adapter = adapter
        adapter?.setOnClickItemMyList { position, response ->
            listId = response.listId ?: 0
            adapter.updateSelectedPosition(position)
            addListToCar?.isEnabled = true
        }
        dismisLoader()
    }

    /**
     * Resets the per-product state of the options sheet, so choices, quantities and notes from the
     * previous product are not carried into the next one.
     */
    private fun initVariablesApply(){
        isBottomShet = true
        isGrammage = false
        counterPieceGrammage = 1f
        selecteditemSpinner = EMPTY
        variantDesc = EMPTY
        variant = EMPTY
        counterValue = 1f
        comment = EMPTY
    }

    /**
     * notes
     */

    private fun dialogNote(data: ProductModel){
        // Builds the note dialog. Without a context it is null, and the dialog is never shown.
        val dialog =  context?.let {
            MaterialDialog(it)
                .customView(R.layout.dialog_fragment_note_shoppingcart)
                .cornerRadius(15f)
        }

        dialog?.cancelable(false)
        dialog?.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            dialog.dismiss()
        }
        // A view keeps only one click listener, so this one is replaced by the save listener set
        // below, and only that one runs.
        dialog?.findViewById<MaterialButton>(R.id.save_note_btn)?.setOnClickListener {
            dialog.dismiss()
        }
        val tilNote: TextInputLayout? = dialog?.findViewById<TextInputLayout>(R.id.note_til)
        val btnSave = dialog?.findViewById<MaterialButton>(R.id.save_note_btn)

        // The watcher receives the note field and the save button.
        tilNote?.editText?.addTextChangedListener(
            BaseFragmentNullableNoteWatcher(
                noteTil = tilNote,
                saveNota = btnSave
            )
        )

        // The current note is filled in after the watcher is attached, so the watcher also sees
        // this initial text.
        tilNote?.editText?.setText(comment)

        btnSave?.setOnClickListener {
            // The note is kept in comment and persisted with the product id, then the dialog
            // closes.
            comment = tilNote?.editText?.text.toString()
            setNoteProductPersistence(idProduct = "${data.id}",comment)
            dialog?.dismiss()

        }
        dialog?.show()
    }

    /*****************************************************
     * bottom sheet dialog apply group
     */


    fun bottonSheetApplyBase(data:  ProductModel){
        // Opens the options sheet for a product. Per-product state is reset, the add button starts
        // disabled, and the unit and variant decide which spinner and counter rows appear. The
        // buttons and counter listeners update the quantity and the price text, and the add button
        // posts to the cart 100 ms after the sheet closes.
        initVariablesApply()
        bottomSheetDialogApply = context?.let { it ->
            BottomSheetDialog(
                it, R.style.BottomSheetDialogTheme
            )
        }
        // With a non-null root, inflate attaches the layout to persistent_bottom_sheet and returns
        // that container. All later lookups go through this field.
        viewBottomShetApply = LayoutInflater.from(context).inflate(
            R.layout.persistent_bottom_sheet_product_apply,
            activity?.findViewById<LinearLayout>(R.id.persistent_bottom_sheet)
        )
        enabledButon(false)
        // Example: a weight of "0.25" gives 250F, and an empty or null weight gives 1F. A
        // non-numeric weight throws NumberFormatException.
        counterValue =  if(data.weight.isNullOrEmpty()) 1F  else  (data.weight?.toFloat() ?: 0F) * 1_000
        // The counter quantity starts from the product's own quantity field.
        counterPieceGrammage = data.quantity
        // Out-of-stock products get the exhausted label, but whether the button is enabled is
        // decided separately through enabledButon.
        if(data.stock <= 0){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn)
                .setText(resources.getString(R.string.exhausted))
        } else{
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn)
                .setText(resources.getString(R.string.add_btn))
        }

        variant = data.variant?:EMPTY

        // The unit is lower-cased and the variant upper-cased before matching, so GRANEL, PZA and
        // CUARTO_PULGADA can match only if they are lower case, and the variant constants only if
        // they are upper case. A unit that matches none of them leaves the add button disabled.
        when((data.unit?:EMPTY).toLowerCase()){
            // For GRANEL products, the REBANADA variant gets a four-option slice spinner with the
            // spinner container flagged visible. Any other variant passes false for both
            // containers and enables the button at once.
            GRANEL ->{
                when(variant.toUpperCase()){
                    REBANADA -> {
                        val listOfApply = arrayOf("Trozo","Rebanada Gruesa","Rebanada Mediana",
                            "Rebanada Delgada")
                        when(variant.toUpperCase()){
                            REBANADA -> setDataSppiner(
                                REBANADA,
                                listOfApply,
                                getString(R.string.select_slice),
                                resources.getDrawable(R.drawable.ic_atoms_icons_food_knife),
                                data.weight ?: "0",data.price
                            )
                        }
                        isGrannelContainer(true, false,data)
                    }
                    else ->{
                        isGrannelContainer(false, false,data)
                        enabledButon(true)
                    }
                }
            }
            // For PZA products, MADUREZ gets a ripeness spinner with a default choice, and "NA"
            // shows only the gram row and enables the button. Any other variant leaves the button
            // disabled.
            PZA ->{
                when(variant.toUpperCase()){
                    MADUREZ -> {
                        val listOfApply = arrayOf("Verde","Maduro","Muy maduro")
                        setDataSppiner(
                            MADUREZ,
                            listOfApply,
                            getString(R.string.select_madurity),
                            resources.getDrawable(R.drawable.ic_fresh_apple),
                            data.weight ?: "0",data.price)

                    }
                    "NA" -> {
                        isNaContainer()
                    }
                }
            }
            // For CUARTO_PULGADA products, CORTE_1 and CORTE_2 each get their own thickness list.
            // applyCutSlice then shows the gram row for every variant.
            CUARTO_PULGADA -> {
                val listOfApply = arrayOf("")

                when(variant.toUpperCase()){
                    CORTE_1 -> {
                        val listOfApply =  arrayOf("1/2\"","3/4\"","1\"","1 1/2\"","2\"")
                        setDataSppiner(
                            CORTE_1,
                            listOfApply,
                            getString(R.string.select_cut),
                            resources.getDrawable(R.drawable.ic_steak),
                            data.weight ?: "0",data.price)
                    }
                    CORTE_2 -> {
                        val listOfApply = arrayOf("1/4\"","1/2\"","3/4\"","1\"","1 1/2\"")
                        setDataSppiner(
                            CORTE_2,
                            listOfApply,
                            getString(R.string.select_cut),
                            resources.getDrawable(R.drawable.ic_steak),
                            data.weight ?: "0",data.price)
                    }
                }
                applyCutSlice()
            }
        }

        // The close button only dismisses the sheet. The fields keep their values until the next
        // bottonSheetApplyBase resets them.
        viewBottomShetApply.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            bottomSheetDialogApply?.dismiss()
        }
        // Order matters here: isGrannelContainer first sets the counter in grams, then
        // bottomSheetPieceClick switches it to one piece and recomputes the price.
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).setOnClickListener {
            isGrannelContainer(isSpinner = false, isPieceGrammage = true,data)
            bottomSheetPieceClick(this, data, it)

            counterValue = 1f
        }
        // Calls isGrannelContainer with both flags false, which resets the counter to the gram
        // amount and leaves isGrammage as it was.
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).setOnClickListener {
            isGrannelContainer(isSpinner = false, isPieceGrammage = false,data)
        }
        // Each add or delete on the counter stores the new quantity and recomputes the price text.
        // The plain value-change callback does nothing.
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view)
            ?.addCounterValueChangeListener(object : CounterView.CounterValueChangeListener{
            override fun onValueChangedListenerlue(count: Float) {

            }
            override fun onValueDelete(count: Float) {
                counterPieceGrammage = count
                calculePriceFromCounter(data)
            }
            override fun onValueAdd(count: Float) {
                counterPieceGrammage = count
                calculePriceFromCounter(data)
            }

        })
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).setOnClickListener {
            bottomSheetDialogApply?.dismiss()
            // The product is added on the main thread 100 ms later. By then the sheet dismissal
            // above has already been issued.
            Handler(Looper.getMainLooper()).postDelayed({
                bottomSheetAddClick(this, data, it)
            }, 100)
        }
        // Opens the note dialog. The saved note is kept in comment and in preferences.
        viewBottomShetApply.findViewById<LinearLayout>(R.id.add_note_ll).setOnClickListener {
            dialogNote(data)
        }
        bottomSheetDialogApply?.setContentView(viewBottomShetApply)
        bottomSheetDialogApply?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogApply?.show()
    }

    private fun bottomSheetCancelClick(fragment: BaseFragment, view: View) {
        fragment.bottomSheetDialogApply?.let { fragment.destroyBottomShetBase(it) }
    }

    /**
     * Switches to pieces: quantity 1, isGrammage false, the add button revalidated, the counter
     * set to the piece unit and the price recomputed.
     */
    private fun bottomSheetPieceClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.isGrammage = false
        fragment.counterPieceGrammage = 1F
        fragment.validateSpinner()
        var udm = fragment.getString(R.string.udm_pz)
        fragment.changeUdm(udm, data)
        fragment.calculePriceFromCounter(data)
    }

    private fun bottomSheetGramClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.isGrammage = true
        fragment.counterPieceGrammage = fragment.counterValue
        fragment.validateSpinner()
        var udm = fragment.getString(R.string.udm_gr)
        fragment.changeUdm(udm, data)
        fragment.calculePriceFromCounter(data)
    }

    /**
     * Posts the line built by Methods.getDataAddProductCar from the product id,
     * counterPieceGrammage, the selected store id as text, variantDesc and isGrammage. The result
     * arrives through the ShoppingCartInterface overrides, which have empty bodies in this class.
     */
    private fun bottomSheetAddClick(
        fragment: BaseFragment,
        data: ProductModel,
        view: View
    ) {
        val isGrammage = fragment.isGrammage
        fragment.showLoader()
        fragment.presenterCartBase.postProductCart(
            fragment.tokenAlsuper,
            Methods.getDataAddProductCar(
                data.id,
                fragment.counterPieceGrammage,
                fragment.getSelectedStore()?.id.toString(),
                data,
                fragment.variantDesc,
                fragment.isGrammage
            ),
            fragment.context
        )
    }

    private fun bottomSheetNoteClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.dialogNote(data)
    }


    /**
     * Only cut and slice variants have a price line. For any other variant, a counter change
     * updates no text.
     */
    private fun calculePriceFromCounter(data:ProductModel?){
        when(variant?.uppercase()){
            //Calculate value for product cut
            CORTE_1,CORTE_2,->{
                calculePricecut(data)
            }

            //Calculate value for product granel as cut
            REBANADA->{
               calculePriceGranel(data)
            }
        }
    }

    /**
     * The weight text is parsed to Float, and the quantity is truncated to Int, so 2.7 becomes 2.
     * The result is shown as "<chosen option> = <formatted amount>".
     */
    private fun calculePricecut(data:ProductModel?){
        val weight = data?.weight ?: "0.0"
        val price = data?.price ?:0F
        //GET FORMATTED VALUE
        var equivalence = Methods.getCalculateCut(selecteditemSpinner,
            weight.toFloat(),
            totalPrice = price,
            quantity = counterPieceGrammage.toInt(),
            isGrammage = isGrammage)
        //set value on text
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
    }

    /**
     * Uses the price and the current counter quantity, and shows the result in the same format as
     * the cut price.
     */
    private fun calculePriceGranel(data:ProductModel?){
        var price = data?.price ?:0F
        val equivalence = Methods.getCalclateGranel(price, counterPieceGrammage)
            //set value on text
            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
    }


    /**
     * Gram amount: weight times 1000 when the weight is above 0, so "0.25" gives 250F. A zero or
     * negative weight gives 50F. A null weight passes the test with 50F and then gives .5F × 1000
     * = 500F. The counter and counterPieceGrammage both take this value.
     */
    private fun isGrannelContainer(isSpinner:Boolean,isPieceGrammage:Boolean,data:ProductModel?){
        val gramage = if((data?.weight?.toFloat() ?:50F) > 0F) (data?.weight?.toFloat() ?: .5F) * 1000F else 50F
        counterPieceGrammage = gramage
        //set unit gramage
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(getString(R.string.udm_gr))
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(gramage)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(gramage)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        // isSpinner and isPieceGrammage decide which of the two rows receive true through
        // isVisible.
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(isSpinner)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(isPieceGrammage)
        }

    /**
     * For products without options, the spinner row is hidden, the gram row is shown and the
     * button is enabled.
     */
    private fun isNaContainer(){
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
        enabledButon(true)
    }


    private fun applyCutSlice(){
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
    }

    /**
     * Dismisses the given sheet and clears isBottomShet.
     */
    private fun destroyBottomShetBase(bottomSheetDialog: BottomSheetDialog){
        bottomSheetDialog.dismiss()
        isBottomShet = false
    }


    /**
     * Inserts strDefault as row 0, so the real options start at index 1. The listener stores the
     * chosen text and revalidates the button; for rows other than 0 it also records variantDesc
     * and shows the price line. Going back to row 0 keeps the last variantDesc, but
     * validateSpinner then disables the button.
     */
    private fun setDataSppiner(variant:String,listOfApply: Array<String>?,strDefault:String,icon:Drawable?,weight:String,totalPrice:Float) {
        var arrayApply = listOfApply?.toMutableList()
        arrayApply?.add(0,strDefault)
        // No adapter is built without a context, which leaves the spinner empty.
        var adapter: ApplySpinnerAdapter? = if (arrayApply != null && context != null) ApplySpinnerAdapter(context!!,arrayApply,icon) else null
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Here the variant parameter shadows the field, so the branches compare the constant
            // that was passed in.
            override fun onItemSelected(parent: AdapterView<*>, v: View?, i: Int, lng: Long) {
                selecteditemSpinner = parent.getItemAtPosition(i).toString()
                validateSpinner()
                if(i != 0){
                    variantDesc = selecteditemSpinner
                    //GET TOTAL NET VALUE IN CURRENCY FORMAT IF NECESARY
                    when(variant){
                        //Calculate value for product cut
                        CORTE_1->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            //GET FORMATTED VALUE
                            var equivalence = Methods.getCalculateCut(selecteditemSpinner,weight.toFloat(),totalPrice,counterPieceGrammage.toInt(),isGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        CORTE_2->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            //GET FORMATTED VALUE
                            var equivalence = Methods.getCalculateCut(selecteditemSpinner,weight.toFloat(),totalPrice,counterPieceGrammage.toInt(),isGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        //Calculate value for product granel as cut
                        REBANADA->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            val equivalence = Methods.getCalclateGranel(totalPrice, counterPieceGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        else->{ }
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) { }
        }
        //SELECTION BY DEFAULT
        if(variant == MADUREZ) viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).post{viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).setSelection(2)}
        // The MADUREZ default selection above is posted, so it runs after this adapter has been
        // set. Index 2 is the second option after the prompt, "Maduro".
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).adapter = adapter
    }

    /**
     * For the four spinner variants, the button is enabled only when a real option is chosen,
     * meaning the stored text is not empty and is none of the three prompt texts; any other
     * variant enables it. Example: a MADUREZ product still showing row 0 stays disabled.
     */
    private fun validateSpinner(){
        //VALIDATE IF CAN ENABLE BUTTON
        var enabledBtn:Boolean = if(variant!!.uppercase() == CORTE_1 ||
            variant?.uppercase() == CORTE_2 ||
            variant?.uppercase() == REBANADA ||
            variant?.uppercase() == MADUREZ)
        {
            if(selecteditemSpinner.isNullOrEmpty() || selecteditemSpinner == getString(R.string.select_slice) || selecteditemSpinner == getString(R.string.select_cut) || selecteditemSpinner == getString(R.string.select_madurity) ) false else true
        }else{ true }
        enabledButon(enabledBtn)
    }

    private fun enabledButon(isComplete:Boolean){
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).isEnabled = isComplete
    }

    /**
     * Pieces: the counter and the equivalence become 1, and isGrammage becomes false. Grams:
     * weight × 1000, so "0.5" gives 500 and a null weight gives 0, and isGrammage becomes true.
     * Any other unit text only changes the label.
     */
    private  fun changeUdm(udm: String, product: ProductModel){
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(udm)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        if (udm == getString(R.string.udm_pz)){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectedOn()
            viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectOffUdm()
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(1F)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(1F)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
            isGrammage = false
            counterPieceGrammage =  1F
        }
        else if(udm == getString(R.string.udm_gr)){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectOffUdm()
            viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectedOn()
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue((product.weight ?: "0").toFloat()*1000)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue((product.weight ?: "0").toFloat()*1000)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
            isGrammage = true
            counterPieceGrammage =  (product.weight ?: "0").toFloat()*1000
        }
    }


    /**
     * Closes the options sheet if one exists, and clears isBottomShet either way.
     */
    fun destroySheetApplyBase() {
        bottomSheetDialogApply?.let {
            this.destroyBottomShetBase(it)
        }
        isBottomShet = false
    }

    /**
     * Anonymous sign-in tied to the activity's lifecycle. On completion the loader is shown.
     * Success calls initChat again, which now finds a current user, and failure logs the error and
     * closes the loader.
     */
    private fun loginFirebase(orderId: Int, namePicker: String){

        activity?.let {
            auth.signInAnonymously()
                .addOnCompleteListener(it) { task ->
                    showLoader()
                    if (task.isSuccessful) {
                        initChat(orderId, namePicker)
                    } else {
                        Log.w("TAG", "signInAnonymously:failure", task.exception)
                        dismisLoader()
                    }
                }
        }
    }

    /**
     * Entry point for the order chat. With a signed-in user it looks up the room at once;
     * otherwise it signs in anonymously first and comes back here.
     */
    fun initChat(orderId: Int, namePicker: String){
        val currentUser = auth.currentUser
        if (currentUser != null){
            user = currentUser.email.toString()
            chatSelected(orderId, namePicker)
        }else {
            loginFirebase(orderId, namePicker)
        }
    }

    /**
     * Loads every document of the chat collection and opens the chat activity for the first whose
     * id equals orderId. return@forEachIndexed only ends the current iteration, so the isTaken
     * flag is what keeps later matches from opening more chats. With no match, a toast is shown.
     */
    private fun chatSelected(orderId: Int, namePicker: String){
        db.collection("chatsPrd").get()
            .addOnSuccessListener {
                val chat = it.toObjects(ChatDTO::class.java)
                var isTaken = false
                chat.forEachIndexed { _, chat ->
                    if (chat.id == orderId && !isTaken){
                        isTaken = true
                        startActivity(
                            Intent(context, ChatFirebaseActivity::class.java).apply {
                                // The id is passed as a Serializable extra, together with the
                                // picker's name.
                                putExtra(CHAT_ID_FIRE_BASE, chat.id as Serializable)
                                putExtra(CHAT_ACTIVITY_NAME_PICKER, namePicker)
                            }
                        )
                        return@forEachIndexed
                    }
                }
                if (!isTaken){
                    GeneralToast.showMessage("No hay sala creada").show()
                }
                // The loader is dismissed after the scan, or on failure below.
                dismisLoader()
            }
            .addOnFailureListener {
                dismisLoader()
                showMessage(failRequestMessage)
            }
    }


    /*
       Bottom sheet for help
    */
    fun sheetHelper() {
        // Builds the help sheet: the cancel-order row is hidden and the message set. Each icon
        // opens a contact channel: the messaging app, the help-center chat for GROUP_CLIENT, or a
        // phone call. The two rows open the questions and legal screens with REGISTER_FRAGMENT
        // set.
        val dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }

        // As in rateOrderSheet, when bottom_sheet_ll is found, inflate returns that container.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_bottom_helper,
            activity?.findViewById<LinearLayout>(R.id.bottom_sheet_ll)
        )
        val helpView = view.findViewById<View>(R.id.cancel_order_tv)
        helpView.visibility = View.GONE
        view.findViewById<TextView>(R.id.msjHelpTv).text = getString(R.string.problems_with_your_register)
        view.findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            // If no app handles the messaging link, startActivity throws and a toast reports the
            // failure.
            try {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(
                        "whatsapp://send?phone=" +
                                "+525550000000" + "&text=" + "Hola"))
                startActivity(intent)
            } catch (e:Exception) {
                CustomToast.infoToast(context, getString(R.string.fail_whatsapp), Toast.LENGTH_SHORT)
            }
        }

        view.findViewById<ImageView>(R.id.ivChat).setOnClickListener {
            goHelpCenter(GROUP_CLIENT)
        }

        view.findViewById<ImageView>(R.id.ivPhoneCall).setOnClickListener {
            onCall()
        }

        view.findViewById<LinearLayout>(R.id.ll_questions_container).setOnClickListener {
            startActivity(
                Intent(context, QuestionsActivity::class.java).apply {
                    putExtra(REGISTER_FRAGMENT, true)
                }
            )
        }

        view.findViewById<LinearLayout>(R.id.ll_terms_and_conditions).setOnClickListener {
            startActivity(
                Intent(context, LegalActivity::class.java).apply{
                    // The legal screen receives TERM_CONIDITIONS under the LEGAL key.
                    putExtra(LEGAL, TERM_CONIDITIONS)
                    putExtra(REGISTER_FRAGMENT, true)
                }
            )
        }

        if (view != null) {
            dialog?.setContentView(view)
        }
        dialog?.show()

    }

    /**
     * Without the CALL_PHONE grant, the permission is requested and no call is placed. The result
     * goes to the host activity's onRequestPermissionsResult, so after granting, the user taps
     * again. A detached fragment has a null permission value and a null activity, so nothing
     * happens.
     */
    fun onCall() {
        val permission = context?.let { ContextCompat.checkSelfPermission(it,
            Manifest.permission.CALL_PHONE) }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    52
                )
            }
        } else {
            // ACTION_CALL dials PHONE_ALSUPER directly without opening the dialer first. That is
            // why the CALL_PHONE grant is checked above.
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + PHONE_ALSUPER)))
        }
    }




    /**
     * The presenter callbacks below have empty bodies here. As interface overrides they stay open,
     * so subclasses can override them, unlike the helper methods above, which Kotlin makes final.
     */
    override fun listOrquestationResponse(
        listUser: ArrayList<ListAlsuperModel>,
        listAlsuper: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {
    }

    /**
     * The two productCartMessageResponse overloads take a message text or a delete flag, and both
     * do nothing here.
     */
    override fun productCartMessageResponse(message: String) {

    }

    override fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel?){}

    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {

    }

    override fun productCartMessageResponse(isDelete: Boolean){}

    override fun validateStock(isStock: Boolean) {

    }

    override fun responseCarOrquestation(
        carResponse: ProductsCartObject,
        splitResponse: VerifyCartObj
    ) {
    }

    /**
     * Always returns null. It is not an override and is not marked open, so subclasses cannot
     * replace it.
     */
    fun getRefreshToken(): RefreshTokenModel? = null

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {

    }
}
