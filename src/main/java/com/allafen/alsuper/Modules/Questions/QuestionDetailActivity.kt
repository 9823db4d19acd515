/*
 * Shows a question and its answer, passed in the launching intent's extras, under a toolbar with a
 * back button.
 */
package com.allafen.alsuper.Modules.Questions

import android.os.Bundle
import android.widget.TextView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.R

class QuestionDetailActivity : BaseActivity() {
    private  var isRegister = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_detail)

        if (intent.extras != null){
            // If the extra is missing, toString turns the null into the literal text "null" rather
            // than an empty string.
            val answer = intent.getStringExtra("answer").toString()
            val question = intent.getStringExtra("titulo").toString()

            val tvAnswer = findViewById<TextView>(R.id.tvAnswer)
            val titulo = findViewById<TextView>(R.id.preguntaTitulo)

            tvAnswer.text = answer
            titulo.text = question
        }

        isRegister = intent.getBooleanExtra(REGISTER_FRAGMENT, false)

        initToolbar(getString(R.string.questions))
        enableBack()
        goToolbarHome()
        // When opened from the register flow, the toolbar home navigation set up just above is
        // turned off again.
        if (isRegister){
            disableGoToolbarHome()
        }

    }
}
