/*
 * Shown after registration, it logs the user in with the email and password kept in the
 * application's preferences. The login starts by itself 800 ms after the view is created, or
 * sooner through the continue button, and onDestroyView cancels the timer. The isPending argument,
 * kept in the fragment's arguments, adds a toast asking for the original credentials.
 */
package com.allafen.alsuper.Modules.Login.View

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.google.android.material.button.MaterialButton

class RegisterSuccessFragment: BaseFragment() {
    // A fragment the system recreates (rotation, process restore) has none of its own: it uses its host's.
    private var presenter: AccountPresenter? = null
        get() = field ?: (activity as? LoginCordinatorActivity)?.presenter
    private var tokenFireb = ""
    /**
     * This Handler binds to the Looper of the thread that constructs the fragment.
     */
    private val autoLoginHandler = Handler()
    /**
     * The presenter and the stored credentials are read when the runnable fires, not when it is
     * posted.
     */
    private val autoLoginRunnable = Runnable { presenter?.loginUser(getModel()) }

    /**
     * Because this is read from the arguments Bundle, the flag survives recreation; without
     * arguments it is false.
     */
    val isPending get() = arguments?.getBoolean(ARG_IS_PENDING) ?: false

    companion object {
        private const val ARG_IS_PENDING = "arg_is_pending"

        fun newInstance(presenter: AccountPresenter, isPending: Boolean) = RegisterSuccessFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_PENDING, isPending)
            }
            this.presenter = presenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackPressedToolbar(requireView().findViewById(R.id.toolbar))

        requireView().findViewById<MaterialButton>(R.id.continue_register_btn).setOnClickListener {
            // A pending registration shows the toast again on each tap, before the login request.
            if (isPending)
                GeneralToast.showMessage("Ingresa las credenciales con las que iniciaste el proceso de registro").show()
            presenter?.loginUser(getModel())
        }

        if (isPending)
            GeneralToast.showMessage("Ingresa las credenciales con las que iniciaste el proceso de registro").show()

        // Log in automatically with the stored credentials shortly after the screen appears
        try {
            // This runs once, 800 ms after the view is created, unless onDestroyView removes it
            // first.
            autoLoginHandler.postDelayed(autoLoginRunnable, 800)
        }catch (e: Exception){}

    }

    override fun onDestroyView() {
        // Removing the callback before the view goes away stops the automatic login when the user
        // leaves within 800 ms.
        autoLoginHandler.removeCallbacks(autoLoginRunnable)
        super.onDestroyView()
    }

    private fun getModel(): LoginModel{
        // The credentials are read from preferences each time this is called, not from any field
        // on screen.
        return LoginModel(AlsuperApplication.preferenceHelper?.getEmail().toString(),AlsuperApplication.preferenceHelper?.getPassword().toString(),tokenFireb)
    }

}
