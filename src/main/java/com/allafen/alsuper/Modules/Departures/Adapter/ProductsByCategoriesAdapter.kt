/*
 * Displays a list of ProductModel entries as product cards in a RecyclerView and passes user
 * actions back through callbacks. onBindViewHolder hands each item, together with the cart
 * snapshot given at construction, to the holder's initHolder. initHolder fills the prices, badges,
 * image, counter units and stock state, marks the item as in the cart from matching cart entries,
 * and then picks either the quantity counter or the add button. Taps on the card, the button and
 * the like area, and changes to the counter, go to callbacks registered through the setters.
 * updateElement swaps one item and rebinds every row.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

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
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ProductsByCategoriesAdapter(
    val section: String?,
    val context: Context,
    var itemList: ArrayList<ProductModel>,
    val carProdductListAux: ProductsCartObject?
) : RecyclerView.Adapter<ProductsByCategoriesAdapter.CategoryItemViewHolder>(){

    /**
     * After init this is the same ArrayList object as itemList, not a copy. updateElement writes
     * into it and then gives itemList a fresh copy, so its index refers to positions in this list.
     */
    private var copiaItems: ArrayList<ProductModel> = ArrayList()
    private var viewHolder: CategoryItemViewHolder? = null
    private var categoryItemViewHolder : CategoryItemViewHolder? = null
    /**
     * These callbacks stay null until their setters are called, and they are invoked with ?., so a
     * tap before registration does nothing.
     */
    internal var onClickDetailProduct: ((model: ProductModel, position:Int) -> Unit)? = null
    internal var onClickAddProduct: ((model: ProductModel, position:Int) -> Unit)? = null
    internal var onClickLikeDepartment : ((position: Int, isLiked: Boolean,product: ProductModel) -> Unit)? = null
    internal var onCounterValueChange: ((Int, ProductModel) -> Unit)? = null


    init {
        copiaItems = itemList
    }

    fun setOnClickDetailProduct(onClickDetailProduct: (model: ProductModel, position: Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProduct(onClickAddProduct: (model: ProductModel, position: Int) -> Unit) {
        this.onClickAddProduct = onClickAddProduct
    }

    fun setOnCounterValueChange(onCounterValueChange: (Int, ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickLikeDepartment(onClickLikeDepartment: (position: Int, isLiked: Boolean, product: ProductModel) -> Unit) {
        this.onClickLikeDepartment = onClickLikeDepartment
    }

    //region OVERRIDE METHODS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.template_advanced_result_item, parent, false)
        val viewHolderCategory = CategoryItemViewHolder(view)
        viewHolder = viewHolderCategory
        return viewHolderCategory
    }

    /**
     * Listeners are replaced on every bind, so a recycled holder reports its current item and
     * position. The lambdas capture the position as it was at bind time.
     */
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        categoryItemViewHolder = holder
        // itemList holds non-null elements, so the cast succeeds for any valid position.
        val item = getItem(position) as ProductModel
        holder.initHolder(context, item, carProdductListAux)
        holder.productContainerCard?.setOnClickListener {
            onClickDetailProduct?.invoke(item, position)
        }
        holder.productButton?.setOnClickListener {
            onClickAddProduct?.invoke(item, position)
        }
        holder.containerLikell?.setOnClickListener {
            // The checkbox is not clickable and prepareView sets it from isFavorite, so this reads
            // the state from before the tap. The callback receives that old value.
            val isLiked = holder.likeCheckBox?.isChecked ?: false
            onClickLikeDepartment?.invoke(position, isLiked, item)
        }

        // Listener para manejar cambios en el valor
        holder.homeCounterView?.addCounterValueChangeListener(
            ProductCounterValueListener(item, this, position)
        )
    }

    override fun getItemCount(): Int = itemList.size
    //endregion

    fun getItem(position: Int): ProductModel? {
        // An out-of-range position throws IndexOutOfBoundsException rather than returning null.
        return itemList[position]
    }

    /**
     * Actualización del item mutado recientemente
     * @param index posición dentro del arreglo de items
     * @param product Se envía el product modificado
     * **/
    fun updateElement(index: Int, product: ProductModel) {
        // index must be inside copiaItems or this throws. notifyDataSetChanged rebinds all visible
        // rows, not just the changed one.
        copiaItems[index] = product
         itemList = ArrayList(copiaItems)
        notifyDataSetChanged()
    }

    /**
     * Implements AlSuperConstants so that KG, GRANEL, PZA and the other constants can be used
     * without qualification.
     */
    class CategoryItemViewHolder(view: View): RecyclerView.ViewHolder(view), AlSuperConstants {
        var productImageView: ImageView? = view.findViewById(R.id.product_iv)
        var productPrice: TextView? = view.findViewById(R.id.product_price_tv)
        var productPriceDiscount: TextView? = view.findViewById(R.id.product_price_disccount_tv)
        var secondFormat: TextView? = view.findViewById(R.id.second_format_tv)
        var percentageDiscount: TextView? = view.findViewById(R.id.percentage_tv)
        var percentage_container_card: MaterialCardView? = view.findViewById(R.id.percentage_container_card)
        var productName: TextView? = view.findViewById(R.id.product_name_tv)
        var productButton: MaterialButton? = view.findViewById(R.id.product_btn)
        var productContainerCard: MaterialCardView? = view.findViewById(R.id.product_container_card)
        var layoutGrammageBtn: LinearLayout? = null
        var homeCounterView: CounterView? = view.findViewById(R.id.home_counter_view)
        var likeCheckBox: CheckBox? = view.findViewById<AppCompatCheckBox>(R.id.like_checkbox)
        var containerLikell: LinearLayout? = view.findViewById(R.id.container_like_ll)
        private var smartOfferTv :TextView? = view.findViewById(R.id.smartOfferTv)
        private var smartOfferCard :MaterialCardView? = view.findViewById(R.id.smartOfferCard)
        var layoutPriceNormalDiscount :LinearLayout? = view.findViewById(R.id.show_product_pricedis)




        /**
         * productPrice always shows the regular price, so the strikethrough is set once when the
         * holder is created and is not redone on rebinding.
         */
        init {
            productPrice?.let {
                val active = true
                it.showStrikeThrougth(active)
            }
        }

        private fun prepareView(item: ProductModel, context: Context){
            productName?.text = item.name
            // isDiscount only controls the percentage badge. The red and gray price colors are
            // chosen separately, by the plain price comparison further down.
            val isDiscount = Validator.isDiscount(item.price, item.regularPrice, item.offerType == 0)
            productPrice?.text = Methods.getCurrencyFormat(item.regularPrice)
            // When offerType is 1 the discounted text comes from smartOffert through toFloat. A
            // non-numeric string throws NumberFormatException, and a null smartOffert leaves the
            // text null.
            if (item.offerType == 1) {
                smartOfferCard?.visibility=View.VISIBLE
                productPriceDiscount?.text = item.smartOffert?.let { Methods.getCurrencyFormat(it.toFloat()) }
            } else {
                smartOfferCard?.visibility=View.GONE
                productPriceDiscount?.text = Methods.getCurrencyFormat(item.price)
            }

            smartOfferTv.let {
                // A null smartOffert becomes "0" and a null restriction becomes 0 before
                // formatting.
                it?.text = Methods.getCurrencySmartOfferFormat(item.format, item.smartOffert?:"0", item.restriction?:0)
            }

            percentageDiscount?.visibility = if(isDiscount) View.VISIBLE else View.GONE
            percentage_container_card?.visibility = if(isDiscount) View.VISIBLE else View.GONE
            val format = item.format.toUpperCase()
            // The format is upper-cased first, so "kg" and "Kg" both match KG.
            secondFormat?.visibility = if(format == KG) View.VISIBLE else View.GONE

             // The doubled %% prints a literal percent sign, so a percentage of 25 gives "-25%".
             percentageDiscount?.text = String.format("-%d%%", Methods.getPercentage(item.price, item.regularPrice))
            // For example, with price 80 and regularPrice 100 the price turns red and the
            // struck-through 100 is shown. With equal prices the price turns gray and the regular
            // price is hidden.
            if(item.price < item.regularPrice){
                productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal))
                productPrice?.visibility = View.VISIBLE
            } else{
                productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray))
                productPrice?.visibility = View.GONE
            }
            // The image is cleared when there is no URL, so a recycled holder does not keep the
            // previous product's picture.
            if(item.imageUrl.isNullOrEmpty().not()){
                productImageView?.let { it.setImageFromUrl(item.getImageCard()) }
            } else {
                productImageView?.setImageDrawable(null)
            }

            // Grammage items get a 0.5 equivalence and the gram unit label. Every other item gets
            // 1 and the piece label.
            if(item.grammage || item.applyGrammage )
            {
                homeCounterView?.setEquivalenceValue(0.5f)
                homeCounterView?.setUnitValue(context.getString(R.string.udm_gr))
            }
            else
             {
                 homeCounterView?.setUnitValue(context.getString(R.string.udm_pz))
                 homeCounterView?.setEquivalenceValue(1f)
            }
            // Zero or negative stock disables the button and shows the exhausted text.
            if(item.stock <= 0){
                productButton?.text = context.resources.getString(R.string.exhausted)
                productButton?.isEnabled = false
                productButton?.let { it.stockOut() }
            }else{
                productButton?.text = context.resources.getString(R.string.add_btn)
                productButton?.isEnabled = true
                productButton?.let { it.stockIn() }
            }
            // Taps on the checkbox itself are ignored, so liking goes only through
            // containerLikell's listener.
            likeCheckBox?.isClickable = false
            likeCheckBox?.isChecked = item.isFavorite
        }

        private fun showCounterView() {
            layoutGrammageBtn?.let { it.isVisible(false )}
            homeCounterView?.visibility = View.VISIBLE
            productButton?.visibility = View.GONE
        }

        private fun hideCounterView() {
            homeCounterView?.visibility = View.GONE
            productButton?.visibility = View.VISIBLE
        }

        fun isProductCart(item: ProductModel, context: Context){
            // A zero quantity is raised to 1 on the model itself, so the counter never starts at
            // 0.
            if(item.quantity == 0f) item.quantity = 1f
            homeCounterView?.setCounterValue(item.quantity)
            // The unit is read only when a variant is present. Otherwise it is "" and is matched,
            // lowercased, against the constants below.
            if (item.isCart) {
                val isVariant = item.variant.isNullOrEmpty().not()
                val unit = if (isVariant) item.unit ?: EMPTY else ""
                // This label is visible only in the branches that hide the counter and show the
                // button.
                productButton?.text = context.getString(R.string.update)
                when(unit.toLowerCase()){
                    GRANEL -> hideCounterView()
                    PZA -> {
                        when{
                            // For piece units, the MADUREZ and "NA" variants use the button. Other
                            // variants use the counter.
                            item.variant?.toUpperCase() == MADUREZ || item.variant?.toUpperCase() == "NA" -> hideCounterView()
                            else -> showCounterView()
                        }
                    }
                    // Every CUARTO_PULGADA case ends in hideCounterView, whatever the variant.
                    CUARTO_PULGADA ->{
                        when {
                            item.variant?.toUpperCase() == CORTE_1 || item.variant?.toUpperCase() ==   CORTE_2 -> hideCounterView()
                            else -> hideCounterView()
                        }
                    }
                    else -> showCounterView()
                }
            } else {
                // Items not in the cart always show the add button.
                hideCounterView()
            }

        }

        fun initHolder(context: Context, item: ProductModel, carProdductList: ProductsCartObject?) {
            // prepareView runs first. isProductCart must come after the loop below so it sees the
            // isCart and quantity values the loop sets.
            prepareView(item,context)
            // This only ever sets isCart to true and never resets it, and it changes the shared
            // model. If the same itemId appears more than once, the last entry's quantity wins.
            carProdductList?.items?.forEach { product ->
                if (product.itemId == item.id) {
                    item.isCart = true
                    item.quantity = product.quantity
                }
            }
            isProductCart(item,context)
        }
    }





}
