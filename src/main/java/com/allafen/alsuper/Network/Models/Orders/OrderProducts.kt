/*
 * Describes one ordered product with its prices, quantity and whether it may be replaced,
 * serialized under snake_case keys. The init block copies each of the fourteen constructor
 * arguments into its field.
 */
package com.allafen.alsuper.Network.Models.Orders

import com.google.gson.annotations.SerializedName

class OrderProducts(name:String, format:String, comment:String, itemId:Int, grammage:String, quantity:Float, subtotal:Float, imageUrl:String, clubPrice:Float, unitPrice:Float, can_replace:Boolean, equivalence:String, regular_price:Float, totalPrice:Float){
    @SerializedName("name")
    var name = ""
    @SerializedName("format")
    var format = ""
    @SerializedName("comment")
    var comment = ""
    @SerializedName("item_id")
    var itemId = 0
    @SerializedName("grammage")
    var grammage = ""
    @SerializedName("quantity")
    var quantity = 0f
    @SerializedName("subtotal")
    var subtotal = 0f
    /**
     * This is the only nullable field, so a product with no image can be built with null here.
     */
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("club_price")
    var clubPrice = 0f
    @SerializedName("unit_price")
    var unitPrice = 0f
    @SerializedName("can_replace")
    var can_replace = false
    @SerializedName("equivalence")
    var equivalence = ""
    /**
     * Not a constructor argument, so unit stays empty unless it is set later or filled from JSON.
     */
    @SerializedName("unit")
    var unit = ""
    @SerializedName("regular_price")
    var regular_price = 0f
    @SerializedName("total_price")
    var totalPrice = 0f

    /**
     * The property initializers above run before this block, so these assignments replace every
     * default except unit. Each field takes only its own argument, so the order of these lines
     * does not matter.
     */
    init {
        this.name = name
        this.format = format
        this.comment = comment
        this.itemId = itemId
        this.grammage = grammage
        this.quantity = quantity
        this.subtotal = subtotal
        this.imageUrl = imageUrl
        this.clubPrice = clubPrice
        this.unitPrice = unitPrice
        this.can_replace = can_replace
        this.equivalence = equivalence
        this.regular_price = regular_price
        this.totalPrice = totalPrice
    }
}
