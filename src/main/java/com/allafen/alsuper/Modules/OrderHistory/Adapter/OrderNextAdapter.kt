/*
 * RecyclerView adapter for upcoming orders. Each row shows the order's status, product quantity
 * and total price, plus an icon chosen from the status text. onBindViewHolder attaches a fresh
 * card click listener on every bind. That listener passes the item and the position it was bound
 * at to the callback set through setOnClickOrderNextItem, if one is set.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Network.Models.Orders.OrderNextModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class OrderNextAdapter(val context: Context,var items: ArrayList<OrderNextModel>): RecyclerView.Adapter<OrderNextAdapter.OrderNextViewHolder>() {

    class OrderNextViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener{

        private var statusOrder: TextView? = view.findViewById(R.id.status_order_tv)
        /**
         * The layout id does not match the field name; the field still receives quantityProducts.
         */
        private var totalProductsOrder: TextView? = view.findViewById(R.id.rangeHour)
        private var priceTotalOrder: TextView? = view.findViewById(R.id.price_total_order_tv)
        private var orderHistoryBtn: MaterialButton? = view.findViewById(R.id.vector)
        private var iconOrder: ImageView? = view.findViewById(R.id.icon_order_iv)

        fun initHolder(context: Context, item: OrderNextModel?) {
            statusOrder?.text = item?.status
            totalProductsOrder?.text = item?.quantityProducts
            priceTotalOrder?.text = item?.totalPrice
            // Exact, case-sensitive string match; every other status, including null, gets the
            // truck icon.
            if(item?.status == "Pedido programado"){
                iconOrder?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_alsuper))
            }else{
                iconOrder?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_pickup_truck))
            }
        }

        override fun onClick(view: View?) {

        }
    }

    /**
     * Keeps only the last holder created; each onCreateViewHolder call replaces it.
     */
    private lateinit var historyViewHolder : OrderNextViewHolder
    private var onClickOrderNextItem: ((item: OrderNextModel, position: Int) -> Unit)? = null

    fun setOnClickOrderNextItem(onClickOrderNextItem: (item: OrderNextModel, position: Int) -> Unit) {
        this.onClickOrderNextItem = onClickOrderNextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderNextViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_item_order_history, parent, false)
        historyViewHolder = OrderNextViewHolder(view)
        return historyViewHolder
    }

    /**
     * The listener captures the bind-time position, so a row moved without rebinding reports its
     * old index.
     */
    override fun onBindViewHolder(orderNextViewHolder: OrderNextViewHolder, position: Int) {
        val item = getItem(position)
        orderNextViewHolder.initHolder(context, item)
        orderNextViewHolder.itemView.findViewById<MaterialCardView>(R.id.container_order_card).setOnClickListener {
            onClickOrderNextItem?.invoke(item,position)
        }
    }

    override fun getItemCount(): Int = items.size


    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int) = items[position]

}
