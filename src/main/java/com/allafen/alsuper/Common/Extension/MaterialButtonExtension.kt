/*
 * Extension functions that restyle a MaterialButton in place, setting its stroke color, enabled
 * flag, visibility, background tint and text color from color resources in R. The helpers come in
 * pairs that switch one button between two looks, such as stockIn/stockOut and
 * selectedOn/selectedOff. Each helper writes only the properties it names. The 2 px stroke width
 * that stockIn and stockOut set therefore stays after a selectedOn or selectedOff call.
 */
package com.allafen.alsuper.Common.Extension

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.allafen.alsuper.R
import com.facebook.FacebookSdk
import com.google.android.material.button.MaterialButton

/**
 * Changes only the stroke color and leaves fill, text and width as they were, so it pairs with
 * selectedOffStroker to toggle the outline.
 */
fun MaterialButton.selectedOnStroker(){
  this.setStrokeColorResource(R.color.verde_fruta)
}
fun MaterialButton.selectedOffStroker(){
  this.setStrokeColorResource(R.color.light)
}

fun MaterialButton.onButtonEnabled() {
  this.isEnabled = true
}

fun MaterialButton.offButtonEnabled() {
  this.isEnabled = false
}

/**
 * Skips the write when the button is already visible. hide uses GONE, so a hidden button takes no
 * layout space until it is shown again.
 */
fun MaterialButton.show() {
  if (this.visibility != View.VISIBLE){
    this.visibility = View.VISIBLE
  }
}

fun MaterialButton.hide(){
  this.visibility = View.GONE
}

/**
 * color is a color resource id, not a color value. It is resolved against the application context
 * that FacebookSdk returns, not against the button's own context.
 */
fun MaterialButton.background(color: Int) {
  this.setBackgroundTintList(
    ContextCompat.getColorStateList(
      FacebookSdk.getApplicationContext(),
      color
    )
  )
}

/**
 * stockOut and stockIn differ only in stroke and text color. Both give a white fill and a 2 px
 * stroke.
 */
fun MaterialButton.stockOut(){
  this.setBackgroundColor(this.resources.getColor(R.color.white))
  this.setStrokeColorResource(R.color.gray)
  this.setTextColor(this.resources.getColor(R.color.gray))
  this.strokeWidth = 2
}

fun MaterialButton.stockIn(){
  this.setBackgroundColor(this.resources.getColor(R.color.white))
  this.setStrokeColorResource(R.color.color_solid_identidad_as_verde)
  this.setTextColor(this.resources.getColor(R.color.color_solid_identidad_as_verde))
  this.strokeWidth = 2
}

fun MaterialButton.selectedOn(){
  this.setBackgroundColor(this.resources.getColor(R.color.color_solid_identidad_as_verde))
  this.setStrokeColorResource(R.color.verde_fruta)
  this.setTextColor(this.resources.getColor(R.color.white))
}

fun MaterialButton.selectedOff(){
  this.setBackgroundColor(this.resources.getColor(R.color.white))
  this.setStrokeColorResource(R.color.verde_fruta)
  this.setTextColor(this.resources.getColor(R.color.dark_gray))
}

fun MaterialButton.selectOffUdm(){
  this.setBackgroundColor(this.resources.getColor(R.color.off_buttom))
  this.setStrokeColorResource(R.color.off_buttom)
  this.setTextColor(this.resources.getColor(R.color.gray))
}

fun MaterialButton.offTextColor(){
  this.setTextColor(this.resources.getColor(R.color.gray))
}

fun MaterialButton.onTextColor(){
  this.setTextColor(this.resources.getColor(R.color.dark_gray))
}

/**
 * These three set a single-color ColorStateList, so the tint is the same in every state, pressed
 * and disabled included.
 */
fun MaterialButton.orderDetailYellowColor(){
  this.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.amarillo_secundario))
}

fun MaterialButton.orderDetailGreenColor(){
  this.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.color_solid_identidad_as_verde))
}

fun MaterialButton.orderDetailGreenOpacityColor(){
  this.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context,R.color.color_solid_identidad_as_verde_opacity))
}
