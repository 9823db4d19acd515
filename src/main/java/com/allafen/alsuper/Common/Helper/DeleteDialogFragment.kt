package com.allafen.alsuper.Common.Helper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import kotlinx.android.synthetic.main.dialog_fragment_delete.view.*

class DeleteDialogFragment(val title: String = "", val message: String = "", val listener: (acept: Boolean) -> Unit = {}) : BaseDialogFragment(), AlSuperConstants {

    /** One rebuilt by the system (rotation or process restore) has lost its caller's listener, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** Creates the dialog fragment and inflates it from dialog_fragment_delete layout. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView =  inflater.inflate(R.layout.dialog_fragment_delete, container, false)
        // A transparent window background leaves only the inflated layout's own background visible
        // around the dialog content.
        dialog?.window?.setBackgroundDrawable( ColorDrawable(Color.TRANSPARENT) )
        rootView.title_dialog_tv.text = "$title"
        rootView.message_dialog_tv.text = "$message"
        initListeners(rootView)
        return rootView
    }

    /** Inits UI Listeners from this dialog. */
    private fun initListeners(rootView: View){

        rootView.acept_btn.setOnClickListener {
            // The dialog is dismissed before the listener runs, and the listener only ever
            // receives true.
            dismiss()
            listener(true)
        }

        // Cancelling closes the dialog without invoking the listener at all.
        rootView.cancel_btn.setOnClickListener {
            dismiss()
        }

    }

}
