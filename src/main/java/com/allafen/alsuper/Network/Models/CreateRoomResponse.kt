/*
 * Wraps a nullable DataRoomCreated under data, so callers must null-check it.
 */
package com.allafen.alsuper.Network.Models

class CreateRoomResponse {
    var data: DataRoomCreated? = null
}
