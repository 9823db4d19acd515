/*
 * A dialog that asks for a new password twice and passes it to `listener` once both entries pass
 * validation and match. `onCreateView` inflates the layout, makes the window background
 * transparent, labels the submit button and then wires the listeners. Each field's text watcher
 * validates the current text of both fields with `Validator.validarPasswordFull`. It sets the
 * error only on its own field and enables the submit button only when both results are valid. A
 * click on the button then checks that the two texts are equal, which the watchers never check.
 */
package com.allafen.alsuper.Modules.Profile.View

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * `listener` receives the confirmed password text. Its default does nothing, so a caller that
 * omits it gets only the dialog closing.
 */
class DialogChangePasswordFragment(val listener: (String) -> Unit = {}) : BaseDialogFragment(), AlSuperConstants
{
    /** One rebuilt by the system (rotation or process restore) has lost its caller's listener, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView = inflater.inflate(R.layout.fragment_changue_password_dialog, container, false)
        // The dialog window's own background is replaced with a transparent one, so only the
        // inflated layout's drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val title: MaterialButton = rootView.findViewById(R.id.password_change_btn)
        // `title` is the same submit button that `initListeners` wires by `password_change_btn`,
        // so this sets its label.
        title.text = getString(R.string.cambiar_pass)

        initListeners(rootView)

        return rootView
    }

    private fun initListeners(rootView: View)
    {
        // Both watchers revalidate both fields; the button is enabled only when both are valid
        rootView.findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable)
            {
                // If the fragment has no context, `let` is skipped and the result is null. The `?:
                // false` below then treats the field as invalid, which keeps the button disabled.
                val resultPassword = context?.let { Validator.validarPasswordFull(it, view?.findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString()) }

                val isValidPassword = resultPassword?.isValid ?: false

                val resultConfirmPassword = context?.let { Validator.validarPasswordFull(it, view?.findViewById<TextInputLayout>(R.id.password_confirm_til)?.editText?.text.toString()) }

                val isValidConfirm = resultConfirmPassword?.isValid ?: false

                // Only this field's error is set. The confirm field keeps whatever message its own
                // watcher last gave it.
                rootView.findViewById<TextInputLayout>(R.id.password_til).setError((if(isValidPassword) EMPTY else resultPassword?.message))

                // For example, a valid password with an empty or invalid confirmation gives `true
                // && false`, so the button is disabled.
                rootView.findViewById<MaterialButton>(R.id.password_change_btn).isEnabled = (isValidPassword && isValidConfirm)
            }
        })

        rootView.findViewById<TextInputLayout>(R.id.password_confirm_til).editText?.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable)
            {
                val resultPassword = context?.let { Validator.validarPasswordFull(it, view?.findViewById<TextInputLayout>(R.id.password_til)?.editText?.text.toString()) }

                val isValidPassword = resultPassword?.isValid ?: false

                val resultConfirmPassword = context?.let { Validator.validarPasswordFull(it, view?.findViewById<TextInputLayout>(R.id.password_confirm_til)?.editText?.text.toString()) }

                val isValidConfirm = resultConfirmPassword?.isValid ?: false

                // This mirrors the other watcher, except that the error goes on the confirm field.
                rootView.findViewById<TextInputLayout>(R.id.password_confirm_til).setError(
                        (if(isValidConfirm) EMPTY else resultConfirmPassword?.message))

                rootView.findViewById<MaterialButton>(R.id.password_change_btn).isEnabled = (isValidPassword && isValidConfirm)
            }
        })

        rootView.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<MaterialButton>(R.id.password_change_btn).setOnClickListener {
            // Both texts may pass validation yet differ, for example "Abc12345" and "Abc12346".
            // The button is enabled for them, but this branch shows the mismatch error and does
            // not call the listener.
            val passwordTxt = rootView.findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString()
            val passwordConfirmTxt = rootView.findViewById<TextInputLayout>(R.id.password_confirm_til).editText?.text.toString()

            if(passwordTxt == passwordConfirmTxt)
            {
                // The listener runs before `dismiss`, with the plain password text, and only when
                // both entries are equal.
                listener.invoke(passwordTxt)
                dismiss()
            }
            else
            {
                rootView.findViewById<TextInputLayout>(R.id.password_confirm_til).setError(getString(R.string.message_error_password_equals))
            }
        }
    }
}
