/*
 * Wraps membership update data as a ClaimsMemeber claims object, created up front.
 */
package com.allafen.alsuper.Network.Models

class UpdateMembership {
    var claims = ClaimsMemeber()
}
