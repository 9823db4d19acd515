/*
 * Declares two methods: one receives an index, the other returns an Int.
 */
package com.allafen.alsuper.Modules.Home

interface UpdateAdapterHomeInterface {
    fun updateAdapterHomeInterface(index: Int)
    fun getUpdateAdapter(): Int
}
