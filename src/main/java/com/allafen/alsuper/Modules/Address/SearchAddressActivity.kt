/*
 * Lists the user's saved addresses and starts address entry on the map. An address comes either
 * from Places autocomplete, which fills an AddressModel from the place's components, or from the
 * device location; either way the model goes to MapActivity as JSON. Each resume asks
 * AddressPresenter for the list, and each list reply builds a new AddressAdapter, kept in the
 * companion so other code can read, remove or update rows by index. Tapping a row asks the server
 * to make that address the default. Swiping asks for deletion, and the swiped position waits in
 * index until the CODE_204 reply removes that row.
 */
package com.allafen.alsuper.Modules.Address

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.androidisland.ezpermission.EzPermission
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showDecoration
import com.allafen.alsuper.Common.Helper.SwipeDeleteHelper
import com.allafen.alsuper.Modules.Address.Adapter.AddressAdapter
import com.allafen.alsuper.Modules.Address.Presenter.AddressPresenter
import com.allafen.alsuper.Modules.Home.Presenter.ReFreshTokenPresenter
import com.allafen.alsuper.Modules.Home.Presenter.RefreshTokenInterface
import com.allafen.alsuper.Modules.Location.LiveData.LocationViewModel
import com.allafen.alsuper.Modules.Location.LocationUtil
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.gson.Gson
import java.util.ArrayList
import com.allafen.alsuper.R
import kotlinx.android.synthetic.main.activity_search_address.*

const val LOCATION_PERMISSION_REQUEST = 101

