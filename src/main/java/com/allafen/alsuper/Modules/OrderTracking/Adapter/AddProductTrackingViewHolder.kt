/*
 * Binds one ProductModel into a product card inside a RecyclerView list. The constructor looks up
 * every child view once and keeps them in nullable fields. For each bind, initHolder hands the
 * item to prepareView, which fills in the name, format, price, discount badge, image and favourite
 * mark.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

/**
 * Each field is filled from the layout in init and is null when that id is missing from the
 * inflated view, hence the safe calls throughout.
 */
class AddProductTrackingViewHolder(view: View) : RecyclerView.ViewHolder(view), AlSuperConstants {

    var productImageView: ImageView? = null
    var addProductIb: ImageButton? = null

    var productPrice: TextView? = null

    var secondFormat: TextView? = null
    var percentageDiscount: TextView? = null
    var percentage_container_card: MaterialCardView? = null
    var productName: TextView? = null

    var productContainerCard: MaterialCardView? = null
    var likeCheckBox: CheckBox? = null
    var containerLikell: LinearLayout? = null

    init {
        productImageView = view.findViewById(R.id.product_iv)
        addProductIb = view.findViewById(R.id.addProductIb)

        productPrice = view.findViewById(R.id.product_price_tv)

        secondFormat = view.findViewById(R.id.second_format_tv)
        percentageDiscount = view.findViewById(R.id.percentage_tv)
        percentage_container_card = view.findViewById(R.id.percentage_container_card)
        productName = view.findViewById(R.id.product_name_tv)

        productContainerCard = view.findViewById(R.id.product_container_card)
        likeCheckBox = view.findViewById<AppCompatCheckBox>(R.id.like_checkbox)
        containerLikell = view.findViewById(R.id.container_like_ll)

        // The strike-through is applied once at construction, so every price bound later shows
        // struck through whether or not an offer is active.
        productPrice?.showStrikeThrougth(true)

    }

    /**
     * Called on each bind; views are filled only from item, through prepareView.
     */
    fun initHolder(context: Context,
                   item: ProductModel,
                   carProdductList: ProductsCartObject?) {
        prepareView(context, item)
    }

    private fun prepareView(context: Context, item: ProductModel) {

        productName?.text = item.description

        secondFormat?.text = item.format

        productPrice?.text = Methods.getCurrencyFormat(item.price)

        // The last argument is true only when offerType equals 0; the result shows or hides the
        // percentage text and its card together.
        val isOfferActive = Validator.isDiscount(item.price, item.regularPrice, item.offerType == 0)

        percentageDiscount?.visibility = if (isOfferActive) View.VISIBLE else View.GONE
        percentage_container_card?.visibility = if (isOfferActive) View.VISIBLE else View.GONE
        // The text is set even while the badge is hidden; a percentage of 15 formats as "-15%",
        // since %% emits a literal percent sign.
        percentageDiscount?.text = String.format("-%d%%", Methods.getPercentage(item.price, item.regularPrice))

        // The null-or-empty check is on imageUrl, but the loaded address comes from
        // getImageCard(); clearing the drawable keeps a recycled holder from showing the previous
        // product's picture.
        if (!item.imageUrl.isNullOrEmpty()) productImageView?.setImageFromUrl(item.getImageCard())
        else productImageView?.setImageDrawable(null)

        // The checkbox only displays isFavorite; taps do not toggle it.
        likeCheckBox?.isClickable = false
        likeCheckBox?.isChecked = item.isFavorite
    }
}
