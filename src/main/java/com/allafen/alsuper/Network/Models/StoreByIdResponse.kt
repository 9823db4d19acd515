/*
 * Wraps a store lookup response whose data is a nullable StoreByIdModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Shop.StoreByIdModel

class StoreByIdResponse {
    val data: StoreByIdModel? = null
}
