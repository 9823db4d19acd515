/*
 * Callbacks reporting a password update's success or failure message.
 */
package com.allafen.alsuper.Modules.Login

interface PasswordInterface {
    fun onSuccess(message: String)
    fun onFailure(message: String)
}
