/*
 * Extension functions that switch an input between enabled and disabled looks and install input
 * filters. The enable pair sets the layout's enabled flag and the inner EditText's text color and
 * background tint. The EditText calls are skipped when the layout has no EditText.
 */
package com.allafen.alsuper.Common.Extension

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.allafen.alsuper.R
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.onInputLayoutEnabled() {
    this.isEnabled = true
    this.editText?.setTextColor(this.resources.getColor(R.color.dark_gray))
    this.editText?.setBackgroundTintList(ColorStateList.valueOf(this.resources.getColor(R.color.white)))
}

fun TextInputLayout.offInputLayoutEnabled() {
    this.isEnabled = false
    this.editText?.setTextColor(this.resources.getColor(R.color.gray))
    this.editText?.setBackgroundTintList(ColorStateList.valueOf(this.resources.getColor(R.color.fondo)))
}

/**
 * Assigning filters replaces any filter set before it. This AllCaps subclass returns the inserted
 * text lowercased instead of uppercased.
 */
fun TextInputLayout.allLowerCase() {
    this.editText?.filters = arrayOf(object : InputFilter.AllCaps() {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String {
            return source.toString().lowercase()
        }
    })
}

/**
 * A typed apostrophe is replaced with nothing. Returning null accepts any other input unchanged.
 */
fun EditText.characterApostrofoDisable() {
    this.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
        if (source != null && "'" .contains(source)) {
            ""
        } else {
            null
        }
    })
}
