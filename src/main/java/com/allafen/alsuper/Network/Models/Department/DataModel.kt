/*
 * Pairs an integer image value with display text in an immutable data class.
 */
package com.allafen.alsuper.Network.Models.Department

data class DataModel(
    val img:Int,
    val text:String)
