package com.allafen.alsuper.Modules.Address

/**
 * Request code identifying the location permission request in its result callback.
 */
const val LOCATION_PERMISSION_REQUEST = 101
