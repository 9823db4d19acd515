// Stand-in for the Maps SDK's SupportMapFragment (com.google.android.gms.maps), see GoogleMap.kt.
// Written from the app's use: a <fragment> in fragment_address_map (id map_tracking) and
// activity_tracking_shipping (id map_tracking_shipping), found by id and asked getMapAsync(this).
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** A fragment showing one [GoogleMap], handed to each getMapAsync callback on the main thread. */
open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context, map).also { map.view = it }

    override fun onDestroyView() {
        super.onDestroyView()
        map.view = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onMapReady(map)
            map.cameraIdle()
        }
    }
}

/** Draws the map's polylines and markers around the camera target; a drag moves the camera. */
@SuppressLint("ViewConstructor")
internal class MapView(context: Context, private val map: GoogleMap) : View(context) {
    val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastX = 0f
    private var lastY = 0f

    init {
        setBackgroundColor(0xFFEDEAE2.toInt())
    }

    private fun scale() = GoogleMap.worldSize(map.cameraPosition.zoom, density)

    private fun px(point: LatLng): Pair<Float, Float> {
        val target = map.cameraPosition.target
        val s = scale()
        return ((GoogleMap.x(point.longitude) - GoogleMap.x(target.longitude)) * s + width / 2.0).toFloat() to
            ((GoogleMap.y(point.latitude) - GoogleMap.y(target.latitude)) * s + height / 2.0).toFloat()
    }

    /**
     * Only the background colour, polylines and markers are drawn here; the real map's tiles,
     * labels and controls are absent.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        for (line in map.polylines) {
            paint.color = line.color
            paint.strokeWidth = line.width
            // Each segment is drawn straight on screen even for a geodesic polyline, which the
            // real map draws as a great-circle curve.
            line.points.zipWithNext { a, b ->
                val (ax, ay) = px(a)
                val (bx, by) = px(b)
                canvas.drawLine(ax, ay, bx, by, paint)
            }
        }
        paint.style = Paint.Style.FILL
        val size = (32 * density).toInt()
        for (marker in map.markers) {
            val (x, y) = px(marker.position)
            val icon = marker.icon?.let { ContextCompat.getDrawable(context, it.resourceId) }
            if (icon != null) {
                icon.setBounds((x - size / 2).toInt(), (y - size).toInt(), (x + size / 2).toInt(), y.toInt())
                icon.draw(canvas)
            } else {
                paint.color = 0xFFD32F2F.toInt()
                canvas.drawCircle(x, y - size / 2, size / 3f, paint)
            }
        }
    }

    /**
     * Only a one-finger drag pans the camera here; the real map's pinch zoom, rotation and fling
     * gestures are not handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                val s = scale()
                val target = map.cameraPosition.target
                val moved = LatLng(
                    GoogleMap.latitude(GoogleMap.y(target.latitude) - (event.y - lastY) / s),
                    GoogleMap.longitude(GoogleMap.x(target.longitude) - (event.x - lastX) / s)
                )
                map.moveTo(CameraPosition(moved, map.cameraPosition.zoom), tellIdle = false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> map.cameraIdle()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
