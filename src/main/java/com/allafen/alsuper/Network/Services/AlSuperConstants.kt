/*
 * Holds the app's fixed values as read-only properties of one interface: snake_case identifiers,
 * status and error texts in English and Spanish, reply strings, state names and filters, unit and
 * cut labels, URL query fragments, event names, map defaults, font paths and avatar names. Every
 * member is a getter with no backing field, so each read evaluates its body again; the strings
 * come from literals, while CENTER_MEXICO builds a new LatLng on every read. A type gets the
 * values by implementing the interface. None of them is const, so they cannot appear where Kotlin
 * demands compile-time constants, such as annotation arguments. No getter reads another member and
 * none holds state, so reads can happen in any order.
 */
package com.allafen.alsuper.Network.Services

import com.google.android.gms.maps.model.LatLng

/**
 * Interface getters are open, so an implementer may override any of them; the new value then holds
 * only for reads through that implementer, and two implementers can return different values for
 * the same name.
 */
interface AlSuperConstants {

    /**
     * Ten digits with no separators or prefix, held as text; NUMBER_PHONE_TEST has the same
     * ten-digit length.
     */
    val PHONE_ALSUPER: String
        get() = "5550100100"

    /**
     * The constructor runs on each read, so CENTER_MEXICO === CENTER_MEXICO is false while the two
     * results still compare equal by latitude and longitude; compare or cache it with == rather
     * than ===.
     */
    val CENTER_MEXICO: LatLng
        get() = LatLng(19.432848, -99.133329)

    /**
     * An Int, and nothing in this file converts it, so any change of unit has to happen where it
     * is read.
     */
    val RANGE_KM: Int
        get() = 50000

    val EMPTY: String
        get() = ""

    /**
     * DURANGO, CHIHUAHUA, COAHUILA and ZACATECAS are mixed-case state texts, while the *_FILTER
     * values are upper case in a different layout, so a state text never equals a filter:
     * "Chihuahua" != "CHIHUAHUA , CHIHUAHUA ".
     */
    val DURANGO: String
        get() = "Durango"

    val CHIHUAHUA: String
        get() = "Chihuahua"

    /**
     * Note the space before the comma and the trailing space: an exact match against "CHIHUAHUA,
     * CHIHUAHUA" or against a trimmed value fails, so compare untrimmed text or trim both sides.
     */
    val CHIHUAHUA_FILTER: String
        get() = "CHIHUAHUA , CHIHUAHUA "

    val COAHUILA: String
        get() = "Coahuila de Zaragoza"

    /**
     * Same layout as CHIHUAHUA_FILTER, with the space before the comma and the trailing space, but
     * its first word is not taken from COAHUILA's text, so neither value can be built from the
     * other.
     */
    val COAHUILA_FILTER: String
        get() = "TORREON , COAHUILA "

    val ZACATECAS: String
        get() = "Zacatecas"

    /**
     * Group ids are text as well: "2" == GROUP_CLIENT is true, but an Int 2 has to become "2"
     * before the check.
     */
    val GROUP_CLIENT: String
        get() = "2"

    val GROUP_PAYPAL: String
        get() = "5"

    /**
     * The status codes here are Strings, not Ints. A numeric code has to be turned into text
     * first, for example 404.toString() == error404.
     */
    val error400: String
        get() = "400"

    val error404: String
        get() = "404"

    val error500: String
        get() = "500"

    /**
     * failRequest and faillRequest both return "FaillRequest". A check against either one matches
     * the same value, and changing one without the other splits them.
     */
    val failRequest: String
        get() = "FaillRequest"

    val faillRequest: String
        get() = "FaillRequest"

    val castErrorMessage: String
        get() = "No fue posible trasformar el objeto"

    val castError: String
        get() = "Error de Casteo"

    val OLD_CLIENT: String
        get() = "Old client, redirect to sign up."

    val LIST_SUBSTITUTE: String
        get() = "list"

    /**
     * Typed Void?, whose only possible value is null, so NULL always yields null and fits only
     * where a Void? is expected.
     */
    val NULL: Void?
        get() = null

