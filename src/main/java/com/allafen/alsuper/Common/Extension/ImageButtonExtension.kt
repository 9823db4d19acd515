/*
 * Small ImageButton helpers. setDrawable loads a drawable resource, resolved on API 21+ against
 * the theme of the Facebook SDK's application context. insertColorFilter tints with a color int,
 * and hiding uses GONE, which removes the button from layout.
 */
package com.allafen.alsuper.Common.Extension

import android.os.Build
import android.view.View
import android.widget.ImageButton

import com.facebook.FacebookSdk

fun ImageButton.setDrawable(icon: Int) {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        setImageDrawable(
            resources.getDrawable(
                icon,
                FacebookSdk.getApplicationContext().getTheme()
            )
        );
    else
        setImageDrawable(resources.getDrawable(icon));
}



fun ImageButton.insertColorFilter(color: Int) {
    setColorFilter(color)
}

fun ImageButton.isImageButtonVisble(visible:Boolean){
    this.visibility = if(visible) View.VISIBLE else View.GONE
}
