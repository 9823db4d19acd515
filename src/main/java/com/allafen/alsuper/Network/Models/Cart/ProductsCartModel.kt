/*
 * A cart product that Gson fills from JSON keys or that app code builds through the constructor.
 * The init block first resets the string fields to empty and isProductRepeat to true, then assigns
 * every constructor argument, so a constructor-built object ends with the passed values. Fields
 * outside the constructor keep their defaults until JSON or later code sets them. imageCard
 * derives a card-size image URL from imageUrl on each read.
 */
package com.allafen.alsuper.Network.Models.Cart

import android.util.Log

import com.google.gson.annotations.SerializedName

class ProductsCartModel(
    name: String,
    price: Float,
    regularPrice: Float,
    club_price: Float,
    format: String,
    imageUrl: String,
    itemId: Int,
    quantity: Float,
    can_replace: Boolean,
    unit: String,
    apply_madurity: Boolean,
    apply_grammage: Boolean,
    apply_slice: Boolean,
    madurity: Array<String>?,
    comment: String,
    specialOptions: String,
    apply_cut: Boolean,
    cut: Array<String>?,
    slice: Array<String>?,
    equivalence: String,
    stock: Int,
    isFavorite: Boolean,
    variant: String,
    weight: Float,
    isList: Boolean,
    isProductRepeat: Boolean
) {
    /**
     * Like restriction, totalPrice, smartOffert, unitEquivalence and description, this is not set
     * by the constructor.
     */
    @SerializedName("offer_type")
    var offerType: Int? = null
    var restriction: Int? = null

    @SerializedName("total_price")
    var totalPrice = 0f

    @SerializedName("smart_offer")
    var smartOffert: String? = null

    @SerializedName("unit_equivalence")
    var unitEquivalence = 0f

    @SerializedName("weight")
    var weight = 0f


    @SerializedName("name")
    var name = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("format")
    var format = ""

    @SerializedName("image_url")
    var imageUrl = ""

    @SerializedName("comment")
    var comment = ""

    @SerializedName("special_options")
    var specialOptions = ""

    @SerializedName("equivalence")
    var equivalence = ""

    /**
     * Bound to the JSON key isAvailable rather than to the property name, so renaming the property
     * leaves the JSON format unchanged.
     */
    @SerializedName("isAvailable")
    var isProductRepeat = false


    @SerializedName("price")
    var price = 0f

    @SerializedName("regular_price")
    var regularPrice = 0f

    @SerializedName("club_price")
    var club_price = 0f

    @SerializedName("item_id")
    var itemId = 0

    @SerializedName("quantity")
    var quantity = 0f

    @SerializedName("can_replace")
    var can_replace = false

    /**
     * Nullable even though the constructor passes a non-null String, so a JSON null can still land
     * here and readers must handle null.
     */
    @SerializedName("unit")
    var unit: String? = ""

    @SerializedName("apply_madurity")
    var apply_madurity = false

    @SerializedName("apply_grammage")
    var apply_grammage = false


    @SerializedName("apply_slice")
    var apply_slice = false

    @SerializedName("madurity")
    var madurity: Array<String>? = null

    @SerializedName("apply_cut")
    var apply_cut = false

    @SerializedName("cut")
    var cut: Array<String>? = null

    @SerializedName("slice")
    var slice: Array<String>? = null


    /**
     * Nullable Int while the constructor takes Int, so only JSON data can leave it null.
     */
    @SerializedName("stock")
    var stock: Int? = null

    @SerializedName("isFavorite")
    var isFavorite = false

    /**
     * Nullable for the same reason as unit.
     */
    @SerializedName("variant")
    var variant: String? = ""

    /**
     * Neither isList nor isNoStock has a SerializedName, so Gson uses their field names. isNoStock
     * also has no constructor argument.
     */
    var isList = false

    var isNoStock = false

    val imageCard: String
        get() {
            val url = imageUrl.split(".png")
            Log.d(
                "redimension->",
                url[0] + "_c.png"
            )
            return url[0].replace("https", "http") + "_c.png"
        }

    init {
        this.name = ""
        description = ""
        this.format = ""
        this.imageUrl = ""
        this.comment = ""
        this.specialOptions = ""
        this.equivalence = ""
        this.isProductRepeat = true
        this.name = name
        this.price = price
        this.regularPrice = regularPrice
        this.club_price = club_price
        this.format = format
        this.imageUrl = imageUrl
        this.itemId = itemId
        this.quantity = quantity
        this.can_replace = can_replace
        this.unit = unit
        this.apply_madurity = apply_madurity
        this.apply_grammage = apply_grammage
        this.apply_slice = apply_slice
        this.madurity = madurity
        this.comment = comment
        this.specialOptions = specialOptions
        this.apply_cut = apply_cut
        this.cut = cut
        this.slice = slice
        this.equivalence = equivalence
        this.stock = stock
        this.isFavorite = isFavorite
        this.variant = variant
        this.isList = isList
        this.weight = weight
        // Replaces the true set at the top of init, so the argument decides the final value.
        this.isProductRepeat = isProductRepeat
    }
}
