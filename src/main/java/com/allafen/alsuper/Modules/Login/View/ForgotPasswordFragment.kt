/*
 * Runs the password-recovery screen: it checks the typed email on every edit and passes it to an
 * AccountPresenter when the restore button is tapped. The presenter comes from newInstance, or
 * else from the hosting LoginCordinatorActivity, and in both cases this fragment registers itself
 * with it so that errors can come back through showError. The listeners read the view with
 * requireView, so they may only be attached once onViewCreated has run.
 */
package com.allafen.alsuper.Modules.Login.View

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Network.Models.EmailModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class ForgotPasswordFragment: BaseFragment(), AlSuperConstants {
    // A fragment the system recreates (rotation, process restore) has none of its own: it uses its host's,
    // which then reports its errors to this fragment.
    private var presenter: AccountPresenter? = null
        get() = field ?: (activity as? LoginCordinatorActivity)?.presenter?.also { it.setForgotPasswordFragment(this) }


    companion object {
        fun newInstance(presenter: AccountPresenter?) = ForgotPasswordFragment().apply {
            arguments = Bundle().apply {
            }
            this.presenter = presenter
            // The fragment registers with the given presenter as soon as it is built; if that
            // presenter is null, nothing is registered until the presenter getter falls back to
            // the activity.
            this.presenter?.setForgotPasswordFragment(this)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackPressedToolbar(requireView().findViewById(R.id.toolbar))

        initListeners()

    }


    private fun initListeners() {
        requireView().findViewById<TextInputLayout>(R.id.email_et).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The whole text is checked again after each change, so the error message and the
                // button state always match the current input; until the first edit, the button
                // keeps the enabled state set in the layout.
                val validEmail = Validator.isEmailValid(requireView().findViewById<TextInputLayout>(R.id.email_et).editText?.text.toString())
                requireView().findViewById<TextInputLayout>(R.id.email_et).setError(if (validEmail) EMPTY else getString(R.string.error_email))
                requireView().findViewById<MaterialButton>(R.id.restore_email_btn).isEnabled = validEmail
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        requireView().findViewById<MaterialButton>(R.id.restore_email_btn).setOnClickListener {

            // A null presenter makes the tap do nothing; note that the validation above checks the
            // untrimmed text, while the model sends the trimmed text.
            presenter?.sendEmail(getModel())
        }
    }

    /**
     * The view must exist when this is called, because requireView throws once the view has been
     * destroyed.
     */
    fun showError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.email_et).setError(message)
    }

    private fun getModel(): EmailModel{
        val emialModel = EmailModel()

        emialModel.email = requireView().findViewById<TextInputLayout>(R.id.email_et).editText?.text.toString().trim()

        return emialModel
    }
}
