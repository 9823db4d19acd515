// Stand-in for com.facebook.FacebookCallback (see FacebookSdk.kt), written from the app's
// `object : FacebookCallback<LoginResult> { onSuccess, onCancel, onError }`.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
