/*
 * Drives a screen where the user types a six-digit SMS code into six boxes and either validates it
 * or asks for a new one. onViewCreated wires the listeners and starts a ten-minute countdown. When
 * the pending flag is set, it also asks the presenter to resend a code at once. Every edit in a
 * box re-checks whether all six are filled, which enables the validate button, and moves focus
 * forward. Both buttons build a fresh VerifyCodeSMSModel from the boxes and the argument phone,
 * and pass it to the presenter with the user id.
 */
package com.allafen.alsuper.Modules.Login.View

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.Login.Presenter.AccountPresenter
import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class VerifyPhoneFragment : BaseFragment() {
    /**
     * Read from the arguments on every access, falling back to EMPTY when there are no arguments
     * or no such key.
     */
    private val cellPhone get() = arguments?.getString(ARG_CELL_PHONE) ?: EMPTY
    private val userId get() = arguments?.getString(ARG_USER_ID) ?: EMPTY
    /**
     * False when the arguments or the key are absent.
     */
    private val isPending get() = arguments?.getBoolean(ARG_IS_PENDING) ?: false
    /**
     * Kept so onDestroyView can cancel the running timer; null while no view exists.
     */
    private var countDown: CountDownTimer? = null
    // A fragment the system recreates (rotation, process restore) has none of its own: it uses its host's.
    private var presenter: AccountPresenter? = null
        get() = field ?: (activity as? LoginCordinatorActivity)?.presenter
    /**
     * Needs the view, so it runs only from onViewCreated. One watcher instance serves all six
     * boxes, so it cannot tell which box changed and relies on focus instead.
     */
    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.resend_code_bt).setOnClickListener {
            // model is a getter, so the code is read from the boxes at click time.
            presenter?.resetCode(userId, model)
        }
        requireView().findViewById<MaterialButton>(R.id.validate_code_bt).setOnClickListener {
            // The button is enabled only after verifyData finds all six boxes non-empty.
            presenter?.verifyCode(userId, model, isPending)
        }
        requireView().findViewById<MaterialButton>(R.id.ivInfo).setOnClickListener {
            sheetHelper()
        }
        requireView().findViewById<TextInputLayout>(R.id.digt1).editText
            ?.addTextChangedListener(OnEditTextChange)
        requireView().findViewById<TextInputLayout>(R.id.digt2).editText
            ?.addTextChangedListener(OnEditTextChange)
        requireView().findViewById<TextInputLayout>(R.id.digt3).editText
            ?.addTextChangedListener(OnEditTextChange)
        requireView().findViewById<TextInputLayout>(R.id.digt4).editText
            ?.addTextChangedListener(OnEditTextChange)
        requireView().findViewById<TextInputLayout>(R.id.digt5).editText
            ?.addTextChangedListener(OnEditTextChange)
        requireView().findViewById<TextInputLayout>(R.id.digt6).editText
            ?.addTextChangedListener(OnEditTextChange)
    }

    /**
     * onTextChanged fires on deletions too. verifyData runs on every edit, but focus advances only
     * when the edited box still has text, so clearing a box leaves the cursor there.
     */
    var OnEditTextChange: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            verifyData()
            if (!s.isNullOrEmpty()) nextFocus()
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    private fun starCountDown() {
        // Hides the expiry message on every start; onFinish shows it again.
        requireView().findViewById<TextView>(R.id.erro_code).visibility = View.GONE
        // 600000 ms is ten minutes, ticking every 1000 ms. For example, 545000 ms left gives
        // seconds 545 % 60 = 5, padded to "05", and minutes 545000 / 60000 = 9, so the label reads
        // "9:05 minutos".
        countDown = object : CountDownTimer(600000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / 60000 % 60
                var secondsStr = seconds.toString()
                if (seconds < 10) secondsStr = "0$secondsStr"
                // onDestroyView cancels the timer with the view. Should requireView() still throw,
                // that exception is swallowed here and in onFinish.
                try {
                    requireView().findViewById<TextView>(R.id.count_down)
                        .setText("$minutes:$secondsStr minutos")
                } catch (ignored: Exception) {
                }
            }

            // Runs once the ten minutes have elapsed without cancellation.
            override fun onFinish() {
                try {
                    requireView().findViewById<TextView>(R.id.erro_code).visibility =
                        View.VISIBLE
                } catch (ignored: Exception) {
                }
            }
        }.start()
    }

    /**
     * Builds a new object on each access by concatenating the six boxes in order; boxes "1" to "6"
     * give code "123456".
     */
    private val model: VerifyCodeSMSModel
        get() {
            val model = VerifyCodeSMSModel()
            val code =
                StringBuilder().append(requireView().findViewById<TextInputLayout>(R.id.digt1).editText?.text)
            code.append(requireView().findViewById<TextInputLayout>(R.id.digt2).editText?.text)
            code.append(requireView().findViewById<TextInputLayout>(R.id.digt3).editText?.text)
            code.append(requireView().findViewById<TextInputLayout>(R.id.digt4).editText?.text)
            code.append(requireView().findViewById<TextInputLayout>(R.id.digt5).editText?.text)
            code.append(requireView().findViewById<TextInputLayout>(R.id.digt6).editText?.text)
            model.code = code.toString()
            model.cellphone = cellPhone
            return model
        }

    /**
     * Any empty box disables validation. Because this runs on every edit, deleting one digit
     * disables the button again.
     */
    private fun verifyData() {
        val d1 =
            requireView().findViewById<TextInputLayout>(R.id.digt1).editText?.text.toString()
        val d2 =
            requireView().findViewById<TextInputLayout>(R.id.digt2).editText?.text.toString()
        val d3 =
            requireView().findViewById<TextInputLayout>(R.id.digt3).editText?.text.toString()
        val d4 =
            requireView().findViewById<TextInputLayout>(R.id.digt4).editText?.text.toString()
        val d5 =
            requireView().findViewById<TextInputLayout>(R.id.digt5).editText?.text.toString()
        val d6 =
            requireView().findViewById<TextInputLayout>(R.id.digt6).editText?.text.toString()
        requireView().findViewById<MaterialButton>(R.id.validate_code_bt).isEnabled = d1.isNotEmpty() && d2.isNotEmpty() && d3.isNotEmpty() && d4.isNotEmpty() && d5.isNotEmpty() && d6.isNotEmpty()
    }

    /**
     * Checks the boxes in order and moves focus to the next one. When box six has focus, nothing
     * matches, so focus stays put.
     */
    private fun nextFocus() {
        if (requireView().findViewById<TextInputLayout>(R.id.digt1).hasFocus()) {
            requireView().findViewById<TextInputLayout>(R.id.digt2).requestFocus()
        } else if (requireView().findViewById<TextInputLayout>(R.id.digt2).hasFocus()) {
            requireView().findViewById<TextInputLayout>(R.id.digt3).requestFocus()
        } else if (requireView().findViewById<TextInputLayout>(R.id.digt3).hasFocus()) {
            requireView().findViewById<TextInputLayout>(R.id.digt4).requestFocus()
        } else if (requireView().findViewById<TextInputLayout>(R.id.digt4).hasFocus()) {
            requireView().findViewById<TextInputLayout>(R.id.digt5).requestFocus()
        } else if (requireView().findViewById<TextInputLayout>(R.id.digt5).hasFocus()) {
            requireView().findViewById<TextInputLayout>(R.id.digt6).requestFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_verify_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Runs on each view creation. Since onDestroyView cancels the timer, a view recreated from
        // the back stack starts a full ten minutes again.
        starCountDown()
        enableBackPressedToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        // Sends the model as it stands at this point, together with the argument phone.
        if (isPending) presenter?.resetCode(userId, model)
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise keep reaching for a destroyed view; clearing the field
        // drops the old timer.
        countDown?.cancel()
        countDown = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CELL_PHONE = "arg_cell_phone"
        private const val ARG_USER_ID = "arg_user_id"
        private const val ARG_IS_PENDING = "arg_is_pending"

        /**
         * Builds the fragment with its arguments and gives it the presenter.
         */
        fun newInstance(
            presenter: AccountPresenter,
            cellPhone: String,
            userId: String?,
            isPending: Boolean
        ): VerifyPhoneFragment {
            // The phone, user id and pending flag are kept in the arguments bundle, which the system
            // gives back to a fragment it recreates. The presenter is set directly on the instance.
            val args = Bundle()
            val fragment = VerifyPhoneFragment()
            fragment.arguments = args
            // Stores the presenter in the backing field; the getter returns it ahead of the host
            // activity's presenter.
            fragment.presenter = presenter
            args.putString(ARG_CELL_PHONE, cellPhone)
            // A null userId is stored as an empty string, so later getString finds a value.
            args.putString(ARG_USER_ID, userId ?: "")
            args.putBoolean(ARG_IS_PENDING, isPending)
            return fragment
        }
    }
}
