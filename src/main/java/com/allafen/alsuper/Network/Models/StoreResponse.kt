/*
 * Wraps a store list response whose data is a list of StoreModel.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Shop.StoreModel

class StoreResponse {
    val data = ArrayList<StoreModel>()
}
