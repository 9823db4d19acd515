/*
 * Shows offer products as cards in a RecyclerView and picks one of three row layouts from the
 * section type. Binding runs through the holder's initHolder: it fills in prices, discount, image
 * and stock, then marks products found in the cart list and switches between the add button and
 * the quantity counter. Click callbacks are stored through the setters and called from listeners
 * attached in onBindViewHolder. updateElement replaces one product in copiaItems, rebuilds
 * itemList from it and redraws every row.
 */
package com.allafen.alsuper.Modules.Offers.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Extension.stockIn
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Offers.View.TypeOffer
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * section chooses the row layout, and for BROCHURE it also enables image clicks. carProdductList
 * may be null and is checked again on every bind.
 */
class SectionsOffersMainAdapter(val section: TypeOffer?, val context: Context, var itemList: ArrayList<ProductModel>, val carProdductList: ProductsCartObject?): RecyclerView.Adapter<SectionsOffersMainAdapter.CategoryItemViewHolder?>(){

    /**
     * Called with the row position, the checkbox state at click time and the product.
     */
    private var onClickLikeOffersMain: ((Int, Boolean, ProductModel) -> Unit)? = null
    private var onClickAddProduct: ((product: ProductModel, position: Int) -> Unit)? = null
    private var onClickDetailProduct: ((product: ProductModel, position: Int) -> Unit)? = null
    /**
     * Internal rather than private like the other callbacks, so it can be reached outside the
     * class within the module.
     */
    internal var onCounterValueChange: ((ProductModel, Int) -> Unit)? = null
    private var onClickBrochure: ((product: ProductModel, position: Int) -> Unit)? = null
    /**
     * Holds only the holder bound most recently, because each bind overwrites it.
     */
    private var categoryItemViewHolder: CategoryItemViewHolder? = null
    /**
     * Holds only the holder created most recently, because each onCreateViewHolder overwrites it.
     */
    private var viewHolder: CategoryItemViewHolder? = null
    private var copiaItems: ArrayList<ProductModel> = arrayListOf()

    init {
        // Both fields now point at the same list object, so until updateElement runs, a write
        // through copiaItems also changes itemList and the caller's list.
        copiaItems = this.itemList
    }

