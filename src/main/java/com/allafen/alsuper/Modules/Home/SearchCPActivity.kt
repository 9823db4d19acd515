/*
 * Runs the postal-code dialog that finds nearby stores for a Mexican zip code and saves the one
 * the user picks. A valid code goes to the Google presenter for geocoding, and
 * googleGeocodeResponse switches the dialog to step two. getLocationFrmLatLongStr then
 * reverse-geocodes the point to a state and sets typeCity. The stores presenter answers in
 * storesResponse, which ranks the stores by distance and fills the list. The fields latLngTemp,
 * typeCity and storeSelected carry state between these callbacks, and the labels on acept_btn and
 * cancel_btn decide what each button does.
 */
package com.allafen.alsuper.Modules.Home

import android.graphics.Paint
import android.location.Geocoder
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.io.IOException
import androidx.appcompat.widget.SearchView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Common.Presenter.GoogleInterface
import com.allafen.alsuper.Common.Presenter.GooglePresenter
import com.allafen.alsuper.Modules.Shops.Adapter.ShopsAdapter
import com.allafen.alsuper.Modules.Shops.Presenter.StoresPresenter
import com.allafen.alsuper.Modules.Shops.StoreDistanceUtil
import com.allafen.alsuper.Modules.Shops.StoresInterface
import com.allafen.alsuper.Network.Models.Google.Geocode
import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import com.allafen.alsuper.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.android.synthetic.main.dialog_store_invited.*

/**
 * actividad para ingresar codigo postal
 */

