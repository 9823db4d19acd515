// Stand-in for com.facebook.FacebookException (see FacebookSdk.kt); the app reads error.message.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
