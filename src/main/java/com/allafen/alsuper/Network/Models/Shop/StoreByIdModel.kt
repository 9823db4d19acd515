/*
 * Groups the admin, the store and the working hours from one store response; working_hours maps to
 * workingHours, and all three are nullable.
 */
package com.allafen.alsuper.Network.Models.Shop

import com.google.gson.annotations.SerializedName

class StoreByIdModel {
    val admin: Admin? = null
    val store: Store? = null

    @SerializedName("working_hours")
    val workingHours: WorkingHours? = null
}
