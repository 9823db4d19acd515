/*
 * Describes one menu option with its label, icon and background drawable.
 */
package com.allafen.alsuper.Network.Models.MoreOprions

import android.graphics.drawable.Drawable

class OptionsModel(nameOption: String, iconOption: Drawable, backgroundColor: Drawable) {
    var nameOption: String = ""
    var iconOption: Drawable
    /**
     * Holds a Drawable rather than a color int.
     */
    var backgroundColor: Drawable

    init {
        this.nameOption = nameOption
        this.iconOption = iconOption
        this.backgroundColor = backgroundColor
    }
}
