/*
 * Registers itself on the layout's EditText and reports, on every text change, whether the whole
 * current text matches the given regular expression.
 */
package com.allafen.alsuper.Common.Helper

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ValidateExpresion(var rex:Regex, til: TextInputLayout, var validResponce: (Boolean) -> Unit) : TextWatcher {

    init {
        til.editText?.addTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text is tested as an empty string.
        validResponce(rex.matches(s ?: ""))
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