class SearchAddressActivity : BaseActivity(), RefreshTokenInterface, AddressInterface {
    private var autocompleteFragment: AutocompleteSupportFragment? = null
    /**
     * Results come back through the AddressInterface methods below, split into delivery and pickup
     * variants.
     */
    var presenterAddress = AddressPresenter(this)
    /**
     * Set by LocationUtil's callback and by an OK activity result. While it is false,
     * startLocationUpdates only logs.
     */
    private var isGPSEnabled = false
    private lateinit var locationViewModel: LocationViewModel
    private var presenterRefreshToken: ReFreshTokenPresenter = ReFreshTokenPresenter(this)
    /**
     * Latest coordinates, from either the location LiveData or the last selected place.
     * goMapActivity sends 0.0 for each axis while this is null.
     */
    private var locationAux: Location? = null
    private var view: View? = null
    private var addressModel: AddressModel = AddressModel()
    /**
     * Adapter position of the last swiped row; both delete-reply branches read it to pick the row
     * to drop.
     */
    var index = 0
    /**
     * True unless the STORE_SELECTED_JSON extra is true. Example: extra true gives false here, and
     * onResume then hides rvAddress.
     */
    private var isSelectedStore = true
    /**
     * Kept so the previous helper can be detached before a new one is attached.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_address)
        view = window.decorView.rootView
        initToolbar(getString(R.string.mis_direcciones))
        goToolbarHome()
        enableBack()
        initListener()
        isSelectedStore = !intent.getBooleanExtra(STORE_SELECTED_JSON, false)
        initGooglePlaces()
        initLocation()
        initRecycler()
    }

    override fun onResume() {
        // Runs before super.onResume, so FLAG_SECURE is off for this window on every resume.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onResume()
        showLoader()
        // The list is fetched again on every resume. Each successful reply builds a new adapter
        // and replaces the ItemTouchHelper on rvAddress.
        presenterAddress.getAddress(tokenAlsuper)
        rvAddress.isVisible = isSelectedStore
    }

    override fun onDestroy() {
        // The companion holds the adapter, and the adapter holds this activity as its context. The
        // reference is dropped only while this activity's RecyclerView still shows it, so an
        // adapter installed by another instance stays in place.
        if (rvAddress?.adapter === addressAdapter) {
            addressAdapter = null
        }
        super.onDestroy()
    }

    private fun initRecycler() {
        rvAddress.setInitRecycler(this, RecyclerView.VERTICAL)
        rvAddress.showDecoration(this, RecyclerView.VERTICAL)
    }

    private fun emptyAddressView(visble: Boolean) {
        container_empty_address_ll.isVisible(visble)
    }

    private fun initLocation() {
        locationViewModel =
            ViewModelProviders.of(this).get(LocationViewModel::class.java)
        // The callback only records the GPS state; startLocationUpdates reads it on each onStart.
        LocationUtil(this).turnGPSOn(object : LocationUtil.OnLocationOnListener {
            override fun locationStatus(isLocationOn: Boolean) {
                isGPSEnabled = isLocationOn
            }
        })
    }

    private fun initGooglePlaces() {
        // The as? cast yields null when the fragment is missing, and every later call on it is
        // then skipped.
        autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as? AutocompleteSupportFragment
        // Specify the types of place data to return.
        autocompleteFragment?.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
        )?.setCountry("MX")
        autocompleteFragment?.setHint(resources.getString(R.string.into_adrress_delivery))
        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment?.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A place without coordinates gives 0.0, 0.0, both here and in fillInAddress.
                val locate = Location("GPS").also {
                    it.latitude = place.latLng?.latitude ?: 0.0
                    it.longitude = place.latLng?.longitude ?: 0.0
                }
                locationAux = locate
                Log.d("TAG", "Place: " + place.addressComponents)
                fillInAddress(place)
            }

            override fun onError(status: Status) {
                Log.i("AddressActivity", "An error occurred: $status")
            }
        })
    }

    private fun fillInAddress(place: Place) {
        addressModel = AddressModel()
        val addressComponents = place.addressComponents
        if (addressComponents != null) {
            // Each distinct type is matched against every component carrying it. A later component
            // with the same type overwrites an earlier one. addressModel starts fresh for each
            // selection, so a field missing from the new place stays unset.
            for (type in getTypeComponents(addressComponents)) {
                for (component in addressComponents.asList()) {
                    if (component.types.contains(type)) {
                        // locality, country and postal_code_suffix are read but not stored, so
                        // only suburb, detail, number, state and zipcode get filled. Example: a
                        // route component named R and a street_number component 12 give detail R
                        // and number 12.
                        when (type) {
                            "sublocality" -> addressModel.suburb =
                                component.name
                            "locality" -> component.name
                            "route" -> addressModel.detail =
                                component.name
                            "street_number" -> addressModel.number =
                                component.name
                            "administrative_area_level_1" -> addressModel.state =
                                component.name
                            "country" -> component.name
                            "postal_code" -> addressModel.zipcode =
                                component.name
                            "postal_code_suffix" -> component.name
                        }
                    }
                }
            }
        }
        val ltlc = arrayListOf(
            place.latLng?.latitude ?: 0.0,
            place.latLng?.longitude ?: 0.0
        )
        addressModel.coordinates = ltlc
        // Handler() binds to the calling thread's looper. After 300 ms the search box text is set
        // to EMPTY; the activity start below is not delayed by it.
        Handler().postDelayed({
            autocompleteFragment?.setText(EMPTY)
        }, 300)
        // isSearch true keeps the place coordinates just set instead of overwriting them from
        // locationAux.
        goMapActivity(true, false)
    }

    /**
     * Example: components typed [route], [sublocality, political] and [locality, political] give
     * [route, sublocality, political, locality]; distinct keeps the first-seen order.
     */
    private fun getTypeComponents(components: AddressComponents): ArrayList<String> {
        val listTypes = ArrayList<String>()
        for (component in components.asList()) {
            val componentTypes = component.types
            for (componentType in componentTypes) {
                listTypes.add(componentType)
            }
        }

        return ArrayList(listTypes.distinct())
    }

    private fun initListener() {

        go_map_btn.setOnClickListener {
            // Map button path: coordinates come from locationAux, and the "location" flag is true.
            goMapActivity(false, true)
        }
    }

    private fun goMapActivity(isSearch: Boolean, isLocation: Boolean) {
        // Only non-search calls take coordinates from locationAux; each axis is 0.0 while no fix
        // exists.
        if (!isSearch) {
            val ltlc = arrayListOf(
                locationAux?.latitude ?: 0.0,
                locationAux?.longitude ?: 0.0
            )
            addressModel.coordinates = ltlc
        }
        val intent = Intent(this, MapActivity::class.java)
        val addressJson = Gson().toJson(addressModel)
        // MapActivity reads these three extras under the same keys.
        intent.putExtra(LOCATION_COORDINATES, addressJson)
        intent.putExtra(SEARCH_ADRRESS, isSearch)
        intent.putExtra("location", isLocation)
        startActivity(intent)
    }


    //region GetLocation

