/*
 * Enables or disables a CheckBox through its isEnabled flag.
 */
package com.allafen.alsuper.Common.Extension

import android.widget.CheckBox

fun CheckBox.onCheckBoxEnabled(){
    this.isEnabled = true
}

fun CheckBox.offCheckBoxEnabled(){
    this.isEnabled = false
}
