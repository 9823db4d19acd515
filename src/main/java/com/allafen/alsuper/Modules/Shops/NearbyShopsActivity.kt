/*
 * Lets the user choose between home shipping and store pickup, pick a store near a location, and
 * save that choice to preferences before leaving. The two mode cards call prepareView, which loads
 * the user's addresses through AddressPresenter. Tapping a shipping address asks StoresPresenter
 * which store types cover its coordinates (storesPolygonResponse). A default pickup address or an
 * autocomplete place is reverse-geocoded to a state, which picks the city filter for getStores;
 * compareDistance then filters and sorts that result. The choice is held in storeSelected,
 * typeStore, typeLocation and addresModelAux until the next button writes it out, and leaving is
 * blocked until a saved store has a non-zero id.
 */
package com.allafen.alsuper.Modules.Shops

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import java.io.IOException

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.strokeApply
import com.allafen.alsuper.Common.Extension.setBackgroundActive
import com.allafen.alsuper.Common.Extension.setBackgroundInactive
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Modules.Address.AddressInterface
import com.allafen.alsuper.Modules.Address.Presenter.AddressPresenter
import com.allafen.alsuper.Modules.Address.SearchAddressActivity
import com.allafen.alsuper.Modules.Shops.Adapter.AddressSelectedAdapter
import com.allafen.alsuper.Modules.Shops.Adapter.ShopsAdapter
import com.allafen.alsuper.Modules.Shops.Presenter.StoresPresenter
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.allafen.alsuper.Network.Models.Shop.CoordinatesPolygon
import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson

/**
 * Acts as the callback target for both presenters, which are built with this activity, so every
 * store and address response lands in one of the override methods below.
 */
class NearbyShopsActivity : BaseActivity(), StoresInterface, AddressInterface {
    //region Declarations: Variables
    private var typeStore: TypeStore? = null
    /**
     * Starts as SHIPPING, so the first onResume loads shipping addresses and highlights the
     * home-delivery card.
     */
    private var typeLocation: TypeLocation = TypeLocation.SHIPPING
    private var autocompleteFragment: AutocompleteSupportFragment? = null
    private var presenterAddress = AddressPresenter(this)
    private var presenterStores = StoresPresenter(this)
    /**
     * Holds the filtered, distance-sorted result of compareDistance; whether it is empty decides
     * if the store list, home-delivery block and continue button are shown in
     * containerPickupSelected and containerShippingSelected.
     */
    private var storesList = ArrayList<StoreModel>()
    /**
     * Last searched location; storesResponse filters stores against it and ignores the list while
     * it is still null.
     */
    private var latLngTemp: LatLng? = null
    /**
     * Set when an autocomplete place is chosen. The next pickup-address response that finds a
     * default address clears it instead of geocoding that address, so the chosen place is not
     * replaced once.
     */
    private var isAutoComplete = false
    /**
     * City filter sent to getStores, chosen from the geocoded state in getLocationFrmLatLongStr.
     */
    private var typeCity = EMPTY
    /**
     * Last tapped shipping address that had coordinates; the next button saves it, or saves this
     * default instance if none was tapped.
     */
    private var addresModelAux = AddressModel()
    /**
     * True in pickup mode; emptyViewStores uses it to decide whether store_ll or home_delivery_ll
     * gets the opposite of the empty state.
     */
    private var isStores = false
    private var storeSelected:StoreModel? = null
    /**
     * Last polygon response; prepareViewStore copies branch, distance and type for the chosen
     * store type from it.
     */
    private var storeTypePolygonTemp:StoreTypePolygon? = null
    //endregion Declarations: Variables


