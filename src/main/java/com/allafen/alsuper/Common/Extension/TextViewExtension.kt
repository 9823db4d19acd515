/*
 * TextView helpers for strike-through, visibility, clearing text, and switching the text color
 * between dark_gray and gray.
 */
package com.allafen.alsuper.Common.Extension

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.allafen.alsuper.R

fun TextView.showStrikeThrougth(show: Boolean) {
  // OR sets the strike-through bit and AND with its inverse clears it, leaving the other paint
  // flags intact.
  this.paintFlags = if (show) { this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
  } else { this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
}

fun TextView.isTextViewVisible(visible: Boolean){
  when(visible){
    true -> this.visibility = View.VISIBLE
    else -> this.visibility = View.GONE
  }
}

fun TextView.clearTextView(){
  this.text = ""
}

fun TextView.enabled(){
  this.setTextColor(this.resources.getColor(R.color.dark_gray))
}

fun TextView.desabled(){
  this.setTextColor(this.resources.getColor(R.color.gray))
}
