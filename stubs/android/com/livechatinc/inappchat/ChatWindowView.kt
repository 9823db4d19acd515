// Stand-in for LiveChat's ChatWindowView (com.livechatinc.inappchat), see
// ChatWindowConfiguration.kt. The app calls ChatWindowView.clearSession(context) before opening
// the chat.
package com.livechatinc.inappchat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Collections

/**
 * The chat screen: it shows whom it serves (group, name, email) and the messages the visitor
 * writes in this session. No agent answers here; the messages stay in memory until
 * [clearSession].
 */
class ChatWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val header = TextView(context)
    private val transcript = TextView(context)
    private val input = EditText(context).apply { hint = "Escribe un mensaje" }
    private val send = Button(context).apply { text = "Enviar" }

    init {
        orientation = VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        val wide = { LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        addView(header, wide())
        addView(transcript, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(input, wide())
        addView(send, wide())
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                messages.add(text)
                input.setText("")
                showMessages()
            }
        }
        showMessages()
    }

    fun setUpWindow(configuration: ChatWindowConfiguration) {
        header.text = listOfNotNull(
            "Centro de ayuda",
            "Grupo: " + configuration.groupId,
            configuration.visitorName?.let { "Nombre: $it" },
            configuration.visitorEmail?.let { "Correo: $it" }
        ).joinToString("\n")
    }

    private fun showMessages() {
        transcript.text = synchronized(messages) { messages.joinToString("\n") }
    }

    companion object {
        private val messages = Collections.synchronizedList(ArrayList<String>())

        /** Forgets the messages of the previous chat. */
        @JvmStatic
        fun clearSession(context: Context?) {
            messages.clear()
        }
    }
}
