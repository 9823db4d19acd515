/*
 * Holds a department name and an integer resultst that starts at zero.
 */
package com.allafen.alsuper.Network.Models

class DepartmetsObject {
    var resultst: Int = 0
    var department: String = ""
}
