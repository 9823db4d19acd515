/*
 * Response body wrapping a MessageAdd under data, null until set.
 */
package com.allafen.alsuper.Network.Models

class ResponseAddCartTacking {
    var data : MessageAdd?=null
}
