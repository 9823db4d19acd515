/*
 * Wraps registration data as a claims object holding one Users, created up front.
 */
package com.allafen.alsuper.Network.Models

class UsersRegistration {
    val claims = Users()
}
