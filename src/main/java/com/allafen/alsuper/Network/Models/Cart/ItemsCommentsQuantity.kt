/*
 * Plain holder of a cart line's item id, comment, special options, quantity, branch id, unit and
 * variant. Unlike CartModel it carries no JSON key names and accepts a null branch id.
 */
package com.allafen.alsuper.Network.Models.Cart

class ItemsCommentsQuantity(
    itemId: Int,
    comment: String,
    special_options: String,
    quantity: Float,
    branch_id: String?,
    unit: String,
    variant: String
) {
    var comment = ""
    var special_options = ""
    var unit = ""
    var variant = ""
    var itemId: Int
    var quantity: Float
    var branch_id: String? = null
    init {
        this.itemId = itemId
        this.comment = comment
        this.special_options = special_options
        this.quantity = quantity
        this.branch_id = branch_id
        this.unit = unit
        this.variant = variant
    }
}
