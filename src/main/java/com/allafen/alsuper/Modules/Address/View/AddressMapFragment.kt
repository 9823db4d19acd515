/*
 * Lets the user place an address on a Google map, then passes the chosen point to AddressActivity
 * as a reverse-geocoded AddressModel; it also marks an address as default through the presenter.
 * The model and two mode flags, isSearch and isLocation, come from the arguments bundle in
 * onCreate. onViewCreated then wires the save button and requests the map, whose onMapReady
 * centres on the model and installs a camera-idle listener that updates coordinates. Tapping save
 * runs getLocationFrmLatLongStr, which rewrites addressModel according to the mode and may set
 * isFirstLocaion, and that flag changes what later camera-idle events store. Presenter replies
 * come back through the AddressInterface and RefreshTokenInterface callbacks; an unauthorized
 * reply renews the token, and refreshTokenResponse then sends the default-address request again.
 */
package com.allafen.alsuper.Modules.Address.View

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Modules.Address.AddressActivity
import com.allafen.alsuper.Modules.Address.AddressInterface
import com.allafen.alsuper.Modules.Address.Presenter.AddressPresenter
import com.allafen.alsuper.Modules.Home.Presenter.ReFreshTokenPresenter
import com.allafen.alsuper.Modules.Home.Presenter.RefreshTokenInterface
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.allafen.alsuper.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import java.io.IOException

class AddressMapFragment : BaseFragment(), OnMapReadyCallback, AddressInterface, RefreshTokenInterface  {

    private var addressModel: AddressModel = AddressModel()
    private var mMap: GoogleMap? = null
    private var isDefaultAddress: Boolean = false
    /**
     * A getter, so the current tokenAlsuper is read on each access rather than captured once.
     */
    private val token:String? get() = tokenAlsuper

    /**
     * Both presenters are built with this fragment as their callback, so their replies arrive
     * through the override methods below.
     */
    private var presenterAddress: AddressPresenter = AddressPresenter(this)
    private var presenterRefreshToken: ReFreshTokenPresenter = ReFreshTokenPresenter(this)
    /**
     * Stays null until the first camera-idle event after the map is ready; until then the save
     * button does nothing.
     */
    private var coordinates : LatLng?=null
    private var isSearchAddress = false
    private var isLocation = false
    /**
     * Starts false and is set true only by getLocationFrmLatLongStr, in location mode (isLocation
     * true, isSearch false), on its first successful lookup; both the camera-idle listener and the
     * geocoding step branch on it.
     */
    private var isFirstLocaion = false

