/*
 * Shows an address form prefilled from a JSON-encoded AddressModel in the intent, lets the user
 * pick a tag type and default flag, and sends the edited address through AddressPresenter. Typing
 * a valid postal code asks the presenter for colonies, and coloniesResponse fills the state, the
 * municipality and the colony dropdown only for covered states. The street and state watchers call
 * fieldsComplete, which enables save only while both fields are non-empty. On save, getModel
 * writes the form back into the shared addressModel and newAddress sends it. The presenter answers
 * through the addressResponse overloads, which may chain a defaultAddres call before
 * sendFinishLiveData signals completion and closes the screen.
 */
package com.allafen.alsuper.Modules.Address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.HorizontalScrollView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.disabled
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.offButtonEnabled
import com.allafen.alsuper.Common.Extension.offCheckBoxEnabled
import com.allafen.alsuper.Common.Extension.offInputLayoutEnabled
import com.allafen.alsuper.Common.Extension.selectedOffStroker
import com.allafen.alsuper.Common.Extension.selectedOnStroker
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Address.Presenter.AddressPresenter
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * The presenter reports results back through the AddressInterface overrides below; every request
 * path shows the loader, and the message-based callbacks dismiss it.
 */
class AddressActivity : BaseActivity(), AddressInterface {

    /**
     * Starts as Casa until a type button is tapped; prepareView highlights the matching button and
     * getModel sends type.name as the tag, so tapping the parents button sends "Padres".
     */
    private var type = AddressType.Casa
    private var isDefault: Boolean = false

    /**
     * Built with this activity as its callback target, so every presenter result arrives in the
     * override methods of this class.
     */
    private val presenterAddress = AddressPresenter(this)
    /**
     * Replaced in onCreate by the parsed intent JSON. getModel mutates this same instance, so
     * fields the form never touches, such as id, travel back to the server unchanged.
     */
    private var addressModel: AddressModel = AddressModel()
    /**
     * The window's root view, used only as the anchor for snackbars in the pickup and coverage
     * callbacks.
     */
    private var view: View? = null

    /**
     * A process-wide holder whose LiveData is created on first access; sendFinishLiveData posts
     * true to it so observers outside this screen learn that a save completed.
     */
    object SaveAddress {
        val serviceAddress: MutableLiveData<Boolean> by lazy {
            MutableLiveData<Boolean>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_form)

        view = window.decorView.rootView

        val title = getString(R.string.add_address_toolbar)
        initToolbar(title)
        enableBack()
        goToolbarHome()
        requestAllPermisions()

        // Listeners are attached before setModel runs, so the setText calls in setModel fire the
        // street, postal code and state watchers, and these can start a colony lookup and enable
        // the save button.
        initListeners()
        prepareView()

        // State and municipality are locked because coloniesResponse fills them from the postal
        // code lookup.
        enabledView()

        // The extra must hold an AddressModel as JSON; Gson maps it onto a fresh instance that
        // replaces the default model.
        val json = intent.getStringExtra(ADDRESS_JSON)
        addressModel = Gson().fromJson(json, AddressModel::class.java)
        setModel()

        // Set after setModel so the street field ends up showing the verify message;
        // fieldsComplete sets the same message again after each street edit.
        findViewById<TextInputLayout>(R.id.street_til).error =
            resources.getString(R.string.verify_address)
    }

    /**
     * Disables only the two fields the postal code lookup fills; the rest of the form stays
     * editable.
     */
    private fun enabledView()
    {
        val labelsMunicipy = findViewById<TextInputLayout>(R.id.municipaly_til)
        labelsMunicipy.offInputLayoutEnabled()
        val labelsState = findViewById<TextInputLayout>(R.id.state_til)
        labelsState.offInputLayoutEnabled()
    }

