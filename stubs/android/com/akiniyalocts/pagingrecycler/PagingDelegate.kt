// Stand-in for PagingRecycler's PagingDelegate (com.akiniyalocts.pagingrecycler), which no registry
// reachable here serves. Written from the app's calls:
// PagingDelegate.Builder(adapter).attachTo(recyclerView).listenWith(listener).build(), and listeners
// implementing PagingDelegate.OnPageListener (onPage(sumOfItem), onDonePaging()).
package com.akiniyalocts.pagingrecycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a [PagingAdapter] shown in a RecyclerView. When the last item comes into view it calls
 * [OnPageListener.onPage] with the number of items held, and shows a loading row under the list
 * until the adapter reports a change in its item count. If no page arrives within [GIVE_UP_MS] the
 * listener is taken to have ended paging: the row goes away, and the delegate asks again only
 * after the user scrolls.
 *
 * Several delegates may be built for one RecyclerView (a screen builds a new adapter per search);
 * only the one whose adapter the RecyclerView shows acts.
 */
class PagingDelegate private constructor(
    private val adapter: PagingAdapter,
    private val recyclerView: RecyclerView,
    private val listener: OnPageListener
) {

    interface OnPageListener {
        /** Load the page after the [sumOfItem] items already held. */
        fun onPage(sumOfItem: Int)

        /** Called by the listener itself when there is nothing more to load. */
        fun onDonePaging()
    }

    class Builder(private val adapter: PagingAdapter?) {
        private var recyclerView: RecyclerView? = null
        private var listener: OnPageListener? = null

        fun attachTo(recyclerView: RecyclerView?): Builder = apply { this.recyclerView = recyclerView }

        fun listenWith(listener: OnPageListener): Builder = apply { this.listener = listener }

        fun build(): PagingDelegate = PagingDelegate(
            requireNotNull(adapter) { "PagingDelegate needs an adapter" },
            requireNotNull(recyclerView) { "PagingDelegate needs a RecyclerView (attachTo)" },
            requireNotNull(listener) { "PagingDelegate needs a listener (listenWith)" }
        )
    }

    /** True from the request of a page until the adapter's item count changes. */
    var isLoading = false
        private set
    private var askedAt = -1
    private var endedAt = -1
    private val handler = Handler(Looper.getMainLooper())
    private val giveUp = Runnable {
        endedAt = askedAt
        setLoading(false)
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also reports (0, 0) after each layout pass.
                checkEnd(userScrolled = dx != 0 || dy != 0)
            }
        })
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = dataChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataChanged()
        })
        recyclerView.addItemDecoration(LoadingRow())
    }

    private fun shown() = recyclerView.adapter === adapter

    private fun checkEnd(userScrolled: Boolean) {
        if (!shown() || isLoading) return
        val count = adapter.getPagingItemCount()
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (count == 0 || manager.findLastVisibleItemPosition() < count - 1) return
        if (!userScrolled && count == endedAt) return
        askedAt = count
        setLoading(true)
        handler.postDelayed(giveUp, GIVE_UP_MS)
        listener.onPage(count)
    }

    private fun dataChanged() {
        if (isLoading && adapter.getPagingItemCount() != askedAt) {
            handler.removeCallbacks(giveUp)
            endedAt = -1
            setLoading(false)
        }
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        recyclerView.invalidateItemDecorations()
    }

    /** Space under the last item with a turning arc in it while a page loads. */
    private inner class LoadingRow : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFF9E9E9E.toInt()
        }
        private val arc = RectF()

        private fun rowHeight(parent: View) = (56 * parent.resources.displayMetrics.density).toInt()

        private fun isLast(view: View, parent: RecyclerView) =
            parent.getChildAdapterPosition(view) == adapter.getPagingItemCount() - 1

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (isLoading && shown() && isLast(view, parent)) outRect.bottom = rowHeight(parent)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (!isLoading || !shown()) return
            val last = (0 until parent.childCount).map { parent.getChildAt(it) }
                .firstOrNull { isLast(it, parent) } ?: return
            val row = rowHeight(parent)
            val radius = row / 4f
            val cx = parent.width / 2f
            val cy = last.bottom + row / 2f
            paint.strokeWidth = radius / 3
            arc.set(cx - radius, cy - radius, cx + radius, cy + radius)
            val start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f
            c.drawArc(arc, start, 270f, false, paint)
            parent.postInvalidateOnAnimation()
        }
    }

    companion object {
        const val GIVE_UP_MS = 5_000L
    }
}
