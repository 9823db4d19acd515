/*
 * Serializable error pair whose type and message map from JSON keys of the same names.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ErrorDTO(@SerializedName("type")
               var type: String,
               @SerializedName("message")
               var message: String) : Serializable
