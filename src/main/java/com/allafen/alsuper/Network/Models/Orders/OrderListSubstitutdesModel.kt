/*
 * Maps one cart line from JSON: the ordered item, the item that replaced it and the candidate
 * substitutes. With a no-argument constructor, keys missing from the JSON keep these zero, false
 * or empty defaults.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.google.gson.annotations.SerializedName

class OrderListSubstitutdesModel {
    @SerializedName("cart_id")
    var cartId:Int = 0
    @SerializedName("item_id")
    var itemId:Int = 0
    @SerializedName("item_replacement_id")
    var itemReplacementId:Int = 0
    @SerializedName("quantity")
    var quantity:Float = 0f
    @SerializedName("unit_price")
    var unitPrice:Float =0f
    @SerializedName("item_cart_id")
    var itemCartId:String = ""
    @SerializedName("name")
    var name:String = ""
    @SerializedName("status")
    var status:String = ""
    @SerializedName("is_replacement")
    var isReplacement:Boolean = false
    @SerializedName("image_url")
    var imageUrl:String = ""
    /**
     * The JSON key is spelled "subtitutes" and must match the payload exactly for this list to
     * fill.
     */
    @SerializedName("subtitutes")
    var subtitutes: ArrayList<objSustitute> = ArrayList()

}