    fun setOnClickDetailProduct(onClickDetailProduct: (product: ProductModel, position: Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProduct(onClickAddProduct: (product: ProductModel, position: Int) -> Unit) {
        this.onClickAddProduct = onClickAddProduct
    }

    fun setOnCounterValueChange(onCounterValueChange: (ProductModel, Int) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickBrochure(onClickBrochure: (product: ProductModel, position: Int) -> Unit) {
        this.onClickBrochure = onClickBrochure
    }

    fun setOnClicklikeOffersMain(onClickLikeOffersMain: (Int, Boolean, ProductModel) -> Unit) {
        this.onClickLikeOffersMain = onClickLikeOffersMain
    }

    class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        AlSuperConstants {

        //VIEW
        var productButton: MaterialButton? = view.findViewById(R.id.product_btn)
        var productImageView: ImageView? = view.findViewById(R.id.product_iv)
        var productName: TextView? = view.findViewById(R.id.product_name_tv)
        var productPrice: TextView? = view.findViewById(R.id.product_price_tv)
        var productPriceDiscount: TextView? = view.findViewById(R.id.product_price_disccount_tv)
        var percentageDiscount: TextView? = view.findViewById(R.id.percentage_tv)
        var percentage_container_card: MaterialCardView? = view.findViewById(R.id.percentage_container_card)
        var productContainerCard: MaterialCardView? = view.findViewById(R.id.product_container_card)
        var secondFormat: TextView? = view.findViewById(R.id.second_format_tv)
        var homeCounterView: CounterView? = view.findViewById(R.id.home_counter_view)
        var layoutPriceNormalDiscount: LinearLayout? = view.findViewById(R.id.show_product_pricedis)
        var containerLikell: LinearLayout? = view.findViewById(R.id.container_like_ll)
        /**
         * Found as an AppCompatCheckBox but stored under the plain CheckBox type.
         */
        var likeCheckBox: CheckBox? = view.findViewById<AppCompatCheckBox>(R.id.like_checkbox)
        private val smartOfferTv: TextView? = view.findViewById(R.id.smartOfferTv)
        private val smartOfferCard: MaterialCardView? = view.findViewById(R.id.smartOfferCard)

        var layoutGrammageBtn: LinearLayout? = null

        init {
            // Strikes through the regular price once, when the holder is created. Rebinding never
            // changes this, only the visibility.
            productPrice?.showStrikeThrougth(true)
        }

        private fun prepareView(item: ProductModel, context: Context) {
            productName?.text = item.name
            // The flag only decides whether the percentage badge shows. The third argument is true
            // only for offerType 0.
            val discount =
                Validator.isDiscount(item.price, item.regularPrice, item.offerType == 0)

            productPrice?.text = Methods.getCurrencyFormat(item.regularPrice)
            smartOfferCard?.visibility = if (item.offerType == 1) View.VISIBLE else View.GONE
            // For offerType 1 the smartOffert string is parsed as a float. A null smartOffert
            // leaves the text null, and a non-numeric one makes toFloat throw.
            if (item.offerType == 1) {
                productPriceDiscount?.text = item.smartOffert?.let { Methods.getCurrencyFormat(it.toFloat()) }
            } else {
                productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)
            }
            // The label is built even when the smart offer card is hidden, with "0" and 0 filled
            // in for missing values.
            smartOfferTv?.text = Methods.getCurrencySmartOfferFormat(item.format, item.smartOffert ?: "0", item.restriction ?: 0)
            percentageDiscount?.visibility = if (discount) View.VISIBLE else View.GONE
            percentage_container_card?.visibility = if (discount) View.VISIBLE else View.GONE
            secondFormat?.visibility = if (item.format.uppercase(Locale.getDefault()) == KG) View.VISIBLE else View.GONE
            // %% is a literal percent sign, so a percentage of 25 shows as "-25%".
            percentageDiscount?.text = String.format(
                "-%d%%",
                Methods.getPercentage(
                    item.price, item.regularPrice
                )
            )

            // Example: price 80 and regularPrice 100 give a red offer price above the
            // struck-through 100. Equal prices hide the regular price and use gray text.
            if (item.price < item.regularPrice) {
                productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal))
                productPrice?.visibility = View.VISIBLE
            } else {
                productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray))
                productPrice?.visibility = View.GONE
            }
            //BIND IMAGE
            if (!item.imageUrl.isNullOrEmpty()) {
                productImageView?.setImageFromUrl(item.getImageCardOfer())
            } else {
                productImageView?.setImageDrawable(null)
            }

            // Grammage products get an equivalence of 0.5 and the gram unit label, and all others
            // get 1.0 with the piece label.
            if (item.grammage || item.applyGrammage) {
                homeCounterView?.setEquivalenceValue(0.5f)
                homeCounterView?.setUnitValue(context.getString(R.string.udm_gr))
            } else {
                homeCounterView?.setUnitValue(context.getString(R.string.udm_pz))
                homeCounterView?.setEquivalenceValue(1.0f)
            }
            // Only a stock of exactly 0 disables the button. Any other value, including a negative
            // one, leaves it enabled.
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

        private fun showCounterView() {
            layoutGrammageBtn?.isVisible(false)
            homeCounterView?.visibility = View.VISIBLE
            productButton?.visibility = View.GONE
        }

        private fun hideCounterView() {
            homeCounterView?.visibility = View.GONE
            productButton?.visibility = View.VISIBLE
        }

