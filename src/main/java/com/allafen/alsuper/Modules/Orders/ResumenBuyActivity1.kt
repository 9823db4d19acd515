/*
 * Watches the coupon field and, after each edit, sets the coupon button's enabled state to the
 * result of Validator.isEmptytil for that TextInputLayout.
 */
package com.allafen.alsuper.Modules.Orders

import android.text.Editable
import android.text.TextWatcher
import com.allafen.alsuper.Common.Helper.Validator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

// Metodo para inhabilitar o habilitar el botón de cupón
class ResumenBuyActivity1(private val couponDiscount: TextInputLayout,
                          private val aplyCouponBtn: MaterialButton) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Runs after each change, including pastes and deletions; the other two hooks stay empty.
     */
    override fun afterTextChanged(p0: Editable?) {
        aplyCouponBtn.isEnabled = Validator.isEmptytil(couponDiscount)
    }
}
