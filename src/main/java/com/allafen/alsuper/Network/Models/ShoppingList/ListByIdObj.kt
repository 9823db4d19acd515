/*
 * One department group of a list: its name and the ListByIdItem products under it.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ListByIdObj {

    @SerializedName("department_name")
    val departmentName: String? = null

    val items: ArrayList<ListByIdItem>? = null
}
