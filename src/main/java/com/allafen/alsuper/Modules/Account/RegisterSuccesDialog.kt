/*
 * Shows a one-button confirmation dialog. onCreateView inflates the layout, clears the window's
 * own background so only the layout is drawn, and wires the button to dismiss. If the fragment has
 * no dialog, the safe calls skip the background step.
 */
package com.allafen.alsuper.Modules.Account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.databinding.RegisterSuccesDialogBinding

/**
 * Tells a newly registered user that the account is ready; its only button closes it.
 */
class RegisterSuccesDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RegisterSuccesDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnOK.setOnClickListener { dismiss() }
        return binding.root
    }
}
