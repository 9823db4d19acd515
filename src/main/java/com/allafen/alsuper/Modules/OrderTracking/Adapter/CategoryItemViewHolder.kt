/*
 * Binds one ProductByidModel to a RecyclerView row. The constructor looks up the four views once,
 * and initHolder, called on each bind, fills in the name, formatted total price, image and
 * quantity label.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R

class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view), AlSuperConstants {

    var productImageView: ImageView? = null
    var productPrice: TextView? = null
    var productName: TextView? = null
    var quantityTotal: TextView? = null


    init {

        productImageView = view.findViewById(R.id.product_iv)
        productPrice = view.findViewById(R.id.total_price_tv)
        productName = view.findViewById(R.id.product_name_tv)
        quantityTotal = view.findViewById(R.id.product_udm_tv)

    }
    public fun initHolder(item: ProductByidModel, context: Context) {

        productName?.text = item.name
        productPrice?.text = Methods.getCurrencyFormat(item.totalPrice)

        // The image is cleared when imageUrl is null so a recycled row doesn't keep the previous
        // product's picture. The URL actually loaded comes from getImageCard().
        if (item.imageUrl != null) {
            productImageView?.setImageFromUrl(item.getImageCard())
        } else {
            productImageView?.setImageDrawable(null)
        }

        // A null weight becomes "0", so the formatter receives 0f. A null unit is passed on as
        // EMPTY.
        var weight = item.weight

        if(weight==null)
            weight="0"

        quantityTotal?.text =  Methods.getFormatProductTypeOrder(item.unit?: EMPTY,item.quantity, weight.toFloat(), context)
    }
}