    private fun initListeners() {

        // Each type button only stores its AddressType and restyles the row; nothing is sent until
        // save is tapped.
        findViewById<MaterialButton>(R.id.home_bt).setOnClickListener {
            type = AddressType.Casa
            prepareView()
        }

        findViewById<MaterialButton>(R.id.building_bt).setOnClickListener {
            type = AddressType.Oficina
            prepareView()
        }

        findViewById<MaterialButton>(R.id.other_bt).setOnClickListener {
            type = AddressType.Otro
            prepareView()
        }

        findViewById<MaterialButton>(R.id.parents_bt).setOnClickListener {
            type = AddressType.Padres
            prepareView()
        }

        findViewById<MaterialButton>(R.id.partner_bt).setOnClickListener {
            type = AddressType.Pareja
            prepareView()
        }

        findViewById<MaterialCheckBox>(R.id.addres_predetermined__cb).apply {
            setOnClickListener {
                // Setting isChecked in setModel does not fire this listener, so setModel sets
                // isDefault itself; afterwards it changes only on a click.
                isDefault = findViewById<MaterialCheckBox>(R.id.addres_predetermined__cb).isChecked
            }
        }

        // The loader shown here is dismissed by whichever message callback the presenter invokes
        // for this request.
        findViewById<MaterialButton>(R.id.save_address_bt).setOnClickListener {
            showLoader()
            presenterAddress.newAddress(tokenAlsuper, getModel())
        }


        findViewById<TextInputLayout>(R.id.references_til).editText?.addTextChangedListener { }
        findViewById<TextInputLayout>(R.id.name_receiver).editText?.addTextChangedListener { }

        // Every edit to the street text rechecks both required fields and updates the save button.
        findViewById<TextInputLayout>(R.id.street_til).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                fieldsComplete(
                    TypeInputAdrress.ADDRESS,
                    findViewById<TextInputLayout>(R.id.street_til),
                    getString(R.string.msj_input_required)
                )
            }
        })

        findViewById<TextInputLayout>(R.id.street_number_til).editText?.addTextChangedListener { }

        findViewById<TextInputLayout>(R.id.postal_code_til).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A valid postal code loads its colonies, anything else clears the list
                if (Validator.isValidPostalCode(s.toString())) {
                    // Each valid edit starts its own lookup; coloniesResponse, or addressResponse
                    // for a message such as COLONIES_EMPTY, dismisses the loader.
                    showLoader()
                    presenterAddress.getColoniesByPostalCode(s.toString())
                } else {
                    // An empty list also clears the colony text, because initSpinner empties it
                    // first.
                    initSpinner(arrayListOf())
                }
            }
        })
        findViewById<TextInputLayout>(R.id.municipaly_til).editText?.addTextChangedListener { }
        // Clearing or filling the state, whether by typing or from coloniesResponse, reruns the
        // save-button check.
        findViewById<TextInputLayout>(R.id.state_til).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                fieldsComplete(
                    TypeInputAdrress.STATE,
                    findViewById<TextInputLayout>(R.id.state_til),
                    getString(R.string.msj_input_required)
                )
            }
        })
    }

    /**
     * Locks every input, type button and the default checkbox, hides save and disables the type
     * scroller, leaving the form read-only.
     */
    private fun disabledView() {
        findViewById<TextInputLayout>(R.id.name_receiver).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.street_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.street_number_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.street_number_int_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.postal_code_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.colony_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.references_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.state_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.colony_til).offInputLayoutEnabled()
        findViewById<TextInputLayout>(R.id.municipaly_til).offInputLayoutEnabled()
        findViewById<MaterialButton>(R.id.home_bt).offButtonEnabled()
        findViewById<MaterialButton>(R.id.other_bt).offButtonEnabled()
        findViewById<MaterialButton>(R.id.building_bt).offButtonEnabled()
        findViewById<MaterialButton>(R.id.parents_bt).offButtonEnabled()
        findViewById<MaterialButton>(R.id.partner_bt).offButtonEnabled()
        findViewById<MaterialButton>(R.id.delete_address_btn).offButtonEnabled()
        findViewById<MaterialCheckBox>(R.id.addres_predetermined__cb).offCheckBoxEnabled()
        findViewById<MaterialButton>(R.id.save_address_bt).hide()
        findViewById<HorizontalScrollView>(R.id.scroll_type).disabled()
    }

    /**
     * Rebuilds the colony dropdown from the lookup result and preselects the model's suburb when
     * it appears in the list.
     */
    private fun initSpinner(colonies: ArrayList<String>) {
        // The colony text is cleared first, so a colony that is not in the new list does not stay
        // selected.
        findViewById<TextInputLayout>(R.id.colony_til).editText?.setText(EMPTY)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, colonies as List<Any?>)
        findViewById<AutoCompleteTextView>(R.id.colony_spinner).apply {
            setAdapter(adapter)
        }

        // Preselect the first colony matching the model's suburb
        var position = -1
        // return@forEachIndexed only skips to the next element; the position == -1 guard is what
        // keeps the first match. For ["Centro", "Norte", "Norte"] with suburb "Norte", position
        // stays 1.
        colonies.forEachIndexed { index, colonie ->
            if (position == -1 && colonie == addressModel.suburb) {
                position = index
                return@forEachIndexed
            }
        }

        if ((position != -1) && position <= colonies.size) {
            val item =
                findViewById<AutoCompleteTextView>(R.id.colony_spinner).adapter.getItem(position)
            // Passing false sets the text without filtering, so the dropdown does not pop open
            // when the suburb is preselected.
            findViewById<AutoCompleteTextView>(R.id.colony_spinner).setText(item.toString(), false)
        }

        findViewById<AutoCompleteTextView>(R.id.colony_spinner).setOnItemClickListener { adapterView, view, i, l -> }
    }

    /**
     * The form's fields are read back, with the state and municipality (as city) that the
     * postal-code lookup filled.
     */
    private fun getModel(): AddressModel {
        // If a layout has no EditText, the safe call yields null and toString turns it into the
        // text "null".
        addressModel.detail2 = findViewById<TextInputLayout>(R.id.references_til)?.editText?.text.toString()
        addressModel.number = findViewById<TextInputLayout>(R.id.street_number_til).editText?.text.toString()
        addressModel.interior = findViewById<TextInputLayout>(R.id.street_number_int_til).editText?.text.toString()
        addressModel.zipcode = findViewById<TextInputLayout>(R.id.postal_code_til).editText?.text.toString()
        addressModel.suburb = findViewById<TextInputLayout>(R.id.colony_til).editText?.text.toString()
        addressModel.state = findViewById<TextInputLayout>(R.id.state_til).editText?.text.toString()
        addressModel.city = findViewById<TextInputLayout>(R.id.municipaly_til).editText?.text.toString()

        // The enum name is sent verbatim, for example "Oficina".
        addressModel.tag = type.name
        addressModel.default = isDefault
        // The receiver and both phone numbers come from the stored user data, not from the
        // name_receiver field; a null cellphone becomes the text "null".
        addressModel.receiver = getUserData()?.displayName
        addressModel.cellphone = getUserData()?.cellphone.toString()
        addressModel.cellphone2 = getUserData()?.cellphone.toString()
        addressModel.save = true

        // The street field holds getFullAddres() from setModel, so that combined text, or the
        // user's edit of it, is stored as detail.
        addressModel.detail =
            findViewById<TextInputLayout>(R.id.street_til).editText?.text.toString()

        return addressModel
    }

    /**
     * Adds the fragment on top of the container's contents instead of replacing them; commit
     * schedules the transaction rather than running it at once.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frame_container_address, fragment)
        transaction.commit()
    }

    /**
     * Despite its name, isNumberTilValid checks street_til and isAddressTilValid checks state_til.
     * For example, with the street filled and the state empty, an ADDRESS call clears the street
     * error, sets the verify message again and leaves save disabled.
     */
    private fun fieldsComplete(
        tag: TypeInputAdrress,
        textInputLayout: TextInputLayout,
        message: String
    ) {
        var isFactibilityComplete = false
        val isNumberTilValid = Validator.isNotEmptyTIL(findViewById<TextInputLayout>(R.id.street_til))
        val isAddressTilValid = Validator.isNotEmptyTIL(findViewById<TextInputLayout>(R.id.state_til))
        val valid = when (tag) {
            TypeInputAdrress.ADDRESS -> isNumberTilValid
            TypeInputAdrress.STATE -> isAddressTilValid
        }
        textInputLayout.error = if (valid) EMPTY else message
        // After a street edit this overrides the cleared error, so the street field keeps showing
        // the verify message even when it is filled.
        if (tag == TypeInputAdrress.ADDRESS)
            findViewById<TextInputLayout>(R.id.street_til).error =
                resources.getString(R.string.verify_address)

        // Save is enabled only when both required fields are filled, whichever field triggered the
        // check.
        if (isNumberTilValid && isAddressTilValid) {
            isFactibilityComplete = true
        }
        findViewById<MaterialButton>(R.id.save_address_bt).apply {
            isEnabled = isFactibilityComplete
        }
    }


    /**
     * In every branch exactly one of the five type buttons gets the selected stroke and the other
     * four get the unselected one, so the row always shows a single choice matching type.
     */
    private fun prepareView() {

        when (type) {
            AddressType.Casa -> {
                findViewById<MaterialButton>(R.id.home_bt).selectedOnStroker()

                findViewById<MaterialButton>(R.id.other_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.building_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.parents_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.partner_bt).selectedOffStroker()
            }

            AddressType.Otro -> {
                findViewById<MaterialButton>(R.id.other_bt).selectedOnStroker()

                findViewById<MaterialButton>(R.id.home_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.building_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.parents_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.partner_bt).selectedOffStroker()
            }

            AddressType.Oficina -> {
                findViewById<MaterialButton>(R.id.building_bt).selectedOnStroker()

                findViewById<MaterialButton>(R.id.other_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.home_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.parents_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.partner_bt).selectedOffStroker()
            }

            AddressType.Padres -> {
                findViewById<MaterialButton>(R.id.building_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.other_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.home_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.parents_bt).selectedOnStroker()
                findViewById<MaterialButton>(R.id.partner_bt).selectedOffStroker()
            }

            AddressType.Pareja -> {
                findViewById<MaterialButton>(R.id.building_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.other_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.home_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.parents_bt).selectedOffStroker()
                findViewById<MaterialButton>(R.id.partner_bt).selectedOnStroker()
            }
        }
    }

    /**
     * Copies the model into the form; because the watchers are already attached, each setText
     * below can trigger validation or a lookup.
     */
    private fun setModel() {
        if (addressModel != null) {
            findViewById<TextInputLayout>(R.id.references_til).editText?.setText(
                addressModel.detail2
            )
            // name_receiver is filled here, but getModel takes receiver from the user data instead
            // of reading this field back.
            findViewById<TextInputLayout>(R.id.name_receiver).editText?.setText(
                addressModel.receiver
            )
            findViewById<MaterialCheckBox>(R.id.addres_predetermined__cb).isChecked =
                addressModel.default
            isDefault = addressModel.default
            findViewById<TextInputLayout>(R.id.street_til).editText?.setText(addressModel.getFullAddres())
            findViewById<TextInputLayout>(R.id.street_number_til).editText?.setText(addressModel.number)
            findViewById<TextInputLayout>(R.id.street_number_int_til).editText?.setText(
                addressModel.interior
            )
            // If the zipcode is valid, this starts a colony lookup; when it returns, initSpinner
            // clears the colony text set on the next line and restores it only if the suburb is
            // among the returned colonies.
            findViewById<TextInputLayout>(R.id.postal_code_til).editText?.setText(addressModel.zipcode)
            findViewById<TextInputLayout>(R.id.colony_til).editText?.setText(addressModel.suburb)
            // The state watcher fires here, so a model that has both street and state enables save
            // immediately.
            findViewById<TextInputLayout>(R.id.state_til).editText?.setText(addressModel.state)
        }
    }

    /**
     * Only a default address needs the second call. When the model has no id yet, the loop assigns
     * every returned id in turn, so the last one wins: for ids [4, 7, 9], id becomes 9 and
     * defaultAddres is sent for 9.
     */
    override fun addressResponse(addressModelsResponse: ArrayList<AddressModel>) {
        if(addressModel.default)
        {
            if((addressModel.id==null) || (addressModel.id == 0)) {
                addressModelsResponse.forEach {
                    addressModel.id = it.id
                }
            }
            addressModel.id?.let { presenterAddress.defaultAddres(tokenAlsuper, it) }
        }
        else {
            // A non-default address is finished as soon as the list arrives.
            sendFinishLiveData()
        }
    }

    /**
     * Every message ends with the loader dismissed, whichever branch matched.
     */
    override fun addressResponse(message: String) {
        when (message) {
            DATA_NULL -> {
                showMessage(resources.getString(R.string.msj_fail_request))
            }
            // CREATED, CODE_204 and ADDRESS_DEFAULT (after the default call) count as success and close the screen.
            CREATED, CODE_204, ADDRESS_DEFAULT -> {
                sendFinishLiveData()
            }
            // A message appears only when no refresh token is stored and the root view exists;
            // otherwise only the loader is dismissed.
            UNAUTHORIZED -> {
                if (getRefreshToken() == null) {
                    view?.let {
                        showMessage(resources.getString(R.string.msj_fail_request))
                    }
                }
            }
            failRequestMessage -> {
                showMessage(resources.getString(R.string.msj_fail_request))
            }
            // These messages are consumed silently, so an empty colony lookup leaves the form as
            // it is.
            EDIT_ITEM, COLONIES_EMPTY -> { }
            else -> {
                // Any unlisted message is shown to the user as received.
                showMessage(message)
            }
        }
        dismisLoader()
    }

    /**
     * Reports through snackbars anchored on the root view; a message not listed here only
     * dismisses the loader.
     */
    override fun addressResponsePickUp(message: String) {
        when (message) {
            DATA_NULL -> {
                view?.let {
                    showMessageSnackBar(it, resources.getString(R.string.msj_fail_request))
                }
            }
            CREATED, CODE_204 -> {
               sendFinishLiveData()
            }
            UNAUTHORIZED -> {
                view?.let {
                    showMessageSnackBar(it, resources.getString(R.string.msj_token_expired))
                }
            }
            failRequestMessage -> {
                view?.let {
                    showMessageSnackBar(it, resources.getString(R.string.msj_fail_request))
                }
            }
        }
        dismisLoader()
    }

    /**
     * The state name returned by the lookup decides coverage; for any other state, the postal code
     * is flagged and the derived fields are cleared.
     */
    override fun coloniesResponse(colonies: ResponseColonies) {
        // Only these states have delivery coverage
        if (colonies.estado == CHIHUAHUA || colonies.estado == COAHUILA || colonies.estado == DURANGO || colonies.estado == ZACATECAS ) {
            findViewById<TextInputLayout>(R.id.postal_code_til).error = null
            // Filling the state fires the state watcher, which enables save if the street is also
            // filled.
            findViewById<TextInputLayout>(R.id.state_til).editText?.setText(colonies.estado)
            findViewById<TextInputLayout>(R.id.municipaly_til).editText?.setText(colonies.municipio)
            // A null colony list leaves the existing dropdown untouched.
            colonies.colonias?.let {
                initSpinner(it)
            }
        } else {
            view?.let {
                showErrorMessageSnackBar(it,  resources.getString(R.string.coverage_not_available))
            }
            // A single space puts the layout into its error state without a readable message; the
            // snackbar above carries the explanation.
            findViewById<TextInputLayout>(R.id.postal_code_til).error = " "
            // Clearing the state text runs the state watcher, which disables save.
            findViewById<TextInputLayout>(R.id.state_til).editText?.setText(EMPTY)
            findViewById<TextInputLayout>(R.id.municipaly_til).editText?.setText(EMPTY)
        }
        dismisLoader()
    }

    /**
     * postValue can be called from any thread and delivers on the main thread; the screen closes
     * right after posting.
     */
    private fun sendFinishLiveData(){
        SaveAddress.serviceAddress.postValue(true)
        finish()
    }

    override fun addressResponsePickUp(addressModels: ArrayList<AddressModel>) {

    }
}
