/*
 * Lists active orders in a RecyclerView and passes taps on a row or on its chat icon to callbacks
 * that the caller sets. Each bind fills the row through OrderActiveViewHolder.initHolderActive,
 * then attaches listeners that capture that position's order. A chat tap and updateNotification
 * both change the isNotification flags on the shared order list and then redraw all rows, which is
 * how the badge values change.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.R

class OrderActiveAdapter(val context: Context, private var orderList: ArrayList<OrderHistoryModel>?) :
    RecyclerView.Adapter<OrderActiveViewHolder>() {
    /**
     * Both callbacks stay null until their setters run, and a tap before that does nothing.
     */
    private var onClickOrder: ((OrderHistoryModel) -> Unit)? = null
    private var onClickChat: ((OrderHistoryModel, String) -> Unit)? = null
    private var orderActiveViewHolder: OrderActiveViewHolder? = null

    fun setOnClickOrder(onClickOrder: (OrderHistoryModel) -> Unit) {
        this.onClickOrder = onClickOrder
    }

    fun setOnClickChat(onClickChat: (OrderHistoryModel, String) -> Unit) {
        this.onClickChat = onClickChat
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderActiveViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.template_order_active, parent, false)
        orderActiveViewHolder = OrderActiveViewHolder(view)
        return orderActiveViewHolder!!
    }

    override fun getItemCount(): Int {
        return orderList?.size ?: 0
    }

    override fun onBindViewHolder(holder: OrderActiveViewHolder, position: Int) {
        val model = orderList?.get(position)
        model?.let {
            holder.initHolderActive(context, model)
        }
        holder.orderActiveLl?.setOnClickListener {
            model?.let {
                onClickOrder?.invoke(model)
            }
        }
        // Opening a chat clears the unread flag on every order, not just this one, before all rows
        // are redrawn.
        holder.chatIcon?.setOnClickListener {
            orderList?.map {
                it.isNotification = false
            }
            notifyDataSetChanged()
            model?.let {
                // initHolderActive set namePicker during this bind, so it holds the first word of
                // this order's picker or shopper name.
                onClickChat?.invoke(model, holder.namePicker)
            }
        }
    }

    /**
     * Clears every flag and then marks only the order with this id; with no such order all are
     * just cleared.
     */
    fun updateNotification(idOrder: String) {
        orderList?.forEach {
            it.isNotification = false
        }
        orderList?.firstOrNull { it.orderId.toString() == idOrder }?.isNotification = true
        notifyDataSetChanged()
    }

}
