/*
 * Holds a lateinit ErrorDTO list, and reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class ErrorResponse: Serializable {
    lateinit var errors: ArrayList<ErrorDTO>
}