    private fun observeLocationUpdates() {
        // Each emitted location replaces locationAux, which the map button then sends.
        locationViewModel.getLocationData.observe(this) {
            Log.d("ldata_lon", it.longitude.toString())
            Log.d("ldata_lat", it.latitude.toString())
            locationAux = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked again on every start, so a GPS or permission change made elsewhere takes effect
        // when the user returns.
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        // GPS is checked before permission, so no permission request is made while GPS is off.
        if (!isGPSEnabled) {
            Log.d("ldata_gps", getString(R.string.enable_gps))
        } else {
            if (isLocationPermissionsGranted()) {
                observeLocationUpdates()
            } else {
                askLocationPermission()
            }
        }
    }

    /**
     * Both fine and coarse location must be granted.
     */
    private fun isLocationPermissionsGranted() =
        EzPermission.isGranted(this, locationPermissions[0]) && EzPermission.isGranted(
            this,
            locationPermissions[1]
        )

    private fun askLocationPermission() {
        // Denied is checked before permanently denied, so with one of each the plain denied dialog
        // appears. Granting both calls startLocationUpdates again, which now observes.
        EzPermission.with(this).permissions(locationPermissions[0], locationPermissions[1])
            .request { granted, denied, permanentlyDenied ->
                if (granted.contains(locationPermissions[0]) && granted.contains(
                        locationPermissions[1]
                    )
                ) {
                    startLocationUpdates()
                } else if (denied.contains(locationPermissions[0]) || denied.contains(
                        locationPermissions[1]
                    )
                ) {
                    showDeniedDialog()
                } else if (permanentlyDenied.contains(locationPermissions[0]) || permanentlyDenied.contains(
                        locationPermissions[1]
                    )
                ) {
                    showPermanentlyDeniedDialog()
                }
            }
    }

    private fun showPermanentlyDeniedDialog() {
        // Only the positive button acts, opening this app's detail settings page; the other
        // choices just close the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_permission_permanently_denied))
            .setMessage(getString(R.string.message_permission_permanently_denied))
            .setNegativeButton(getString(R.string.not_now)) { _, _ ->
            }
            .setPositiveButton(getString(R.string.settings)) { _, _ ->
                startActivity(EzPermission.appDetailSettingsIntent(this))
            }
            .setOnCancelListener { }
            .show()
    }

    private fun showDeniedDialog() {
        // Allow calls askLocationPermission again, so repeated refusals can bring this dialog
        // back.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_permission_denied))
            .setMessage(getString(R.string.message_permission_denied))
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            .setPositiveButton(getString(R.string.allow)) { _, _ ->
                askLocationPermission()
            }
            .setOnCancelListener { }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101 equals LOCATION_PERMISSION_REQUEST. An OK result marks GPS as on and retries at
        // once, without waiting for LocationUtil's callback.
        if ((resultCode == RESULT_OK) && (requestCode == 101)) {
            isGPSEnabled = true
            startLocationUpdates()
        }

    }

    //endregion


    companion object {
        private var addressAdapter: AddressAdapter? = null
        /**
         * Throws when no adapter exists (the !!) or the index is outside the list.
         */
        fun obtenerAddress(index: Int): AddressModel = addressAdapter?.getItem(index)!!
        /**
         * This and actualizarAddress do nothing while no adapter exists.
         */
        fun eliminarAddress(index: Int) {
            addressAdapter?.removeAt(index)
        }
        fun actualizarAddress(index: Int, newAddress: AddressModel) {
            addressAdapter?.updateItem(index, newAddress)
        }
    }

    //region Adapter
    override fun addressResponse(addressModels: ArrayList<AddressModel>) {
        // A new adapter per reply replaces the companion reference, so companion calls afterwards
        // act on this latest list.
        addressAdapter = AddressAdapter(this, addressModels)

        addressAdapter?.setOnClickDetailAddress { model, position ->
            showLoader()
            // A null id skips the request; otherwise the server is asked to make this address the
            // default.
            model.id?.let { presenterAddress.defaultAddres(tokenAlsuper, it) }
        }

        val swipeHandler = object : SwipeDeleteHelper(this@SearchAddressActivity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                showLoader()
                // Stored on the activity because the deletion is confirmed later, in
                // addressResponse(message), which removes the row at this index.
                index = viewHolder.adapterPosition

                val model = obtenerAddress(index)
                presenterAddress.deleteAddress(tokenAlsuper, model)
            }
        }
        rvAddress.adapter = addressAdapter

        // Detaching the previous helper first leaves only one swipe handler on rvAddress across
        // repeated resumes.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper?.attachToRecyclerView(rvAddress)

        emptyAddressView(false)

        dismisLoader()
    }

