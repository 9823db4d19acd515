/*
 * Holds the http_code and error_code integers, both zero by default.
 */
package com.allafen.alsuper.Network.Models

class OpenPayObjects{
    val http_code: Int = 0
    val error_code: Int = 0
}
