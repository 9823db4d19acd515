/*
 * Response body whose data holds an OpenPayObjects, or null when absent.
 */
package com.allafen.alsuper.Network.Models

class OpenPayResponse{
    val data: OpenPayObjects? = null
}
