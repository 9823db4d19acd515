/*
 * Carries a password as a single non-null, mutable string field.
 */
package com.allafen.alsuper.Network.Models

class ValidateAcces {
    var password: String = ""
}
