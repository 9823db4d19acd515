/*
 * Holds read-only auth reply fields, including both tokens, each defaulting to an empty string.
 */
package com.allafen.alsuper.Network.Models

class Auth {
    val message: String = ""
    val email: String = ""
    val error: String = ""
    val jwt: String = ""
    val refresh_token: String = ""
}
