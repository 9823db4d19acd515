/*
 * Declares the callback through which account operations report a result message.
 */
package com.allafen.alsuper.Modules.Account.Presenter

interface AccountInterface {
    fun accountResponse(message: String)
}
