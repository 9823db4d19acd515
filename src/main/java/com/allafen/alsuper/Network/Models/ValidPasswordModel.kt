package com.allafen.alsuper.Network.Models

/**
 * Result of Validator.validarPasswordFull: whether the password meets the rules and, when it
 * does not, the message saying what is missing. It is filled through setValid / setMessage and
 * read through isValid / message.
 */
class ValidPasswordModel {
    var isValid: Boolean = false
        @JvmName("updateValid") set

    var message: String = ""
        @JvmName("updateMessage") set

    fun setValid(valid: Boolean) {
        isValid = valid
    }

    fun setMessage(message: String) {
        this.message = message
    }
}
