/*
 * Wraps a response whose data field is a list of DepartureModel, initially empty.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Department.DepartureModel

class ResponseDepartments {
    val data = ArrayList<DepartureModel>()
}
