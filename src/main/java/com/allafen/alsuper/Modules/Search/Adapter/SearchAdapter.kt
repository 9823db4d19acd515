/*
 * Shows product search results as cards, filling each card's name, current price, struck-through
 * regular price and image from a ProductModel. clickCallback is lateinit and read in
 * onCreateViewHolder, so it must be assigned before the list creates its first holder or Kotlin
 * throws UninitializedPropertyAccessException. A tap reports the holder's adapter position, which
 * callers can turn back into a product with getItem. clear empties the backing list and redraws.
 */
package com.allafen.alsuper.Modules.Search.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.ColorExtension
import com.allafen.alsuper.Common.Extension.getColorWrapper
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class SearchAdapter(
    val context: Context,
    private val items: ArrayList<ProductModel>
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    /**
     * Gets the adapter position of the tapped card; each new holder captures the value assigned
     * here at creation time.
     */
    lateinit var clickCallback : (Int) -> Unit
    private var viewHolder: ViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.template_search, parent, false
            ),clickCallback
        ).also { viewHolder = it }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.initHolder(context, item)
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): ProductModel {
        return items.get(position)
    }

   /**
    * Empties the same ArrayList passed to the constructor, so the caller's list is emptied too.
    */
   fun clear(){
        items.clear()
        notifyDataSetChanged()
   }

    class ViewHolder(parent: View,private val clickCallback :(Int)->Unit) : RecyclerView.ViewHolder(parent), View.OnClickListener {

        private var icon      : ImageView?       = null
        private var name      : TextView?        = null
        private var price     : TextView?        = null
        private var regularPrice     : TextView?        = null
        private var smartOfferTv : TextView?        =null
        private var smartOfferCard : MaterialCardView?        =null

        init{
            icon         = itemView.findViewById(R.id.icon_iv)
            name         = itemView.findViewById(R.id.name_tv)
            price        = itemView.findViewById(R.id.price_tv)
            regularPrice = itemView.findViewById(R.id.regular_price_tv)
            smartOfferTv=itemView.findViewById<TextView?>(R.id.smartOfferTv)
            smartOfferCard=itemView.findViewById<MaterialCardView?>(R.id.smartOfferCard)

            // Strike-through is the same for every product, so it is set once per holder instead
            // of on each bind.
            regularPrice?.showStrikeThrougth(true)
            parent.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Uses the holder's current adapter position, not the position it was bound with, so
            // it stays in step after items move.
            clickCallback(adapterPosition)
        }

        fun initHolder(context : Context, item : ProductModel) {
            name?.text               = item.description
            // The regular price and red colour appear only when there is a discount: price 80 with
            // regularPrice 100 shows both, while equal prices hide the regular price and use dark
            // gray.
            regularPrice?.isVisible  = item.price < item.regularPrice
            if(item.price < item.regularPrice) price?.setTextColor(ColorExtension().getColorWrapper(context, R.color.rojo_favorito))
                    else price?.setTextColor(ColorExtension().getColorWrapper(context, R.color.dark_gray))
            // The smart-offer card is hidden on every bind even though its text is still filled
            // below.
            smartOfferCard?.isVisible=false
            // Missing offer values fall back to "0" and 0 before formatting.
            smartOfferTv?.text=Methods.getCurrencySmartOfferFormat(item.format,item.smartOffert ?: "0",item.restriction ?: 0)

            // For offerType 1 the displayed price comes from smartOffert, e.g. "45.5" is shown as
            // getCurrencyFormat(45.5f); a null smartOffert leaves the text null.
            if(item.offerType!=1) {
                price?.text= Methods.getCurrencyFormat(item.price)
            }else {
                price?.text=item.smartOffert?.toFloat()?.let { Methods.getCurrencyFormat(it) }
            }
             // Set even when the regular price is hidden, so the view always holds the current
             // product's value.
             regularPrice?.text=Methods.getCurrencyFormat(item.regularPrice)
            icon?.setImageFromUrl(item.getImageCard())
        }
    }
}