    /**
     * PAD holds the text "false", not a Boolean, and it is not PAD_ORDER ("PAD");
     * "false".toBoolean() gives false, while PAD == false does not compile.
     */
    val PAD: String
        get() = "false"

    val PASSWORD: String
        get() = "password"

    val EMAIL: String
        get() = "email"

    val LAST_NAME: String
        get() = "lastname"

    val USER_DATA: String
        get() = "user_data"

    val ADDRESS_DEFAULT: String
        get() = "address_default"

    /**
     * The value is spelled "oreder", unlike the name; a hand-typed "order_date_receiver" is a
     * different key, so reads and writes have to go through this getter.
     */
    val ORDER_DATE_RECEIVER: String
        get() = "oreder_date_receiver"

    val IS_PICKUP: String
        get() = "is_pickup"

    val REFRESH_TOKEN: String
        get() = "refresh_token"

    /**
     * DATA_NULL is the text "Data Null" and dataNullMessage is Spanish text; neither equals
     * STR_NULL ("null") nor Kotlin null.
     */
    val DATA_NULL: String
        get() = "Data Null"

    val Unknown: String
        get() = "Unknown"

    val ZOOM_IV: String
        get() = "zoom_iv"

    val PRODUCTS_CART: String
        get() = "products_cart"

    /**
     * Spanish texts like this one sit beside English ones such as
     * failRequestServerConnectioMessage; each is its own literal, so a match written against one
     * language never matches text in the other.
     */
    val failRequestMessage: String
        get() = "No se pudo realizar la solicitud algo salió mal"

    val ADDRESS_JSON: String
        get() = "address_json"

    val DEPARTMENTS_JSON: String
        get() = "departments_json"

    val dataNullMessage: String
        get() = "Nos no se cuentan con los datos minimos"

    val failRequestServerMessage: String
        get() = "No se puede conectar al servidor"

    val failRequestAtuhFirebase: String
        get() = "Error en la autenticacion con Firebase"

    val failRequestPayPal: String
        get() = "No se puede realizar la compra intenta con otro metodo de pago"

    val failPasswordUpdate: String
        get() = "No se pudo realizar la actualizacion del Password"

    val failRequestServerConnectioMessage: String
        get() = "Server Error Conection"

    val CUARTO_PULGADA: String
        get() = "pza de 1/4 pulgada"

    val PASWORD_UPDATE: String
        get() = "El password se actualizo correctamente"

    val NOT_FOUND_PRODUCT: String
        get() = "not_found_product"

    val NOT_AVAILABLE: String
        get() = "No disponible"

    val ID_LIST: String
        get() = "list_id"

    val PZA: String
        get() = "pza"

    /**
     * The unit texts differ in case: KG is upper case while PZA ("pza") and PZ ("pz") are lower
     * case; equals is case-sensitive, so "kg" != KG unless ignoreCase is used.
     */
    val KG: String
        get() = "KG"


    val FULL: String
        get() = "FULL"

    val TOKEN_FIREBASE: String
        get() = "token_firebase"

    val NAME: String
        get() = "name"

    val Success: String
        get() = "Success"

    val IS_LOGIN: String
        get() = "is_login"

    val DEPARTMENT_DETAIL_URL: String
        get() = "department_detail_url"

    val DEPARTMENT_DETAIL_ACTIVITY: String
        get() = "department_detail_activity"

    val DEPARTMENT_DETAIL_FRAGMENT: String
        get() = "department_detail_fragment"

    val DEPARTMENT_DETAIL_ID: String
        get() = "department_detail_id"

    val DEPARTMENT_DETAIL_NAME: String
        get() = "department_detail_name"

    val DEPARTMENT_DETAIL_POSITION: String
        get() = "department_detail_position"

    val CATEGORY_DETAIL_NAME: String
        get() = "category_detail_name"

    val CARROUSEL_DETAIL_ACTIVITY: String
        get() = "carrousel_detail_activity"

    /**
     * The value ends in a lower-case "l" ("ID_CARROUSEl"), so it does not match the name's
     * spelling; a key typed as "ID_CARROUSEL" would miss.
     */
    val ID_CARROUSEL: String
        get() = "ID_CARROUSEl"