        /**
         * Must run after the cart matching in initHolder, since it reads isCart and quantity. It
         * also replaces the button text set in prepareView.
         */
        fun isProductCart(item: ProductModel, context: Context) {
            // Changes the model so that the counter never starts at 0.
            if (item.quantity == 0.0f) {
                item.quantity = 1.0f
            }
            // The unit counts only when a variant is present. Example: variant "X" with a null
            // unit gives EMPTY, and that falls to the else branch below.
            val unit = if (!item.variant.isNullOrEmpty() && item.variant?.isNotEmpty() == true) {
                item.unit ?: EMPTY
            } else {
                ""
            }
            homeCounterView?.setCounterValue(item.quantity)
            if (item.isCart) {
                productButton?.text = context.getString(R.string.update)

                // A cart item shows the counter unless its unit is GRANEL or CUARTO_PULGADA, or it
                // is PZA with variant MADUREZ or "NA". In those cases it keeps the button, which
                // now reads "update".
                when (unit.lowercase(Locale.getDefault())) {
                    GRANEL -> {
                        hideCounterView()
                    }

                    PZA -> {
                        if (item.variant?.uppercase(Locale.getDefault()) == MADUREZ || item.variant?.uppercase(Locale.getDefault()) == "NA") {
                            hideCounterView()
                        } else {
                            showCounterView()
                        }
                    }

                    CUARTO_PULGADA -> {
                        hideCounterView()
                    }

                    else -> {
                        showCounterView()
                    }
                }

            } else {
                hideCounterView()
            }

            // The checkbox cannot be clicked itself, so only the container's listener reacts. The
            // box just mirrors isFavorite.
            likeCheckBox?.isClickable = false
            likeCheckBox?.isChecked = item.isFavorite
        }

        fun initHolder(
            context: Context,
            section: TypeOffer?,
            item: ProductModel,
            carProdductList: ProductsCartObject?
        ) {
            // prepareView goes first so that the stock text on the button can then be overridden
            // for cart items.
            prepareView(item, context)
            // Matches by itemId against id, and the last match sets the quantity. isCart is only
            // set to true here, never cleared, so a product that has left the cart keeps whatever
            // value the model already had.
            carProdductList?.items?.forEach { cartObject ->
                if (cartObject.itemId == item.id) {
                    item.isCart = true
                    item.quantity = cartObject.quantity
                }
            }
            isProductCart(item, context)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        // A null section, like any type other than BROCHURE or CINTILLO, uses the home item
        // layout.
        val itemView = when (section) {
            TypeOffer.BROCHURE -> LayoutInflater.from(context)
                .inflate(R.layout.template_promociones, parent, false)

            TypeOffer.CINTILLO -> LayoutInflater.from(context)
                .inflate(R.layout.template_cintillo, parent, false)

            else -> LayoutInflater.from(context)
                .inflate(R.layout.template_home_item, parent, false)
        }
        viewHolder = CategoryItemViewHolder(itemView)
        return viewHolder as CategoryItemViewHolder
    }

    /**
     * Each listener captures the product and the position at bind time, so a click reports the
     * position the row had when it was last bound.
     */
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        categoryItemViewHolder = holder
        (getItem(position) as ProductModel).let { items ->
            categoryItemViewHolder?.initHolder(context, section, items, carProdductList)
            categoryItemViewHolder?.productContainerCard?.setOnClickListener {
                onClickDetailProduct?.invoke(items, position)
            }
            categoryItemViewHolder?.productButton?.setOnClickListener {
                onClickAddProduct?.invoke(items, position)
            }
            holder.containerLikell?.setOnClickListener {
                // Reads the checkbox as it is at click time. Since the box is not clickable, this
                // is the stored favorite state.
                val isSelected = holder.likeCheckBox?.isChecked
                if (isSelected != null) {
                    onClickLikeOffersMain?.invoke(position, isSelected, items)
                }

            }
            // A new counter listener is added on every bind, tied to this row's product, this
            // adapter, the position and the holder.
            holder.homeCounterView?.addCounterValueChangeListener(SectionsOffersMainAdapterCounterListener(items, this, position, holder))

            // Only brochure rows make the image clickable.
            if (section == TypeOffer.BROCHURE)
                holder.productImageView?.setOnClickListener {
                    onClickBrochure?.invoke(items, position)
                }
        }
    }

    override fun getItemCount(): Int {
        return if (itemList == null) 0 else itemList?.size!!
    }

    /**
     * An out-of-range position makes ArrayList.get throw instead of returning null.
     */
    fun getItem(position: Int): ProductModel? {
        return if (itemList == null) null else itemList?.get(position)
    }
    /**
     * The index must be within copiaItems. On the first call copiaItems is still the original
     * list, so that list changes too. After that, itemList is a separate copy, and each later
     * update writes to copiaItems and copies it again. notifyDataSetChanged rebinds every row, not
     * just the changed one.
     */
    fun updateElement(index: Int, product: ProductModel) {
        copiaItems[index] = product
        itemList = ArrayList(copiaItems)
        notifyDataSetChanged()
    }

}
