/*
 * Resolves a color resource id to a color int, using Context.getColor on API 23+ and
 * Resources.getColor below that.
 */
package com.allafen.alsuper.Common.Extension

import android.content.Context
import android.os.Build

class ColorExtension {

}
fun ColorExtension.getColorWrapper(context: Context, color: Int): Int{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.getColor(color)
    } else {
        context.resources.getColor(color)
    }
}
