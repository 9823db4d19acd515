/*
 * Drives the help screens reached from the account menu: the questions screen with its expandable
 * headers, a question's detail, and the terms and privacy screens. Each test opens the menu
 * through Acct, taps a row by its string resource and takes the activity that row started. It then
 * waits on Host until the loaded texts or the empty state appear. The second test reuses one menu
 * activity for three visits, and expiring the customer's tokens before the last visit makes that
 * request refused.
 */
package com.allafen.alsuper

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Questions.ExpandableSingleSelectionView
import com.allafen.alsuper.Modules.Questions.QuestionDetailActivity
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J56 FAQ, J57 terms and privacy. */
class FaqTest : AppTest() {
    /**
     * Taps the menu row whose text is the string [name] and returns the next started activity as
     * T; the reified T lets a caller write row<LegalActivity>(...).
     */
    private inline fun <reified T : Activity> row(more: Activity, name: Int): T { Acct.clickText(more, name); return Acct.next() }

    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    @Test
    fun customerOpensAQuestionAndReadsItsAnswer() {
        val q = row<QuestionsActivity>(Acct.menu(Acct.customer()), R.string.questions)
        val buys = q.findViewById<ExpandableSingleSelectionView>(R.id.buysExpand)
        // Index 0 is the clickable header and index 1 the answers list, which is how the following
        // lines use them.
        assertTrue(Host.waitFor { buys.childCount == 2 })
        assertTrue(Host.texts(buys).contains(q.getString(R.string.buys)))
        val answers = buys.getChildAt(1) as RecyclerView
        // The section starts collapsed, so its answers list is hidden until the header is tapped.
        assertTrue(!answers.isShown)
        buys.getChildAt(0).performClick()
        // The condition is never true, so this call only lets the given 500 pass, giving the
        // expansion and the list time to fill.
        Host.waitFor(500) { false }
        assertTrue(Host.texts(buys).contains("¿Puedo cancelar mi pedido?"))
        // each header lists its own questions
        val pagos = q.findViewById<ExpandableSingleSelectionView>(R.id.PagosExpand)
        pagos.getChildAt(0).performClick()
        Host.waitFor(500) { false }
        assertTrue(Host.texts(pagos).containsAll(listOf(q.getString(R.string.pagos), "¿Cuándo se cobra mi pedido?")))
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { "¿Puedo cancelar mi pedido?" in Host.texts(it) }.performClick()
        val detail = Acct.next<QuestionDetailActivity>()
        assertEquals("Sí, mientras esté pendiente.", Flows.text(detail, R.id.tvAnswer))
        assertEquals("¿Puedo cancelar mi pedido?", Flows.text(detail, R.id.preguntaTitulo))
    }

    @Test
    fun termsAndPrivacyComeFromOneCall() {
        val u = Acct.customer()
        val more = Acct.menu(u)
        // Each pair maps a menu row's string to the title the legal screen must show once its text
        // has loaded.
        for ((name, title) in listOf(R.string.conditions to "Términos y condiciones", R.string.privacity to "Aviso de privacidad")) {
            val legal = row<LegalActivity>(more, name)
            assertTrue(Host.waitFor { Flows.text(legal, R.id.tv_title_legal) == title })
            assertTrue(!shown(legal, R.id.empty_legales_ll))
        }
        // a refused request shows the empty state
        Acct.state.expireTokens(u.email)
        val legal = row<LegalActivity>(more, R.string.conditions)
        assertTrue(Host.waitFor { shown(legal, R.id.empty_legales_ll) })
    }
}
