/*
 * Gson model of a store admin; every field is nullable and defaults to null.
 */
package com.allafen.alsuper.Network.Models.Shop

class Admin(
    val id: String? = null,
    val email: String? = null,
    val names: String? = null
)
