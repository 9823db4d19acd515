/*
 * Runs the screen where the user types a six-digit SMS code to confirm a new cell phone number. At
 * creation it reads the phone number and user id from the launching Intent and makes a first
 * presenter call with them. It then wires the buttons and digit fields and starts a ten-minute
 * countdown. Each presenter call gets a model from getModel, which joins the six digit fields with
 * the stored phone number. A shared text watcher keeps the validate button and the field focus in
 * step with typing.
 */
package com.allafen.alsuper.Modules.Profile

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

class UpdatePhoneActivity : BaseActivity() {

    /**
     * Held so that onDestroy can cancel it; it is null before starCountDown runs and after
     * destroy.
     */
    private var countDown: CountDownTimer? = null
    private val presenter = VerifyCodePresenter(this)
    private var cellPhone =EMPTY
    private var userId = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        getDataFromIntent()
        initToolbar(EMPTY)
        enableBack()
        goToolbarHome()
        initListeners()
        starCountDown()
    }

    override fun onDestroy() {
        // Cancelling here stops later onTick calls from touching the views of a destroyed
        // activity.
        countDown?.cancel()
        countDown = null
        super.onDestroy()
    }

    private fun getDataFromIntent() {
        cellPhone =intent.getStringExtra(CELL_PHONE) ?: EMPTY
        userId =intent.getStringExtra(USER_ID) ?: EMPTY
        // Runs after cellPhone is assigned, so the model carries the number from the Intent; its
        // code is whatever the digit fields hold at creation.
        presenter.patchPhone(tokenAlsuper,getModel())
    }

    private fun initListeners() {
        findViewById<MaterialButton>(R.id.validate_code_bt).text =
            getString(R.string.validate)
        // Resend and validate both rebuild the model at click time, so each sends the digits as
        // they stand at that moment.
        findViewById<MaterialButton>(R.id.resend_code_bt).setOnClickListener {
          presenter.updatePhone(userId,getModel())
        }
        findViewById<MaterialButton>(R.id.validate_code_bt).setOnClickListener {
            presenter.verifyCodeUpdate(userId,getModel())
        }
        // One watcher object is shared by all six fields; it is a property initialized at
        // construction, so it exists before onCreate calls this method.
        findViewById<TextInputLayout>(R.id.digt1).editText?.addTextChangedListener(
            OnEditTextChange
        )
        findViewById<TextInputLayout>(R.id.digt2).editText?.addTextChangedListener(
            OnEditTextChange
        )
        findViewById<TextInputLayout>(R.id.digt3).editText?.addTextChangedListener(
            OnEditTextChange
        )
        findViewById<TextInputLayout>(R.id.digt4).editText?.addTextChangedListener(
            OnEditTextChange
        )
        findViewById<TextInputLayout>(R.id.digt5).editText?.addTextChangedListener(
            OnEditTextChange
        )
        findViewById<TextInputLayout>(R.id.digt6).editText?.addTextChangedListener(
            OnEditTextChange
        )
    }

    /**
     * Hides the expired-code message before starting, so the message shows only once the timer has
     * run out.
     */
    private fun starCountDown() {
        // 1000 ms × 60 × 10 = 600000 ms, so ten minutes, ticking once per second.
        val CountDown = 1000 * 60 * 10
        findViewById<TextView>(R.id.erro_code).visibility = View.GONE
        countDown = object : CountDownTimer(CountDown.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 125000 ms left, minutes is 2 and seconds is 5, which pads to "05" and shows
                // "2:05 minutos".
                var seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / (1000 * 60) % 60
                var stringSeconds = seconds.toString()
                if (seconds < 10) {
                    stringSeconds = "0$stringSeconds"
                } else {
                    stringSeconds = seconds.toString() + ""
                }
                try {
                    findViewById<TextView>(R.id.count_down)
                        .setText(minutes.toString() + ":" + stringSeconds + " minutos")
                } catch (e: Exception) {
                }
            }

            override fun onFinish() {
                // Shows the error label once all ten minutes have passed; it stays visible until
                // starCountDown runs again.
                findViewById<TextView>(R.id.erro_code).visibility = View.VISIBLE
            }
        }
        countDown!!.start()
    }

    private fun getModel(): VerifyCodeSMSModel {
        val model = VerifyCodeSMSModel()
        val data = StringBuilder()
        data.append(findViewById<TextInputLayout>(R.id.digt1).editText?.text)
        data.append(findViewById<TextInputLayout>(R.id.digt2).editText?.text)
        data.append(findViewById<TextInputLayout>(R.id.digt3).editText?.text)
        data.append(findViewById<TextInputLayout>(R.id.digt4).editText?.text)
        data.append(findViewById<TextInputLayout>(R.id.digt5).editText?.text)
        data.append(findViewById<TextInputLayout>(R.id.digt6).editText?.text)
        // Fields holding 1, 2, 3, 4, 5 and 6 give the code "123456"; empty fields add nothing, so
        // the code can be shorter than six characters.
        model.code = data.toString()
        model.cellphone = cellPhone
        return model
    }

    var OnEditTextChange: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Checks all fields on every change, and moves on to the next field only when this field
        // gained text; deleting a digit leaves focus where it is.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            verifyData()
            if (s != null && s.isNotEmpty()) {
                nextFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun verifyData() {
        val dt1 = findViewById<TextInputLayout>(R.id.digt1).editText?.text.toString()
        val dt2 = findViewById<TextInputLayout>(R.id.digt2).editText?.text.toString()
        val dt3 = findViewById<TextInputLayout>(R.id.digt3).editText?.text.toString()
        val dt4 = findViewById<TextInputLayout>(R.id.digt4).editText?.text.toString()
        val dt5 = findViewById<TextInputLayout>(R.id.digt5).editText?.text.toString()
        val dt6 = findViewById<TextInputLayout>(R.id.digt6).editText?.text.toString()
        // The button is enabled only when all six fields hold text; clearing any one field
        // disables it again.
        findViewById<MaterialButton>(R.id.validate_code_bt).isEnabled =
            dt1.isNotEmpty() && dt2.isNotEmpty() && dt3.isNotEmpty() && dt4.isNotEmpty() && dt5.isNotEmpty() && dt6.isNotEmpty()
    }

    /**
     * Only the first field that has focus moves focus on, so each change advances by a single
     * field; digt6 has no branch and keeps focus.
     */
    private fun nextFocus() {
        when {
            findViewById<TextInputLayout>(R.id.digt1).hasFocus() -> {
                findViewById<TextInputLayout>(R.id.digt2).requestFocus()
            }
            findViewById<TextInputLayout>(R.id.digt2).hasFocus() -> {
                findViewById<TextInputLayout>(R.id.digt3).requestFocus()
            }
            findViewById<TextInputLayout>(R.id.digt3).hasFocus() -> {
                findViewById<TextInputLayout>(R.id.digt4).requestFocus()
            }
            findViewById<TextInputLayout>(R.id.digt4).hasFocus() -> {
                findViewById<TextInputLayout>(R.id.digt5).requestFocus()
            }
            findViewById<TextInputLayout>(R.id.digt5).hasFocus() -> {
                findViewById<TextInputLayout>(R.id.digt6).requestFocus()
            }
        }
    }

    /**
     * Passes the phone number to the success screen, then finishes this one so that Back does not
     * return to code entry.
     */
    fun registerSucces(cellPhone: String) {
        val intent = Intent(this, UpdatePhonesuccesActivity::class.java)
        intent.putExtra(CELL_PHONE,cellPhone)
        this.startActivity(intent)
        finish()
    }

}
