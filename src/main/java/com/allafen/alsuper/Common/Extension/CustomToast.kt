/*
 * Shows a long-duration toast whose view is inflated from custom_toast_layout, with the message
 * written into its custom_toast_message TextView. Callers pass a Gravity value as position. Only
 * Gravity.BOTTOM, exposed as GRAVITY_BOTTOM, gets a 20-pixel vertical offset so the toast sits off
 * the screen edge. Any other gravity is applied with no offset.
 */
package com.allafen.alsuper.Common.Extension

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.allafen.alsuper.R

class CustomToast {
    companion object {
        val GRAVITY_BOTTOM= Gravity.BOTTOM

        private lateinit var layoutInflater: LayoutInflater

        fun infoToast(context: Context?, message: String, position: Int) {

            layoutInflater = LayoutInflater.from(context)

            val view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null)
            val background = context?.let { ContextCompat.getDrawable(it,
                R.drawable.toast_round_background
            ) }


            val textView = view.findViewById<TextView>(R.id.custom_toast_message)
            textView.text = message
            // The toast is built from the application context, not the caller's context.
            val toast = Toast(context?.applicationContext)
            toast.duration = Toast.LENGTH_LONG
            if(position==GRAVITY_BOTTOM){
                toast.setGravity(position, 0, 20)
            }else{
                toast.setGravity(position, 0, 0)
            }

            toast.view = view
            toast.show()

        }
    }
}
