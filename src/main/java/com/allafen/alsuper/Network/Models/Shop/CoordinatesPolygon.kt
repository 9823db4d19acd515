/*
 * Wraps one CoordinatesObj that is created at construction, so a freshly built instance has
 * non-null coordinates.
 */
package com.allafen.alsuper.Network.Models.Shop

class CoordinatesPolygon {
    var coordinates = CoordinatesObj()
}
