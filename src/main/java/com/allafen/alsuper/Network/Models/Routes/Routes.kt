/*
 * One route, made of an ordered list of Legs that is empty by default.
 */
package com.allafen.alsuper.Network.Models.Routes

class Routes {
    var legs = ArrayList<Legs>()
}
