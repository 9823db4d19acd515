/*
 * Persists the app's session and screen state as key/value pairs in one encrypted
 * SharedPreferences file, with a typed put method for each entry and a matching getter or
 * read-only property for most of them. The constructor fetches a Keystore master key and opens the
 * file, and every accessor then goes through that single sharedPrefs instance. Key names and the
 * EMPTY reset value come from AlSuperConstants. Each writer opens its own editor and calls
 * apply(). cleanShared is the one method that rewrites many keys in sequence, restoring them to
 * reset values.
 */
package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.allafen.alsuper.Network.Services.AlSuperConstants

/**
 * Silences deprecation warnings for the MasterKeys-based key and preference setup in the fields
 * below.
 */
@Suppress("DEPRECATION")
class PreferenceHelper(context: Context) :AlSuperConstants  {

    /**
     * getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore and creates the
     * key only on first use. Every instance therefore gets the same alias and can decrypt what
     * earlier instances wrote.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Opening the file can throw security or I/O exceptions, and these propagate out of the
     * constructor. Key names use AES256_SIV, which is deterministic, so the same constant always
     * maps to the same stored name and lookups work. Values use AES256_GCM.
     */
    private val sharedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
       "encrypted_preferences",
       masterKeyAlias,
       context,
       EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
       EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Every put method follows this shape: a new editor, one typed put under a fixed constant,
     * then apply().
     */
    fun putUserData(userData: String) {
        val editor = sharedPrefs.edit()
        editor.putString(USER_DATA, userData)
        // apply() updates the in-memory map at once and writes to disk in the background. A getter
        // called right after, in the same process, already sees the new value.
        editor.apply()
    }

    /**
     * Returns "" until something has been stored under USER_DATA.
     */
    fun getUserData(): String? = sharedPrefs.getString(USER_DATA, "")