    override fun addressResponse(message: String) {
        dismisLoader()
        // Deletion confirmed. deleteSharedAddressDefault runs before eliminarAddress because it
        // reads the row at index, which afterwards is gone or is another address. Example: one
        // address left, swiped at index 0, gives itemCount 0, so the empty view shows.
        if (message == CODE_204) {
            deleteSharedAddressDefault(index)
            eliminarAddress(index)

            if (addressAdapter != null && addressAdapter!!.itemCount == 0) {
                emptyAddressView(true)
            } else {
                emptyAddressView(false)
            }
            if (view != null) {
                showMessageSnackBar(
                    view!!,
                    resources.getString(R.string.msj_address_delete)
                )
            }
        } else if (message == CREATED) {
        } else if (message == UNAUTHORIZED) {
            // Tries a token refresh when a refresh token exists; otherwise it shows a failure
            // message and the empty view.
            if (getRefreshToken() != null) {
                showLoader()
                getRefreshToken()?.let { presenterRefreshToken.refreshToken(it) }
            } else {
                if (view != null) {
                    showMessageSnackBar(
                        view!!,
                        resources.getString(R.string.msj_fail_request)
                    )
                }
                emptyAddressView(true)
            }
        } else if (message == failRequestMessage) {
            emptyAddressView(true)
        } else if (message == DATA_NULL) {
            emptyAddressView(true)
        }else if (message == ADDRESS_DEFAULT){
            // Reruns the resume steps: the loader shows and the list is fetched again, which
            // rebuilds the adapter and redraws the tints.
            onResume()
        }
    }

    //region PICKUP
    override fun addressResponsePickUp(addressModels: ArrayList<AddressModel>) {
        // Pickup list: taps do nothing, and no swipe helper is created here.
        addressAdapter = AddressAdapter(this, addressModels)
        addressAdapter?.setOnClickDetailAddress { model, position ->
        }

        rvAddress.adapter = addressAdapter
        emptyAddressView(false)
        dismisLoader()

    }

    override fun addressResponsePickUp(message: String) {
        // Same branches as addressResponse(message), except that ADDRESS_DEFAULT is not handled
        // and the loader is dismissed at the end rather than first.
        if (message == CODE_204) {
            deleteSharedAddressDefault(index)
            eliminarAddress(index)

            if (addressAdapter != null && addressAdapter!!.itemCount == 0) {
                emptyAddressView(true)
            } else {
                emptyAddressView(false)
            }
            if (view != null) {
                showMessageSnackBar(
                    view!!,
                    resources.getString(R.string.msj_address_delete)
                )
            }
        } else if (message == CREATED) {
        } else if (message == UNAUTHORIZED) {
            if (getRefreshToken() != null) {
                showLoader()
                getRefreshToken()?.let { presenterRefreshToken.refreshToken(it) }
            } else {
                if (view != null) {
                    showMessageSnackBar(
                        view!!,
                        resources.getString(R.string.msj_fail_request)
                    )
                }
                emptyAddressView(true)
            }
        } else if (message == failRequestMessage) {
            emptyAddressView(true)
        } else if (message == DATA_NULL) {
            emptyAddressView(true)
        }
        dismisLoader()
    }
    //endregion

    private fun deleteSharedAddressDefault(index: Int) {
        // Reads the row through obtenerAddress, so it throws the same way when index is out of
        // range. When the removed address was the default, both stored default values are blanked
        // so they stop describing it.
        if (obtenerAddress(index).default) {
            AlsuperApplication.preferenceHelper?.putAddressJSON(EMPTY)
            AlsuperApplication.preferenceHelper?.putAddressDefault(EMPTY)

        }
    }

    //endregion


    override fun coloniesResponse(colonies: ResponseColonies) {
    }

    /**
     * Page-status and token-refresh replies, like colony replies, change nothing on this screen.
     */
    override fun pageStatusResponse(pageResponse: PageStatusResponse) {
    }

    override fun refreshTokenResponse(refreshToken: ArrayList<Auth>?) {
    }

    override fun refreshTokenMessageResponse(refreshToken: String) {
    }
}
