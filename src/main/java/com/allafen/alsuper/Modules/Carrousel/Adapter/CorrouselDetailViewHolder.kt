/*
 * Binds one ProductModel to a product card in a RecyclerView list. The constructor looks up every
 * child view once, and initHolder does the per-item work in a fixed order. First, prepareView
 * fills in the name, prices, discount and smart-offer badges, image, unit and stock state. Next,
 * matching entries from the cart object are copied onto the item itself. Last, isProductCart
 * chooses between the quantity counter and the add button. It must run after prepareView because
 * it replaces the button text that prepareView sets.
 */
package com.allafen.alsuper.Modules.Carrousel.Adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.stockIn
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * Implements AlSuperConstants so that KG, GRANEL, PZA, MADUREZ, CUARTO_PULGADA, CORTE_1, CORTE_2
 * and EMPTY can be used without qualification.
 */
class CorrouselDetailViewHolder(view: View) : RecyclerView.ViewHolder(view),
    AlSuperConstants {

    var productImageView: ImageView? = null
    var productPrice: TextView? = null
    var productPriceDiscount: TextView? = null
    var secondFormat: TextView? = null
    var percentageDiscount: TextView? = null
    var percentage_container_card: MaterialCardView? = null
    var productName: TextView? = null
    var productContainerCard: MaterialCardView? = null
    var homeCounterView: CounterView? = null
    var productAddBtn: MaterialButton? = null
    var likeCheckBox: CheckBox? = null
    var containerLikell: LinearLayout? = null
    private var smartOfferTv: TextView? = null
    private var smartOfferCard: MaterialCardView? = null
    var layoutPriceNormalDiscount: LinearLayout? = null


    init {
        productImageView = view.findViewById(R.id.product_iv)
        productPrice = view.findViewById(R.id.product_price_tv)
        productPriceDiscount = view.findViewById(R.id.product_price_disccount_tv)
        secondFormat = view.findViewById(R.id.second_format_tv)
        percentageDiscount = view.findViewById(R.id.percentage_tv)
        percentage_container_card = view.findViewById(R.id.percentage_container_card)
        productName = view.findViewById(R.id.product_name_tv)
        productContainerCard = view.findViewById(R.id.product_container_card)
        homeCounterView = view.findViewById(R.id.home_counter_view)
        productAddBtn = view.findViewById(R.id.product_btn)
        likeCheckBox = view.findViewById(R.id.like_checkbox)
        containerLikell = view.findViewById(R.id.container_like_ll)
        smartOfferTv = view.findViewById(R.id.smartOfferTv)
        smartOfferCard = view.findViewById(R.id.smartOfferCard)
        layoutPriceNormalDiscount =view.findViewById(R.id.show_product_pricedis)

        // The strike-through is applied only once here, because productPrice always shows the
        // regular price; prepareView only toggles its visibility per item.
        productPrice?.showStrikeThrougth(true)
    }

    /**
     * Mutates the passed item: a cart entry with the same itemId sets isCart and copies its
     * quantity, and if several entries match, the last one wins. Nothing here clears isCart, so a
     * value already true on the item stays true.
     */
    fun initHolder(context: Context, item: ProductModel, carProdductList: ProductsCartObject?) {
        prepareView(context, item)


        carProdductList?.items?.forEach {
            if (it.itemId == item.id) {
                item.isCart = true
                item.quantity = it.quantity

            }
        }


        // Must follow prepareView, since an item in the cart gets the update label in place of the
        // add or exhausted text.
        isProductCart(item,context)
    }

    private fun prepareView(context: Context, item: ProductModel) {
        productName?.text = item.name
        // The third argument is true only when offerType is exactly 0. The result controls whether
        // the percentage badge and its card are shown.
        val discount = Validator.isDiscount(
            item.price,
            item.regularPrice,
            (item.offerType != null && item.offerType == 0)
        )
        productPrice?.text = Methods.getCurrencyFormat(item.regularPrice)

        // offerType 1 marks a smart offer: its card is shown, and the discounted price comes from
        // smartOffert rather than price.
        smartOfferCard?.visibility = if(item.offerType == 1) View.VISIBLE else View.GONE

        if(item.offerType != null && item.offerType == 1) {
            productPriceDiscount?.text = item.smartOffert?.toFloat()?.let { Methods.getCurrencyFormat(it) }
        }else {
            productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)
        }

        // A null smartOffert falls back to "0" and a null restriction falls back to 0, so the
        // formatter always gets values.
        smartOfferTv?.text = Methods.getCurrencySmartOfferFormat(item.format,item.smartOffert ?: "0",item.restriction ?: 0)

        percentageDiscount?.visibility = if (discount) View.VISIBLE else View.GONE
        percentage_container_card?.visibility = if (discount) View.VISIBLE else View.GONE

        // The format is uppercased with the device locale before it is compared with KG.
        secondFormat?.visibility = if (item.format.uppercase(Locale.getDefault()) == KG) View.VISIBLE else View.GONE

        // The doubled percent sign prints a literal percent, so a percentage of 15 renders as
        // "-15%".
        percentageDiscount?.text =
            String.format(
                "-%d%%",
                Methods.getPercentage(item.price, item.regularPrice)
            )

        // Example: with price 80 and regularPrice 100, the discounted text turns red and the
        // struck-through 100 stays visible. With equal prices, the regular price is hidden and the
        // text is dark gray.
        if (item.price < item.regularPrice) {
            productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal))
            productPrice?.visibility = View.VISIBLE

        } else {
            productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray))
            productPrice?.visibility = View.GONE
        }

        if (!item.imageUrl.isNullOrEmpty()) {
            productImageView?.setImageFromUrl(item.getImageCard())
        } else {
            productImageView?.setImageDrawable(null)
        }

        // Items sold by weight get an equivalence of 0.5 with the grams unit string. All others
        // get 1 with the pieces unit string.
        if(item.grammage || item.applyGrammage){
            homeCounterView?.setEquivalenceValue(0.5f)
            homeCounterView?.setUnitValue(context.getString(R.string.udm_gr))
        }else {
            homeCounterView?.setUnitValue(context.getString(R.string.udm_pz))
            homeCounterView?.setEquivalenceValue(1F)
        }

        // Only a stock of exactly 0 disables the button and shows the exhausted label.
        if (item.stock == 0) {
            productAddBtn?.text = context.resources.getString(R.string.exhausted)
            productAddBtn?.isEnabled = false
            productAddBtn?.stockOut()
        } else {
            productAddBtn?.text = context.resources.getString(R.string.add_btn)
            productAddBtn?.isEnabled = true
            productAddBtn?.stockIn()
        }
    }

    fun isProductCart(item: ProductModel,  context: Context) {
        // A zero quantity is raised to 1 on the item itself, so the counter never starts at zero.
        if(item.quantity == 0f) {
            item.quantity = 1f
        }

        homeCounterView?.setCounterValue(item.quantity)
        if (item.isCart) {
            // nav stays empty when variant is null or empty, which falls through to the else
            // branch and shows the counter.
            var nav = ""
            if (!item.variant.isNullOrEmpty()) {

                nav = (item.unit ?: EMPTY)
            }
            productAddBtn?.text = context.getString(R.string.update)
            // The unit is lowercased with the device locale before matching. GRANEL always keeps
            // the update button instead of the counter.
            when (nav.lowercase(Locale.getDefault())) {
                GRANEL -> {
                    hideCounterView()
                }

                // Pieces whose variant is MADUREZ or "NA" keep the update button; any other
                // variant shows the counter.
                PZA -> {
                    if (item.variant?.uppercase(Locale.getDefault()) == MADUREZ) {
                        hideCounterView()
                    } else {
                        if (item.variant?.uppercase(Locale.getDefault()) == "NA") {
                            hideCounterView()
                        } else {
                            showCounterView()
                        }
                    }
                }

                // The counter is hidden here whatever the variant is.
                CUARTO_PULGADA -> {
                    if (item.variant?.uppercase(Locale.getDefault()) == CORTE_1 || item.variant?.uppercase(Locale.getDefault()) == CORTE_2) {
                        hideCounterView()
                    } else {
                        hideCounterView()
                    }
                }

                else -> {
                    showCounterView()
                }
            }

        } else {
            // Items not in the cart always show the add button.
            hideCounterView()
        }
        // The checkbox only displays the favorite state; it cannot be toggled from the card.
        likeCheckBox?.isClickable = false
        likeCheckBox?.isChecked = item.isFavorite
    }

    /**
     * The counter and the add button are kept mutually exclusive: showing one hides the other.
     */
    private fun showCounterView() {
        homeCounterView?.visibility = View.VISIBLE
        productAddBtn?.visibility = View.GONE
    }

    private fun hideCounterView() {
        homeCounterView?.visibility = View.GONE
        productAddBtn?.visibility = View.VISIBLE
    }

}
