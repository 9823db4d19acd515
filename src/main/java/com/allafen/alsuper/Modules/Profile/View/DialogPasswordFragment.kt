package com.allafen.alsuper.Modules.Profile.View

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.allafen.alsuper.databinding.DialogFragmentPasswordBinding

/**
 * First step of the password change: the user confirms the current password, which is compared
 * with the one stored at login. Only a match calls listener, which opens the next step.
 */
class DialogPasswordFragment(val listener: () -> Unit = {}) : BaseDialogFragment(), AlSuperConstants {

    /** One rebuilt by the system (rotation or process restore) has lost its caller's listener, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentPasswordBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Closing this way never calls the listener.
        binding.closeIb.setOnClickListener { dismiss() }

        binding.nextBtn.setOnClickListener {
            val password = binding.passwordEt.editText?.text.toString()
            val storedPassword = AlsuperApplication.preferenceHelper?.getPassword()
            if (password.isNotEmpty() && password == storedPassword) {
                binding.passwordEt.error = EMPTY
                listener.invoke()
                dismiss()
            } else {
                binding.passwordEt.error = getString(R.string.invalid_credentials)
            }
        }
        return binding.root
    }
}
