/*
 * Callback contract for reporting a click on a view together with an item index.
 */
package com.allafen.alsuper.Modules.Address.Adapter

import android.view.View

interface ClickListener {
    fun onClickListener(view: View, index: Int)
}
