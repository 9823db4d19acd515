/*
 * Response body holding a DataCarrousel under data, null until set.
 */
package com.allafen.alsuper.Network.Models

class ResponseCarrousel{
    val data: DataCarrousel? = null
}
