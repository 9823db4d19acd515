/*
 * Describes a created list, and all ten fields are nullable and assignable only inside the class.
 */
package com.allafen.alsuper.Network.Models

class CreateListObj {
    var createdAt: String? = null
    private set
    var description: String? = null
    private set
    var list_id: Int? = null
    private set
    var name: String? = null
    private set
    var picture_id: Int? = null
    private set
    /**
     * Backticks escape public, a Kotlin keyword, so the field keeps that exact name.
     */
    var `public`: Boolean? = null
    private set
    var topic: String? = null
    private set
    var type: String? = null
    private set
    var updatedAt: String? = null
    private set
    var user_id: Int? = null
    private set

}
