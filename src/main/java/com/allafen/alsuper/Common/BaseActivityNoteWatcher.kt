/*
 * Watches the note field and, after every edit, passes the field to Validator.isEmptytil. The save
 * button's enabled state is set directly from that result. The before-change and on-change
 * callbacks do nothing.
 */
package com.allafen.alsuper.Common

import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.Helper.Validator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class BaseActivityNoteWatcher(private val noteTil: TextInputLayout, private val saveNota: MaterialButton): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val emptytil = Validator.isEmptytil(noteTil)
        saveNota.isEnabled = emptytil
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