class SearchCPActivity : BaseActivity(),
    StoresInterface,
    GoogleInterface{

    // State filter sent with the stores request, chosen from the reverse-geocoded state name;
    // stays EMPTY until a covered state is found.
    private var typeCity:String = EMPTY
    // Set just before reverse geocoding; storesResponse ignores stores while this is null.
    private var latLngTemp: LatLng? = null
    // Set by tapping a list row, and saved only when accept is pressed in step two.
    private var storeSelected: StoreModel? = null

    // Both presenters take this activity as their callback, so results come back through the
    // override methods at the end of the class.
    private val presenterStores = StoresPresenter(this)
    private val presenterGoogleSevices = GooglePresenter(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_store_invited)
        setFinishOnTouchOutside(true) // permite cerrar dialogo click afuera

        initRecyclerAddress()
        initListener()
        prepareViewStyl()
    }

    /**
     * aplica datos de estilo al CPEditText
     */
    private fun prepareViewStyl() {
        // Styles the EditText inside the SearchView; the length filter caps the typed query at
        // five characters.
        val cple: EditText = cpEditext.findViewById(R.id.search_src_text)
        cple.setTextColor(resources.getColor(R.color.black))
        cple.setHintTextColor(resources.getColor(R.color.dark_gray))
        cple.textSize = 13F
        cple.filters = arrayOf(InputFilter.LengthFilter(5))

        // ORs in the underline flag so the flags already set are kept.
        cancel_btn.paintFlags = cancel_btn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initRecyclerAddress() {
        store_invited_rv.setInitRecycler(this, 1)
    }

    /**
     * inicializa listener del modulo
     */
    private fun initListener() {
        close_btn.setOnClickListener {
            finish()
        }

        cancel_btn.setOnClickListener {
            // The label acts as the step: with the skip label (step one) the dialog closes, and
            // with any other label (step two) it goes back to step one.
            when(cancel_btn.text){
                getString(R.string.skip_under_line) -> {
                    finish()
                }
                else -> {
                    clearStores()
                    disableSearch()
                }
            }
        }

        acept_btn.setOnClickListener {
           // The begin label means step one, so the typed text is geocoded. Any other label means
           // step two: the selected store is saved if there is one, and the dialog closes either
           // way.
           when (acept_btn.text){
               getString(R.string.begin) ->{
                   requestApiPlace(cpEditext.query.toString())
               }
               else ->{
                   storeSelected?.let {
                        setStoreNearby(storeModel = it)
                   }

                   finish()
               }
           }
        }

        /**
         * evento cambio en cpsearch action
         */
        cpEditext.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if(Validator.isValidMexicoZipCode(query)){
                    requestApiPlace(cp = query)
                }else{
                    disableSearch()
                }

                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Runs on every keystroke, so accept is enabled only while the text passes the
                // zip-code check.
                if(Validator.isValidMexicoZipCode(newText)){
                    enabledSearch()
                }else{
                    disableSearch()
                }

                return false
            }
        })

        /**
         *  accion elimiar dato de editext
         */
        cpEditext.findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
            clearStores()
        }

    }

    private fun getAddressGoogle(cp:String) : String{
        // Prepends the fixed place prefix to the code, for example MEXICO_PLACE followed by
        // "31000".
        return "$MEXICO_PLACE$cp"
    }

    private fun requestApiPlace(cp:String) {
        // The loader shown here is dismissed in getLocationFrmLatLongStr or googleServiceMessage.
        showLoader()
        presenterGoogleSevices.getApiPlace(address = getAddressGoogle(cp))
        cpEditext.clearFocus()
    }

    private fun enabledSearch() {
        acept_btn.isEnabled = true
    }

    // Disables accept and also restores the whole step-one layout and its button labels.
    private fun disableSearch() {
        acept_btn.isEnabled = false

        close_btn.visibility = View.VISIBLE
        cpEditext.visibility = View.VISIBLE
        title_dialog_tv.visibility = View.VISIBLE
        step_one_tv.visibility = View.VISIBLE
        step_two_tv.visibility = View.GONE
        acept_btn.text = getString(R.string.begin)
        cancel_btn.text = getString(R.string.skip_under_line)
    }

    // Hides the list, empties the query and resets the accept label to begin.
    private fun clearStores(){
        store_invited_rv.visibility = View.GONE
        cpEditext.setQuery(EMPTY, false)
        acept_btn.text = getString(R.string.begin)
    }

    private fun getLocationFrmLatLongStr(lat: String, lng: String){
        val geocoder = Geocoder(this)
        // Stored before the lookup so that storesResponse measures distances from this geocoded
        // point.
        latLngTemp = LatLng(lat.toDouble(), lng.toDouble())
        val list = try {
            // Asks for up to two addresses, of which only the first is read; an IOException gives
            // null, which becomes EMPTY and so takes the no-coverage branch.
            geocoder.getFromLocation(lat.toDouble(), lng.toDouble(), 2)
        } catch (e: IOException) {
            null
        }

        val nameState = list?.firstOrNull()?.adminArea ?: EMPTY

        // Four states are accepted. Chihuahua and Coahuila map to their own filter constants,
        // while Zacatecas and Durango send the state constant itself.
        when(nameState){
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
                disableSearch()
                GeneralToast.showErrorMessage(resources.getString(R.string.coverage_not_available)).show()
            }
        }

        // Reached after every branch, so the loader is dismissed whichever state was found.
        dismisLoader()
    }

    private fun requestStores(){
        presenterStores.getStores(
            token = tokenAlsuper,
            city = typeCity
        )
    }

    private fun compareDistance(deviceLocationInput: LatLng, list: ArrayList<StoreModel>){
        // The filtered list is sorted ascending by distaceOrdering, so the nearest store comes
        // first.
        val listRepository = StoreDistanceUtil.filterPickup(deviceLocationInput, list)

        /**
         * Order list by distance
         */
        listRepository.sortBy { it.distaceOrdering }

        if(listRepository.isNotEmpty()){

            // With more than six stores, the list gets the fixed _250_dp height and shows only the
            // first six; for example, 9 stores give 6 rows. Otherwise it wraps its content and
            // shows all of them.
            val limitListSize = 6

            if(listRepository.size > limitListSize){
                val height = resources.getDimension(R.dimen._250_dp)
                val params = store_invited_rv.layoutParams
                params.height = height.toInt()
                store_invited_rv.layoutParams = params

                setDataRecycler(listRepository.take(limitListSize) as ArrayList<StoreModel>)
            }else{
                store_invited_rv.layoutParams .height = ViewGroup.LayoutParams.WRAP_CONTENT
                setDataRecycler(listRepository)

            }

        }else{
            // No store left means the dialog returns to step one and shows the no-coverage toast.
            disableSearch()
            GeneralToast.showErrorMessage(resources.getString(R.string.coverage_not_available)).show()
        }
    }

    private fun setDataRecycler(storeList: ArrayList<StoreModel>) {
        // Builds a new adapter on each call. A row tap enables accept, records the store and tells
        // the adapter which index to highlight.
        val adapter = ShopsAdapter(this, storeList)
        adapter.setOnclickStoreItem { storeModel, index ->
            enabledSearch()
            storeSelected = storeModel
            adapter.updateSelectedPosition(position = index)
        }
        store_invited_rv.adapter = adapter
        store_invited_rv.visibility = View.VISIBLE
    }

    private fun setStoreNearby(storeModel: StoreModel){
        val gson = Gson()
        // The whole store is serialized to JSON and passed as the storeId argument.
        val storeString = gson.toJson(storeModel)

        setSelectedStore(storeId = storeString)
    }

    /**
     * RESPUESTAS HTTP
     */
    override fun storesResponse(storeList: ArrayList<StoreModel>) {
        // Stores are ranked only when a geocoded point exists.
        latLngTemp?.let {
            compareDistance(deviceLocationInput = it, list = storeList)
        }
    }

    override fun googleGeocodeResponse(geocode: Geocode) {
        // Switches to step two before the coordinates are checked; if they are missing,
        // googleServiceMessage switches back through disableSearch.
        acept_btn.text = getString(R.string.continuee)
        cancel_btn.text = getString(R.string.change_zipcode_uner_line)
        cpEditext.visibility = View.GONE
        acept_btn.isEnabled = false

        close_btn.visibility = View.GONE
        title_dialog_tv.visibility = View.GONE
        step_one_tv.visibility = View.GONE
        step_two_tv.visibility = View.VISIBLE

        var lat: Double? = null
        var lng: Double? = null

        // Each pass overwrites lat and lng, so the last result decides; a last result without a
        // location leaves them null.
        geocode.results?.forEach {
            lat = it.geometry?.location?.lat
            lng = it.geometry?.location?.lng
        }

        if (lat == null || lng == null) {
            googleServiceMessage(EMPTY)
            return
        }

        // The coordinates are passed as strings and parsed back to Double.
        getLocationFrmLatLongStr(lat.toString(), lng.toString())
    }

    // A postal code the geocoder doesn't know is treated like a place without coverage.
    override fun googleServiceMessage(message: String) {
        disableSearch()
        GeneralToast.showErrorMessage(resources.getString(R.string.coverage_not_available)).show()
        dismisLoader()
    }
    // Interface callbacks this screen does not use; their bodies are empty.
    override fun storesPolygonResponse(storeTypePolygon: StoreTypePolygon?) {}
    override fun storesResponse(message: String) {}
    override fun pickupAvailabilityRsponse(hourServiceList: ArrayList<HourService>) {}

    override fun responseAllStores(storeById: ArrayList<HourService>) {
    }
}
