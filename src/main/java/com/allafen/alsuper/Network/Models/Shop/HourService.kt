/*
 * Read-only delivery hour slot; every field is a val that stays null until Gson sets it by
 * reflection.
 */
package com.allafen.alsuper.Network.Models.Shop

class HourService {
    val apply90minutes: Boolean? = null
    val date: String? = null
    val express: Boolean? = null
    val hour: String? = null
    val minutes: Int? = null
    val status: String? = null
}
