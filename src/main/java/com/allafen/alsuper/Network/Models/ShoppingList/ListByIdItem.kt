/*
 * One product inside a list group, read by Gson; snake_case keys map through SerializedName, and
 * single-word keys map by property name. Every field is a nullable val, so callers must handle
 * missing prices, quantities and ids.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

import com.google.gson.annotations.SerializedName

class ListByIdItem {
    val brand: String? = null

    @SerializedName("category_id")
    val categoryId: Int? = null

    @SerializedName("category_name")
    val categoryName: String? = null
    val characteristics: String? = null

    /**
     * Prices are Float values; club_price, regular_price and price_per_pcs sit beside the plain
     * price.
     */
    @SerializedName("club_price")
    val clubPrice: Float? = null
    val department: Int? = null

    @SerializedName("department_name")
    val departmentName: String? = null
    val description: String? = null
    val ean: String? = null
    /**
     * format is a free-form String here, not the Format enum that ListObj uses.
     */
    val format: String? = null
    val id: Long? = null

    @SerializedName("image_url")
    val imageUrl: String? = null
    val name: String? = null

    @SerializedName("nutritional_information")
    val nutritionalInformation: String? = null

    /**
     * The JSON key is _order with a leading underscore, and its value is read as a String.
     */
    @SerializedName("_order")
    val order: String? = null
    val packing: String? = null
    val price: Float? = null

    @SerializedName("price_per_pcs")
    val pricePerPcs: Float? = null
    val promotion: String? = null
    /**
     * quantity, sku and stock are Long here, while ListObj holds sku and quantity as Int.
     */
    val quantity: Long? = null

    @SerializedName("regular_price")
    val regularPrice: Float? = null

    @SerializedName("short_description")
    val shortDescription: String? = null
    val sku: Long? = null
    val status: String? = null
    val stock: Long? = null

    @SerializedName("subcategory_id")
    val subCategoryId: Int? = null

    @SerializedName("subcategory_name")
    val subCategoryName: String? = null
    val unit: String? = null
    val variant: String? = null
    val weight: String? = null
}
