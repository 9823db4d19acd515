/*
 * Shows the cart products of an order summary in a RecyclerView list and offers totals over the
 * same list. Each row is inflated once in onCreateViewHolder and filled by initHolder on every
 * bind, using the shared Methods formatting helpers. A tap on a row's card is passed to a callback
 * that the screen may register with setOnClickDetailProduct. getTotalProducts and getPriceRegular
 * read the current items list directly, apart from the rows.
 */
package com.allafen.alsuper.Modules.Orders.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class ProductsResumeBuyAdapter(val context: Context,var items: ArrayList<ProductsCartModel>):
    RecyclerView.Adapter<ProductsResumeBuyAdapter.ProductsResumeBuyViewHolder>() {
    class ProductsResumeBuyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var icon: ImageView? = view.findViewById<ImageView>(R.id.product_iv)
        private var price: TextView? = view.findViewById<TextView>(R.id.product_price_tv)
        private var regularPrice: TextView? = null
        private var quantityProduct: TextView? = null
        private var percentageDiscount: TextView? = null
        private var percentageContainer: MaterialCardView? = null
        private var udmDescription: TextView? = view.findViewById<TextView>(R.id.product_udm_tv)
        private var isReplaceable: TextView? = view.findViewById<TextView>(R.id.is_replaceable_tv)
        private var quantityResume: TextView? = view.findViewById<TextView>(R.id.quantity_resume_tv)
        private var shortDescript: TextView? = view.findViewById<TextView>(R.id.short_descript)

        fun initHolder(context: Context, item: ProductsCartModel) {
            regularPrice?.visibility = if (Validator.isDiscount(item.price,item.regularPrice,true))  View.VISIBLE else View.GONE
            regularPrice?.text = Methods.getCurrencyFormat(item.regularPrice)


            price?.text = Methods.getCurrencyFormat(item.price)

            udmDescription?.text = item.format

            // A missing unit is passed as an empty string, so the formatter always gets a non-null
            // unit along with quantity and weight.
            quantityResume?.text = Methods.getFormatProductTypeOrder(item.unit?:"",item.quantity,item.weight,context)
            shortDescript?.text = item.description

            icon?.setImageFromUrl(item.imageCard)

        }
    }

    private var viewHolder: ProductsResumeBuyViewHolder? = null

    /**
     * Stays null until setOnClickDetailProduct is called, so taps made before that do nothing.
     */
    private var onClickDetailResumeProduct: ((item: ProductsCartModel, index: Int) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailResumeProduct: (ProductsCartModel, Int) -> Unit) {
        this.onClickDetailResumeProduct = onClickDetailResumeProduct
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsResumeBuyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_products_resume_template, parent, false)
        viewHolder = ProductsResumeBuyViewHolder(view)
        return viewHolder as ProductsResumeBuyViewHolder
    }

    override fun onBindViewHolder(holder: ProductsResumeBuyViewHolder, position: Int) {
        val item = getItem(position)
        holder.initHolder(context,item)
        // The listener is set again on every bind and replaces the one from the holder's previous
        // row, so a recycled card reports only the item it now shows.
        holder.itemView.findViewById<MaterialCardView>(R.id.product_container_card).setOnClickListener {
            // Passes the item and position captured when this row was bound.
            onClickDetailResumeProduct?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * Indexes the list directly, so a position outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ProductsCartModel {
        return items[position]
    }

    /**
     * Adds up quantities, not line counts: quantities 2 and 1.5 give 3.5, and an empty list gives
     * 0.
     */
    fun getTotalProducts(): Float {
        var total: Float = 0F;
        items.forEach {
            total += it.quantity
        }
        return total
    }

    /**
     * Sums regularPrice times quantity over all items: 10 × 2 plus 4 × 0.5 gives 22. An empty list
     * gives 0.
     */
    fun getPriceRegular(): Float {
        var priceRegular: Float = 0F

        items.forEach {
            priceRegular += (it.regularPrice) * it.quantity;

        }

        return priceRegular;
    }

}
