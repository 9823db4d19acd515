/*
 * Holds new_password, which is empty by default.
 */
package com.allafen.alsuper.Network.Models

class ResetPasswordModel {
    var new_password: String = ""

}
