/*
 * Screen for entering a code split over six single-entry fields, for the phone number and user id
 * passed in the launching Intent. Every text change checks again that all six fields are filled
 * before enabling the validate button, and moves focus forward after a non-empty entry. The
 * validate and resend buttons both pass the joined code and the phone number to
 * VerifyCodePresenter, together with the user id. A ten-minute CountDownTimer shows the remaining
 * time and reveals an error label when it runs out; onDestroy cancels it.
 */
package com.allafen.alsuper.Modules.Invited

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Profile.Presenter.VerifyCodePresenter
import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class VerifyPhoneActivity : BaseActivity() {

    /**
     * Kept so onDestroy can cancel the running timer; it is null before starCountDown runs and
     * after onDestroy.
     */
    private var countDown : CountDownTimer? = null
    private var presenter = VerifyCodePresenter(this)
    /**
     * Set from the Intent in getDataFromIntent and kept as EMPTY when the extra is absent.
     */
    private var cellPhone = EMPTY
    private var userId = EMPTY

    /**
     * One watcher is shared by all six digit fields, so it cannot tell which field changed;
     * nextFocus works that out from focus instead.
     */
    var onEditTextChange = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change, deletions included, so clearing a field disables the validate
            // button again.
            verifyData()
            // Focus moves only when the field still has text after the change; deleting a digit
            // leaves focus where it is.
            if (s != null && s.isNotEmpty()) {
                nextFocus()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        // Runs after setContentView, because initListeners and starCountDown look up views in this
        // layout.
        getDataFromIntent()
        initToolbar(EMPTY)
        enableBack()
        initListeners()
        starCountDown()
    }

    private fun getDataFromIntent() {
        cellPhone = intent.getStringExtra(CELL_PHONE) ?: EMPTY
        userId = intent.getStringExtra(USER_ID) ?: EMPTY
    }

    private fun initListeners() {
        findViewById<MaterialButton>(R.id.resend_code_bt).setOnClickListener {
            // The resend button is never disabled here, so the model it sends may carry a partial
            // or empty code.
            presenter.resetCode(userId, getModel())
        }

        findViewById<MaterialButton>(R.id.validate_code_bt).setOnClickListener {
            // After any edit, verifyData leaves this button enabled only when all six fields are
            // non-empty.
            presenter.verifyCode(userId, getModel())
        }

        findViewById<TextInputLayout>(R.id.digt1).editText?.addTextChangedListener(onEditTextChange)
        findViewById<TextInputLayout>(R.id.digt2).editText?.addTextChangedListener(onEditTextChange)
        findViewById<TextInputLayout>(R.id.digt3).editText?.addTextChangedListener(onEditTextChange)
        findViewById<TextInputLayout>(R.id.digt4).editText?.addTextChangedListener(onEditTextChange)
        findViewById<TextInputLayout>(R.id.digt5).editText?.addTextChangedListener(onEditTextChange)
        findViewById<TextInputLayout>(R.id.digt6).editText?.addTextChangedListener(onEditTextChange)
    }

    private fun starCountDown() {
        // Hides the expiry label each time a countdown starts.
        findViewById<TextView>(R.id.erro_code).visibility = View.GONE
        // ten minutes, ticking every second
        countDown = object : CountDownTimer(600000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 125000 ms left, sec is 5 and min is 2, so the label reads "2:05
                // minutos". The first tick comes just under 600000 and reads about 9:59.
                val sec = (millisUntilFinished / 1000) % 60
                val min = (millisUntilFinished / (1000 * 60)) % 60
            // Failures in the lookup or the assignment are swallowed, so a single tick cannot
            // crash the activity.
            try {
                findViewById<TextView>(R.id.count_down).text = "$min:" + (if (sec < 10) "0$sec" else "$sec") + " minutos"
            }catch (e : Exception) {
                //no se pudo determiner el texto
            }
            }
            override fun onFinish() {
                // Only the label changes when time runs out; the typed digits and the button
                // states stay as they were.
                findViewById<TextView>(R.id.erro_code).visibility = View.VISIBLE
            }
        }.start()
    }

    private fun getModel() : VerifyCodeSMSModel {
        return VerifyCodeSMSModel().also {
            // Joins the fields in order from digt1 to digt6 with no separator, so fields holding 1
            // through 6 give "123456"; an empty field just makes the code shorter.
            it.code = findViewById<TextInputLayout>(R.id.digt1).editText?.text.toString()+
                    findViewById<TextInputLayout>(R.id.digt2).editText?.text.toString()+
                    findViewById<TextInputLayout>(R.id.digt3).editText?.text.toString()+
                    findViewById<TextInputLayout>(R.id.digt4).editText?.text.toString()+
                    findViewById<TextInputLayout>(R.id.digt5).editText?.text.toString()+
                    findViewById<TextInputLayout>(R.id.digt6).editText?.text.toString()
            it.cellphone = cellPhone
        }
    }

    private fun verifyData() {
        val digit1 = findViewById<TextInputLayout>(R.id.digt1).editText?.text.toString()
        val digit2 = findViewById<TextInputLayout>(R.id.digt2).editText?.text.toString()
        val digit3 = findViewById<TextInputLayout>(R.id.digt3).editText?.text.toString()
        val digit4 = findViewById<TextInputLayout>(R.id.digt4).editText?.text.toString()
        val digit5 = findViewById<TextInputLayout>(R.id.digt5).editText?.text.toString()
        val digit6 = findViewById<TextInputLayout>(R.id.digt6).editText?.text.toString()

        // Only emptiness is tested, not content or length.
        findViewById<MaterialButton>(R.id.validate_code_bt).isEnabled = digit1.isNotEmpty() && digit2.isNotEmpty() && digit3.isNotEmpty() && digit4.isNotEmpty() && digit5.isNotEmpty() && digit6.isNotEmpty()
    }

    private fun nextFocus() {
        // Each field moves focus to the next one; digt6 has no next field, so focus stays there
        // after the last entry.
        if (findViewById<TextInputLayout>(R.id.digt1).hasFocus()) {
            findViewById<TextInputLayout>(R.id.digt2).requestFocus()
        } else if (findViewById<TextInputLayout>(R.id.digt2).hasFocus()) {
            findViewById<TextInputLayout>(R.id.digt3).requestFocus()
        } else if (findViewById<TextInputLayout>(R.id.digt3).hasFocus()) {
            findViewById<TextInputLayout>(R.id.digt4).requestFocus()
        } else if (findViewById<TextInputLayout>(R.id.digt4).hasFocus()) {
            findViewById<TextInputLayout>(R.id.digt5).requestFocus()
        } else if (findViewById<TextInputLayout>(R.id.digt5).hasFocus()) {
            findViewById<TextInputLayout>(R.id.digt6).requestFocus()
        }
    }

    fun registerSucces() {
        startActivity(Intent(this, RegisterSuccessActivity::class.java))
        // Finishing removes this screen, so pressing back from the success screen does not return
        // to code entry.
        finish()
    }

    override fun onDestroy() {
        // Cancelling stops pending onTick and onFinish calls, which would otherwise go on calling
        // findViewById on a destroyed activity.
        countDown?.cancel()
        countDown = null
        super.onDestroy()
    }
}
