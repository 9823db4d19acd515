/*
 * Shows the products of a shopping cart as swipeable RecyclerView rows and sends each row's taps
 * back to the screen that owns the adapter. onCreateViewHolder inflates a row, and the holder
 * looks up its views once. onBindViewHolder takes the product at the position and has initHolder
 * fill in prices, offer badges, note color, counter units and image, then attaches the counter
 * listener and the detail-click handlers. The three lateinit click callbacks must be assigned
 * before the first bind, because onBindViewHolder reads them and Kotlin throws on an unset
 * lateinit property. Helper queries scan the list for repeated or out-of-stock products, and
 * upateComment edits a product's note and redraws every row.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class ShoppingCartAdapter(val context: Context, var items : ArrayList<ProductsCartModel>) : RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartViewHolder>(), AlSuperConstants{
    private var viewHolder : ShoppingCartViewHolder? = null
    /**
     * Invoked with the holder's adapter position at tap time when the note icon is tapped; like
     * the two callbacks below, it must be set before any row is bound.
     */
    lateinit var buttonNoteClickCallback : (position : Int, item : ProductsCartModel) -> Unit
    lateinit var buttonAddListClickCallback : (position : Int, item : ProductsCartModel) -> Unit
    lateinit var buttonDeleteClickCallback : (position : Int, item : ProductsCartModel) -> Unit
    /**
     * Optional; while it is unset, taps on a row's name or image do nothing.
     */
    private var onDetailItem: ((product: ProductsCartModel) -> Unit)? = null

    /**
     * Starts as the same list object passed to the constructor, not a copy, and upateComment
     * writes through it.
     */
    private var copiaItems: ArrayList<ProductsCartModel> = arrayListOf()
    private var viewBindeHelper: ViewBinderHelper = ViewBinderHelper()

    internal var onCounterValueChange: ((position: Int, productCart: ProductsCartModel) -> Unit)? = null

    init {
        copiaItems = items
    }

    fun setOnCounterValueChange(onCounterValueChange: (position: Int, productCart: ProductsCartModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnDetailItem(onDetailItem: (product: ProductsCartModel) -> Unit) {
        this.onDetailItem = onDetailItem
    }

    /**
     * Implements AlSuperConstants so initHolder can compare units against its constants without
     * qualifying them.
     */
    class ShoppingCartViewHolder(view: View) : RecyclerView.ViewHolder(view), AlSuperConstants
    {
        /**INITIALIZE THE COMPONENTES USES IN ADAPTER*/
        var swipeReveal : SwipeRevealLayout?

        private var name : TextView?
        private var udmDescription : TextView?
        private var price : TextView?
        private var regularPrice : TextView?
        private var total : TextView?
        private var notFoundProduct : TextView?
        private var substituteChbx : CheckBox? = null
        private var discountPercentege : TextView?
        private var containerDiscountPercentege : MaterialCardView?
        private var icon : ImageView?
        private var addList: LinearLayout?
        private var delete: LinearLayout?
        private var addNote: ImageView?

        private var smartOfferTv :TextView?
        private var smartOfferCard : MaterialCardView?

        private var counterView : CounterView?
        private var delete_btn: ImageView? = null


        init {
            /**INITIALIZE THE VIEWS*/
            swipeReveal  = view.findViewById(R.id.swipe_reveal)

            name = view.findViewById(R.id.name_tv)
            udmDescription = view.findViewById(R.id.udm_description_tv)
            price = view.findViewById(R.id.price_tv)
            regularPrice = view.findViewById(R.id.regular_price_tv)
            total = view.findViewById(R.id.total_tv)
            notFoundProduct = view.findViewById(R.id.not_found_product_tv)
            discountPercentege = view.findViewById(R.id.percentage_tv)
            containerDiscountPercentege = view.findViewById(R.id.percentage_container_card)
            icon = view.findViewById(R.id.icon_iv)
            addList = view.findViewById(R.id.list_ll)
            delete = view.findViewById(R.id.delete_ll)
            addNote = view.findViewById(R.id.add_note_iv)

            /**Smar Offert*/
            smartOfferTv = view.findViewById(R.id.smartOfferTv)
            smartOfferCard = view.findViewById(R.id.smartOfferCard)


            /**STRIKE TROUGTH EN PRECIO REGULAR*/
            val price: TextView = view.findViewById(R.id.regular_price_tv)
            // The regular price is always struck through, so the style is applied once when the
            // view is created instead of on every bind.
            price.showStrikeThrougth(true)

            counterView = view.findViewById(R.id.home_counter_view)

            /**BOTON PARA ELIMINAR PRODUCTO*/
            delete_btn = view.findViewById(R.id.btn_delete_cart)

        }

        /**SET THE INFORMATION OF THE ITEM*/
        @SuppressLint("SetTextI18n")
        fun initHolder(context: Context,
                       viewBindeHelper: ViewBinderHelper,
                       item: ProductsCartModel,
                       buttonNoteClickCallback : (position : Int, item : ProductsCartModel) -> Unit,
                       buttonAddListClickCallback : (position : Int, item : ProductsCartModel) -> Unit,
                       buttonDeleteClickCallback : (position : Int, item : ProductsCartModel) -> Unit){

            // Swipe open or closed state is stored under the product id, so a recycled view does
            // not take on another product's swipe position.
            viewBindeHelper.bind(swipeReveal, item.itemId.toString())

            // The regular price only appears when Validator.isDiscount reports a discount between
            // price and regularPrice.
            regularPrice?.visibility = if (Validator.isDiscount(item.price, item.regularPrice, true)) View.VISIBLE else View.GONE
            name?.text = item.name
            udmDescription?.text = item.format
            // Offer type 1 marks a smart offer: its card is shown, and the displayed price comes
            // from smartOffert instead of price.
            smartOfferCard?.visibility = if (item.offerType == 1) View.VISIBLE else View.GONE

            // A missing offer text falls back to "0" and a missing restriction to 0, so the
            // formatter always receives values.
            smartOfferTv?.text = Methods.getCurrencySmartOfferFormat(item.format,item.smartOffert ?: "0",item.restriction ?:0)

            if (item.offerType == 1){
                // toFloat throws NumberFormatException for non-numeric smartOffert text, and a
                // null smartOffert leaves the price text null.
                price?.text = item.smartOffert?.toFloat()?.let { Methods.getCurrencyFormat(it) }
            }else{
                price?.text = Methods.getCurrencyFormat(item.price)
            }

            regularPrice?.text = Methods.getCurrencyFormat(item.regularPrice)
            total?.text  = Methods.getCurrencyFormat(item.totalPrice)
            substituteChbx?.isChecked = item.can_replace

            // The note icon turns green when the product carries a non-blank comment and gray
            // otherwise, so it must be rebound after a comment changes.
            if (item.comment.isNullOrBlank()) {
                addNote?.setColorFilter(ContextCompat.getColor(context, R.color.gris_inactivo))
            } else {
                addNote?.setColorFilter(ContextCompat.getColor(context, R.color.verde_fruta))
            }

            if (item.isProductRepeat){
                notFoundProduct?.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the warning's space, so the row height stays
                // the same either way.
                notFoundProduct?.visibility = View.INVISIBLE
            }

            // A null unit falls back to upper-cased EMPTY, which then simply goes through the
            // comparisons below.
            val unit = item.unit ?: EMPTY.toUpperCase()

            // Bulk products count in grams with 50 per step, so a quantity of 2 shows 2000.
            if (unit == GRANEL.toUpperCase()){
                counterView?.setEquivalenceValue(50f)
                counterView?.unitValue = context.getString(R.string.udm_gr)
                counterView?.counterValue = item.quantity * 1000
            }else if  (unit == CUARTO_PULGADA.toUpperCase()){
                counterView?.setEquivalenceValue(1f)
                counterView?.unitValue = context.getString(R.string.udm_pz)
                counterView?.counterValue = item.quantity
            }else if (item.unit == GRAMMAGE){
                counterView?.setEquivalenceValue((item.weight.times(1000)).toFloat())
                counterView?.unitValue = context.getString(R.string.udm_gr)
                counterView?.counterValue = item.quantity * 1000
            }else if(item.unit.equals(PZA, true)){
                // Pieces stored by weight are turned back into a count, so quantity 6 with weight
                // 2 shows 3; a zero or negative weight skips the division.
                if (item.weight > 0){
                    counterView?.counterValue = item.quantity / item.weight
                }else{
                    counterView?.counterValue = item.quantity
                }
                counterView?.setEquivalenceValue(1f)
                counterView?.unitValue = context.getString(R.string.udm_pz)
            }

            counterView?.minFixToOne(true)

            /**VERIFICAR SI EL PRODUCTO TIENE PRECIO ESPECIAL*/
            containerDiscountPercentege?.visibility =  if (Validator.isDiscount(item.price, item.regularPrice, item.offerType == 0)) View.VISIBLE else View.GONE
            // When getPercentage returns 15, the badge reads -15%. %d needs an integer type or
            // String.format throws. The text is set even when the badge is hidden.
            discountPercentege?.text = String.format("-%d%%",
                Methods.getPercentage(item.price, item.regularPrice) )

            initListener(buttonNoteClickCallback,item,buttonAddListClickCallback,buttonDeleteClickCallback)


            // Clearing the drawable stops a recycled row from keeping the previous product's
            // picture.
            if (!item.imageUrl.isNullOrEmpty()){
                icon?.setImageFromUrl(item.imageCard)
            } else {
                icon?.setImageDrawable(null)
            }

        }

        // Listeners are set again on every bind so that each one captures the item now shown in
        // the row.
        private fun initListener(buttonNoteClickCallback: (position : Int, item : ProductsCartModel) -> Unit,item: ProductsCartModel,buttonAddListClickCallback : (position : Int, item : ProductsCartModel) -> Unit,buttonDeleteClickCallback : (position : Int, item : ProductsCartModel) -> Unit){
            addList?.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects moves since
                // binding; it is RecyclerView.NO_POSITION (-1) while the row has no position.
                buttonAddListClickCallback.invoke(adapterPosition,item)
            }

            delete?.setOnClickListener {
                buttonDeleteClickCallback.invoke(adapterPosition,item)
            }

            addNote?.setOnClickListener {
                buttonNoteClickCallback.invoke(adapterPosition,item)
            }

            /**LISTENER DEL BOTON PARA ELIMINAR EL PRODUCTO*/
            delete_btn?.setOnClickListener {
                // The swipe-revealed delete area and this button both lead to the same delete
                // callback.
                buttonDeleteClickCallback.invoke(adapterPosition,item)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_shopping_cart_new_list, parent, false)
        // The most recently created holder is also kept in the viewHolder field.
        viewHolder = ShoppingCartViewHolder(
            view
        )
        return viewHolder as ShoppingCartViewHolder
    }

    override fun onBindViewHolder(holder: ShoppingCartViewHolder, position: Int) {
        val item = getItem(position)

        holder.initHolder(
            context, viewBindeHelper, item, buttonNoteClickCallback, buttonAddListClickCallback, buttonDeleteClickCallback)

        val counterView = holder.itemView.findViewById<CounterView>(R.id.home_counter_view)
        // The listener receives the position from bind time, which does not follow later moves the
        // way adapterPosition does.
        counterView?.addCounterValueChangeListener(ShoppingCartCounterListener(item, this, position))

        val productNameLL = holder.itemView.findViewById<LinearLayout>(R.id.container_product_name_ll)
        val iconLL = holder.itemView.findViewById<LinearLayout>(R.id.container_icon_ll)

        productNameLL.setOnClickListener {
            // Products flagged isProductRepeat never open the detail view from either the name or
            // the icon.
            if(!item.isProductRepeat)
                onDetailItem?.invoke(item)
        }

        iconLL.setOnClickListener {
            if(!item.isProductRepeat)
                onDetailItem?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
       // Counts the current items list, which upateComment may replace with copiaItems.
       return items.size
    }

    fun getItem(position: Int): ProductsCartModel{
        return items[position]
    }

    /**FUNCION CON LA QUE SE OBTIENE LA LISTA DE ElEMENTOS DEL ADAPTER*/
    fun getListProductsCar(): ArrayList<ProductsCartModel> = items

    /**
     * True when at least one product is flagged isProductRepeat; an empty cart gives false.
     */
    fun isProductOtherBranch(): Boolean {
        var isOtherBranch = false
        items.forEach {
            isOtherBranch = isOtherBranch || it.isProductRepeat
        }
        return isOtherBranch
    }

    /**
     * True when at least one product is flagged isNoStock; an empty cart gives false.
     */
    fun isNoStock(): Boolean {
        var noStock = false
        items.forEach {
            noStock = noStock || it.isNoStock
        }
        return noStock
    }

    /**
     * A position outside copiaItems throws IndexOutOfBoundsException. Pointing items at copiaItems
     * and calling notifyDataSetChanged rebinds every row, so the note icon color picks up the new
     * comment.
     */
    fun upateComment(comment: String, position: Int){
        copiaItems[position].comment = comment
        items = copiaItems
        notifyDataSetChanged()
    }

}
