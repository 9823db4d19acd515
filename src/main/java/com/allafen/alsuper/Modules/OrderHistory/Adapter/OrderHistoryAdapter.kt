/*
 * Lists past orders, binding each order's id, formatted total, hour range, status text and
 * delivery-type icon into template_item_order_history. A click on a row's card passes that order
 * and its bound position to the callback set through setOnClickOrderItem. updateRating marks an
 * order as rated by replacing it in a private copy of the list, then makes that copy the shown
 * list and redraws every row. Selection is kept only as an index, which isItemSelected checks.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Home.SectionStructureHistory
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryNewModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class OrderHistoryAdapter(
    val context: Context,
    val section: SectionStructureHistory,
    var items: ArrayList<OrderHistoryNewModel>?
) :
    RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder>() {


    /**
     * -1 means nothing is selected; updateSelectedPosition stores any other index and redraws all
     * rows.
     */
    private var selectedPosition: Int = -1
    private var onClickOrderItem: ((item: OrderHistoryNewModel, position: Int) -> Unit)? = null
    private var onClickCalificarItem: ((item: OrderHistoryNewModel, position: Int) -> Unit)? = null

    /**
     * Copied once at construction; assigning a new list to items later does not change this copy,
     * and updateRating then sets items back to it.
     */
    private var copiaItems = items?.let { ArrayList(it) }

    /**
     * Each onCreateViewHolder call overwrites this, so it holds only the most recently created
     * holder.
     */
    private var historyViewHolder: OrderHistoryViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.template_item_order_history,
                parent,
                false
            )

        historyViewHolder = OrderHistoryViewHolder(view)
        return historyViewHolder as OrderHistoryViewHolder
    }

    override fun onBindViewHolder(
        holder: OrderHistoryViewHolder,
        position: Int
    ) {

        val item = getItem(position)
        item?.let { holder.initHolder(context, it) }

        // Set again on every bind so a recycled card reports its current order; a null item makes
        // the click do nothing.
        holder.itemView.findViewById<MaterialCardView>(R.id.container_order_card).setOnClickListener {
            item?.let {
                onClickOrderItem?.invoke(it, position)
            }

        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return items?.size ?: 0
    }

    fun getItem(position: Int): OrderHistoryNewModel? {
        // Returns null when the list is null; an index outside the list throws from ArrayList.get.
        return items?.get(position)
    }

    fun updateSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Sets rating to "1" on the object the caller passes, stores it at index in the copy, then
     * shows the copy. If the list was null at construction, the copy is null, so nothing is stored
     * and items becomes null.
     */
    fun updateRating (index : Int, newItem: OrderHistoryNewModel){
        newItem.rating = "1"
        copiaItems?.set(index, newItem)
        items = copiaItems
        notifyDataSetChanged()

    }

    fun isItemSelected(): Boolean {
        return selectedPosition != -1
    }

    fun setOnClickOrderItem(onClickOrderItem: (item: OrderHistoryNewModel, position: Int) -> Unit) {
        this.onClickOrderItem = onClickOrderItem
    }

    fun setOnClickCalificarItem(onClickCalificarItem: (item: OrderHistoryNewModel, position: Int) -> Unit) {
        this.onClickCalificarItem = onClickCalificarItem
    }




    /**
     * Each view lookup may be null, and the safe calls below then skip that view.
     */
    class OrderHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var statusOrder: TextView? = view.findViewById(R.id.status_order_tv)
        private var rangeHour: TextView? = view.findViewById(R.id.rangeHour)
        private var priceTotalOrder: TextView? = view.findViewById(R.id.price_total_order_tv)
        private var iconOrder: ImageView? = view.findViewById(R.id.icon_order_iv)
        private var numPedido: TextView? = view.findViewById(R.id.num_pedido_tv)

        private var separator: TextView? = view.findViewById(R.id.separator)

        private var vector: MaterialButton? = view.findViewById(R.id.vector)


        fun initHolder(context: Context, item: OrderHistoryNewModel?) {

            // For a null item this shows the text "null", because Kotlin's toString on a null
            // reference returns that string.
            numPedido?.text = item?.orderId.toString()
            item?.let { priceTotalOrder?.text = Methods.getCurrencyFormat(it.total) }
            rangeHour?.text = item?.rangeHourFormat

            // Any status other than DELIVERED, including a null item, shows the hour range and
            // separator and hides the button. INVISIBLE keeps their space in the layout.
            if (item?.status != TypeStatusOrder.DELIVERED.toString()) {

                vector?.visibility = View.INVISIBLE
                rangeHour?.visibility = View.VISIBLE
                separator?.visibility = View.VISIBLE
            } else {

                vector?.visibility = View.VISIBLE
                rangeHour?.visibility = View.INVISIBLE
                separator?.visibility = View.INVISIBLE
            }

            // Statuses are compared as strings against the enum names. A status that none of these
            // checks match leaves the text the view already had, for example from a recycled row.
            if (item?.status == TypeStatusOrder.DELIVERED.toString()) {
                statusOrder?.text = context.getString(R.string.order_deliverde)

            }


            // These eight statuses all share the in-progress label.
            if (item?.status == TypeStatusOrder.SHOPPER_ARRIVED.toString() ||
                item?.status == TypeStatusOrder.DELIVERING.toString() ||
                item?.status == TypeStatusOrder.PICKING_DONE.toString() ||
                item?.status == TypeStatusOrder.PICKING.toString() ||
                item?.status == TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString() ||
                item?.status == TypeStatusOrder.PICKUP_DONE.toString() ||
                item?.status == TypeStatusOrder.RECEIPT_UPLOADED.toString() ||
                item?.status == TypeStatusOrder.PICKER_ASSIGNED.toString()
            ) {
                statusOrder?.text = context.getString(R.string.order_progress)

            }


            if (item?.status == TypeStatusOrder.PENDING.toString()) {
                statusOrder?.text = context.getString(R.string.order_pending)

            }

            if (item?.status == TypeStatusOrder.CANCELED.toString()) {
                statusOrder?.text = context.getString(R.string.order_cancel)

            }


            // The type is compared with SHIPPING ignoring case, so "shipping" gets the truck icon
            // too. A null or other type gets the pickup icon.
            if (item?.type?.equals(TypeLocation.SHIPPING.toString(), true) == true) {
                iconOrder?.changeImage(context.resources.getDrawable(R.drawable.ic_pickup_truck))
            } else {
                iconOrder?.changeImage(context.resources.getDrawable(R.drawable.ic_pickup_order))
            }


        }


    }
}