    val NAME_SUBCATEGORY: String
        get() = "nameSubCategory"

    val ID_CATEGORY: String
        get() = "id_category"

    val JSON_PRODUCT: String
        get() = "json_product"

    val ID_PRODUCT_NOTE: String
        get() = "id_product_note"

    val TITLE_CARROUSEL: String
        get() = "title_carrousel"

    val DETAIL_CARROUSEL_ACTIVITY: String
        get() = "detail_carrousel_activity"

    val DETAIL_PRODUCT_ACTIVITY: String
        get() = "detail_product_activity"

    val DETAIL_PRODUCT_LIST_ACTIVITY: String
        get() = "detail_product_list_activity"

    val NOTE_PRODUCT: String
        get() = "note_product"

    val DETAIL_RECOMENDATION_ACTIVITY: String
        get() = "detail_recomendation_activity"

    val NEW_CART: String
        get() = "is_new_cart"

    val COMES_FROM: String
        get() = "comes_from"

    val PICKUP_ADDRESS: String
        get() = "pickup_address"

    val PICKUP_TAB_HEAD: String
        get() = "pickup_tab_head"

    val PICKUP_TAB_ITEM: String
        get() = "pickup_tab_item"

    /**
     * PAD_ORDER and PICKUP are upper-case texts, while IS_PICKUP and PICKUP_ADDRESS are lower-case
     * snake_case; "PAD" comes only from PAD_ORDER, not from PAD.
     */
    val PAD_ORDER: String
        get() = "PAD"

    val PICKUP: String
        get() = "PICKUP"

    val DELIVERY_NOTE: String
        get() = "delivery_note"

    val MEMBERSHIP: String
        get() = "membership"

    val KEYWORD: String
        get() = "keyword"

    val IS_HOUR_ORDEN_EDIT: String
        get() = "is_hour_order_edit"

    /**
     * Lower case; an upper-case "ASC" or "DESC" fails an equals check against these.
     */
    val ASC: String
        get() = "asc"

    val DESC: String
        get() = "desc"

    val LEGAL: String
        get() = "legal"

    val PRIVACITY: String
        get() = "privacity"

    val DEB_CRED: String
        get() = "DEBITO/CREDITO"

    val GRANEL: String
        get() = "granel"

    val TOKEN_MAGNES: String
        get() = "token_magnes"

    val DETAIL_SEARCH_DEPARTMENT: String
        get() = "detail_search_deparment"

    val INDEX_DELETE_LIST: String
        get() = "index_delete_list"

    val SEARCH_ADRRESS: String
        get() = "seach_address"

    val DELETE_PRODUCT_LIST: String
        get() = "delete_product_list"

    val ACTIVITY_DEPARTMENTS: String
        get() = "activity_departments"

    val SUCCESS_ADD_PRODUCT_LIST: String
        get() = "add_product_list"

    val FROM_ACTIVITY_SHOPPINGCAR: String
        get() = "from_activity_shoping_car"

    val SUCCESS_DELETE_ACCOUNT: String
        get() = "Account deleted successfully."

    val SUCCES_ACCOUNT_DELETE: String
        get() = "account deleted"

    val FAIL_DETELETE_ACCOUNT: String
        get() = "This user has orders in progress"

    val DETAIL_FILTER: String
        get() = "detail_filter"

    val ADVANCED_FILTER_PRICE: String
        get() = "advanced_filter_price"

    val ACTIVITY_ADVANCED_FILTER_ACTIVITY: String
        get() = "search_advanced_filter_activity"

    val ACTIVITY_ADD_PRODUCT_TRACKING: String
        get() = "add_product_tracking_activity"

    val ACTIVITY_SEARCH_DETAIL: String
        get() = "search_detail_activity"

    val ACTIVITY_SEARCH: String
        get() = "search_activity"

    val COUNTER_PRODUCTS_TO_CAR: String
        get() = "counter_products_to_car"

    /**
     * ADDPRODUCTS_TO_CAR and SUCCESS_ADD_PRODUCT_TO_CAR return identical text, so in a when with
     * both as branches only the first can be reached, and changing one splits them.
     */
    val ADDPRODUCTS_TO_CAR: String
        get() = "Se han agregado los productos al carrito"

