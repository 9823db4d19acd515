/*
 * A touch listener returning true swallows touches, freezing scrolling; false restores normal
 * scrolling.
 */
package com.allafen.alsuper.Common.Extension

import android.widget.HorizontalScrollView

//enable , disabled scrollview
fun HorizontalScrollView.enabled(){
    setOnTouchListener { v, event -> false}
}
fun HorizontalScrollView.disabled(){
    setOnTouchListener { v, event -> true }
}