    companion object {
        fun newInstance(
            addressModelF: AddressModel?,
            isSearch: Boolean,
            isLocation: Boolean
        ): AddressMapFragment {
            // The model (as JSON) and flags go in the arguments bundle, so a fragment the system
            // recreates reads them back in onCreate.
            val args = Bundle()
            val fragment = AddressMapFragment()
            // The bundle is attached before it is filled; the fragment holds the same Bundle
            // object, so the puts below are still seen.
            fragment.arguments = args

            // With no model, no key is written, and onCreate keeps the empty AddressModel() from
            // the field initializer.
            if (addressModelF != null) {
                args.putString("addressModel", Gson().toJson(addressModelF))
            }

            args.putBoolean("isSearch", isSearch)
            args.putBoolean("isLocation", isLocation)

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString("addressModel")?.let { addressModel = Gson().fromJson(it, AddressModel::class.java) }
            // A missing key reads as false, so both flags default to off.
            isSearchAddress = args.getBoolean("isSearch")
            isLocation = args.getBoolean("isLocation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_address_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once here; defaultAddress and addressResponse use this value to choose between
        // sending the default request and finishing the activity.
        isDefaultAddress = addressModel!!.default
        initListeners()
        initMap()
    }


    private fun initMap(){
        // The cast expects the layout to hold a SupportMapFragment with id map_tracking;
        // getMapAsync then calls onMapReady on this fragment.
        val supportMapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_tracking) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }

    private fun initListeners(){
        val addressBt = view?.findViewById<MaterialButton>(R.id.save_address_bt)
        addressBt?.setOnClickListener(View.OnClickListener {
            // The geocoding below runs synchronously inside the click handler, before the activity
            // starts.
            if (coordinates != null) {
                val intent = Intent(context, AddressActivity::class.java)
                // getLocationFrmLatLongStr returns an AddressModel in every case, so the extra is
                // always written; when the lookup finds nothing, the extra holds the current
                // addressModel unchanged.
                coordinates?.latitude?.let { it1 -> coordinates?.longitude?.let { it2 ->
                    getLocationFrmLatLongStr(
                        it1,
                        it2
                    )
                } }?.let { it2 ->
                    intent.putExtra(
                        ADDRESS_JSON,
                        Gson().toJson(it2)
                    )
                }
                startActivity(intent)
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.mMap = googleMap
        // Opens at zoom 16 on the model's stored coordinates, so the first idle event after this
        // move reports that point.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(addressModel!!.getCoordinatesLatLng(), 16f))

        // Runs each time the camera stops moving, including after the initial moveCamera.
        this.mMap?.setOnCameraIdleListener {
            if (mMap != null) {
                mMap?.clear()
            }
            val centerOfMap: LatLng? = mMap?.cameraPosition?.target

            if(centerOfMap != null) {
                // Before the first location-mode lookup, the model's own coordinates are kept
                // whatever the map centre is. After it, location mode follows the map centre and
                // search mode keeps the model's point. When both flags are equal, coordinates keep
                // their last value.
                if(isFirstLocaion){
                    if(isSearchAddress && !isLocation){
                       coordinates = addressModel!!.getCoordinatesLatLng()
                    }else if(!isSearchAddress && isLocation){
                        coordinates = LatLng(centerOfMap.latitude,centerOfMap.longitude)
                    }
                }else{
                    coordinates = addressModel.getCoordinatesLatLng()

                }
            }
        }
    }


    //Obtener direccion a partir de una latitud y longitud
    private fun getLocationFrmLatLongStr(lat: Double, longi: Double): AddressModel {
        val geocoder = Geocoder(context)
        val addresses: List<Address> = try {
            // Asks for at most one result; a null list and an IOException both become an empty
            // list, which leads to the log branch and returns the model unchanged.
            geocoder.getFromLocation(lat, longi, 1) ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }

        if (addresses.isNotEmpty()) {
            val address: Address = addresses[0]

            // In every branch that writes them, the stored coordinates list is [lat, lng]; for
            // example, 25.5 and -103.4 give [25.5, -103.4].
            if(isFirstLocaion){
                if(isSearchAddress && !isLocation){
                    // A searched address keeps its fields; only the coordinates are updated
                }else if(!isSearchAddress && isLocation){
                    // Location mode replaces the whole model, so any field not set below takes the
                    // value of a fresh AddressModel(), and whatever the old model held is lost.
                    addressModel = AddressModel()
                    val locality = address.locality
                    val state = address.adminArea
                    val suburb = address.subLocality
                    val zip = address.postalCode
                    val number = address.featureName
                    val detail = address.thoroughfare

                    addressModel.city = locality
                    addressModel.state = state
                    addressModel.suburb = suburb
                    addressModel.zipcode = zip
                    addressModel.number = number
                    addressModel.detail = detail
                }
                // Reached for every flag combination once isFirstLocaion is true, so the
                // coordinates are overwritten here in all of them.
                val array = arrayListOf<Double>()
                val latitude = lat
                val longitude = longi
                array.add(latitude)
                array.add(longitude)
                addressModel.coordinates = array
            }else{
                // Before the first location lookup, only these two modes change the model; when
                // both flags are equal, nothing is written and the model is returned as it was.
                if(isSearchAddress && !isLocation){
                    val array = arrayListOf<Double>()
                    val latitude = lat
                    val longitude = longi
                    array.add(latitude)
                    array.add(longitude)
                    addressModel.coordinates = array
                }else if(!isSearchAddress && isLocation){
                    val array = arrayListOf<Double>()
                    addressModel = AddressModel()
                    val locality = address.locality
                    val state = address.adminArea
                    val suburb = address.subLocality
                    val zip = address.postalCode
                    val number = address.featureName
                    val detail = address.thoroughfare
                    val latitude = lat
                    val longitude = longi

                    addressModel.city = locality
                    addressModel.state = state
                    addressModel.suburb = suburb
                    addressModel.zipcode = zip
                    addressModel.number = number
                    addressModel.detail = detail
                    array.add(latitude)
                    array.add(longitude)
                    addressModel.coordinates = array
                    // From here on, camera-idle events and later saves take the isFirstLocaion
                    // branches.
                    isFirstLocaion = true
                }
            }

        } else {
            Log.d("notfound", "Location not found")
        }
        return addressModel
    }

    private fun defaultAddress(){
        // When the address is the default, the request is sent with the session token only if the
        // id is non-null; otherwise nothing happens and the screen stays open.
        if(isDefaultAddress){
            addressModel?.id?.let {
                it1 -> token?.let { it2 -> presenterAddress.defaultAddres(it2,it1) } }
        }else{
            activity?.finish()
        }
    }

    override fun addressResponse(addressModelsResponse: ArrayList<AddressModel>) {
        if(isDefaultAddress){
            // When the model has no id, the loop assigns each returned id in turn, so the last
            // element's id remains; an empty list leaves the id as it was.
            if(addressModel.id == 0 || addressModel.id == null){
                for(addressAux:AddressModel in addressModelsResponse){
                    addressModel.id = addressAux.id

                }
            }
            // Sends the default request only when both an id and a token exist; otherwise nothing
            // further happens for a default address.
            addressModel?.id?.let {
                    it1 -> token?.let { it2 -> presenterAddress.defaultAddres(it2,it1) } }
        }else{
            activity?.finish()
        }
    }

    override fun addressResponse(message: String) {
        // Every branch falls through to dismisLoader at the end.
        if (message == DATA_NULL) {
            val msjFailRequest = resources.getString(R.string.msj_fail_request)
            showMessage(msjFailRequest)
        }else if(message == CREATED || message == CODE_204 || message == ADDRESS_DEFAULT){
            activity?.finish()
        }else if (message == UNAUTHORIZED) {
            // With a refresh token, the token is renewed and refreshTokenResponse sends the
            // default-address request again.
            if(getRefreshToken() != null){
                showLoader()
                getRefreshToken()?.let {
                        it1 ->
                    presenterRefreshToken.refreshToken(it1)
                }
            }else if(view != null){
                val msjFailRequest = resources.getString(R.string.msj_fail_request)
                showMessage(msjFailRequest)
            }
        }else if (message == failRequestMessage) {
            val msjFailRequest = resources.getString(R.string.msj_fail_request)
            showMessage(msjFailRequest)
        }else if(message == EDIT_ITEM){
            // For a default address this sends the default request; otherwise it finishes the
            // activity.
            defaultAddress()
        }
        else if (message != COLONIES_EMPTY) {
            showMessage(message)
        }
        dismisLoader()
    }

    /**
     * Handled like addressResponse(String), except that ADDRESS_DEFAULT does not finish the
     * activity and COLONIES_EMPTY is shown like any other message.
     */
    override fun addressResponsePickUp(message: String) {
        if (message == DATA_NULL) {
            val msjFailRequest = resources.getString(R.string.msj_fail_request)
            showMessage(msjFailRequest)
        }else if(message == CREATED || message == CODE_204){
            activity?.finish()
        }else if (message == UNAUTHORIZED) {
            if(getRefreshToken() != null){
                showLoader()
                getRefreshToken()?.let {
                        it1 ->
                    presenterRefreshToken.refreshToken(it1)
                }
            }else if(view != null){
                val msjFailRequest = resources.getString(R.string.msj_fail_request)
                showMessage(msjFailRequest)
            }
        }else if (message ==  failRequestMessage) {
            val msjFailRequest = resources.getString(R.string.msj_fail_request)
            showMessage(msjFailRequest)
        }else if(message == EDIT_ITEM){
            defaultAddress()
        } else {
            showMessage(message)
        }
        dismisLoader()
    }

    /**
     * This callback and the colonies, page-status and refresh-token-message callbacks below have
     * empty bodies, so their replies cause no change on this screen.
     */
    override fun addressResponsePickUp(addressModels: ArrayList<AddressModel>) {
    }

    override fun coloniesResponse(colonies: ResponseColonies) {
    }

    override fun pageStatusResponse(pageResponse: PageStatusResponse) {
    }

    override fun refreshTokenMessageResponse(refreshToken: String) {
    }

    override fun refreshTokenResponse(refreshToken: ArrayList<Auth>?) {
        dismisLoader()
        // Only the first Auth is read, and its jwt is stored as the new token.
        refreshToken?.iterator()?.apply {
            next()?.jwt?.let {
                setNewToken(it)
            }
        }
        // The loader stays up while the default-address request is sent again with the new token;
        // its reply dismisses it.
        showLoader()
        defaultAddress()
    }
}
