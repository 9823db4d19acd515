/*
 * Holds nullable price parts (discount, iva, shipping, tips and total) plus a subtotal model, all
 * read-only outside the class.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ClubAlsuper.SubtotalModel

class DiscountObj {
    var discount: Float? = null
    private set
    var iva: Float? = null
    private set
    var shipping: Float? = null
    private set
    var subtotal: SubtotalModel? = null
    private set
    var tips: Float? = null
    private set
    var total: Float? = null
    private set

}
