package com.allafen.alsuper.Modules.Home.Adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.R
import ru.nikartm.support.ImageBadgeView

class OrderActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var orderActiveLl: LinearLayout? = null
    var chatIcon : ImageBadgeView? = null
    private var imageIcon: ImageView? = null
    private var dateScheduledTv: TextView? = null
    /**
     * Set on each bind: an empty picker or shopper name gives an empty value.
     */
    var namePicker = ""

    init {
        orderActiveLl = view.findViewById(R.id.order_active_ll)
        chatIcon = view.findViewById(R.id.chat_icon_iv)
        imageIcon = view.findViewById(R.id.imageIcon)
        dateScheduledTv = view.findViewById(R.id.date_scheduled_tv)
    }

    /**
     * Any exception stops binding part way; it is logged and the date text is cleared.
     */
    fun initHolderActive(context: Context, orderList: OrderHistoryModel) {
        try {
            val idOrder = orderList.orderId
            val dateScheduled = orderList.dateScheduled.toString()
            val chatId = orderList.chatId ?: Methods.EMPTY
            val deliveryMode = orderList.type.toString()
            // The chat icon is hidden for canceled and pending orders.
            chatIcon?.visibility =
                if (orderList.status == TypeStatusOrder.CANCELED.name || orderList.status == TypeStatusOrder.PENDING.name) View.GONE else View.VISIBLE
            // The badge shows 1 for a flagged order and 0 otherwise.
            chatIcon?.setBadgeValue(
                if(orderList.isNotification) 1 else 0
            )
            // Only the first word of the picker/shopper name is shown
            if (deliveryMode == "PICKUP"){
                // A null name gives an empty string, and a two-word name keeps only its first
                // word.
                namePicker = if (orderList.pickerName == "") Methods.EMPTY else orderList.pickerName?.split(" ")?.get(0) ?: Methods.EMPTY
                imageIcon?.setImageResource(R.drawable.ic_pickup_order)
            }else{
                namePicker = if (orderList.shopperName == "") Methods.EMPTY else orderList.shopperName?.split(" ")?.get(0) ?: Methods.EMPTY
                imageIcon?.setImageResource(R.drawable.ic_atoms_icons_truck)
            }

            // An order id of 0 hides the whole row.
            if (idOrder != 0) {
                orderActiveLl?.isVisible(true)
                // For a null date, toString() gives the text "null", so that text also counts as
                // no date. Without a date, the field is cleared.
                if(!dateScheduled.isNullOrEmpty() && dateScheduled != "null"){
                    // Reorders the date from year-month-day to day/abbreviated-month/year and
                    // keeps the 24-hour time, so 15:30 stays 15:30.
                    val dateScheduledFormat = DateExtension().stringFormatChangeEsp("$dateScheduled","yyyy-MM-dd HH:mm","dd/MMM/yyyy HH:mm")
                    dateScheduledTv?.text = Methods.getCurrencyDateScheduled(context, dateScheduledFormat)
                } else {
                    dateScheduledTv?.text = Methods.EMPTY
                }
            } else {
                orderActiveLl?.isVisible(false)
            }
        } catch (ex: Exception) {
            Log.e("OrderActiveViewHolder", "Binding failed", ex)
            dateScheduledTv?.text = Methods.EMPTY
        }
    }
}
