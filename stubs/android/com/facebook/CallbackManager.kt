// Stand-in for com.facebook.CallbackManager (see FacebookSdk.kt). Written from the app's use:
// CallbackManager.Factory.create(), passed to LoginManager.registerCallback and fed every
// onActivityResult.
package com.facebook

import android.content.Intent

/** Routes activity results to the callbacks registered for their request codes. */
interface CallbackManager {
    /** True when a registered callback took the result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = Registry()
    }

    /** The one implementation; LoginManager registers its result handler here. */
    class Registry internal constructor() : CallbackManager {
        private val handlers = HashMap<Int, (Int, Intent?) -> Unit>()

        internal fun register(requestCode: Int, handler: (resultCode: Int, data: Intent?) -> Unit) {
            handlers[requestCode] = handler
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            val handler = handlers[requestCode] ?: return false
            handler(resultCode, data)
            return true
        }
    }
}
