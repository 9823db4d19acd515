/*
 * Pairs a nullable list of profile models with a mutable message string.
 */
package com.allafen.alsuper.Network.Models

class DataProfileObjects {
    var data: ArrayList<ProfileModel>? = null
    var message: String = ""
}
