/*
 * Serializable login error whose constructor properties take their values from the JSON keys
 * error, user_id and cellphone.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginObjError (@SerializedName("error")var error: String, @SerializedName("user_id") var userId: String,
                     @SerializedName("cellphone") var cellphone:String) : Serializable
