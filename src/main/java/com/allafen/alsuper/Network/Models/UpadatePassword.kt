/*
 * Carries a new password as a single nullable, mutable string field.
 */
package com.allafen.alsuper.Network.Models

class UpadatePassword {
    var new_password:String?=null
}