    val SUCCESS_ADD_PRODUCT_TO_CAR: String
        get() = "Se han agregado los productos al carrito"

    val ADDRES_TO_DELIVERY_ASSOCIATE_SUCCES: String
        get() = "address_delivery_associate_succes"

    val ADDRES_TO_PICKUP_ASSOCIATE_SUCCES: String
        get() = "address_pickup_associate_succes"

    /**
     * TODAY, TOMORROW and AFTER_TOMORROW are lower case, and the third is hyphenated
     * ("after-tomorrow"), not snake_case like the keys around it.
     */
    val TODAY: String
        get() = "today"

    val TOMORROW: String
        get() = "tomorrow"

    val AFTER_TOMORROW: String
        get() = "after-tomorrow"

    /**
     * English day names in lower case; a name from a formatter may be capitalized or in another
     * language, and "Monday" != MONDAY_E, so normalize the text before comparing.
     */
    val MONDAY_E: String
        get() = "monday"

    val TUESDAY_E: String
        get() = "tuesday"

    val WEDNESDAY_E: String
        get() = "wednesday"

    val THURSDAY_E: String
        get() = "thursday"

    val FRIDAY_E: String
        get() = "friday"

    val SATURDAY_E: String
        get() = "saturday"

    val SUNDAY_E: String
        get() = "sunday"

    val CHECKOUT: String
        get() = "checkout"

    val SHIPPING: String
        get() = "shipping"

    val PENDING: String
        get() = "pending"

    val GUESS: String
        get() = "guess"

    val EXPRESS: String
        get() = "express"

    val UID_CATEGORY: String
        get() = "uIdCategory"

    val ADDRESS_DEFAULT_EMPTY: String
        get() = "address_default_empty"

    val ALSUPER_LIST_ACTIVITY: String
        get() = "alsuper_list_activity"

    val COLONIES_EMPTY: String
        get() = "colonies_empty"

    val NEW_LIST: String
        get() = "list_new"

    val SUCCES_CREATE_LIST: String
        get() = "crteate_list_succes"

    val SUCCES_EDIT_LIST: String
        get() = "edit_list_succes"

    val NEW_ITEM: String
        get() = "new_item"

    val EDIT_ITEM: String
        get() = "edit_item"

    val LIST_FAV: String
        get() = "list_fav"

    val BUYING_LIST: String
        get() = "BUYING-LIST"

    val BLOCKED: String
        get() = "Tu cuenta ha sido bloqueda, para más información contacta a soporte"

    val MX: String
        get() = "MX"

    val CAR_PERSISTANCE: String
        get() = "car_persistance"

    /**
     * Ends with a comma and a space so text can follow directly: MEXICO_PLACE + DURANGO gives
     * "Mexico, Durango".
     */
    val MEXICO_PLACE: String
        get() = "Mexico, "

    val MY_LIST: String
        get() = "my_list"

    val MY_LIST_ACTIVITY: String
        get() = "my_list_activity"

    val DISPLAY_NAME: String
        get() = "displayName"

    val DATE_BIRTH: String
        get() = "date_birth"

    val CELL_PHONE: String
        get() = "cellphone"

    val CELL_PHONE_SUCCESS: String
        get() = "Cellphone successfully updated."


    val FRAGMENT_HOME: String
        get() = "fragment_home"

    val FRAGMENT_OFFERS: String
        get() = "fragment_offers"

    val MORE_OPTIONS_FRAGMENT: String
        get() = "more_options_fragment"

    val LIST_FAVORITES: String
        get() = "list_favorites"

    val PUSH_NOTIFICATION: String
        get() = "push_notification"

    val TERM_CONIDITIONS: String
        get() = "term_conditions"

    val HOME_ACTIVITY: String
        get() = "home_activity"

    val LOGIN_FRAGMENT: String
        get() = "login_fragment"

    val REGISTER_FRAGMENT: String
        get() = "register_fragment"

    val HOME_SERVICE: String
        get() = "home_service"

