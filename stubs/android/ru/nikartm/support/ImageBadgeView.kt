// Stand-in for ImageBadgeView (ru.nikartm.support), which no registry reachable here serves.
// Written from the app's use: the chat icon in template_order_active, found with findViewById and
// given setBadgeValue(count), visibility and a click listener.
package ru.nikartm.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image with a round red badge at its top right corner showing a count above zero. */
class ImageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var value = 0
    private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE53935.toInt() }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    fun getBadgeValue(): Int = value

    fun setBadgeValue(badgeValue: Int): ImageBadgeView {
        value = badgeValue
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (value <= 0) return
        val radius = minOf(width, height) / 4.5f
        val cx = width - radius
        val cy = radius
        canvas.drawCircle(cx, cy, radius, circle)
        text.textSize = radius * 1.2f
        val label = if (value > 99) "99+" else value.toString()
        canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text)
    }
}
