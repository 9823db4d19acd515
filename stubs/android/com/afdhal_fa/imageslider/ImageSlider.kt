// Stand-in for the image slider view (com.afdhal_fa.imageslider.ImageSlider), which no registry
// reachable here serves. Written from the app's calls: setImageList(list of SlideUIModel),
// setItemClickListener(ItemClickListener), setImageListWithAdapter(adapter, count), and its use as
// a view in layouts (fragment_home, activity_provider, template_cintillo_home).
package com.afdhal_fa.imageslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.afdhal_fa.imageslider.interface_.ItemClickListener
import com.afdhal_fa.imageslider.model.SlideUIModel

/**
 * Shows its images one at a time, side by side, snapping page by page when swiped, with a row of
 * dots marking the page shown. Taps on a slide of [setImageList] go to the [ItemClickListener];
 * with [setImageListWithAdapter] the given adapter draws the pages and handles taps itself.
 */
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = RecyclerView(context)
    private val snap = PagerSnapHelper()
    private var pageCount = 0
    private var itemClickListener: ItemClickListener? = null

    init {
        pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pager.overScrollMode = OVER_SCROLL_NEVER
        snap.attachToRecyclerView(pager)
        pager.addItemDecoration(Dots())
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The page now shown (0 when nothing is laid out yet). */
    val currentPosition: Int
        get() = snap.findSnapView(pager.layoutManager)?.let { pager.getChildAdapterPosition(it) }
            ?.takeIf { it >= 0 } ?: 0

    fun setImageList(imageList: List<SlideUIModel>) {
        pageCount = imageList.size
        pager.adapter = SlideAdapter(ArrayList(imageList))
    }

    fun setImageListWithAdapter(adapter: RecyclerView.Adapter<*>, count: Int) {
        pageCount = count
        pager.adapter = adapter
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    private inner class SlideAdapter(private val slides: List<SlideUIModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = slides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val slide = slides[position]
            val image = holder.itemView as ImageView
            image.contentDescription = slide.title
            image.setImageDrawable(null)
            if (!slide.imageUrl.isNullOrEmpty()) {
                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context).data(slide.imageUrl).target(image).build()
                )
            }
            image.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(slides[at], at)
            }
        }
    }

    /** The page dots, drawn over the bottom of the slider. */
    private inner class Dots : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (pageCount < 2) return
            val density = resources.displayMetrics.density
            val radius = 3 * density
            val gap = 10 * density
            val y = parent.height - 10 * density
            val startX = parent.width / 2f - gap * (pageCount - 1) / 2f
            val current = currentPosition
            for (i in 0 until pageCount) {
                paint.color = if (i == current) 0xFFFFFFFF.toInt() else 0x88FFFFFF.toInt()
                c.drawCircle(startX + i * gap, y, radius, paint)
            }
        }
    }
}
