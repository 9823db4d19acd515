/*
 * Shows banner images in a RecyclerView slider and reports taps on them. setItem copies the given
 * banners into the adapter's own list and redraws every row. Each holder finds its ImageView once,
 * and each bind starts an image load for that banner's route and sets a click listener that passes
 * the banner to onItemClick.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.R

class CustomImageSliderAdapter :
    RecyclerView.Adapter<CustomImageSliderAdapter.VHolder>() {
    /**
     * Owned by the adapter: setItem copies into it, so later changes to the caller's list don't
     * show until setItem is called again.
     */
    private var items: ArrayList<BannerModel> = ArrayList()
    /**
     * Read when a tap happens, so it can be set or replaced after rows are bound; while it is
     * null, taps do nothing.
     */
    var onItemClick: ((BannerModel) -> Unit)? = null

    fun setItem(items: List<BannerModel>) {
        this.items.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    inner class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageSlide: ImageView? = null

        init {
            imageSlide = itemView.findViewById(R.id.imageSlide)
        }

        fun onBind(model: BannerModel) {
            imageSlide?.apply {
                val route = model.route
                val loader = Coil.imageLoader(this.context)
                val request = ImageRequest.Builder(this.context)
                    .data(route)
                    .target(this)
                    .build()
                // Coil loads the image asynchronously and draws it into this ImageView when the
                // result arrives.
                loader.enqueue(request)
            }

            imageSlide?.apply {
                setOnClickListener {
                    onItemClick?.invoke(model)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VHolder, position: Int) =
        holder.onBind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sample_image_slider, parent, false)
        return VHolder(view)
    }
}