    val BadCredentials: String
        get() = "BadCredentials"

    val DATA_NULL_CAR: String
        get() = "data_null_car"

    val ITEM_NOT_CAR: String
        get() = "Item not in cart"

    val SUCCESS_UPDATE_TO_CAR: String
        get() = "Se ha actualizado la cantidad"

    val CREATED: String
        get() = "Created"

    val GOOGLE_CONSTANT: Int
        get() = 100

    val GENDER: String
        get() = "gender"

    /**
     * The letters do not follow the names: GENDER_M returns "H", GENDER_W returns "M" and GENDER_O
     * returns "I", so a stored "M" matches GENDER_W, not GENDER_M; compare through the getters,
     * not the letter in the name.
     */
    val GENDER_M: String
        get() = "H"

    val GENDER_W: String
        get() = "M"

    val GENDER_O: String
        get() = "I"

    /**
     * The Int 0; amount > MINIMUM_AMOUNT rejects an amount of exactly 0, while >= accepts it.
     */
    val MINIMUM_AMOUNT: Int
        get() = 0

    val ORDER_CREATED: String
        get() = "Pedido creado"

    val SUCCESS_ADD_COMMENT: String
        get() = "Se ha agregado un comentario"

    val FIRST_RATING: String
        get() = "first_rating"

    val PICKUP_NAME: String
        get() = "pickup_name"

    val GRAMMAGE: String
        get() = "GRAMMAGE"

    val MADUREZ: String
        get() = "MADUREZ"

    val EVENT_LOGIN: String
        get() = "login"

    val EVENT_VIEW_SEARCH_RESULTS: String
        get() = "view_search_results"

    val EVENT_VIEW_ITEM: String
        get() = "view_item"

    val EVENT_ADD_TO_CART: String
        get() = "add_to_cart"

    val EVENT_BEGIN_CHECKOUT: String
        get() = "begin_checkout"

    val EVENT_PURCHASE: String
        get() = "purchase"

    val PICKUP_ID_ADDRESS: String
        get() = "pickup_id_address"

    val SUPPLIER_ID: String
        get() = "supplier_id"

    /**
     * POSITION_ADAPTER ("position_adapter") and ADAPTER_POSITION ("adapter_position") are
     * different texts, so a value stored under one is not found under the other.
     */
    val POSITION_ADAPTER: String
        get() = "position_adapter"

    val ADAPTER_POSITION: String
        get() = "adapter_position"

    val EXCEPTION_BEGIN_ARRAY: String
        get() = "java.lang.IllegalStateException: Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 10 path \$.data"

    val UPDATE_REPLACE_PRODUCTS: String
        get() = "Se ha cambiado el estado de replace."

    /**
     * The values mix cases and spellings ("rejected_Substitute", "acepted_Substitute") and match
     * only text written exactly the same way.
     */
    val REJECTED_SUBSTITUTE: String
        get() = "rejected_Substitute"

    val ACEPT_SUBSTITUTE: String
        get() = "acepted_Substitute"

    /**
     * Hyphenated, unlike the snake_case keys; USER_PICKER uses the same form ("user-picker").
     */
    val USER_SHOPPER: String
        get() = "user-shopper"

    val SUCCESS_CANCEL_ORDER: String
        get() = "Order successfully canceled."

    val ITEMS_OK_VERIFY_CAR: String
        get() = "Items ok."

    val CART_ITEMS: String
        get() = "cart_items"
    val EVENT_CHECKOUT_PROGRESS: String
        get() = "checkout_progress"


    val USER_ID: String
        get() = "user_id"

    /**
     * The text is "DuplicateUidError", while FAIL_REGISTER_USER_EXISTS is a full sentence; they
     * are separate strings, so a check for one does not catch the other.
     */
    val DUPLICATE_EMAIL_REGISTER: String
        get() = "DuplicateUidError"

    val FAIL_REGISTER_USER_EXISTS: String
        get() = "A user already exists with the same email or cellphone."

    val PAYMENT_METHOD: String
        get() = "payment_method"

    val PAYMENT_ID: String
        get() = "payment_id"

    val USER_PICKER: String
        get() = "user-picker"