    //region Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_shops)
        var title = getString(R.string.title_nearby_shops)
        initToolbar(title)
        enableBack()
        disableGoToolbarHome()
        requestAllPermisions()
        // Must run after setContentView, because it looks up the autocomplete fragment declared in
        // the layout.
        initGooglePlaces("")
        initListenrs()
        // Both recyclers only get their layout here; their adapters are set later, by
        // setDataRecycler and addressResponse.
        findViewById<RecyclerView>(R.id.order_type_rv).setInitRecycler(this,1)
        initRecyclerAddress()
    }
    override fun onResume() {
        super.onResume()
        // Reloads addresses each time the screen comes back, for example after adding one in
        // SearchAddressActivity, and redraws the mode cards.
        prepareView()
    }
    //endregion Activity

    //region Listeners
    private fun initListenrs() {

        // Writes the store, order type, store type and address, then calls onBackPressed. The
        // store must be saved first, because onBackPressed only lets the user leave when
        // getSelectedStore returns a store with a non-zero id; otherwise it shows the dialog and
        // the user stays.
        findViewById<MaterialButton>(R.id.next_btn).setOnClickListener(
            View.OnClickListener {
                //Guarda la direccion de la tienda seleccionada
                if (storeSelected != null){
                    setStoreNearby(storeSelected!!)
                }
                // Saves the enum name, PICKUP or SHIPPING.
                AlsuperApplication.preferenceHelper?.putOrderType(typeLocation.toString())
                setTypeStore(typeStore.toString())
                // In pickup mode this still writes addresModelAux, which holds either the default
                // instance or the last tapped shipping address.
                updateAddressModel(addresModelAux)
                onBackPressed()
            }
        )
        // Pickup card: reloads pickup addresses, marks pickup mode for emptyViewStores, wipes the
        // current stores and hides the add-address button.
        findViewById<MaterialCardView>(R.id.container_pickup_store_card).setOnClickListener(
            View.OnClickListener {
                this.typeLocation = TypeLocation.PICKUP
                prepareView()
                isStores = true
                clearStores()
                findViewById<TextView>(R.id.textPickUp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textDelivery).visibility = View.GONE
                findViewById<MaterialButton>(R.id.add_addres_btn).visibility = View.GONE
            }
        )
        // Shipping card: mirrors the pickup card, but brings back the delivery text and the
        // add-address button.
        findViewById<MaterialCardView>(R.id.container_pickup_card).setOnClickListener(
            View.OnClickListener {
                this.typeLocation = TypeLocation.SHIPPING
                prepareView()
                isStores = false
                clearStores()
                findViewById<TextView>(R.id.textDelivery).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textPickUp).visibility = View.GONE
                findViewById<MaterialButton>(R.id.add_addres_btn).visibility = View.VISIBLE
            }
        )
        // The three store-type cards are only visible and clickable when storesPolygonResponse
        // found that type for the chosen address.
        findViewById<MaterialCardView>(R.id.container_fresh_market_card).setOnClickListener(
            View.OnClickListener {
                typeStore = TypeStore.FRESH_MARKET
                prepareViewStore()
            }
        )
        findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).setOnClickListener(
            View.OnClickListener {
                typeStore = TypeStore.ALSUPER_PLUS
                prepareViewStore()
            }
        )
        findViewById<MaterialCardView>(R.id.container_alsuper_card).setOnClickListener(
            View.OnClickListener {
                typeStore = TypeStore.ALSUPER
                prepareViewStore()
            }
        )
        // Passes the STORE_SELECTED_JSON flag as true; any address added there shows up through
        // prepareView in onResume.
        findViewById<MaterialButton>(R.id.add_addres_btn).setOnClickListener(
            View.OnClickListener {
                val intent = Intent(this, SearchAddressActivity::class.java)
                intent.putExtra(STORE_SELECTED_JSON, true)
                startActivity(intent)
            }
        )

    }
    /**
     * Saves the whole address as Gson JSON, plus its detail text as the default address string.
     */
    private fun updateAddressModel(addresModel: AddressModel) {

        val updateAddressModel = Gson().toJson(addresModel)
        AlsuperApplication.preferenceHelper?.putAddressJSON(updateAddressModel)
        AlsuperApplication.preferenceHelper?.putAddressDefault(addresModel.detail.toString())

    }
    /**
     * post defers the scroll until after the pending layout pass, so fullScroll sees the height of
     * views that were just shown.
     */
    private fun scrollViewDown() {
        findViewById<NestedScrollView>(R.id.scroll_nearby).post(Runnable {
            findViewById<NestedScrollView>(R.id.scroll_nearby).fullScroll(View.FOCUS_DOWN)
        })
    }
    //endregion Listeners

    //region Business
    //Obtener todas las tiendas a nivel ciudad
    private fun requestStores() {
        // Results arrive in storesResponse(ArrayList) or storesResponse(String).
        presenterStores.getStores(tokenAlsuper, typeCity)
    }
    //obtener todas las tiendas en base a orquestacion
    // los datos se muestran en los diferentes CardViews de tipo de tienda
    private fun requestStoresOrquestation(coordinates: LatLng?) {
        // A null location is sent as 0.0, 0.0; the result arrives in storesPolygonResponse.
        presenterStores.getStoresPolygon(tokenAlsuper, getDataCoordinatesPolygon(coordinates?.latitude
                                                                                    ?: 0.0, coordinates?.longitude
                                                                                    ?: 0.0))
    }
    /**
     * Relies on CoordinatesPolygon creating its own coordinates object, which is filled in place.
     */
    private fun getDataCoordinatesPolygon(latitude:Double,longitude:Double):CoordinatesPolygon{
        var coordinatesModel = CoordinatesPolygon()
        coordinatesModel.coordinates.lat = latitude
        coordinatesModel.coordinates.lng = longitude
        return coordinatesModel
    }
    //endregion Business

    //region IU
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the toolbar home button, returns false without leaving when no saved store with a
        // non-zero id exists; unlike onBackPressed, it shows no dialog.
        var id = item.getItemId()
        when (id) {
            android.R.id.home -> {
                var store = getSelectedStore()
                if(store == null || store.id == 0){
                    return false
                }
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Leaving is only allowed once the next button (or other code) has saved a store with a
     * non-zero id; otherwise the user stays and sees the dialog.
     */
    override fun onBackPressed() {
        var store = getSelectedStore()
        if(store == null || store.id == 0){
            showDialogNotSelectedStore()
        }
        else{
            super.onBackPressed()
        }
    }
    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so the ok button is the
     * only way to close it.
     */
    private fun showDialogNotSelectedStore(){
        var dialog = MaterialDialog(this)
            .customView(R.layout.dialog_message)
            .cornerRadius(literalDp = 15f)

        dialog.cancelable(false)

        dialog.findViewById<MaterialButton>(R.id.ok_btn).setOnClickListener(
            View.OnClickListener {
                dialog.dismiss()
            }
        )
        dialog.show()

    }
    /**
     * Both branches show the loader; every address callback dismisses it. Pickup loads pickup
     * addresses, which may geocode the default one, and shipping fills the address list in
     * rvAddress.
     */
    private fun prepareView() {
        when (typeLocation) {
            TypeLocation.PICKUP -> {
                showLoader()
                presenterAddress.getAddresPickUp(tokenAlsuper)
                containerPickupSelected()
            }
            TypeLocation.SHIPPING -> {
                containerShippingSelected()
                showLoader()
                presenterAddress.getAddress(tokenAlsuper)
            }
        }
    }
    /**
     * Gives the pickup-store card a thicker green stroke (15f, 7) and resets the shipping card to
     * cloud (10f, 3); the store list and continue button appear only if storesList already has
     * stores.
     */
    private fun containerPickupSelected() {
        findViewById<MaterialCardView>(R.id.container_pickup_card).strokeApply(R.color.cloud,10f,3)
        findViewById<MaterialCardView>(R.id.container_pickup_store_card).strokeApply(R.color.color_solid_identidad_as_verde,15f,7)
        findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.store_ll).isVisible(if(storesList.isEmpty()) false else true )
        findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(if(storesList.isEmpty()) false else true)
        findViewById<MaterialCardView>(R.id.autocomplete_card).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_selected_store).isVisible(true)
        findViewById<LinearLayout>(R.id.container_selected_address).isVisible(false)
        // Builds a bold step prefix followed by the pickup step text.
        findViewById<TextView>(R.id.step_thee_tv).text = Html.fromHtml("<b>${"Paso 3: "}</b>" + getString(R.string.step_three_order_pickup_short))

    }
    /**
     * Mirror of containerPickupSelected for shipping: highlights the shipping card, shows the
     * address list instead of the store list, and shows home delivery only when stores exist.
     */
    private fun containerShippingSelected() {
        findViewById<MaterialCardView>(R.id.container_pickup_store_card).strokeApply(R.color.cloud,10f,3)
        findViewById<MaterialCardView>(R.id.container_pickup_card).strokeApply(R.color.color_solid_identidad_as_verde,15f,7)
        findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(if(storesList.isEmpty()) false else true )
        findViewById<LinearLayout>(R.id.store_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(if(storesList.isEmpty()) false else true)
        findViewById<LinearLayout>(R.id.container_selected_store).isVisible(false)
        findViewById<LinearLayout>(R.id.container_selected_address).isVisible(true)
        findViewById<TextView>(R.id.step_thee_tv).text = Html.fromHtml("<b>${"Paso 3: "}</b>" + getString(R.string.step_three_order_short))
    }
    private fun initRecyclerAddress() {

        val addres_rv: RecyclerView = findViewById(R.id.rvAddress)
        addres_rv.setInitRecycler(this,1)

    }
    /**
     * Replaces storeSelected with a new StoreModel on each call, so a store tapped earlier in the
     * pickup list is dropped. Id and type fall back to 0 and EMPTY when the polygon has no entry
     * for the type. A null typeStore deactivates all cards and hides continue.
     */
    private fun prepareViewStore(){
        storeSelected = StoreModel()
        when (typeStore) {

            TypeStore.ALSUPER -> {
                findViewById<MaterialCardView>(R.id.container_alsuper_card).setBackgroundActive()
                findViewById<MaterialCardView>(R.id.container_fresh_market_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).setBackgroundInactive()
                var alsuper = storeTypePolygonTemp?.ALSUPER
                storeSelected?.id =alsuper?.branch ?: 0
                storeSelected?.distance = alsuper?.distance.toString()
                storeSelected?.storeType = alsuper?.type ?: EMPTY
                findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(true)

            }

            TypeStore.ALSUPER_PLUS -> {
                findViewById<MaterialCardView>(R.id.container_alsuper_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_fresh_market_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).setBackgroundActive()
                var alsuperPlus = storeTypePolygonTemp?.ALSUPER_PLUS
                storeSelected?.id = alsuperPlus?.branch ?: 0
                storeSelected?.distance = alsuperPlus?.distance.toString()
                storeSelected?.storeType = alsuperPlus?.type ?: EMPTY
                findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(true)

            }

            TypeStore.FRESH_MARKET -> {
                findViewById<MaterialCardView>(R.id.container_alsuper_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_fresh_market_card).setBackgroundActive()
                findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).setBackgroundInactive()
                var freshMarket = storeTypePolygonTemp?.FRESH_MARKET
                storeSelected?.id = freshMarket?.branch ?: 0
                storeSelected?.distance = freshMarket?.distance.toString()
                storeSelected?.storeType = freshMarket?.type ?: EMPTY
                findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(true)

            }

            else -> {
                findViewById<MaterialCardView>(R.id.container_alsuper_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_fresh_market_card).setBackgroundInactive()
                findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).setBackgroundInactive()
                findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(false)

            }
        }
        scrollViewDown()
    }
    /**
     * Receives "" from onCreate, so the search box starts empty.
     */
    private fun initGooglePlaces(address: String) {
        this.autocompleteFragment = supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Specify the types of place data to return.
        this.autocompleteFragment?.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS))?.setCountry("MX")
        // Relies on the fragment's root being a LinearLayout whose first child is the search icon
        // ImageView, which is swapped for the lupa drawable.
        val linearLayout =
                this.autocompleteFragment!!.view as LinearLayout
        val startIcon = linearLayout.getChildAt(0)
        (startIcon as ImageView).setImageResource(R.drawable.lupa)
        this.autocompleteFragment?.setHint(getResources().getString(R.string.choose_store_hint))
        // The fragment's clear button also clears the store list and hides the store containers.
        this.autocompleteFragment?.view?.findViewById<View>(R.id.places_autocomplete_clear_button)?.setOnClickListener((View.OnClickListener {
            clearStores()
        }))
        // Set up a PlaceSelectionListener to handle the response.
        this.autocompleteFragment?.setText(address)
        // A chosen place is reverse-geocoded; a missing latLng becomes 0.0, 0.0.
        this.autocompleteFragment?.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                isAutoComplete = true
                getLocationFrmLatLongStr(if(place.latLng == null )
                                                0.0 else place.latLng?.latitude ?: 0.0,
                                                if(place.latLng == null) 0.0 else place.latLng?.longitude ?: 0.0)

            }

            override fun onError(status: Status) {
                Log.i("AddressActivity", "An error occurred: " + status)
            }
        })
    }
    /**
     * Empties storesList and hides every store-related container and the continue button; it also
     * blanks the search text.
     */
    private fun clearStores() {
        storesList.clear()

        findViewById<LinearLayout>(R.id.empty_store_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.store_ll).isVisible(false)
        findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(false)
        autocompleteFragment?.setText(EMPTY)
        findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(false)
    }
    /**
     * Reverse-geocodes up to two results and uses the adminArea of the first. An IOException or no
     * result gives EMPTY, which goes to the else branch. Chihuahua and Coahuila map to their
     * filter constants, while Zacatecas and Durango send the state value itself. Any other state
     * requests stores with STR_NULL but leaves typeCity at CHIHUAHUA_FILTER.
     * Geocoder.getFromLocation blocks until it returns.
     */
    private fun getLocationFrmLatLongStr(lat: Double, lng: Double) {

        var geocoder = Geocoder(this)

        latLngTemp = LatLng(lat, lng)
        val addresses: List<Address>? = try {
            geocoder.getFromLocation(lat, lng, 2)
        } catch (e: IOException) {
            null
        }
        var stateTemp = addresses?.firstOrNull()?.adminArea ?: EMPTY

        when (stateTemp) {
            CHIHUAHUA -> {
                typeCity = CHIHUAHUA_FILTER
                requestStores()
            }
            ZACATECAS -> {
                typeCity = ZACATECAS
                requestStores()
            }
            DURANGO -> {
                typeCity = DURANGO
                requestStores()
            }
            COAHUILA -> {
                typeCity = COAHUILA_FILTER
                requestStores()
            }
            else -> {
                typeCity = CHIHUAHUA_FILTER
                presenterStores.getStores(tokenAlsuper, STR_NULL)
            }
        }
        dismisLoader()
    }
    /**
     * Sets the search location and starts the polygon request; the loader shown here is dismissed
     * in storesPolygonResponse.
     */
    fun getLocationFromCordinates(coordinatio: LatLng?) {

        val geocoder = Geocoder(this)

        latLngTemp = coordinatio
        try {
            showLoader()
            requestStoresOrquestation(latLngTemp)

        } catch (exception: Exception) {
        }
    }
    /**
     * Builds a new adapter for each list. A tap keeps the store only in storeSelected until next
     * is pressed, and maps its storeType to typeStore ignoring case: "fresh_market" gives
     * FRESH_MARKET, and any value that matches neither FRESH_MARKET nor ALSUPER_PLUS gives
     * ALSUPER.
     */
    private fun setDataRecycler(storeList: ArrayList<StoreModel>) {
        val shopsAdapter = ShopsAdapter(this, storeList)
        shopsAdapter.setOnclickStoreItem { store, pos ->
        //la tiendas selecionada se guarda de forma temporal hasta que presiono el boton continuar"
            storeSelected = store
            shopsAdapter.updateSelectedPosition(pos)
            findViewById<LinearLayout>(R.id.container_continue_nearby_ll).visibility = View.VISIBLE
            typeStore = if (store.storeType.equals(TypeStore.FRESH_MARKET.toString(), ignoreCase = true))
                            TypeStore.FRESH_MARKET
                        else if (store.storeType.equals(TypeStore.ALSUPER_PLUS.toString(), ignoreCase = true))
                                TypeStore.ALSUPER_PLUS
                            else TypeStore.ALSUPER

            scrollViewDown()
        }
        findViewById<RecyclerView>(R.id.order_type_rv).setAdapter(shopsAdapter)
    }
    /**
     * Saves the store as Gson JSON through setSelectedStore; onBackPressed and the home button
     * later read it back with getSelectedStore.
     */
    private fun setStoreNearby(store: StoreModel) {

        val updateStore = Gson().toJson(store)

        setSelectedStore(updateStore)

    }
    //endregion IU

    //region Callbacks
    private fun emptyViewStores(isVisible: Boolean) {
        if (isStores) {
            findViewById<LinearLayout>(R.id.empty_store_ll).isVisible(isVisible)
            findViewById<LinearLayout>(R.id.store_ll).isVisible(!isVisible)
            findViewById<LinearLayout>(R.id.home_delivery_ll).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.empty_store_ll).isVisible(isVisible)
            findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(!isVisible)
            findViewById<LinearLayout>(R.id.store_ll).visibility = View.GONE
        }
    }
    /**
     * If no location was searched yet, latLngTemp is null, so the list is dropped and only the
     * loader is dismissed.
     */
    override fun storesResponse(storeList: ArrayList<StoreModel>) {
        //Filtra las tiendas segun la ubicacion y las ordena por distancia
        latLngTemp?.let { compareDistance(it, storeList) }
        dismisLoader()
    }
    /**
     * Only DATA_NULL clears the stores and shows the empty state; any other message just dismisses
     * the loader.
     */
    override fun storesResponse(message: String) {
        if (message == DATA_NULL) {
            storesList.clear()

            findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(false)
            findViewById<LinearLayout>(R.id.store_ll).isVisible(false)
            findViewById<LinearLayout>(R.id.empty_store_ll).isVisible(true)
            findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(false)

        }
        dismisLoader()
    }
    /**
     * Each store-type card is shown and clickable only when the response has that type, and the
     * empty view appears when all three are null. The response is kept for prepareViewStore, and
     * typeStore is reset so no type stays chosen from an earlier address.
     */
    override fun storesPolygonResponse(storeTypePolygon: StoreTypePolygon?) {
        findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(true)
        var isEmptyState = storeTypePolygon!!.FRESH_MARKET == null
                            && storeTypePolygon.ALSUPER== null
                            && storeTypePolygon.ALSUPER_PLUS ==null
        findViewById<LinearLayout>(R.id.empty_store_ll).isVisible(isEmptyState)
        storeTypePolygonTemp = storeTypePolygon
        findViewById<MaterialCardView>(R.id.container_fresh_market_card).isClickable = if (storeTypePolygon.FRESH_MARKET == null) false else true
        findViewById<MaterialCardView>(R.id.container_fresh_market_card).visibility = if (storeTypePolygon.FRESH_MARKET == null) View.GONE else View.VISIBLE
        findViewById<MaterialCardView>(R.id.container_alsuper_card).isClickable = if (storeTypePolygon.ALSUPER == null) false else true
        findViewById<MaterialCardView>(R.id.container_alsuper_card).visibility = if (storeTypePolygon.ALSUPER == null) View.GONE else View.VISIBLE
        findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).isClickable = if (storeTypePolygon.ALSUPER_PLUS == null) false else true
        findViewById<MaterialCardView>(R.id.container_alsuper_card_plus).visibility = if (storeTypePolygon.ALSUPER_PLUS == null) View.GONE else View.VISIBLE
        typeStore =null
        dismisLoader()
        scrollViewDown()
    }
    /**
     * Shipping filters by the current typeStore name, and pickup filters by location only. In
     * shipping mode the nearest store becomes storeSelected at once and continue is shown. In
     * pickup mode the list goes into the recycler and continue stays hidden until a store is
     * tapped.
     */
    private fun compareDistance(deviceLocationInput: LatLng, list: ArrayList<StoreModel>) {
        storesList.clear()
        var deliveryEmptyList = ArrayList<StoreModel>()
        var storeFiltered = if (typeLocation == TypeLocation.SHIPPING)
            StoreDistanceUtil.filterShipping(deviceLocationInput,list,typeStore.toString())
        else StoreDistanceUtil.filterPickup(deviceLocationInput,list)

        // Sorts ascending by distaceOrdering, so index 0 is the nearest; one or zero stores need
        // no sort.
        if(storeFiltered.size>1) storeFiltered.sortBy { it.distaceOrdering }
        storesList = storeFiltered

        emptyViewStores(storesList.isEmpty())
        findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(if(storesList.isEmpty()) false else true)
        if (typeLocation == TypeLocation.SHIPPING) {

            if (storesList.isEmpty()) {
                findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(true)
            } else {
                storeSelected = storesList[0]
                findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(true)
                findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(true)
            }
        }
        else if (typeLocation == TypeLocation.PICKUP) {
            findViewById<LinearLayout>(R.id.home_delivery_ll).isVisible(false)
            findViewById<LinearLayout>(R.id.container_continue_nearby_ll).isVisible(false)

            setDataRecycler(storesList)
        }

    }
    /**
     * Tapping an address highlights it. Addresses with coordinates are read as [0] latitude and
     * [1] longitude, start the polygon request, and are kept in addresModelAux for the next
     * button; addresses without coordinates are only highlighted.
     */
    override fun addressResponse(addressModels: ArrayList<AddressModel>) {
        val addressSelectedAdapter = AddressSelectedAdapter(this, addressModels)
        findViewById<RecyclerView>(R.id.rvAddress)?.setAdapter(addressSelectedAdapter)
        try {
            addressSelectedAdapter.setOnClickDetailAddress { addres, pos ->
                var coordinateslist = addres.coordinates
                addressSelectedAdapter.updateSelectedPosition(pos)
                if (coordinateslist.size > 0) {

                    val latitude = coordinateslist.get(0)
                    val longitud = coordinateslist.get(1)
                    val coordinates = LatLng(latitude, longitud)
                    getLocationFromCordinates(coordinates)
                    addresModelAux = addres
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismisLoader()
    }
    /**
     * Error and empty messages only dismiss the loader and leave the current screen as it is.
     */
    override fun addressResponse(message: String) {
        if (message == CODE_204 || message == CREATED
                || message == UNAUTHORIZED || message == failRequestMessage) {
        } else if (message == DATA_NULL) {
        }
        dismisLoader()
    }
    /**
     * Only the first address marked default is used, because of the break. If an autocomplete
     * place was just chosen, the flag is cleared instead. Otherwise, with at least two
     * coordinates, the address is geocoded to load stores and its zip code is put in the search
     * box.
     */
    override fun addressResponsePickUp(addressModels: ArrayList<AddressModel>) {
        if(addressModels.isNotEmpty()){
            for(modelAdress in addressModels){
                if(modelAdress.default){
                    if(isAutoComplete) isAutoComplete = false
                    else if (modelAdress.coordinates.size > 1) {
                        val latitude = modelAdress.coordinates[0]
                        val longitud = modelAdress.coordinates[1]
                        getLocationFrmLatLongStr(latitude,longitud)
                        autocompleteFragment?.setText(modelAdress.zipcode)

                    }
                    break
                }
            }
        }
        dismisLoader()
    }
    /**
     * Like addressResponse(String), every message only dismisses the loader.
     */
    override fun addressResponsePickUp(message: String) {
        if (message == CODE_204 || message == CREATED
            || message == UNAUTHORIZED || message == failRequestMessage) {
        } else if (message == DATA_NULL) {
        }
        dismisLoader()
    }
    /**
     * Required by StoresInterface or AddressInterface; this screen does nothing with hour, colony,
     * cart or pickup-availability responses.
     */
    override fun responseAllStores(storeById: ArrayList<HourService>) {

    }
    override fun coloniesResponse(colonies: ResponseColonies) {

    }
    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {

    }
    override fun pickupAvailabilityRsponse(hourServiceList: ArrayList<HourService>) {

    }
    //endregion Callbacks

}
