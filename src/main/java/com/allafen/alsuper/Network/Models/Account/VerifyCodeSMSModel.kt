/*
 * Holds a cellphone number and a code for Gson, with both defaulting to empty strings.
 */
package com.allafen.alsuper.Network.Models.Account

import com.google.gson.annotations.SerializedName

class VerifyCodeSMSModel {
    // !Atributos
    @SerializedName("cellphone")
    var cellphone: String = ""
    @SerializedName("code")
    var code: String = ""
}
