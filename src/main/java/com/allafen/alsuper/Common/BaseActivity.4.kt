package com.allafen.alsuper.Common

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.allafen.alsuper.Common.AlsuperApplication.Companion.preferenceHelper
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Common.Presenter.BasePresenter
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, AlSuperConstants, RateInterface, EasyPermissions.PermissionCallbacks, ShoppingListInterface,
        BaseInterface {
    /**
     * This is assigned only once the permission check passes or a grant arrives. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var viewShoppingCart: View? = null
    private lateinit var presenterBase: BasePresenter
    /**
     * This request code is used for the EasyPermissions requests. It must stay different from 52,
     * which onRequestPermissionsResult handles itself.
     */
    private val RC_LOCATION_CONTACTS_PERM = 124

    fun showMessage(message: String) {
        val root = findViewById<View>(android.R.id.content)
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The content root is searched for under the given view. If it is not found, no snackbar is
     * shown.
     */
    fun showMessageSnackBar(view: View, message: String) {
        val root = view.findViewById<View>(android.R.id.content)
        if (root != null) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            // The action only dismisses the snackbar.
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

    fun showErrorMessageSnackBar(view: View, message: String) {
        val root = view.findViewById<View>(android.R.id.content)
        if (root != null) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            // The error variant uses the red tint and has no action.
            snackbar.setBackgroundTint(ContextCompat.getColor(root.context, R.color.rojo_error))
            snackbar.setTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }

    /**
     * This uses a short duration and default styling, unlike the helpers above.
     */
    fun showErro(message: String) {
        val root = findViewById<View>(android.R.id.content)
        val snack = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
        snack.show()
    }

    /**
     * Every item is reported as handled, but only home closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> {
            }
        }
        return true
    }

    fun requestAllPermisions() {
        val permisions = arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE)
        // The client is created only when every listed permission is already held. Otherwise the
        // dialog is shown, and the client is created later in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, *permisions)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permisions)
                    , RC_LOCATION_CONTACTS_PERM, *permisions)
        }
    }

    /**
     * This is the same flow as requestAllPermisions, but without CALL_PHONE.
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
     * If the stored JSON is null, Gson returns null. If parsing throws, a placeholder with empty
     * strings and false flags is returned instead.
     */
    fun getUserData(): UserData? {
        return try {
            val userDataJson = preferenceHelper?.userData
            Gson().fromJson(userDataJson, UserData::class.java)
        } catch (e: Exception) {
            UserData("", "", false, "", "", "", "", "", "", "", "", "", "", false, "")
        }
    }

    /**
     * The note id and text are cleared together so that no note stays attached to a stale product.
     */
    fun setEmptyNoteProductPersistence() {
        preferenceHelper?.putIdProductNote(getEMPTY())
        preferenceHelper?.putNoteProduct(getEMPTY())
    }

    fun setNoteProductPersistence(idProduct: String, comment: String) {
        preferenceHelper?.putNoteProduct(comment)
        preferenceHelper?.putIdProductNote(idProduct)
    }

    fun setActivityShoppinCar(activity: String) {
        preferenceHelper?.putActivityShoppingCar(activity)
    }

    fun getActivityShoppingCar(): String? {
        return preferenceHelper?.activityShoppingCar
    }

    /**
     * A null argument is stored as the JSON text "null", which getUserData reads back as null.
     */
    fun updateUserData(userData: UserData?) {
        val json = Gson().toJson(userData)
        preferenceHelper?.putUserData(json)
    }

    /**
     * A session means a non-empty Firebase token. A missing preferenceHelper counts as no session.
     */
    fun hasSession(): Boolean {
        val data = preferenceHelper?.tokenFirebase
        return !(data.isNullOrEmpty())
    }

    /**
     * This returns an empty value, not null, when no token is stored.
     */
    fun getTokenAlsuper(): String {
        return preferenceHelper?.tokenFirebase ?: getEMPTY()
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
     * The stored value is parsed as StoreModel JSON, so setSelectedStore must be given a
     * serialized store. With nothing stored, this returns null.
     */
    fun getSelectedStore(): StoreModel? {
        val json = preferenceHelper?.selectedJSON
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
     * This expects a JSON array of ProductsCartModel, as written through setCarPersistance.
     */
    fun getCarPersistance(): ArrayList<ProductsCartModel> {
        val json = preferenceHelper?.carPersistance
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
        val json = preferenceHelper?.dataClubAlsuper
        return GsonBuilder().create().fromJson(json, SaldoModel::class.java)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 52 is handled here directly and calls onCall() only when the first result
        // is granted. Every other code, including RC_LOCATION_CONTACTS_PERM, goes to
        // EasyPermissions, which reports back through onPermissionsGranted and
        // onPermissionsDenied.
        if (requestCode == 52) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCall()
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    /**
     * EasyPermissions can call this when only part of the request was granted, so the client may
     * exist without every listed permission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * On denial nothing happens, so fusedLocationClient stays uninitialized.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * The loader is shown before the store lookup starts. With no selected store, the id argument
     * becomes the text "null".
     */
    fun shoppingCartBottomSheet() {
        showLoader()
        presenterBase.getStoreById(getTokenAlsuper(), getSelectedStore()?.id.toString())
    }

    private fun showShoppinCarBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewShoppingCart = LayoutInflater.from(this)
                .inflate(
                        R.layout.dialog_bottom_sheet_cart,
                        findViewById<ViewGroup>(R.id.bottom_sheet_ll)
                )

        // Only the SHIPPING and PICKUP names set the header. Any other value leaves the layout
        // defaults.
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
        // The list, listeners and branch association are set up on the inflated view before it
        // becomes the dialog content.
        initRecyclerShoppingCart()
        initListenerShoppingCart()
        associateCarToBranch()
        // Exceptions while showing the dialog are dropped, so the sheet simply does not appear.
        try {
            viewShoppingCart?.let { bottomSheetDialog?.setContentView(it) }
            // The sheet opens expanded so that the whole cart shows instead of the peek height.
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()
        } catch (e: Exception) {
        }
    }

}
