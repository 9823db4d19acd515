/*
 * String helpers. capitalized splits on single spaces and title-cases each piece, so "hOLA  mUNDO"
 * becomes "Hola  Mundo" with both spaces kept. setTextHTML parses HTML into a Spanned.
 */
package com.allafen.alsuper.Common.Extension

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.capitalized(): String {
  return this.split(" ").joinToString(" ") { it ->
    it.lowercase()
      .replaceFirstChar { it.titlecase() }
  }
}

fun String.setTextHTML(): Spanned {
  val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
  } else {
    Html.fromHtml(this)
  }
  return result
}
