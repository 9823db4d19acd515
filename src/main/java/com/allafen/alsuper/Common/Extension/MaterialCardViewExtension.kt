/*
 * Extension functions that style a MaterialCardView and show or hide it. setBackgroundActive gives
 * a white fill with a 10 px green stroke, and setBackgroundInactive gives a fondo fill with a
 * matching 2 px stroke. Both go through strokeApply with a corner radius of 10f.
 */
package com.allafen.alsuper.Common.Extension

import android.view.View
import androidx.core.content.ContextCompat
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

/**
 * color is a color resource id. border becomes the corner radius and strokeWisth the stroke width
 * in pixels.
 */
fun MaterialCardView.strokeApply(color: Int, border: Float, strokeWisth: Int) {
    this.apply {
        setStrokeColor(ContextCompat.getColor(context, color))
        setStrokeWidth(strokeWisth)
        radius = border
    }
}

fun MaterialCardView.changeColorBackgrund(color: Int) {
    this.setCardBackgroundColor(this.resources.getColor(color))
    this.setStrokeColor(this.resources.getColor(color))
}

fun MaterialCardView.setBackgroundInactive() {
    this.setCardBackgroundColor(this.resources.getColor(R.color.fondo))
    this.strokeApply(R.color.fondo, 10F, 2)
}

fun MaterialCardView.setBackgroundActive() {
    this.setCardBackgroundColor(this.resources.getColor(R.color.white))
    this.strokeApply(R.color.color_solid_identidad_as_verde, 10F, 10)
}

fun MaterialCardView.hide() {
    this.visibility = View.GONE
}

fun MaterialCardView.show() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}
