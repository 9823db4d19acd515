// Stand-in for LiveChat's in-app chat window (com.livechatinc.inappchat), which no registry
// reachable here serves and whose service no machine here reaches. Written from the app's calls
// (goHelpCenter): ChatWindowConfiguration(licence, groupId, name, email, null).asBundle() put in
// the extras of an Intent for ChatWindowActivity.
package com.livechatinc.inappchat

import android.os.Bundle

/** Who opens the chat and into which group; travels in the chat screen's Intent extras. */
class ChatWindowConfiguration(
    val licenceNumber: String,
    val groupId: String,
    val visitorName: String?,
    val visitorEmail: String?,
    val customParams: Map<String, String>?
) {
    fun asBundle(): Bundle = Bundle().apply {
        putString(KEY_LICENCE, licenceNumber)
        putString(KEY_GROUP, groupId)
        putString(KEY_NAME, visitorName)
        putString(KEY_EMAIL, visitorEmail)
        customParams?.forEach { (key, value) -> putString(KEY_PARAM + key, value) }
    }

    companion object {
        private const val KEY_LICENCE = "chat.licence"
        private const val KEY_GROUP = "chat.group"
        private const val KEY_NAME = "chat.visitor_name"
        private const val KEY_EMAIL = "chat.visitor_email"
        private const val KEY_PARAM = "chat.param."

        @JvmStatic
        fun fromBundle(bundle: Bundle?): ChatWindowConfiguration = ChatWindowConfiguration(
            bundle?.getString(KEY_LICENCE) ?: "",
            bundle?.getString(KEY_GROUP) ?: "",
            bundle?.getString(KEY_NAME),
            bundle?.getString(KEY_EMAIL),
            bundle?.keySet()?.filter { it.startsWith(KEY_PARAM) }
                ?.associate { it.removePrefix(KEY_PARAM) to (bundle.getString(it) ?: "") }
                ?.takeIf { it.isNotEmpty() }
        )
    }
}
