/*
 * Root of the route tree: routes hold legs, and legs hold steps.
 */
package com.allafen.alsuper.Network.Models.Routes

class GoogleMapDTO {
    var routes = ArrayList<Routes>()
}
