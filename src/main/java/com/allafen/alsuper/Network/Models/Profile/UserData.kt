package com.allafen.alsuper.Network.Models.Profile

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as GET users/user-data returns it (also inside the register and social
 * login replies). It is stored as JSON in the preferences and read back with Gson; every field
 * may be missing, so all are nullable.
 */
data class UserData(
    @SerializedName("user_id")
    var userId: String? = null,
    var email: String? = null,
    var verified: Boolean? = null,
    var name: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    var cellphone: String? = null,
    var avatar: String? = null,
    var gender: String? = null,
    @SerializedName("date_birth")
    var dateBirth: String? = null,
    var membership: String? = null,
    var password: String? = null,
    var type: String? = null,
    var disabled: Boolean? = null,
    var id: String? = null
)
