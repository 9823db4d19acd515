/*
 * Shows a list of cart products in a RecyclerView, one row per product with its name and image.
 * onCreateViewHolder inflates the row layout and wraps it in a holder that looks up both views
 * once. onBindViewHolder then takes the item at that position from items, and the holder fills in
 * the name and loads the image.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R

class SplitCartAdapter(val context: Context, var items: ArrayList<ProductsCartModel>) : RecyclerView.Adapter<SplitCartAdapter.SplitCartViewHolder>(), AlSuperConstants {

    /**
     * Holds only the holder created most recently, since each inflation replaces it.
     */
    private var viewHolder: SplitCartViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitCartViewHolder {
        val layout = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.template_split_shopping_cart_list, parent, false)

        viewHolder = SplitCartViewHolder(layout)

        return viewHolder!!
    }

    override fun onBindViewHolder(holder: SplitCartViewHolder, position: Int) {
        holder.initHolder(getItem(position))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until items.size.
     */
    fun getItem(position: Int): ProductsCartModel {
        return items[position]
    }

    class SplitCartViewHolder(view: View) : RecyclerView.ViewHolder(view), AlSuperConstants {

        private var name: TextView? = null
        private var icon: ImageView? = null

        init {
            this.name = view.findViewById(R.id.name_tv)
            this.icon = view.findViewById(R.id.icon_iv)
        }

        fun initHolder(item: ProductsCartModel?) {
            name?.text = item?.name

            val image = item?.imageCard
            // Clearing the drawable when there is no image stops a recycled row from still showing
            // the previous product's picture.
            if (image != null) {
                icon?.setImageFromUrl(image)
            } else {
                icon?.setImageDrawable(null)
            }
        }

    }
}