    val SELECTED_DAY_TAB: String
        get() = "selected_Day_tab"

    val ORDER_TYPE: String
        get() = "order_type"

    val PAYPAL_CARD_SUCCESS: String
        get() = "paypal_associate_success"

    val PAYPAL_CARD_ASSOCIATE_SUCCESS: String
        get() = "paypal_card_associate_success"

    val PAYPAL_ACCOUNT_ASSOCIATE_SUCCESS: String
        get() = "paypal_account_associate_success"

    val PAYPAL_ASSOCIATE_BILLING_AGREEMENT_SUCCESS: String
        get() = "paypal_associate_billing_agreement_success"

    val ACTIVITY_BEFORE_CONTINUE: String
        get() = "before_continue_activity"

    val RESUME_BUY_ACTIVTY: String
        get() = "resume_buy_activity"

    val ACTIVITY_NOT_LOGGED: String
        get() = "not_logged"

    val PAYPAL_CARD: String
        get() = "paypal_card"


    val PAYPAL_BUTTOM: String
        get() = "paypal_buttom"

    val PAYPAL_SOMETHING_WEN_WRONG: String
        get() = "Something went wrong."

    val PAYPAL_ANOTHER_PAYMENT_METHOD: String
        get() = "Intente de nuevo con otro método de pago."

    val CODE_LINK: String
        get() = "code_link"

    val CODE_PRODUCT: String
        get() = "codeProduct"

    val DEPARTMENT_NAME: String
        get() = "department_name"

    /**
     * TOKEN_DEEP_LINK is "token" without the "=" that PARAM_TOKEN_ALSUPER carries.
     */
    val TOKEN_DEEP_LINK: String
        get() = "token"

    /**
     * Same text as EMAIL ("email"), so the two getters name the same entry wherever they are used
     * as keys.
     */
    val EMAIL_DEEP_LINK: String
        get() = "email"

    val EMAIL_LINK: String
        get() = "email_link"

    val PROMOTION_ACTIVITY: String
        get() = "promotion_activity"


    val FORGOT_FRAGMENT: String
        get() = "forgot_fragment"

    val NUMBER_PHONE_TEST: String
        get() = "5555555555"

    val PROXY_NUMBER: String
        get() = "proxy_number"

    val FAIL_RESTORE_PASSWORD: String
        get() = "fail_restore_password"

    val TYPE_CLIENT: String
        get() = "client"

    val ORDER_PRODUCTS: String
        get() = "order_products"

    /**
     * Relative paths with no leading slash, all under "fonts/" with lower-case file names ending
     * in ".ttf".
     */
    val PATH_ROBOTO_BOLD: String
        get() = "fonts/roboto_slab_bold.ttf"

    val PATH_OPEN_SANS_BOLD: String
        get() = "fonts/open_sans_bold.ttf"

    val PATH_ROBOTO_REGULAR: String
        get() = "fonts/roboto_slab_regular.ttf"

    val PATH_OPEN_SANS_REGULAR: String
        get() = "fonts/open_sans_regular.ttf"

    /**
     * The four-letter text, not Kotlin null: a null String? put into a template such as "$x"
     * becomes "null", which equals STR_NULL, whereas x == null checks the reference itself.
     */
    val STR_NULL: String
        get() = "null"

    /**
     * SUCCESS_DELETE_CARD and DELETE_CARD_CREATED return the same "Card deleted successfully.", so
     * a match against one also matches the other.
     */
    val SUCCESS_DELETE_CARD: String
        get() = "Card deleted successfully."

    val CUSTOMER_CREATED: String
        get() = "Customer created successfully."

    val SUCCESS_DELETE_LIST: String
        get() = "List deleted successfully."


    val INVALID_USER_TYPE: String
        get() = "Invalid user type."

    val SUCCESS_DELETE_ITEM_LIST: String
        get() = "Item deleted successfully."

    val SMS_SED: String
        get() = "SMS sent."

    val SUCCESS_APPLY_COUPON: String
        get() = "Coupon successfully applied."

    val INVALID_CREDENTIALS: String
        get() = "Invalid credentials."

