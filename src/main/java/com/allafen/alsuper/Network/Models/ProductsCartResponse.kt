/*
 * Response body whose data holds a ProductsCartObject, or null when absent.
 */
package com.allafen.alsuper.Network.Models

class ProductsCartResponse {
    val data: ProductsCartObject? = null
}
