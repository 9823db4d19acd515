/*
 * Wraps an eagerly created CreateListObj under data.
 */
package com.allafen.alsuper.Network.Models

class CreateListResponse {
    val data = CreateListObj()
}
