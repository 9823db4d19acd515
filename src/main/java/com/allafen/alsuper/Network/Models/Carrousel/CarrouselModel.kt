/*
 * Describes one carousel product entry as a flat set of Gson-mapped properties named after
 * snake-case JSON keys. Each property is seeded from the matching constructor parameter, so an
 * instance built by hand starts fully filled. Most properties still have nullable types, so Gson
 * can leave them null when the JSON omits them. The apply flags sit next to the madurity, slice
 * and cut option arrays and the grammage and unit equivalence values.
 */
package com.allafen.alsuper.Network.Models.Carrousel

import com.google.gson.annotations.SerializedName

/**
 * The constructor parameters are plain, not val or var. They only initialize the annotated
 * properties declared in the body.
 */
class CarrouselModel (
    carrouselId: String,
    title: String,
    itemId: Int,
    name: String,
    shortDescription: String,
    description: String,
    regularPrice: Float,
    price: Float,
    format: String,
    imageUrl: String,
    unitEquivalence: Float,
    grammage: Boolean,
    applyMadurity: Boolean,
    applyGrammage: Boolean,
    applySlice: Boolean,
    applyCut: Boolean,
    madurity: Array<String>?,
    slice: Array<String>?,
    cut: Array<String>?,
    equivalence: String,
    stock: Int,
    isFavorite: Boolean,
    variant: String,
    weight: String,
    unit: String,
    isList: Boolean
) {
    @SerializedName("carrousel_id")
    var carrouselId: String? = carrouselId

    @SerializedName("title")
    var title: String? = title

    @SerializedName("item_id")
    var itemId: Int? = itemId

    @SerializedName("name")
    var name: String? = name

    @SerializedName("short_description")
    var shortDescription: String? = shortDescription

    @SerializedName("description")
    var description: String? = description

    @SerializedName("regular_price")
    var regularPrice: Float? = regularPrice

    @SerializedName("price")
    var price: Float? = price

    @SerializedName("format")
    var format: String? = format

    @SerializedName("image_url")
    var imageUrl: String? = imageUrl

    @SerializedName("unit_equivalence")
    var unitEquivalence: Float? = unitEquivalence

    @SerializedName("grammage")
    var grammage: Boolean? = grammage

    @SerializedName("apply_madurity")
    var applyMadurity: Boolean? = applyMadurity

    @SerializedName("apply_grammage")
    var applyGrammage: Boolean? = applyGrammage

    @SerializedName("apply_slice")
    var applySlice: Boolean? = applySlice

    @SerializedName("apply_cut")
    var applyCut: Boolean? = applyCut

    @SerializedName("madurity")
    var madurity: Array<String>? = madurity

    @SerializedName("slice")
    var slice: Array<String>? = slice

    @SerializedName("cut")
    var cut: Array<String>? = cut

    @SerializedName("equivalence")
    var equivalence: String? = equivalence

    @SerializedName("stock")
    var stock: Int? = stock

    /**
     * Unlike most properties here, this one is a non-null Boolean, and its JSON key is camel case.
     */
    @SerializedName("isFavorite")
    var isFavorite: Boolean = isFavorite

    @SerializedName("variant")
    var variant: String? = variant

    @SerializedName("weight")
    var weight: String? = weight

    @SerializedName("unit")
    var unit: String? = unit

    /**
     * This property has no SerializedName, so Gson uses the field name isList as its JSON key.
     */
    var isList: Boolean = isList
}
