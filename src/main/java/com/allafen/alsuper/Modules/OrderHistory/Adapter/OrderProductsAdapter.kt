/*
 * Shows the products of a past order in a RecyclerView list and passes user actions back to
 * whoever configures the adapter. The adapter keeps the item list and optional callbacks, each set
 * through its own setter. onBindViewHolder reads one item, has the holder fill its views, and
 * wires the add-to-cart, add-to-list, detail and counter controls to those callbacks, capturing
 * the bound position. The holder looks up its views once at creation, then on each bind writes
 * prices, quantities and stock state, and resets the counter from the item's quantity.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.isTextViewVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Extension.stockIn
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class OrderProductsAdapter(val context: Context, var items: ArrayList<ProductByidModel>) : RecyclerView.Adapter<OrderProductsAdapter.OrderProductViewHolder>() {

    private var onClickAddProductCar: ((ProductModel, Int) -> Unit)? = null

    private var onClickAddProductToList: ((ProductModel,Int) -> Unit)? = null

    private var onDetailProductResume: ((Int,ProductModel) -> Unit)? = null

    /**
     * Being lateinit, this must be set through setOnCounterDetailValueChange before anything reads
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var onCounterDetailValueChange: ((Int,ProductModel) -> Unit)

    /**
     * Holds only the most recently created holder, because onCreateViewHolder overwrites it each
     * time.
     */
    private lateinit var productTrackingViewHolder: OrderProductViewHolder

    fun setOnClickAddProductCar(onClickAddProductCar: (ProductModel,Int) -> Unit) {
        this.onClickAddProductCar = onClickAddProductCar
    }

    fun setOnClickaddProductToList(onClickAddProductToList: (ProductModel, Int) -> Unit) {
        this.onClickAddProductToList = onClickAddProductToList
    }

    fun setOnDetailProductResume(onDetailProductResume: (Int, ProductModel) -> Unit) {
        this.onDetailProductResume = onDetailProductResume
    }

    fun setOnCounterDetailValueChange(onCounterDetailValueChange: (Int, ProductModel) -> Unit) {
        this.onCounterDetailValueChange = onCounterDetailValueChange
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val holderProduct =  OrderProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.template_order_products, parent, false
            )
        )
        // Once RecyclerView has created several holders, this refers to the last of them and not
        // to any particular row.
        productTrackingViewHolder = holderProduct
        return holderProduct
    }

    override fun onBindViewHolder(orderProductViewHolder: OrderProductViewHolder, position: Int) {
        with(orderProductViewHolder) {
            val item = getItem(position)

            // The cast requires every element of items to be a ProductModel at runtime; any other
            // ProductByidModel fails here with a ClassCastException.
            initHolder(context,item as ProductModel)
            // Each lambda captures the position from this bind, so a callback reports that index
            // until the row is bound again.
            itemView.findViewById<MaterialButton>(R.id.add_product_order_btn).setOnClickListener { onClickAddProductCar?.invoke(item,position)}
            itemView.findViewById<LinearLayout>(R.id.container_resume_product_ll).setOnClickListener {
                onDetailProductResume?.invoke(position,item)
            }
            itemView.findViewById<MaterialButton>(R.id.add_list_product_order_btn).setOnClickListener {
                onClickAddProductToList?.invoke(item,position)
            }

            // Each bind registers a new listener that carries the current item, this adapter and
            // the position.
            counterViewDetail?.addCounterValueChangeListener(OrderProductsCounterListener(item,this@OrderProductsAdapter,position))

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): ProductByidModel { return items[position]}

    fun getAllProducts(): ArrayList<ProductByidModel> { return items}


    /**
     * Adds up quantity across all items, for example quantities 1.5 and 2 give 3.5, and an empty
     * list gives 0.
     */
    fun getTotalProduct(): Float {
        var cantidad = 0f
        items.forEach { orderItem ->
            cantidad += orderItem.quantity
        }
        return cantidad
    }

    /**
     * Views are found once here rather than on every bind; findViewById returns null for an id
     * missing from the layout, which is why every field is nullable and every use is null-safe.
     */
    class OrderProductViewHolder(itemView: View)  : RecyclerView.ViewHolder(itemView),
        AlSuperConstants {
        private val productImageView : ImageView?
        private val nameProductTextView: TextView?
        private val regularPriceTextView: TextView?
        private val priceTextView: TextView?
        private val totalTextView: TextView?
        private val quantityTv: TextView?
        private val quantityDetail: TextView?
        private val addProductToCarBtn: MaterialButton?
        private val addProductToListBtn: MaterialButton?
        var counterViewDetail: CounterView?
        init {
            productImageView = itemView.findViewById(R.id.product_order_iv)
            nameProductTextView = itemView.findViewById(R.id.name_product_order_tv)
            regularPriceTextView = itemView.findViewById(R.id.regular_price_product_order_tv)
            priceTextView = itemView.findViewById(R.id.price_product_order_tv)
            totalTextView = itemView.findViewById(R.id.total_product_order_tv)
            quantityTv = itemView.findViewById(R.id.quantity_tv)
            quantityDetail = itemView.findViewById(R.id.quantity_detail_tv)
            addProductToCarBtn = itemView.findViewById(R.id.add_product_order_btn)
            addProductToListBtn = itemView.findViewById(R.id.add_list_product_order_btn)
            counterViewDetail = itemView.findViewById(R.id.counterViewDetail)
            // Set once at creation, because the strike-through style stays on the view while its
            // text changes from bind to bind.
            regularPriceTextView?.showStrikeThrougth(true) // This is for a strikethrough text
        }

        /**
         * A null item still clears the texts through the null fallbacks, but the image, counter
         * and cart steps are skipped.
         */
        fun initHolder(context: Context, item: ProductModel?) {
            item?.let {
                // The image comes from imageCard, but is loaded only when imageUrl is non-null;
                // otherwise the view is cleared.
                item.imageUrl?.let { productImageView?.setImageFromUrl(item.getImageCard())} ?: productImageView?.setImageDrawable(null)
            }
            nameProductTextView?.text = item?.name

            regularPriceTextView?.text = Methods.getCurrencyFormat(item?.regularPrice ?: 0f)

            // The regular price is shown only above the selling price: regular 30 with price 25
            // gives 5 and shows it, while equal prices or a missing regular price hide it.
            regularPriceTextView?.isTextViewVisible(((item?.regularPrice ?: 0f) - (item?.price ?: 0f)) > 0)

            priceTextView?.text = Methods.getCurrencyFormat(item?.price ?: 0f)

            totalTextView?.text = Methods.calculeTotal(item?.quantity,item?.price ?: 0f)

            quantityTv?.text = Methods.getFormatProductTypeOrder(
                unit = item?.unit ?: EMPTY,
                quantity = item?.quantity ?: 0f,
                weight = item?.weight?.toFloat() ?: "0".toFloat(),
                context = context
            )

            // quantityDetail gets the same formatted text as quantityTv; a null weight counts as
            // 0.
            quantityDetail?.text = Methods.getFormatProductTypeOrder(
                unit = item?.unit ?: EMPTY,
                quantity = item?.quantity ?: 0f,
                weight = item?.weight?.toFloat() ?: "0".toFloat(),
                context = context
            )

            // A null stock counts as 0, so the button reads as exhausted and is disabled; any
            // positive stock turns it back on. Both branches set every property because holders
            // are recycled.
            if((item?.stock ?: 0) <= 0){
                addProductToCarBtn?.text = context.resources.getString(R.string.exhausted)
                addProductToCarBtn?.isEnabled = false
                addProductToCarBtn?.stockOut()
            }else{
                addProductToCarBtn?.text = context.resources.getString(R.string.add_btn)
                addProductToCarBtn?.isEnabled = true
                addProductToCarBtn?.stockIn()
            }

            // Every bind resets the row so the add button is visible and the counter hidden,
            // whatever state the recycled holder had.
            hideCounterView()


            item?.let { isProductCart(it,context) }

        }

        fun isProductCart(item: ProductModel, context: Context) {
            // A zero quantity becomes 1 on the item object itself before it seeds the counter, so
            // the change stays in the adapter's list and in getTotalProduct.
            if(item.quantity == 0f) item.quantity = 1f
            counterViewDetail?.setCounterValue(item.quantity)

            if(item.isCart) {
                // desc is the unit only when a variant exists; with no variant it is the empty
                // string, so none of the cases below match.
                val desc = if(item.variant.isNullOrEmpty()) "" else item.unit ?: EMPTY
                when {
                    desc.lowercase() == GRANEL || desc.lowercase() == GRAMMAGE.lowercase() -> {
                    }
                    desc.lowercase() == PZA && (item.variant?.uppercase() == MADUREZ || item.variant?.uppercase() == "NA")  -> {
                    }
                    desc.lowercase() == CUARTO_PULGADA && (item.variant?.uppercase() == CORTE_1 || item.variant?.uppercase() == CORTE_2) -> {
                    }
                }
            }
        }

        private fun showCounterView() {
            counterViewDetail?.visibility = View.VISIBLE
            addProductToCarBtn?.visibility = View.GONE
        }
        private fun hideCounterView() {
            counterViewDetail?.visibility = View.GONE
            addProductToCarBtn?.visibility = View.VISIBLE
        }
    }
}
