/*
 * Binds one product model into a search-result card: it looks up the card's views once, fills in
 * prices, offer badges, image, counter unit and stock button, and then decides whether a quantity
 * counter or a button is shown. Callers go through initHolder, which runs prepareView, then copies
 * cart state onto the model by matching cart item ids, then runs isProductCart. The ProductModel
 * itself is changed, since isCart and quantity are written back to it, so later binds of the same
 * model see that cart state.
 */
package com.allafen.alsuper.Modules.Search.Adapter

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

class AdvancedFiltersViewHolder(view: View) : RecyclerView.ViewHolder(view), AlSuperConstants {

    /**
     * Each view is looked up once in init and may be null if the layout lacks the id, so every use
     * goes through a safe call and a missing view is skipped.
     */
    var productImageView: ImageView? = null
    var productPrice: TextView? = null
    var productPriceDiscount: TextView? = null
    var secondFormat: TextView? = null
    var percentageDiscount: TextView? = null
    var percentage_container_card: MaterialCardView? = null
    var productName: TextView? = null
    var productFormat: TextView? = null
    var productButton: MaterialButton? = null
    var productContainerCard: MaterialCardView? = null
    var homeCounterView: CounterView? = null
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
        productButton = view.findViewById(R.id.product_btn)
        productContainerCard = view.findViewById(R.id.product_container_card)
        homeCounterView = view.findViewById(R.id.home_counter_view)
        likeCheckBox = view.findViewById(R.id.like_checkbox)
        containerLikell = view.findViewById(R.id.container_like_ll)
        smartOfferTv = view.findViewById(R.id.smartOfferTv)
        smartOfferCard = view.findViewById(R.id.smartOfferCard)
        layoutPriceNormalDiscount = view.findViewById(R.id.show_product_pricedis)
        // The regular price is always drawn struck through, and prepareView only controls whether
        // it is visible.
        productPrice?.showStrikeThrougth(true)

    }

    /**
     * The order matters: isProductCart reads the isCart and quantity values that the cart loop
     * writes. If the cart or its items are null, the loop is skipped and isCart keeps whatever
     * value the model already had. If several cart entries match the id, the last one's quantity
     * wins.
     */
    fun initHolder(context: Context, item: ProductModel, carProdductList: ProductsCartObject?) {
        prepareView(context, item)
        carProdductList?.items?.let { carItems ->
            carItems.forEach { carItem ->
                if (carItem.itemId == item.id) {
                    item.isCart = true
                    item.quantity = carItem.quantity
                }
            }
        }
        isProductCart(item, context)
    }

    private fun prepareView(context: Context, item: ProductModel) {
        productName?.text = item.description
        productFormat?.text = item.format

        // The third argument is true only when offerType is exactly 0, and a null offerType counts
        // as false.
        val isDiscount = Validator.isDiscount(item.price, item.regularPrice, item.offerType != null && item.offerType == 0)


        productPrice?.text = Methods.getCurrencyFormat(item.regularPrice)
        productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)

        // An offerType of 1 marks a smart offer. Its badge is shown only in that case, and the
        // discount text then comes from smartOffert rather than price.
        smartOfferCard?.visibility = if ( item.offerType != null && item.offerType == 1 ) View.VISIBLE else View.GONE
        //verifica si el tipo de oferta es de tipo 1 muestra el precio de oferta
        if (item.offerType != null && item.offerType == 1) {
            // smartOffert is a string. A null value leaves the text null, and a non-numeric value
            // makes toFloat throw NumberFormatException.
            productPriceDiscount?.text =
                    item.smartOffert?.let { Methods.getCurrencyFormat(it.toFloat()) }
        } else {
            productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)
        }

        // Missing offer data falls back to "0" and a restriction of 0, so the label is always set.
        smartOfferTv?.text = Methods.getCurrencySmartOfferFormat(item.format, item.smartOffert ?: "0", item.restriction ?: 0)

        percentageDiscount?.visibility = if (isDiscount) View.VISIBLE else View.GONE
        percentage_container_card?.visibility = if (isDiscount) View.VISIBLE else View.GONE
        // The comparison ignores case, so a format of "kg" also shows the second-format label.
        secondFormat?.visibility = if (item.format.uppercase() == KG) View.VISIBLE else View.GONE
        // %% gives a literal percent sign, so a percentage of 25 renders as "-25%". The text is
        // set even when the badge is hidden.
        percentageDiscount?.text = String.format(
            "-%d%%",
            Methods.getPercentage(item.price, item.regularPrice)
        )

        // This check is separate from isDiscount and uses a strict less-than. For example, price
        // 18.5 with a regular price of 20 gives a red price and a visible struck-through price,
        // while equal prices give gray text and hide the regular price.
        if(item.price < item.regularPrice){
            productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal))
            productPrice?.visibility =View.VISIBLE
        }else{
            productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray))
            productPrice?.visibility =View.GONE
        }

        // The emptiness check is on imageUrl, but the loaded URL comes from getImageCard().
        // Clearing the drawable stops a recycled view from showing the previous product's image.
        if (!item.imageUrl.isNullOrEmpty()) productImageView?.setImageFromUrl(
            item.getImageCard()
        ) else productImageView?.setImageDrawable(null)

        // Grammage products get a 0.5 equivalence step and the gram unit label, and all others get
        // 1 and the piece label.
        if (item.grammage || item.applyGrammage) {
            homeCounterView?.equivalenceValue = 0.5f
            homeCounterView?.unitValue = context.getString(R.string.udm_gr)
        } else {
            homeCounterView?.unitValue = context.getString(R.string.udm_pz)
            homeCounterView?.equivalenceValue = 1f
        }

        // Only a stock of exactly 0 disables the button, so a negative stock still falls into the
        // enabled branch.
        if (item.stock == 0) {
            productButton?.text = context.resources.getString(R.string.exhausted)
            productButton?.isEnabled = false
            productButton?.stockOut()
        } else {
            productButton?.text = context.resources.getString(R.string.add_btn)
            productButton?.isEnabled = true
            productButton?.stockIn()
        }
    }

    /**
     * A quantity of 0 is replaced by 1 and written back to the model, so the counter never starts
     * at 0. For example, an item not in the cart with quantity 0 ends up with quantity 1.
     */
    fun isProductCart(item: ProductModel, context: Context) {
        // El valor de inicialización no debe de ser 0
        val quantity = if (item.quantity == 0f) 1f else item.quantity
        item.quantity = quantity
        homeCounterView?.setCounterValue(item.quantity)

        var unit:String = ""
        if(item.isCart){
            // The unit is read only when the variant is non-empty, and otherwise it is "". A null
            // unit falls back to EMPTY.
            unit = if (!item.variant.isNullOrEmpty()) (if (item.unit != null) item.unit else EMPTY)!! else ""
            productButton?.text = context.getString(R.string.update)
            // For a cart item, the counter replaces the button only in two cases: the unit is PZA
            // and the variant is neither MADUREZ nor "NA", or the unit matches none of GRANEL, PZA
            // and CUARTO_PULGADA, which includes the empty unit. Every other cart case shows the
            // update button.
            when {
                unit.lowercase() != GRANEL -> {
                    when {
                        unit.lowercase() == PZA -> {
                            when {
                                item.variant?.uppercase() != MADUREZ -> {
                                    when {
                                        item.variant?.uppercase() != "NA" -> {
                                            homeCounterView?.visibility = View.VISIBLE
                                            productButton?.visibility = View.GONE
                                            productFormat?.visibility = View.VISIBLE
                                        }
                                        else -> {
                                            homeCounterView?.visibility = View.GONE
                                            productButton?.visibility = View.VISIBLE
                                            productFormat?.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                else -> {
                                    homeCounterView?.visibility = View.GONE
                                    productButton?.visibility = View.VISIBLE
                                    productFormat?.visibility = View.VISIBLE
                                }
                            }
                        }
                        // Both branches set the same visibility, so a CUARTO_PULGADA unit always
                        // shows the button whatever the variant is.
                        unit.lowercase() == CUARTO_PULGADA -> {
                            when {
                                item.variant?.uppercase() != CORTE_1 && item.variant?.uppercase() != CORTE_2 -> {
                                    homeCounterView?.visibility = View.GONE
                                    productButton?.visibility = View.VISIBLE
                                    productFormat?.visibility = View.VISIBLE
                                }
                                else -> {
                                    homeCounterView?.visibility = View.GONE
                                    productButton?.visibility = View.VISIBLE
                                    productFormat?.visibility = View.VISIBLE
                                }
                            }
                        }
                        else -> {
                            homeCounterView?.visibility = View.VISIBLE
                            productButton?.visibility = View.GONE
                            productFormat?.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    homeCounterView?.visibility = View.GONE
                    productButton?.visibility = View.VISIBLE
                    productFormat?.visibility = View.VISIBLE
                }
            }
        } else {
            // Items not in the cart always show the button, whose add or exhausted text was set
            // earlier by prepareView.
            homeCounterView?.visibility = View.GONE
            productButton?.visibility = View.VISIBLE
            productFormat?.visibility = View.VISIBLE
        }
        // The checkbox only displays the favorite state, and taps on it are not handled here.
        likeCheckBox?.setClickable(false)
        likeCheckBox?.setChecked(item.isFavorite)
    }


    /**
     * This sets counter mode, with the counter in place of the button, matching the counter
     * branches of isProductCart.
     */
    private fun showCounterView() {
        homeCounterView?.visibility = View.VISIBLE
        productButton?.visibility = View.GONE
        productFormat?.visibility = View.VISIBLE
    }

    /**
     * This sets button mode, the reverse of showCounterView, and leaves the format label visible.
     */
    private fun hideCounterView() {
        homeCounterView?.visibility = View.GONE
        productButton?.visibility = View.VISIBLE
        productFormat?.visibility = View.VISIBLE
    }
}
