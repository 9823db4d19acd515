/*
 * One leg of a route, with its distance, duration, start and end addresses and locations, and
 * steps.
 */
package com.allafen.alsuper.Network.Models.Routes

class Legs {
    var distance: Distance = Distance()
    var duration: Duration = Duration()
    var end_address: String = ""
    var start_address: String = ""
    var end_location: Location = Location()
    var start_location: Location = Location()
    var steps = ArrayList<Steps>()
}
