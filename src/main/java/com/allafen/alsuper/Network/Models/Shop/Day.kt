/*
 * Opening and closing time strings for a day, both nullable and null by default.
 */
package com.allafen.alsuper.Network.Models.Shop

class Day(
    val open: String? = null,
    val close: String? = null
)
