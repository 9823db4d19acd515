// Stand-in for the Maps SDK's model classes (com.google.android.gms.maps.model), see
// ../GoogleMap.kt. Written from the app's use: LatLng(lat, lng) .latitude .longitude;
// LatLngBounds.Builder().include(p).build(); MarkerOptions().position(p).icon(
// BitmapDescriptorFactory.fromResource(id)) and Marker.remove(); PolylineOptions().addAll(points)
// .width(w).color(c).geodesic(true); CameraPosition.target.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

/** Where the camera looks and how close (zoom 0 shows the whole world in 256 dp). */
data class CameraPosition(val target: LatLng, val zoom: Float)

/** An image for a marker: a drawable resource of the app. */
class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    internal var latLng: LatLng? = null
    internal var bitmap: BitmapDescriptor? = null

    fun position(latLng: LatLng): MarkerOptions = apply { this.latLng = latLng }
    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { bitmap = icon }
}

class Marker internal constructor(
    private val map: GoogleMap,
    val position: LatLng,
    val icon: BitmapDescriptor?
) {
    fun remove() = map.remove(this)
}

class PolylineOptions {
    internal val path = ArrayList<LatLng>()
    internal var lineWidth = 10f
    internal var lineColor = 0xFF000000.toInt()
    internal var isGeodesic = false

    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { path.addAll(points) }
    fun width(width: Float): PolylineOptions = apply { lineWidth = width }
    fun color(color: Int): PolylineOptions = apply { lineColor = color }
    fun geodesic(geodesic: Boolean): PolylineOptions = apply { isGeodesic = geodesic }
}

class Polyline internal constructor(
    private val map: GoogleMap,
    val points: List<LatLng>,
    val width: Float,
    val color: Int,
    val isGeodesic: Boolean
) {
    fun remove() = map.remove(this)
}
