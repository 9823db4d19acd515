// Stand-in for LiveChat's ChatWindowActivity (com.livechatinc.inappchat), see
// ChatWindowConfiguration.kt. The app starts it with the configuration's bundle as extras.
// Declare it in the app's manifest.
package com.livechatinc.inappchat

import android.app.Activity
import android.os.Bundle

/** Shows a [ChatWindowView] for the configuration in its extras. */
class ChatWindowActivity : Activity() {
    lateinit var configuration: ChatWindowConfiguration
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configuration = ChatWindowConfiguration.fromBundle(intent.extras)
        setContentView(ChatWindowView(this).apply { setUpWindow(configuration) })
    }
}
