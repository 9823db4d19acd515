/*
 * Response body whose data holds a ProductsObject, null until set.
 */
package com.allafen.alsuper.Network.Models

class ProductsResponse{
    var data: ProductsObject? = null
}
