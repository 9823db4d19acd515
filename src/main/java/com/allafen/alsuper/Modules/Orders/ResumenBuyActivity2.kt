/*
 * Watches the other-tip field and, after each edit, enables the accept button exactly when
 * Validator.isEmptytil returns true for that layout.
 */
package com.allafen.alsuper.Modules.Orders

import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.Helper.Validator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class ResumenBuyActivity2(private val otherPropina: TextInputLayout,
                          private val btnAcept: MaterialButton) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Evaluated after every change, so the button follows the field's latest content.
     */
    override fun afterTextChanged(p0: Editable?) {
        btnAcept.isEnabled = Validator.isEmptytil(otherPropina)
    }

}
