/*
 * Shows the products of a tracked order, with one image and one formatted quantity per row. Rows
 * are read by position from listProducts, and the count equals its size. Each holder loads the
 * image from the product's card image and formats the quantity with
 * Methods.getFormatProductTypeOrder.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.R

class ProductTrackingAdapter(val context: Context, var listProducts :ArrayList<ProductByidModel>) : RecyclerView.Adapter<ProductTrackingAdapter.ProductTrackingViewHolder>() {

    /**
     * Holds only the most recently created holder and is overwritten on each creation.
     */
    private var productTrackingViewHolder: ProductTrackingViewHolder? = null

    class ProductTrackingViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private var productImageView : ImageView? = null
        private var quantityProduct : TextView? = null

        init {
            productImageView = view.findViewById(R.id.product_trackin_iv)
            quantityProduct = view.findViewById(R.id.quantity_tv) as TextView?

        }

        /**
         * When imageUrl is null, the drawable is cleared so a recycled row doesn't keep another
         * product's picture. Missing unit, quantity or weight are formatted as an empty unit and
         * 0.0.
         */
        fun initHolder(item: ProductByidModel?,context: Context){
            if (item?.imageUrl != null) {
                productImageView?.setImageFromUrl(item.getImageCard())
            } else {
                productImageView?.setImageDrawable(null)
            }
            quantityProduct?.text = Methods.getFormatProductTypeOrder(item?.unit ?: "", item?.quantity ?: 0.0f, item?.weight?.toFloat() ?: 0.0f, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTrackingViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.template_product_tracking_1, parent, false)
        productTrackingViewHolder = ProductTrackingViewHolder(mView)
        return productTrackingViewHolder as ProductTrackingViewHolder
    }

    override fun onBindViewHolder(orderNextViewHolder: ProductTrackingViewHolder, position: Int) {
        orderNextViewHolder.initHolder(getItem(position), context)
    }

    override fun getItemCount(): Int {
        return listProducts.size
    }

    fun getItem(position: Int): ProductByidModel {
        return listProducts[position]
    }

    /**
     * Returns the same value as getItemCount.
     */
    fun getTotalProduct(): Int{
        return listProducts.size
    }

}
