// Stand-in for the Places SDK's PlaceSelectionListener
// (com.google.android.libraries.places.widget.listener), see api/model/Place.kt. Written from the
// app's `object : PlaceSelectionListener { onPlaceSelected(place); onError(status) }`.
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {
    fun onPlaceSelected(place: Place)
    fun onError(status: Status)
}
