/*
 * Login response body whose data holds a mutable list of Auth entries.
 */
package com.allafen.alsuper.Network.Models

class LoginResponse{
    var data: ArrayList<Auth> = ArrayList()
}
