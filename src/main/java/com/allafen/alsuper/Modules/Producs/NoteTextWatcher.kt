/*
 * Sets whether the note's save button is enabled each time the watched text changes, using
 * Validator.isEmptytil on the TextInputLayout.
 */
package com.allafen.alsuper.Modules.Producs

import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.Helper.Validator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class NoteTextWatcher(
    private val noteTil: TextInputLayout,
    private val saveNota: MaterialButton
) :
    TextWatcher {

    /**
     * TextWatcher requires this callback and onTextChanged, but neither does anything here.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // The button's enabled state is set straight from the validator's result.
        saveNota.isEnabled = Validator.isEmptytil(noteTil)
    }
}