    val INVALID_COUPON_CODE: String
        get() = "Invalid coupon code."

    val EXPIRED_COUPON_CODE: String
        get() = "Coupon has expired."

    val CARD_DECLINED: String
        get() = "Card declined."

    val STR_NULL_CLAM: String
        get() = "Null Claim"

    val TYPE_STORE: String
        get() = "type_store"

    val STORE_SELECTED_JSON: String
        get() = "store_selected_json"

    val UNAUTHORIZED: String
        get() = "Unauthorized"

    val IS_PAGE_STATUS: String
        get() = "is_page_status"

    val TERMINS_CLUB_ALSUPER: String
        get() = "legales_club_alsuper"

    val DATA_CLUB_ALSUPER: String
        get() = "data_club_alsuper"

    val ORDER_ACTIVE: String
        get() = "order_active"

    val STATUS_ORDER: String
        get() = "status_order"

    val ID_ORDER: String
        get() = "id_order"

    val ORDER_TRACKING_ACTIVITY: String
        get() = "order_tracking_activity"

    /**
     * The text reads "Logut succesfully" exactly, and equality holds only for that spelling.
     */
    val LOGOUT_SUCCES: String
        get() = "Logut succesfully"

    val PHONE_NUMBER: String
        get() = "phone_number"

    val PHONE_VALIDATED: String
        get() = "Cellphone not exists or it's already verified."

    val SOCIAL: String
        get() = "social"

    /**
     * Returns "cellphone", the same text as CELL_PHONE.
     */
    val CELLPHONE_PENDING: String
        get() = "cellphone"

    val REGISTER_PENDING: String
        get() = "You must complete the registration before you can login."

    val PHONE_FRAGMENT: String
        get() = "phone_fragment"

    val INVALID_GRANT: String
        get() = "Tu correo electrónico o la contraseña no son correctos."

    /**
     * The banner values are the consecutive Ints 2 through 5 and none repeats, so a when over them
     * can reach every branch.
     */
    val BANNER_MOVIL_PLATFORM: Int
        get() = 2

    val BANNER_HOME: Int
        get() = 3

    val BANNER_CINTILLO: Int
        get() = 4

    val BANNER_CINTILLO_PROMOTION: Int
        get() = 5

    val CREATE_SCHEDULED_DATE: String
        get() = "create_scheduled_date"

    val PREFS_FILENAME: String
        get() = "shared_prefs_name"

    val MINUTES: String
        get() = "minutes"

    val ORDER_HOUR_ERROR: String
        get() = "Order hour error"

    val VALES: String
        get() = "VALES"

    val PZ: String
        get() = "pz"

    val REBANADA: String
        get() = "REBANADA"

    val CORTE_1: String
        get() = "CORTE 1"

    val CORTE_2: String
        get() = "CORTE 2"

    val EVENT_REMOVE_FROM_CART: String
        get() = "remove_from_cart"

    val POINTS_SELECTED_CLUB: String
        get() = "points_selected_club"

    val TYPE_CLUB_ALSUPER: String
        get() = "club_alsuper"

    val CARD_CREATED: String
        get() = "Card created successfully."

    val DELETE_CARD_CREATED: String
        get() = "Card deleted successfully."

    val INVITED_CART: String
        get() = "INVITED_CART"

    val ITEMS_NOT_EXIST_VERIFY_CAR: String
        get() = "Items does not exist on branch."

    val FAIL_LINK_EXPIRED: String
        get() = "fail_link_expired"

    val SUCCESS_RESTORE_PASSWORD: String
        get() = "success_restore_password"

    val RATING_APP: String
        get() = "rating_app"

    val SUCCES_CREATE_NOTE: String
        get() = "success_create_note"

    val SUCCESS_ADD_TRIP: String
        get() = "success_trip"

    val SUCCESS_SET_RATING: String
        get() = "successfully rated."

    val PARAM_ORDER_ID: String
        get() = "order_id"

    val PARAM_CODE_WV: String
        get() = "code"

    val PARAM_ERROR_WV: String
        get() = "error"

    val SUCCESS_UNAPPLY_COUPON: String
        get() = "Coupon successfully unapplied."

