/*
 * Shows a list of promotion products as cards in a RecyclerView. Each card has a name, image,
 * regular price and discounted or smart-offer price, a discount badge, an add button that depends
 * on stock, and a quantity counter. The adapter inflates one layout per row and fills it from a
 * ProductModel through the view holder's initHolder. Taps on the card, add button and like area,
 * and counter changes, go to optional callbacks that the host sets through the setters; a callback
 * left null makes that action do nothing. A counter change writes the new quantity into the bound
 * model before its callback runs.
 */
package com.allafen.alsuper.Modules.Orders.Adapter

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

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Extension.stockIn
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import java.util.Locale

class SectionsItemsPromotionsAdapter (
    val context: Context,
    var promotionList:ArrayList<ProductModel>
) : RecyclerView.Adapter<SectionsItemsPromotionsAdapter.CategoryItemViewHolder>() {
    /**
     * Starts as the same list object as promotionList, not a copy, so updateElement writes into
     * the list the caller passed in.
     */
    private var copiaItems:ArrayList<ProductModel> = arrayListOf()
    /**
     * Callbacks stay null until the host calls the matching setter; onBindViewHolder calls them
     * with the safe-call operator, so an unset callback is skipped.
     */
    internal var onClickAddProduct: ((product:ProductModel,position:Int)->Unit)? = null
    internal var onClickDetailProduct: ((product:ProductModel,position:Int)->Unit)? = null
    internal var onClickLikeBeforeContinue: ((position:Int,currentSelectState:Boolean,product:ProductModel)->Unit)? = null
    internal var onCounterValueChange: ((position:Int,product:ProductModel)->Unit)?=null
    init {
        copiaItems=promotionList
    }

    fun setOnClickDetailProduct(onClickDetailProduct: (product:ProductModel,position:Int)->Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProduct(onClickAddProduct: (product:ProductModel,position:Int)->Unit) {
        this.onClickAddProduct = onClickAddProduct
    }

    fun setOnCounterValueChange(onCounterValueChange: (position:Int,product:ProductModel)->Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickLikeBeforeContinue(onClickLikeBeforeContinue: (position:Int,currentSelectState:Boolean,product:ProductModel)->Unit) {
        this.onClickLikeBeforeContinue = onClickLikeBeforeContinue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.template_home_item, parent, false)
        return CategoryItemViewHolder(inflatedView)
    }

    /**
     * Each listener captures the item and position from this bind, so it reports the row as it was
     * when bound.
     */
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.initHolder(item,context)

        holder.productContainerCard?.setOnClickListener{
            onClickDetailProduct?.invoke( item,position)
        }
        holder.productButton?.setOnClickListener {
            onClickAddProduct?.invoke( item,position)
        }
        holder.containerLikell?.setOnClickListener {
            // The checkbox cannot be clicked (isProductCart sets this), so the like state sent
            // here is the value shown at bind time, not a toggled one; a missing checkbox reports
            // false.
            onClickLikeBeforeContinue?.invoke(position,holder.likeCheckBox?.isChecked?:false,item)
        }
        holder.homeCounterView?.addCounterValueChangeListener(
            object : CounterView.CounterValueChangeListener {
                override fun onValueChange(value: Float) {
                    // The model is changed in place, so the new quantity stays on the ProductModel
                    // in promotionList.
                    item.quantity = value
                    onCounterValueChange?.invoke(position, item)
                }
            }
        )

     }

    override fun getItemCount() = promotionList.size
    fun getItem(position: Int):ProductModel = promotionList[position]
    /**
     * Replaces index in copiaItems, then makes promotionList a new copy of it and redraws every
     * row. After the first call the two lists are different objects, but copiaItems still gets all
     * later writes.
     */
    fun updateElement(index:Int,product:ProductModel){
        copiaItems[index] = product
        promotionList = ArrayList(copiaItems)
        notifyDataSetChanged()
    }

    /**
     * Implements AlSuperConstants so KG, GRANEL, PZA, CUARTO_PULGADA, MADUREZ and EMPTY can be
     * used without a prefix.
     */
    class CategoryItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view),AlSuperConstants {
        var productImageView: ImageView?= null
        var productPrice: TextView?= null
        var secondFormat: TextView?= null
        var productPriceDiscount: TextView?= null
        var percentageDiscount: TextView?= null
        var percentage_container_card: MaterialCardView?=null
        var productName: TextView?= null
        var productButton: MaterialButton?= null
        var productContainerCard: MaterialCardView?= null
        var layoutGrammageBtn: LinearLayout?= null
        var layoutPriceNormalDiscount: LinearLayout?= null
        var homeCounterView: CounterView?= null
        var likeCheckBox: CheckBox? = null
        var containerLikell: LinearLayout? = null
        private var smartOfferTv: TextView?= null
        private var smartOfferCard: MaterialCardView?= null

        init {
            productImageView = view.findViewById(R.id.product_iv)
            productPrice =  view.findViewById(R.id.product_price_tv)
            secondFormat =  view.findViewById(R.id.second_format_tv)
            productPriceDiscount = view.findViewById(R.id.product_price_disccount_tv)
            percentageDiscount = view.findViewById(R.id.percentage_tv)
            percentage_container_card = view.findViewById(R.id.percentage_container_card)
            productName =  view.findViewById(R.id.product_name_tv)
            productButton = view.findViewById(R.id.product_btn)
            productContainerCard = view.findViewById(R.id.product_container_card)
            homeCounterView=view.findViewById(R.id.home_counter_view)
            likeCheckBox=view.findViewById<AppCompatCheckBox>(R.id.like_checkbox)
            containerLikell = view.findViewById(R.id.container_like_ll)
            smartOfferTv = view.findViewById(R.id.smartOfferTv)
            smartOfferCard = view.findViewById(R.id.smartOfferCard)
            layoutPriceNormalDiscount = view.findViewById(R.id.show_product_pricedis)
            // The strike-through is set once here, so the regular price is always drawn crossed
            // out whenever it is visible.
            productPrice?.showStrikeThrougth(true)

        }
        /**
         * prepareView sets the button text and enabled state. isProductCart runs after it and
         * picks whether the button or the counter is visible.
         */
        fun initHolder(item:ProductModel, context: Context) {
            prepareView(item, context)
            isProductCart(item)
        }


    private fun prepareView(item:ProductModel, context: Context){
        this.productName?.text = item.name
        // The third argument is true only when offerType is 0; a null offerType passes false.
        val isDiscount = Validator.isDiscount(item.price,item.regularPrice, item.offerType?.equals(0)?:false)

        productPrice?.text = Methods.getCurrencyFormat(item.regularPrice)

        this.smartOfferCard?.visibility = if (item.offerType?.equals(1) == true) View.VISIBLE else View.GONE
        if (item.offerType?.equals(1) == true)
            // For a smart offer the discounted field shows smartOffert as currency instead of
            // price; a null smartOffert leaves the text null.
            productPriceDiscount?.text = item.smartOffert?.toFloat()?.let { Methods.getCurrencyFormat(it.toFloat()) }
        else
            productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)
        // Null smartOffert and restriction fall back to "0" and 0.
        this.smartOfferTv?.text = Methods.getCurrencySmartOfferFormat(item.format,item.smartOffert?:"0",item.restriction?:0)
        this.percentageDiscount?.visibility = if (isDiscount) View.VISIBLE else View.GONE
        percentage_container_card?.visibility = if (isDiscount) View.VISIBLE else View.GONE
        // The comparison is done on the uppercase format, so "kg" and "Kg" both show the second
        // format.
        secondFormat?.visibility = if (item.format.uppercase(Locale.getDefault()) == KG) View.VISIBLE else View.GONE

        // Gives text such as "-20%" when getPercentage returns 20. It is set even when the badge
        // is hidden.
        this.percentageDiscount?.text = String.format("-%d%%", Methods.getPercentage(item.price,item.regularPrice))
        // Example: with price 80 and regularPrice 100, the discounted price is red and the
        // crossed-out 100 is shown. With equal prices the regular price is hidden and the price is
        // dark gray.
        if (item.price < item.regularPrice){
            productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal))
            productPrice?.visibility = View.VISIBLE
        }
        else{
            productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray))
            productPrice?.visibility = View.GONE
        }
        if(!item.imageUrl.isNullOrEmpty()){
            productImageView?.setImageFromUrl(item.getImageCard())
        } else {
            productImageView?.setImageDrawable(null)
        }
        // The counter counts pieces with value 1 only when both grammage flags are false; if
        // either is true it uses grams with value 0.5.
        if(!item.grammage && !item.applyGrammage){

            this.homeCounterView?.setUnitValue(context.getString(R.string.udm_pz))
            this.homeCounterView?.setEquivalenceValue(1f)
        }else{
            this.homeCounterView?.setEquivalenceValue(.5f)
            this.homeCounterView?.setUnitValue(context.getString(R.string.udm_gr))
        }
        // Only a stock of exactly 0 disables the button; any other value, negative included,
        // enables it.
        if (item.stock == 0){
            productButton?.text = context.resources.getString(R.string.exhausted)
            productButton?.isEnabled = false
            productButton?.stockOut()
        }else{
            productButton?.text = context.resources.getString(R.string.add_btn)
            productButton?.isEnabled = true
            productButton?.stockIn()
        }


    }
    /**
     * A quantity of 0 is written back to the model as 1, so the counter never starts at zero.
     */
    fun isProductCart(item:ProductModel){
        if(item.quantity==0f)
            item.quantity = 1f
        this.homeCounterView?.setCounterValue(item.quantity)

        if (item.isCart) {
            // The key is the lowercase unit, used only when variant is non-empty; a null unit
            // becomes EMPTY. A null or empty variant gives an empty key.
            when ((item.variant?.takeIf { it.isNotEmpty() }?.let { item.unit ?: EMPTY } ?: "")
                .lowercase(Locale.getDefault())) {
                GRANEL -> hideCounterView()
                PZA ->  {
                    // For pieces the counter is hidden when the variant, in uppercase, is MADUREZ
                    // or "NA".
                    if (item.variant?.uppercase(Locale.getDefault()) != MADUREZ && item.variant?.uppercase(Locale.getDefault()) != "NA")
                        showCounterView()
                    else
                        hideCounterView()
                }
                CUARTO_PULGADA -> hideCounterView()
                else -> showCounterView()
            }
        } else {
            hideCounterView()
        }
        // Taps are handled by containerLikell, and the checked state comes only from
        // item.isFavorite.
        this.likeCheckBox?.isClickable = false
        this.likeCheckBox?.isChecked = item.isFavorite
    }
    private fun showCounterView() {
        layoutGrammageBtn?.isVisible(false)
        homeCounterView?.visibility=View.VISIBLE
        productButton?.visibility = View.GONE
    }
    private fun hideCounterView() {
        // Unlike showCounterView, this leaves layoutGrammageBtn unchanged.
        homeCounterView?.visibility=View.GONE
        productButton?.visibility =View.VISIBLE
    }

    }
}
