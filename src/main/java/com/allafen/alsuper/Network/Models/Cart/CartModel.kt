/*
 * One cart line as Gson writes it. The @field: target puts each JSON key on the backing field that
 * Gson reads, and all seven constructor values are non-null.
 */
package com.allafen.alsuper.Network.Models.Cart

import com.google.gson.annotations.SerializedName

class CartModel(
    @field:SerializedName("itemId") var itemId: Int, @field:SerializedName(
        "comment"
    ) var comment: String, @field:SerializedName("special_options") var specialOptions: String,
    @field:SerializedName("quantity") var quantity: Float, @field:SerializedName(
        "branch_id"
    ) var branch_id: String, @field:SerializedName("unit") var unit: String,
    @field:SerializedName("variant") var variant: String
)
