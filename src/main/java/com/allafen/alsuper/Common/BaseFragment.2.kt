package com.allafen.alsuper.Common

import androidx.fragment.app.Fragment
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Services.AlSuperConstants

// Overrides the constant accessors inherited from AlSuperConstants and forwards
// each one to the interface's default value, so the fragment exposes the same
// string and number constants as the shared interface.
open class BaseFragment : Fragment(), AlSuperConstants, RateInterface,
    ShoppingListInterface, ShoppingCartInterface {
    /**
     * The super<AlSuperConstants> qualifier picks that interface's getter by name. If another
     * supertype also declares a member with the same name and a body, Kotlin requires an explicit
     * override like this one, and an unqualified super would not compile. Each getter has no
     * backing field, so every read calls the interface getter again and nothing is cached in the
     * fragment. These overrides stay open because neither the class nor the members are final, so
     * a subclass can replace any single value without touching the rest.
     */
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
    /**
     * The type is Void?, not String. java.lang.Void has no instances that Kotlin code can create,
     * so the only value this can return is null. Callers get the Kotlin null literal typed as
     * Void?, which fits any nullable parameter.
     */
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
    /**
     * This one is an Int rather than a String, so it cannot be passed where the other keys are
     * used as Intent extra names or bundle keys. Changing its type here alone would no longer
     * match the interface and would not compile.
     */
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
    /**
     * Also an Int and forwarded unchanged. The fragment applies no rounding or unit conversion of
     * its own, so any comparison against it uses the interface's number exactly as declared.
     */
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
}