    /**
     * Query fragments meant to be joined together: PARAM_TOKEN_ALSUPER has no leading "&" and so
     * goes first, and the others begin with "&". For a token t and a version v,
     * PARAM_TOKEN_ALSUPER + t + PARAM_DEVICE + PARAM_VERSION + v gives
     * "token=t&device=APP_ANDROID&version=v"; nothing here URL-encodes the values.
     */
    val PARAM_BUY: String
        get() = "&buy="

    val PARAM_DAY: String
        get() = "&day="

    val PARAM_TOKEN_ALSUPER: String
        get() = "token="

    /**
     * Its value is already included, so nothing is appended after it, unlike PARAM_BUY, PARAM_DAY
     * and PARAM_VERSION.
     */
    val PARAM_DEVICE: String
        get() = "&device=APP_ANDROID"

    val PARAM_VERSION: String
        get() = "&version="

    val LOCATION_COORDINATES: String
        get() = "location_coordinates"

    val DEFAULR_ZOOM_MAP: Float
        get() = 14f

    val IS_MESSAGE: String
        get() = "is_message"

    val IS_PRODUCTIVO: String
        get() = "is_productivo"

    val CHAT_ID_FIRE_BASE: String
        get() = "chat_id_firebase"

    val CHAT_ID: String
        get() = "chat_id"

    val ID_DEPARTMENT: String
        get() = "id_department"

    /**
     * Text like the error codes, so 204 == CODE_204 does not compile; compare with "204" or
     * 204.toString().
     */
    val CODE_204: String
        get() = "204"

    val IMAGE_CHAT: String
        get() = "image"

    val CHAT_ACTIVITY_NAME_PICKER: String
        get() = "chat_activity_name_picker"

    val PAYMENT_DEFAULT: String
        get() = "payment_default"

    val INVALID_USER_DISABLED: String
        get() = "the user is disabled."

    val IS_LIST_EDIT: String
        get() = "is_list_edit"

    /**
     * Avatar names use two digits: AVATAR_7 returns "Avatar-07", so building a name as "Avatar-$n"
     * with n = 7 gives "Avatar-7", which matches none of them, while "Avatar-%02d".format(7) does.
     */
    val AVATAR_1: String
        get() = "Avatar-01"

    val AVATAR_2: String
        get() = "Avatar-02"

    val AVATAR_3: String
        get() = "Avatar-03"

    val AVATAR_4: String
        get() = "Avatar-04"

    val AVATAR_5: String
        get() = "Avatar-05"

    val AVATAR_6: String
        get() = "Avatar-06"

    val AVATAR_7: String
        get() = "Avatar-07"

    val AVATAR_8: String
        get() = "Avatar-08"

    val AVATAR_9: String
        get() = "Avatar-09"

    val AVATAR_10: String
        get() = "Avatar-10"

    val AVATAR_11: String
        get() = "Avatar-11"

    val AVATAR_12: String
        get() = "Avatar-12"

    val AVATAR_13: String
        get() = "Avatar-13"

    val AVATAR_14: String
        get() = "Avatar-14"

    val AVATAR_15: String
        get() = "Avatar-15"

    val AVATAR_16: String
        get() = "Avatar-16"

    val AVATAR_17: String
        get() = "Avatar-17"

    val AVATAR_18: String
        get() = "Avatar-18"

    val AVATAR_19: String
        get() = "Avatar-19"

    val AVATAR_20: String
        get() = "Avatar-20"

    val AVATAR_21: String
        get() = "Avatar-21"

    val AVATAR_22: String
        get() = "Avatar-22"

    val AVATAR_23: String
        get() = "Avatar-23"

    val AVATAR_24: String
        get() = "Avatar-24"

    val AVATAR_25: String
        get() = "Avatar-25"

    val AVATAR_26: String
        get() = "Avatar-26"

    val AVATAR_27: String
        get() = "Avatar-27"

    val AVATAR_28: String
        get() = "Avatar-28"

    /**
     * The last avatar; 0 or any number from 30 up has no getter here.
     */
    val AVATAR_29: String
        get() = "Avatar-29"
}
