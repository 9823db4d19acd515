/*
 * Shows the question-and-answer screen as expandable sections, one per question category. onCreate
 * reads the stored Firebase token and the register flag, then asks the presenter for the questions
 * of eight category ids. Each reply comes back through questionResponse, which fills the section
 * for that id and makes a tap open QuestionDetailActivity. Each category writes only to its own
 * view, so the replies can arrive in any order.
 */
package com.allafen.alsuper.Modules.Questions

import android.content.Intent
import android.os.Bundle

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.ColorExtension
import com.allafen.alsuper.Common.Extension.getColorWrapper
import com.allafen.alsuper.Modules.Questions.Adapter.BasicQuestionAdapter
import com.allafen.alsuper.Modules.Questions.presenter.QuestionsInterface
import com.allafen.alsuper.Modules.Questions.presenter.QuestionsPresenter
import com.allafen.alsuper.Network.Models.Question.Question
import com.allafen.alsuper.Network.Models.Question.QuestionCategory
import com.allafen.alsuper.R
import kotlinx.android.synthetic.main.activity_questions.*

class QuestionsActivity : BaseActivity(), QuestionsInterface {
    // Built when the activity object is constructed, with this activity as the QuestionsInterface
    // callback that receives the question replies.
    private val presenterQuestion = QuestionsPresenter(this)
    // Holds the token sent with every question request and falls back to EMPTY when no token is
    // stored.
    private var token: String = EMPTY
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        initToolbar(getString(R.string.questions))
        enableBack()
        goToolbarHome()
        // preferenceHelper is nullable, so the elvis fallback covers both a missing helper and a
        // missing token.
        token = AlsuperApplication.preferenceHelper?.tokenFirebase ?: EMPTY
        // Read from the launching intent and false when the extra is absent; the same flag is
        // forwarded to every detail screen opened from here.
        isRegister = intent.getBooleanExtra(REGISTER_FRAGMENT, false)
        initSingleSelectionView()
        if (isRegister) {
            disableGoToolbarHome()
        }
    }

    // Although declared below onCreate, this initializer runs when the object is constructed,
    // before onCreate, so it does not overwrite the value read from the intent.
    private var isRegister = false
    // Requests categories 1, 2 and 6 through 11 one by one; questionResponse has a branch for each
    // of these ids and for no others.
    private fun initSingleSelectionView() {
        presenterQuestion.getQuestions(token, 1)
        presenterQuestion.getQuestions(token, 2)
        presenterQuestion.getQuestions(token, 6)
        presenterQuestion.getQuestions(token, 7)
        presenterQuestion.getQuestions(token, 8)
        presenterQuestion.getQuestions(token, 9)
        presenterQuestion.getQuestions(token, 10)
        presenterQuestion.getQuestions(token, 11)
    }

    // categoria picks the section to fill; an id outside the eight requested falls through every
    // branch and its data is dropped. Every branch uses the same font, a size of 16 and the gray
    // colour, and differs only in title string and target view. A second reply for the same id
    // replaces that section's adapter and listener.
    override fun questionResponse(data: List<Question>, categoria: Int) {
        if (categoria == 1) {
            val adapter = BasicQuestionAdapter(
                    this, true,
                    data, R.font.open_sans,
                    getString(R.string.buys), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            buysExpand.setAdapter(adapter)
            // item is the tapped row's index into the captured data list, with null treated as row
            // 0. For example, tapping the third row gives item 2 and sends data[2].answer and
            // data[2].question.
            buysExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                // The extra keys "answer" and "titulo" are repeated in every branch, so renaming
                // one means changing all eight.
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            // Turning off auto collapse keeps the section open after a tap, so returning from the
            // detail screen shows the same expanded list.
            buysExpand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 2) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.address), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            EnvíosypickupExpand.setAdapter(adapter)
            EnvíosypickupExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            EnvíosypickupExpand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 6) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.Retornosydevoluciones), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            RetornosydevolucionesExpand.setAdapter(adapter)
            RetornosydevolucionesExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            RetornosydevolucionesExpand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 7) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.miCuenta), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            MicuentaExpand.setAdapter(adapter)
            MicuentaExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            MicuentaExpand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 8) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.pagos), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            PagosExpand.setAdapter(adapter)
            PagosExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            PagosExpand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 9) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.covid19), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            covid19Expand.setAdapter(adapter)
            covid19Expand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            covid19Expand.setAutoCollapseOnSelection(false)
        }
        if (categoria == 10) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.formasPago), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            formaspagoExpand.setAdapter(adapter)
            formaspagoExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            formaspagoExpand.setAutoCollapseOnSelection(false)
        }
        // This is the last requested id; adding a category needs a new request in
        // initSingleSelectionView as well as a branch like this one.
        if (categoria == 11) {
            val adapter = BasicQuestionAdapter(this, true,
                    data, R.font.open_sans, getString(R.string.facturacion), 16.0f, ColorExtension().getColorWrapper(this, R.color.gray))
            facturacionExpand.setAdapter(adapter)
            facturacionExpand.setSelectionListener { item ->
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtra("answer", data[item ?: 0].answer)
                intent.putExtra("titulo", data[item ?: 0].question)
                intent.putExtra(REGISTER_FRAGMENT, isRegister)
                startActivity(intent)
            }
            facturacionExpand.setAutoCollapseOnSelection(false)
        }
    }

    // Presenter messages and category lists are ignored here, so a failed request leaves its
    // section unfilled with no notice.
    override fun questionMessage(menssage: String) {}
    override fun questionCategoryResponse(data: List<QuestionCategory>) {}
}
