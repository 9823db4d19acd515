/*
 * Sets both update intervals to 5000 milliseconds.
 */
@file:JvmName("LocationLiveDataKt")

package com.allafen.alsuper.Modules.Location.LiveData

const val INTERVAL= 5 * 1000L
const val FASTEST_INTERVAL= 5 * 1000L
