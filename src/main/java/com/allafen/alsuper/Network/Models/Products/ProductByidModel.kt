/*
 * Extends ProductModel with a branch id, an EAN and a comment, each nullable and null until set.
 */
package com.allafen.alsuper.Network.Models.Products

import com.google.gson.annotations.SerializedName

class ProductByidModel : ProductModel(){

    @SerializedName("branch_id")
    var branchId: Int? = null

    var ean: String? = null

    var comment: String? = null

}
