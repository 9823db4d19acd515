/*
 * Wraps user update data as a claims object, created up front and replaceable.
 */
package com.allafen.alsuper.Network.Models

class UpdateDataUser {

    var claims = Claims()
}
