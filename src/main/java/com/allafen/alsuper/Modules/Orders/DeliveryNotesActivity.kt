/*
 * Lets the user view and edit a delivery note. The stored note comes from getDeliveryNote, is
 * shown in the text field, and is written back with setDeliveryNote when save is tapped, after
 * which the screen closes. The save button starts disabled. After each edit it is turned on only
 * when the text passes Validator.isValidLastName, and the same check sets or clears the field's
 * error message.
 */
package com.allafen.alsuper.Modules.Orders

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.offButtonEnabled
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.activity_delivery_notes.*

class DeliveryNotesActivity : BaseActivity() {

    // Holds the note last loaded or saved. It starts as EMPTY until setDataDeliveryNote replaces
    // it.
    private var noteDelivery = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_notes)

        val title = getString(R.string.title_delivery_notes)
        initToolbar(title)

        enableBack()
        goToolbarHome()
        disableView()

        // The listener is attached before the stored note is filled in, so the setText call fires
        // the watcher and a valid stored note re-enables save.
        initListeners()
        setDataDeliveryNote()
    }

    private fun setDataDeliveryNote() {
        noteDelivery = getDeliveryNote().toString()

        // A blank stored note is not written into the field, so no validation runs and save stays
        // disabled until the user types.
        if (noteDelivery.isNotBlank()) {
            val deliveryNote = delivery_note_til.editText
            deliveryNote?.setText(noteDelivery)
        }

    }


    private fun initListeners() {

        delivery_note_til.editText?.addTextChangedListener(object :
            TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs after every change, including the setText call in setDataDeliveryNote.
            override fun afterTextChanged(s: Editable?) {

                val msj = getString(R.string.msj_input_required)
                fieldsComplete(msj)

            }

        })

        save_btn_include.setOnClickListener {
            noteDelivery = delivery_note_til.editText?.text.toString()
            setDeliveryNote(noteDelivery)
            // The screen closes as soon as the note is stored.
            onBackPressed()
        }

    }

    private fun disableView(){
        // This cast throws if the included save view is not a MaterialButton.
        val btnSave = save_btn_include as MaterialButton
        btnSave.offButtonEnabled()
    }

    private fun fieldsComplete(msj: String) {
        val deliveryNote = delivery_note_til.editText?.text.toString()
        val stateValField = Validator.isValidLastName(deliveryNote)

        if (stateValField) {
            delivery_note_til.error = ""
        } else {
            delivery_note_til.error = msj
        }
        // The button state follows the same check that chose the error text.
        save_btn_include.isEnabled = stateValField
    }


}
