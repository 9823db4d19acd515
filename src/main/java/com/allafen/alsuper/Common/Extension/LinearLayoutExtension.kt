/*
 * Toggles visibility, using GONE so a hidden layout takes no space, and swaps the background
 * between selected and unselected status-tracking drawables. The stroke pair differs: turning it
 * on sets rounded_red_layout_bg, and turning it off removes the background entirely rather than
 * restoring another drawable.
 */
package com.allafen.alsuper.Common.Extension

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.allafen.alsuper.R

fun LinearLayout.isVisible(isvisble: Boolean){
    this.visibility = if(isvisble) View.VISIBLE else View.GONE
}
// on or off Focus status Background linear layout tracking
fun LinearLayout.onFocusStatus(){
    setBackgroundDrawable(ContextCompat.getDrawable(context,
        R.drawable.rounded_layout_status_tracking_selected_bg
    ))
}
fun LinearLayout.offFocusStatus(){
    setBackgroundDrawable(ContextCompat.getDrawable(context,
        R.drawable.rounded_layout_status_tracking_unselected_bg
    ))
}



//only stroke focus red color

fun LinearLayout.onFocusStatusStroke(){
    setBackgroundDrawable(ContextCompat.getDrawable(context,
        R.drawable.rounded_red_layout_bg
    ))
}

fun LinearLayout.offFocusStatusStroke(){
    setBackgroundDrawable(null)
}
