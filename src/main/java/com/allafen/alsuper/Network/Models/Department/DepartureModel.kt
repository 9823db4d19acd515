package com.allafen.alsuper.Network.Models.Department

import com.google.gson.annotations.SerializedName

/**
 * A department of the catalogue (GET departments/web, home-serv). isSelected marks the department
 * picked in a filter list; it is not part of the reply.
 */
class DepartureModel {
    @SerializedName("department_id")
    var departmentId: Int? = null

    var description: String? = null

    @SerializedName("picture_url")
    var pictureUrl: String? = null

    var isSelected: Boolean = false
}
