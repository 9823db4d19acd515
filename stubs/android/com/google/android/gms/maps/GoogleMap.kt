// Stand-in for the Maps SDK (com.google.android.gms.maps), whose real map needs Google Play
// services on the device. Written from the app's calls on the map (AddressMapFragment,
// ShippingTrackingActivity): moveCamera / animateCamera(CameraUpdateFactory.newLatLngZoom(..) or
// .newLatLngBounds(bounds, w, h, padding)), setOnCameraIdleListener { }, cameraPosition.target,
// addMarker(MarkerOptions), addPolyline(PolylineOptions), clear().
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/**
 * A map that keeps its markers, polylines and camera, draws them on its fragment's view, and
 * tells the camera-idle listener after each camera move (by code or by the user dragging the
 * view). [markers], [polylines] and [cameraPosition] show its state.
 */
class GoogleMap internal constructor() {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    private val markerList = ArrayList<Marker>()
    private val polylineList = ArrayList<Polyline>()
    private var idleListener: OnCameraIdleListener? = null
    private val main = Handler(Looper.getMainLooper())
    private val idle = Runnable { idleListener?.onCameraIdle() }
    internal var view: MapView? = null

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    val markers: List<Marker> get() = markerList.toList()
    val polylines: List<Polyline> get() = polylineList.toList()

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        moveTo(update.target(cameraPosition, view?.width ?: 0, view?.height ?: 0, view?.density ?: 1f))
    }

    /** Moves at once; the idle listener hears of it as after an animation. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(this, requireNotNull(options.latLng) { "a marker needs a position" }, options.bitmap)
        markerList.add(marker)
        view?.invalidate()
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val line = Polyline(this, options.path.toList(), options.lineWidth, options.lineColor, options.isGeodesic)
        polylineList.add(line)
        view?.invalidate()
        return line
    }

    /** Removes every marker and polyline. */
    fun clear() {
        markerList.clear()
        polylineList.clear()
        view?.invalidate()
    }

    internal fun remove(marker: Marker) {
        markerList.remove(marker)
        view?.invalidate()
    }

    internal fun remove(line: Polyline) {
        polylineList.remove(line)
        view?.invalidate()
    }

    internal fun moveTo(position: CameraPosition, tellIdle: Boolean = true) {
        cameraPosition = position
        view?.invalidate()
        if (tellIdle) cameraIdle()
    }

    internal fun cameraIdle() {
        main.removeCallbacks(idle)
        main.post(idle)
    }

    /** Web Mercator: world coordinates in 0..1 across and down. */
    internal companion object Mercator {
        fun x(longitude: Double) = (longitude + 180) / 360
        fun y(latitude: Double): Double {
            val lat = latitude.coerceIn(-85.0511, 85.0511) * PI / 180
            return (1 - ln(tan(lat) + 1 / kotlin.math.cos(lat)) / PI) / 2
        }
        fun longitude(x: Double) = x * 360 - 180
        fun latitude(y: Double) = atan(kotlin.math.sinh(PI * (1 - 2 * y))) * 180 / PI
        /** Pixels across the whole world at [zoom]. */
        fun worldSize(zoom: Float, density: Float) = 256.0 * density * Math.pow(2.0, zoom.toDouble())
    }
}

/** A change of camera, made by [CameraUpdateFactory]. */
class CameraUpdate internal constructor(
    internal val target: (current: CameraPosition, width: Int, height: Int, density: Float) -> CameraPosition
)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { _, _, _, _ -> CameraPosition(latLng, zoom) }

    /** Centres [bounds] and zooms in as far as keeps them inside [width] x [height] less [padding]. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate { _, _, _, density ->
            val spanX = GoogleMap.x(bounds.northeast.longitude) - GoogleMap.x(bounds.southwest.longitude)
            val spanY = GoogleMap.y(bounds.southwest.latitude) - GoogleMap.y(bounds.northeast.latitude)
            val fitX = max(1, width - 2 * padding) / (256.0 * density * max(spanX, 1e-9))
            val fitY = max(1, height - 2 * padding) / (256.0 * density * max(spanY, 1e-9))
            val zoom = log2(min(fitX, fitY)).toFloat().coerceIn(2f, 21f)
            val centre = LatLng(
                GoogleMap.latitude((GoogleMap.y(bounds.southwest.latitude) + GoogleMap.y(bounds.northeast.latitude)) / 2),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2
            )
            CameraPosition(centre, zoom)
        }
}
