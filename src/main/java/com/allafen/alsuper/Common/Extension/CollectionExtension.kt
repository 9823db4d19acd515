/*
 * Converts lists to and from JSON text with Gson; stringToArrayList uses a reified TypeToken so
 * the full generic target type, including element type, is kept when parsing.
 */
package com.allafen.alsuper.Common.Extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

fun <E> ArrayList<E>?.arrayListToString() : String {
    val gson = Gson()
    val json = gson.toJson(this)
    return json
}

inline fun <reified T> String.stringToArrayList(): T {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}
