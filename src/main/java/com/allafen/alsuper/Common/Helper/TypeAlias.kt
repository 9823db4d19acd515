/*
 * Callback type that receives a list of APOSError values and returns nothing.
 */
package com.allafen.alsuper.Common.Helper

typealias APOSResponseErrors = (errors: ArrayList<APOSError>) -> Unit
