/*
 * Response body holding a single ProductModel, null when absent.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Products.ProductModel

class ProductResponse {
    val data: ProductModel? = null
}
