/*
 * Shows a form of four switches and a text field for the user's preferences, loads the saved
 * values on start and saves them by creating or updating. Every request goes through
 * PreferencesPresenter, and every result comes back through the two preferenceResponse overloads.
 * The flags isPostPeference and isPutPreference tell those responses apart: a load fills the form,
 * while a create or update shows a confirmation and leaves the screen. userId and preferencesId
 * are filled from a loaded record and decide whether saving creates or updates.
 */
package com.allafen.alsuper.Modules.Preferences

import android.os.Bundle
import android.os.Handler
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Preferences.Presenter.PreferencesPresenter
import com.allafen.alsuper.Network.Models.PreferenceResponse
import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel
import com.allafen.alsuper.R
import kotlinx.android.synthetic.main.activity_preferences.*

class PreferencesActivity : BaseActivity(), PreferenceInterface {
    // Built with this activity as its callback target, so responses arrive in the
    // preferenceResponse overloads below.
    private val presenterPreferences = PreferencesPresenter(this)
    private var typedisabilityInt: Int? = null
    // Both ids stay null until a loaded record sets them; while both are blank, saving creates
    // rather than updates.
    private var userId: String? = null
    private var preferencesId: String? = null
    // Set when a create is sent, or when a load returns no records; a later non-empty response
    // then closes the screen instead of filling the form.
    private var isPostPeference: Boolean = false
    // Once true it is never cleared, so every later non-empty response that is not a create also
    // closes the screen.
    private var isPutPreference: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)
        initToolbar(getString(R.string.title_activity_preferences))
        enableBack()
        goToolbarHome()
        initListeners()
        showLoader()
        // The loader started above is hidden by whichever overload answers this load.
        presenterPreferences.getPreferecnes(tokenAlsuper)
        getDataPreferencesNew()
    }

    private fun initListeners() {
        save_btn_include.setOnClickListener {
            showLoader()
            // Creates only when both ids are blank; if either one is set, the record is updated
            // instead.
            if (userId.isNullOrBlank() && preferencesId.isNullOrBlank()) {
                isPostPeference = true
                presenterPreferences.addPreference(tokenAlsuper, getDataPreferencesNew())
            } else {
                isPostPeference = false
                isPutPreference = true
                presenterPreferences.updatePreferecnes(tokenAlsuper, getDataPreferencesUpdate())
            }
        }
    }

    private fun getDataPreferencesNew(): PreferenceModel {
        return PreferenceModel().apply {
            // Ids are copied only when both are present, so on the create path, where both are
            // blank, the model keeps whatever ids PreferenceModel starts with.
            if (!this@PreferencesActivity.userId.isNullOrBlank() && !this@PreferencesActivity.preferencesId.isNullOrBlank()) {
                userId = this@PreferencesActivity.userId!!
                preferencesId = this@PreferencesActivity.preferencesId!!
            }
            // Each switch fills one model field: the auditive switch sets deliveryWithoutBags, the
            // physical switch sets receiveMessagesCalls and the visual switch sets changeProducts.
            deliveryWithoutBags = disability_auditive_switch.isChecked
            receiveMessagesCalls = disability_physical_switch.isChecked
            changeProducts = disability_visual_switch.isChecked
            disabilityPhysicalMental = physical_mental_switch.isChecked
            extraInfo = extra_info_til?.text.toString().trim()
        }
    }

    private fun getDataPreferencesUpdate(): PreferenceModel {
        return PreferenceModel().apply {
            // Ids are copied unconditionally here, because this path runs only when at least one
            // of them is set.
            userId = this@PreferencesActivity.userId.toString()
            preferencesId = this@PreferencesActivity.preferencesId.toString()
            deliveryWithoutBags = disability_auditive_switch.isChecked
            receiveMessagesCalls = disability_physical_switch.isChecked
            changeProducts = disability_visual_switch.isChecked
            disabilityPhysicalMental = physical_mental_switch.isChecked

            typedisabilityInt?.let {
                if (it == 0) {
                    typedisabilityInt = null
                }
            }

            extraInfo = extra_info_til?.text.toString().trim()
        }
    }


    override fun preferenceResponse(data: PreferenceResponse?) {
        // A null response, a null list or an empty list all take the else branch at the end.
        if (!data?.data.isNullOrEmpty()) {

            // A non-empty reply to a create closes the screen without touching the form.
            if (isPostPeference) {
                onBakcCustom()
            } else {
                isPostPeference = false
                val preferences = PreferenceModel()
                data?.data?.let {
                    // Each record overwrites the previous one, so with two records the form shows
                    // the second record's values.
                    for (d in it) {
                        preferences.userId = d.userId
                        preferences.preferencesId = d.preferencesId
                        preferences.deliveryWithoutBags = d.deliveryWithoutBags
                        preferences.receiveMessagesCalls = d.receiveMessagesCalls
                        preferences.changeProducts = d.changeProducts
                        preferences.disabilityPhysicalMental = d.disabilityPhysicalMental
                        preferences.extraInfo = d.extraInfo
                    }
                }
                // Once any update has been sent, the reply closes the screen; otherwise this was
                // the initial load and the form is filled.
                if (isPutPreference) {
                    onBakcCustom()
                } else setDataPreferences(preferences)
            }
        } else isPostPeference = true

        dismisLoader()
    }


    // Only the DATA_NULL message resets the form to a fresh PreferenceModel, which also replaces
    // the stored ids with that model's values; any other message just hides the loader.
    override fun preferenceResponse(message: String) {
        if (message == DATA_NULL) {
            setDataPreferences(PreferenceModel())
        }
        dismisLoader()
    }


    private fun setDataPreferences(preferencesResponse: PreferenceModel) {
        // Storing the ids here is what switches the next save from create to update.
        preferencesId = preferencesResponse.preferencesId
        userId = preferencesResponse.userId
        disability_auditive_switch.isChecked = preferencesResponse.deliveryWithoutBags
        disability_physical_switch.isChecked = preferencesResponse.receiveMessagesCalls
        disability_visual_switch.isChecked = preferencesResponse.changeProducts
        physical_mental_switch.isChecked = preferencesResponse.disabilityPhysicalMental
        extra_info_til?.setText(preferencesResponse.extraInfo)
    }

    private fun onBakcCustom(){
        showMessageSnackBar(window.decorView.rootView, getString(R.string.preferences_update))
        // After 1700 ms, onBackPressed is called, and any exception it throws is ignored.
        Handler().postDelayed({
            try{
                onBackPressed()
            }catch (e: Exception){
            }
        }, 1700)

    }
}
