/*
 * Shows a list of mini banners in a RecyclerView. Each row inflates template_mini_banner, loads
 * the item's route URL into product_iv, and hides departure_item_card when route is null or empty.
 * Tapping the image sends carouselId and carouselTitle to the callback registered with
 * setOnclickMiniBanner, but only when carouselId is present. A null items list gives zero rows.
 */
package com.allafen.alsuper.Modules.Providers.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Provider.MiniBannerObj
import com.allafen.alsuper.R
import kotlinx.android.synthetic.main.template_mini_banner.view.*

class MiniBannerAdaper(val context: Context, var items: ArrayList<MiniBannerObj>?)
    : RecyclerView.Adapter<MiniBannerAdaper.MiniBannerViewHolder>() {

    //INSTANCIAS
    private var miniBannerViewHolder: MiniBannerViewHolder? = null
    private var onClickMiniBanner: ((String, String) -> Unit)? = null
    // Snapshot taken once at construction, so reassigning items later does not change it.
    private var copiaItems = items?.let { ArrayList(it) } //Copia de los elementos

    fun setOnclickMiniBanner(onClickMiniBanner: (id : String,
                                                 title : String) -> Unit){
        // Must be set before taps matter, since a null callback makes clicks do nothing.
        this.onClickMiniBanner = onClickMiniBanner
    }

    //FUNCIONES ITERNAS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.template_mini_banner, parent, false)
        // Only keeps the most recently created holder.
        miniBannerViewHolder = MiniBannerViewHolder(view)
        return miniBannerViewHolder as MiniBannerViewHolder
    }

    override fun onBindViewHolder(holderAddress: MiniBannerViewHolder, position: Int) {
        val selectedMiniBanner = getItem(position)
        // Positions come from getItemCount, so getItem is non-null here whenever items is set.
        holderAddress.initHolder(selectedMiniBanner!!, context)

        holderAddress.itemView.departure_item_card.visibility = if (selectedMiniBanner.route.isNullOrEmpty()) View.GONE else View.VISIBLE
        holderAddress.itemView.product_iv.setOnClickListener {
            selectedMiniBanner.carouselId?.apply {
                // A missing title is sent as an empty string.
                onClickMiniBanner?.invoke(this, selectedMiniBanner.carouselTitle?:"")
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int) : MiniBannerObj?{
        // A position outside the list throws IndexOutOfBoundsException.
        return items?.get(position)
    }

    //CLASES INTERNAS
    class MiniBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var icon : ImageView? = null

        init {
            icon = view.findViewById(R.id.product_iv)
        }

        fun initHolder(item: MiniBannerObj, context: Context){

            // The image is loaded only when route is non-null.
            item.route?.apply {
                icon?.setImageFromUrl(this)
            }
        }
    }

}
