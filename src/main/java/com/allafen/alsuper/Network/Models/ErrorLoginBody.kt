/*
 * Wraps a nullable list of LoginObjError entries under data.
 */
package com.allafen.alsuper.Network.Models

class ErrorLoginBody {
    var data: ArrayList<LoginObjError>? = null
}
