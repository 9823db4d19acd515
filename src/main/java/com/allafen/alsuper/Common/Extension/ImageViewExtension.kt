/*
 * Loads images with Picasso, showing image_placeholder while loading, on error, and in place of an
 * empty URL. changeColorFilter expects a color resource id and resolves it before tinting.
 */
package com.allafen.alsuper.Common.Extension

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.allafen.alsuper.R
import com.squareup.picasso.Picasso

fun ImageView.setImageFromUrl(url: String) {
    if(url.length!=0){
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(this)
    } else {
        Picasso.get()
            .load(R.drawable.image_placeholder)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(this)
    }

}

fun ImageView.changeImage(image : Drawable?){
    setImageDrawable(image)
}

fun ImageView.changeColorFilter(color: Int){
    setColorFilter(resources.getColor(color))
}