    fun putOrderProducts(userData: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ORDER_PRODUCTS, userData)
        editor.apply()
    }

    /**
     * A computed property with no backing field, so each access reads the preferences again rather
     * than a cached copy.
     */
    val orderProducts: String? get() = sharedPrefs.getString(ORDER_PRODUCTS, "")

    fun putTokenFirebase(token: String) {
        val editor = sharedPrefs.edit()
        editor.putString(TOKEN_FIREBASE, token)
        editor.apply()
    }

    val tokenFirebase: String? get() = sharedPrefs.getString(TOKEN_FIREBASE, "")

    fun putRefreshToken(refreshToken: String) {
        val editor = sharedPrefs.edit()
        editor.putString(REFRESH_TOKEN, refreshToken)
        editor.apply()
    }

    val refreshToken: String? get() = sharedPrefs.getString(REFRESH_TOKEN, "")

    /**
     * The plain text passed in is stored as a normal string entry, protected only by the file's
     * value encryption.
     */
    fun putPasswordUser(password: String) {
        val editor = sharedPrefs.edit()
        editor.putString(PASSWORD, password)
        editor.apply()
    }

    fun getPassword(): String? = sharedPrefs.getString(PASSWORD, "")

    fun putEmail(email: String) {
        val editor = sharedPrefs.edit()
        editor.putString(EMAIL, email)
        editor.apply()
    }

    fun getEmail(): String? = sharedPrefs.getString(EMAIL, "")

    fun putAddressJSON(addres: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ADDRESS_JSON, addres)
        editor.apply()
    }

    val addressJSON: String? get() = sharedPrefs.getString(ADDRESS_JSON, "")

    fun putAddressDefault(addres: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ADDRESS_DEFAULT, addres)
        editor.apply()
    }

    val addressDefault: String? get() = sharedPrefs.getString(ADDRESS_DEFAULT, "")

    fun putPickupTabHead(pickupTabHead: String) {
        val editor = sharedPrefs.edit()
        editor.putString(PICKUP_TAB_HEAD, pickupTabHead)
        editor.apply()
    }

    val pickupTabHead: String? get() = sharedPrefs.getString(PICKUP_TAB_HEAD, "")

    fun putPickupTabItem(pickupTabItem: String) {
        val editor = sharedPrefs.edit()
        editor.putString(PICKUP_TAB_ITEM, pickupTabItem)
        editor.apply()
    }

    val pickupTabItem: String? get() = sharedPrefs.getString(PICKUP_TAB_ITEM, "")

    fun putOrderType(orderType: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ORDER_TYPE, orderType)
        editor.apply()
    }

    val orderType: String? get() = sharedPrefs.getString(ORDER_TYPE, "")

    /**
     * Stored with putBoolean, so IS_LOGIN must always be read with getBoolean. Reading it as
     * another type makes SharedPreferences throw ClassCastException.
     */
    fun putIsLoging(isLogin: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_LOGIN, isLogin)
        editor.apply()
    }

    /**
     * False both when nothing has been stored yet and after cleanShared writes false explicitly.
     */
    val isLogin: Boolean? get() = sharedPrefs.getBoolean(IS_LOGIN, false)

    /**
     * Stored as a Float. For example, putting 250.5f and then calling the getter below returns
     * 250.5f.
     */
    fun putSelectedPriceAdvancedFilter(selctedPriceAdvancedFilter: Float) {
        val editor = sharedPrefs.edit()
        editor.putFloat(ADVANCED_FILTER_PRICE, selctedPriceAdvancedFilter)
        editor.apply()
    }

    /**
     * Yields 0f when no price has been stored. cleanShared also writes 0f, so a reset filter and a
     * never-set filter read the same.
     */
    fun getSelectedPriceAdvancedFilter(): Float? = sharedPrefs.getFloat(ADVANCED_FILTER_PRICE, 0f)

    fun putDeliveryNote(deliverNote: String) {
        val editor = sharedPrefs.edit()
        editor.putString(DELIVERY_NOTE, deliverNote)
        editor.apply()
    }

    val deliveryNote: String? get() = sharedPrefs.getString(DELIVERY_NOTE, "")

    fun putSelectedStoreJSON(addres: String) {
        val editor = sharedPrefs.edit()
        editor.putString(STORE_SELECTED_JSON, addres)
        editor.apply()
    }

    fun getSelectedJSON(): String? = sharedPrefs.getString(STORE_SELECTED_JSON, "")

    fun putDepartmentsJSON(addres: String) {
        val editor = sharedPrefs.edit()
        editor.putString(DEPARTMENTS_JSON, addres)
        editor.apply()
    }

    fun getDepartmentsJSON(): String? = sharedPrefs.getString(DEPARTMENTS_JSON,"")

    fun putCarPersistance(carPersistance: String) {
        val editor = sharedPrefs.edit()
        editor.putString(CAR_PERSISTANCE, carPersistance)
        editor.apply()
    }

    fun getCarPersistance(): String? = sharedPrefs.getString(CAR_PERSISTANCE, "")

    /**
     * typeStore and the store JSON held under STORE_SELECTED_JSON are separate keys, and each is
     * written only by its own put method.
     */
    fun putTypeStore(typeStore: String) {
        val editor = sharedPrefs.edit()
        editor.putString(TYPE_STORE, typeStore)
        editor.apply()
    }

    val typeStore: String? get() = sharedPrefs.getString(TYPE_STORE, "")

    fun putSelectDayTab(selectedDay: String) {
        val editor = sharedPrefs.edit()
        editor.putString(SELECTED_DAY_TAB, selectedDay)
        editor.apply()
    }

    fun getSelectDayTab(): String? = sharedPrefs.getString(SELECTED_DAY_TAB,"")

    fun putIsExpress(express: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(EXPRESS, express)
        editor.apply()
    }

    val isExpress: Boolean get() = sharedPrefs.getBoolean(EXPRESS, false)

    /**
     * Stored as an Int. For example, putMinutes(15) makes minutes return 15, while a fresh file
     * returns 0.
     */
    fun putMinutes(minutes: Int) {
        val editor = sharedPrefs.edit()
        editor.putInt(MINUTES, minutes)
        editor.apply()
    }

    val minutes: Int get() = sharedPrefs.getInt(MINUTES, 0)

    fun putDataClubAlsuper(dataClubAlsper: String) {
        val editor = sharedPrefs.edit()
        editor.putString(DATA_CLUB_ALSUPER, dataClubAlsper)
        editor.apply()
    }

    fun getDataClubAlsuper(): String? = sharedPrefs.getString(DATA_CLUB_ALSUPER, "")

    fun putCellPhonePeding(cellphone: String) {
        val editor = sharedPrefs.edit()
        editor.putString(CELLPHONE_PENDING, cellphone)
        editor.apply()
    }

    val cellPhonePending: String? get() = sharedPrefs.getString(CELLPHONE_PENDING, "")

    fun putSelectedPointsClub(points: String) {
        val editor = sharedPrefs.edit()
        editor.putString(POINTS_SELECTED_CLUB, points)
        editor.apply()
    }

    fun getSelectedPointsClub(): String? = sharedPrefs.getString(POINTS_SELECTED_CLUB, "")

    fun putActivityShoppingCar(activity: String) {
        val editor = sharedPrefs.edit()
        editor.putString(FROM_ACTIVITY_SHOPPINGCAR, activity)
        editor.apply()
    }

    fun getActivityShoppingCar(): String? = sharedPrefs.getString(FROM_ACTIVITY_SHOPPINGCAR, "")

    fun putIsProductivo(isProductivo: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_PRODUCTIVO, isProductivo)
        editor.apply()
    }

    /**
     * False when missing. cleanShared also writes false here.
     */
    fun getIsProductivo(): Boolean = sharedPrefs.getBoolean(IS_PRODUCTIVO, false)

    fun putIsMessage(isMessage: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_MESSAGE, isMessage)
        editor.apply()
    }

    /**
     * Unlike the other flags, cleanShared sets this one to true, so it reads true after a reset
     * but false before its first write.
     */
    val isMessage: Boolean get() = sharedPrefs.getBoolean(IS_MESSAGE, false)

    fun putIsListEdit(isListEdit: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_LIST_EDIT, isListEdit)
        editor.apply()
    }

    fun getIsListEdit(): Boolean = sharedPrefs.getBoolean(IS_LIST_EDIT, false)

    fun putPaymentMethod(paymentId: String) {
        val editor = sharedPrefs.edit()
        editor.putString(PAYMENT_ID,paymentId)
        editor.apply()
    }

    val paymentMethods: String? get() = sharedPrefs.getString(PAYMENT_ID, "")

    fun putPadPayment(padRecibo: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(PAD, padRecibo)
        editor.apply()
    }

    fun getPadPayment(): Boolean? = sharedPrefs.getBoolean(PAD, false)

    fun putNoteProduct(paymentId: String) {
        val editor = sharedPrefs.edit()
        editor.putString(NOTE_PRODUCT,paymentId)
        editor.apply()
    }

    val noteProduct: String? get() = sharedPrefs.getString(NOTE_PRODUCT, "")

    fun putIdProductNote(idProduct: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ID_PRODUCT_NOTE, idProduct)
        editor.apply()
    }

    val idProductNote: String? get() = sharedPrefs.getString(ID_PRODUCT_NOTE, "")

    /**
     * Shares its parameter name with putIsListEdit, but it writes IS_HOUR_ORDEN_EDIT, which is a
     * separate key.
     */
    fun putIsHourOrdenEdit(isListEdit: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_HOUR_ORDEN_EDIT,isListEdit)
        editor.apply()
    }

    val isHourOrdenEdit: Boolean get() = sharedPrefs.getBoolean(IS_HOUR_ORDEN_EDIT, false)

    fun putIsPageStatus(isPageStatus: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_PAGE_STATUS,isPageStatus)
        editor.apply()
    }

    fun getIsPageStatus(): Boolean = sharedPrefs.getBoolean(IS_PAGE_STATUS, false)

    fun putIsGuess(padRecibo: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(GUESS, padRecibo)
        editor.apply()
    }

    val isGuess: Boolean? get() = sharedPrefs.getBoolean(GUESS,false)

    /**
     * Holds the value under ORDER_ACTIVE as a string. cleanShared overwrites it with EMPTY.
     */
    fun putOrderActive(orderActive: String) {
        val editor = sharedPrefs.edit()
        editor.putString(ORDER_ACTIVE, orderActive)
        editor.apply()
    }

    fun getOrderActive(): String? = sharedPrefs.getString(ORDER_ACTIVE,"")

    fun putMyList(myList: String) {
        val editor = sharedPrefs.edit()
        editor.putString(MY_LIST, myList)
        editor.apply()
    }

    fun getMyList(): String? = sharedPrefs.getString(MY_LIST,"")

    fun putListFav(listFav: String) {
        val editor = sharedPrefs.edit()
        editor.putString(LIST_FAV,listFav)
        editor.apply()
    }

    /**
     * RATING_APP is not among the keys cleanShared rewrites, so its value survives a reset.
     */
    fun putIsRatingApp(isRatingApp: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(RATING_APP,isRatingApp)
        editor.apply()
    }

    val isRatingApp: Boolean get() = sharedPrefs.getBoolean(RATING_APP, false)

    /**
     * FIRST_RATING is also left untouched by cleanShared. It keeps whatever was last stored until
     * this method is called again.
     */
    fun putFirstRating(firstRating: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(FIRST_RATING,firstRating)
        editor.apply()
    }

    val firstRating: Boolean get() = sharedPrefs.getBoolean(FIRST_RATING,false)

    /**
     * Resets state by overwriting entries through the put methods rather than removing them.
     * Afterwards the string getters return EMPTY instead of their "" fallback. Each call applies
     * its own edit, so the keys change one after another, not in one batch.
     */
    fun cleanShared() {
        putUserData(EMPTY)
        putOrderProducts(EMPTY)
        putTokenFirebase(EMPTY)
        putRefreshToken(EMPTY)
        putPasswordUser(EMPTY)
        putEmail(EMPTY)
        putAddressJSON(EMPTY)
        putAddressDefault(EMPTY)
        putPickupTabHead(EMPTY)
        putPickupTabItem(EMPTY)
        putOrderType(EMPTY)
        // Boolean and numeric entries go back to false, 0f or 0, the same values their getters
        // return when a key is missing.
        putIsLoging(false)
        putSelectedPriceAdvancedFilter(0f)
        putDeliveryNote(EMPTY)
        putSelectedStoreJSON(EMPTY)
        putDepartmentsJSON(EMPTY)
        putCarPersistance(EMPTY)
        putTypeStore(EMPTY)
        putSelectDayTab(EMPTY)
        putDataClubAlsuper(EMPTY)
        putCellPhonePeding(EMPTY)
        putSelectedPointsClub(EMPTY)
        putActivityShoppingCar(EMPTY)
        putIsProductivo(false)
        // Writes true here, unlike every other boolean reset in this method.
        putIsMessage(true)
        putIsListEdit(false)
        putPaymentMethod(EMPTY)
        putNoteProduct(EMPTY)
        putIdProductNote(EMPTY)
        putPadPayment(false)
        putIsHourOrdenEdit(false)
        putIsPageStatus(false)
        putIsGuess(false)
        putOrderActive(EMPTY)
        putMyList(EMPTY)
        // LIST_FAV is cleared here along with the other list and order entries.
        putListFav(EMPTY)
        putIsExpress(false)
        // This is the last write. After cleanShared returns, minutes reads 0 and isExpress reads
        // false.
        putMinutes(0)
    }

}
