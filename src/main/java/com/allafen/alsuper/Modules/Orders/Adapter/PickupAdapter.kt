/*
 * Binds a list of pickup time slots into cards and keeps one slot highlighted. Each row is drawn
 * by PickupViewHolder.initHolder, which picks text and card colours from the slot's status and
 * shows either the clock time or an express minutes label. A tap on a row goes to the callback set
 * through setOnClickTimeItem, except for slots whose status equals NOT_AVAILABLE. A tap never
 * moves the highlight itself; only updateSelectedPosition and putResetSelect change it, and each
 * redraws every row.
 */
package com.allafen.alsuper.Modules.Orders.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.isTextViewVisible
import com.allafen.alsuper.Common.Extension.strokeApply
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Pickup.TimePickupModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class PickupAdapter(
    val context: Context,
    var items: ArrayList<TimePickupModel>
    ) : RecyclerView.Adapter<PickupAdapter.PickupViewHolder>(), AlSuperConstants {

    private var viewHolder: PickupViewHolder? = null
    /**
     * Receives the tapped slot and the position it was bound at; while null, taps do nothing.
     */
    private var onClickTimeItem: ((item: TimePickupModel, i: Int) -> Unit)? = null
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private var selectedPosition = -1
    /**
     * Starts as the same list object as items; updateListStore later points it at the caller's
     * list while items gets a separate copy.
     */
    private var copiaItems: ArrayList<TimePickupModel> = items

    fun setOnClickTimeItem(callback: ((item: TimePickupModel, i: Int) -> Unit)) {
        onClickTimeItem = callback
    }

    fun updateSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh redraws both the previously highlighted row and the new one.
        notifyDataSetChanged()
    }

    fun updateListStore(newList: ArrayList<TimePickupModel>) {
        this.copiaItems = newList
        // Because items is a copy, later edits to the caller's list do not change the rows shown
        // until updateListStore is called again.
        items = ArrayList(this.copiaItems)
        notifyDataSetChanged()
    }

    fun putResetSelect() {
        this.selectedPosition = -1
        notifyDataSetChanged()
    }

    class PickupViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private var timePickup: TextView? = view.findViewById(R.id.time_pickup_tv)
        private var statusPickup: TextView? = view.findViewById(R.id.status_pickup_tv)
        private var containerPickup: MaterialCardView? = view.findViewById(R.id.container_pickup_card)
        private var iconTimeSelect: ImageView? = view.findViewById(R.id.icon_time_select_iv)
        private var express: TextView? = view.findViewById(R.id.express_tv)

        override fun onClick(view: View) {
        }

        fun initHolder(
            context: Context,
            item: TimePickupModel?,
            selectedPosition: Int
        ) {
            timePickup?.text = item?.time
            // Express slots show the formatted minutes and hide the time text, and other slots do
            // the reverse. A null item skips this step and keeps the visibility the recycled view
            // already had.
            if (item != null) {
                val isExpress = item.express
                express?.isTextViewVisible(isExpress)
                timePickup?.isTextViewVisible(!isExpress)
                express?.text = Methods.getFormatMinutes(context, item.minutes)
            }
            // "No disponible" greys the text on a cloud card, and "Últimos espacios" shows red
            // status text. Any other status, including a null item, shows green status text. The
            // last two cases use a white card.
            when (item?.status) {
                "No disponible" -> enableViewTimePickup(
                    containerStatus = context.resources.getColor(R.color.gris_inactivo),
                    containerTime = context.resources.getColor(R.color.gris_inactivo),
                    containerCard = context.resources.getColor(R.color.cloud)
                )
                "Últimos espacios" -> enableViewTimePickup(
                    containerStatus = context.resources.getColor(R.color.rojo_error),
                    containerTime = context.resources.getColor(R.color.dark_gray),
                    containerCard = context.resources.getColor(R.color.white)
                )
                else -> enableViewTimePickup(
                    containerStatus = context.resources.getColor(R.color.color_solid_identidad_as_verde),
                    containerTime = context.resources.getColor(R.color.dark_gray),
                    containerCard = context.resources.getColor(R.color.white)
                )
            }
            statusPickup?.text = item?.status
            // The holder's current adapter position is compared, so the row at index 3 is
            // highlighted only while selectedPosition is 3.
            if (selectedPosition == adapterPosition) {
                iconTimeSelect?.setImageResource(R.drawable.ic_radio_button_on)
                containerPickup?.strokeApply(R.color.color_solid_identidad_as_verde, 10f, 2)
            } else {
                iconTimeSelect?.setImageResource(R.drawable.ic_action_check_off)
                containerPickup?.strokeApply(R.color.cloud, 10f, 2)
            }

        }

        private fun enableViewTimePickup(containerStatus: Int, containerTime: Int, containerCard: Int) {
            statusPickup?.setTextColor(containerStatus)
            timePickup?.setTextColor(containerTime)
            containerPickup?.setCardBackgroundColor(containerCard)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_time_pickup, parent, false)
            viewHolder = PickupViewHolder(v)
        return viewHolder as PickupViewHolder
    }

    override fun onBindViewHolder(holder: PickupViewHolder, position: Int) {
        val item = getItem(position)
        holder.initHolder(
            context = context,
            item = item,
            selectedPosition = selectedPosition
        )
        // Each bind replaces the previous listener. The new one captures this item and position,
        // so a tap reports the values from the most recent bind.
        holder.itemView.findViewById<LinearLayout>(R.id.container_time_pickup_ll).setOnClickListener {
            if (item.status != NOT_AVAILABLE) {
                onClickTimeItem?.invoke(
                    item, position
                )
            }
        }
    }

    override fun getItemCount() = items.size

    fun getItem(position: Int): TimePickupModel {
        // Throws IndexOutOfBoundsException for a position outside items.
        return items[position]
    }

}
