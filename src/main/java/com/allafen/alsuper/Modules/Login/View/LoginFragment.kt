/*
 * Runs the email and password sign-in screen, along with social sign-in, the forgot-password link
 * and an environment switch. The text watchers turn the sign-in button on only while both fields
 * have text, and on submit the Validator decides what happens next: an error on a field, or
 * presenter.loginUser. The forgot-password link swaps in a ForgotPasswordFragment that shares this
 * fragment's presenter. Before building the LoginModel, getModel writes the typed email and
 * password to the application's preferenceHelper.
 */
package com.allafen.alsuper.Modules.Login.View

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.allLowerCase
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

class LoginFragment: BaseFragment(), AlSuperConstants {
    // A fragment the system recreates (rotation, process restore) has none of its own: it uses its host's.
    private var presenter: AccountPresenter? = null
        get() = field ?: (activity as? LoginCordinatorActivity)?.presenter
    /**
     * This value is passed as the third LoginModel argument; nothing in this class assigns it
     * again.
     */
    private var tokenFireb = ""

    companion object {
        fun newInstance(presenter: AccountPresenter) = LoginFragment().apply {
            arguments = Bundle().apply {

            }
            this.presenter = presenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackPressedToolbar(requireView().findViewById(R.id.toolbar))

        initListeners()

    }

    private fun initListeners() {
        requireView().findViewById<TextInputLayout>(R.id.email_til).allLowerCase()
        requireView().findViewById<TextInputLayout>(R.id.email_til).editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // Editing a field clears only that field's error, so an error on the other field
                // stays until the other field is edited or the form is submitted again.
                requireView().findViewById<TextInputLayout>(R.id.email_til).error = ""
                // Both watchers use the same test, so typing order does not matter: for example,
                // email "a" and empty password gives disabled, and then typing "x" as the password
                // gives enabled.
                requireView().findViewById<MaterialButton>(R.id.start_session_mb).isEnabled = (requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text?.isEmpty() == false)
                        && requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text?.isEmpty() == false
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.password_til).error = ""
                // This is the same both-fields-non-empty test as the email watcher, repeated here
                // so that edits to the password also update the button.
                requireView().findViewById<MaterialButton>(R.id.start_session_mb).isEnabled = (requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text?.isEmpty() == false)
                        && requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text?.isEmpty() == false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        requireView().findViewById<MaterialButton>(R.id.start_session_mb).setOnClickListener {
            val isOkPassword = Validator.isValidPassword(requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())
            val valid = Validator.isEmailValid(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())

            // The first failing check wins, so only one error is shown per tap: if both fields are
            // invalid, only the email error appears, and the password is flagged on a later tap
            // once the email passes.
            when {
                !valid -> requireView().findViewById<TextInputLayout>(R.id.email_til).setError(if (valid) EMPTY else getString(R.string.error_email))
                !isOkPassword -> requireView().findViewById<TextInputLayout>(R.id.password_til).setError(if (isOkPassword) "" else getString(R.string.error_password))
                // This branch is reached only when both checks pass; a null presenter makes the
                // tap a no-op.
                valid && isOkPassword -> presenter?.loginUser(getModel())
            }
        }

        requireView().findViewById<MaterialCardView>(R.id.sing_in_facebook).setOnClickListener {
            // The social sign-in cards leave all of the work to the presenter and pass no data
            // from the form.
            presenter?.facebookLogIn()
        }

        requireView().findViewById<MaterialCardView>(R.id.sing_in_google).setOnClickListener {
            presenter?.googleLogIn()
        }

        requireView().findViewById<TextView>(R.id.forgot_password_bt).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.login_container).visibility = View.INVISIBLE
            // The same presenter is handed over, so the new fragment registers with it for error
            // reporting.
            val fargment = ForgotPasswordFragment.newInstance(presenter)
            // This manager is null when the fragment is not attached, and the safe calls below
            // then skip the whole transaction.
            val fragmentManager = fragmentManager
            val transaction = fragmentManager?.beginTransaction()
            transaction?.replace(R.id.container,fargment, FORGOT_FRAGMENT)
            // The transaction goes on the back stack under FORGOT_FRAGMENT, so pressing back pops
            // the recovery screen rather than leaving the activity.
            transaction?.addToBackStack(FORGOT_FRAGMENT)
            transaction?.commit()
        }

        // The initial state is set before the listener is attached, so restoring it does not write
        // the preference back; a missing preferenceHelper or value shows as off.
        requireView().findViewById<Switch>(R.id.option_evroment_swch).isChecked = AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false
        requireView().findViewById<Switch>(R.id.option_evroment_swch).setOnCheckedChangeListener { buttonView, isChecked ->
            AlsuperApplication.preferenceHelper?.putIsProductivo(isChecked)
        }
    }

    private fun getModel(): LoginModel{
        // Each submit that passes validation stores the raw email and password in preferences
        // before the model is built, so the stored email is not trimmed.
        AlsuperApplication.preferenceHelper?.putPasswordUser(requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString())
        AlsuperApplication.preferenceHelper?.putEmail(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString())
        return LoginModel(requireView().findViewById<TextInputLayout>(R.id.email_til)?.editText?.text.toString(), requireView().findViewById<TextInputLayout>(R.id.password_til).editText?.text.toString(),tokenFireb)
    }

}
