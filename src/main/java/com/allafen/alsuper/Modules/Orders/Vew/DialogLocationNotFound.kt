/*
 * Shows a dialog from the dialog_location_not_found layout on a transparent window. The close and
 * cancel controls only dismiss it, while the next button dismisses it and then calls the
 * constructor listener with the EMPTY constant.
 */
package com.allafen.alsuper.Modules.Orders.Vew

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

/**
 * The listener defaults to a no-op, so a dialog built without one still closes on next but
 * notifies nobody.
 */
class DialogLocationNotFound(val listener: (id: String) -> Unit = {}) : BaseDialogFragment(),
    AlSuperConstants {

    /** One rebuilt by the system (rotation or process restore) has lost its caller's listener, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v: View = inflater.inflate(R.layout.dialog_location_not_found, container, false)
        // Clearing the window background leaves only the inflated layout visible, without the
        // default dialog backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        v.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            dismiss()
        }
        v.findViewById<MaterialButton>(R.id.next_btn).setOnClickListener {
            dismiss()
            // Called after dismiss, so the listener runs once the dialog has already been asked to
            // close.
            listener(EMPTY)
        }
        v.findViewById<MaterialButton>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }

        return v
    }
}
