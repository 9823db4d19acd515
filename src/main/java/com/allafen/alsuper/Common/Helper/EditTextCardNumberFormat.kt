package com.allafen.alsuper.Common.Helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats a card number while it is typed, following format: every letter, digit, '#', '*' or '_'
 * of format takes one typed digit, and any other character (a space, a dash) is put in between.
 * With "#### #### ####", typing 123456789012 shows "1234 5678 9012". Digits beyond the format are
 * dropped. onAfterTextChanged receives the formatted text after each change.
 */
abstract class EditTextCardNumberFormat(private val format: String, private val editText: EditText?) : TextWatcher {

    private var isFormatting = false

    abstract fun onAfterTextChanged(s: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The replace below calls this watcher again; that nested call is skipped.
        if (isFormatting || s == null) return
        isFormatting = true
        val formatted = formatNumber(s.toString())
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
            editText?.setSelection(s.length)
        }
        isFormatting = false
        onAfterTextChanged(formatted)
    }

    private fun formatNumber(text: String): String {
        val digits = text.filter { it.isDigit() }
        val result = StringBuilder()
        var next = 0
        for (slot in format) {
            if (next == digits.length) break
            if (slot.isLetterOrDigit() || slot == '#' || slot == '*' || slot == '_') {
                result.append(digits[next])
                next++
            } else {
                result.append(slot)
            }
        }
        return result.toString()
    }
}
