/*
 * Turns a pickup status string into a StatusOrderPickup that carries a localized description. The
 * input is compared with TypeStatusOrderPickup names in two separate chains. The first chain picks
 * the string resource and the second picks the concrete class. Adding or changing a status
 * therefore means editing both chains together.
 */
package com.allafen.alsuper.Modules.OrderTracking.Factory

import android.content.Context
import com.allafen.alsuper.Network.Models.Orders.ObjectStatusHistory
import com.allafen.alsuper.R

class StatusOrderPickupFactory() {


    /**
     * A null or unknown value, including RECEIPT_UPLOADED or CANCELED, matches no branch, so the
     * text is order_received and the object is a StatusPickupPending. Example: "PICKING" yields a
     * StatusPickupPicking with the status_delivering text.
     */
    fun  getStatusOrder(context: Context, typeStatusOrder:String?):StatusOrderPickup{

        // An enum's toString is its declared name, so the input must match exactly, including
        // case, for example "PENDING".
        val description =
            if(typeStatusOrder == TypeStatusOrderPickup.DELIVERED.toString()){
                context.getString(R.string.status_delivered)
            }else if(typeStatusOrder == TypeStatusOrderPickup.PICKUP_DONE.toString()){
                context.getString(R.string.msj_order_reciver_3)
            } else if(typeStatusOrder == TypeStatusOrderPickup.PICKING_DONE.toString()){
                context.getString(R.string.status_arrived)
            }else if(typeStatusOrder == TypeStatusOrderPickup.PICKING.toString()){
                context.getString(R.string.status_delivering)
            }else if(typeStatusOrder == TypeStatusOrderPickup.PICKER_ASSIGNED.toString()){
                context.getString(R.string.status_pick_up_done)
            }else if(typeStatusOrder == TypeStatusOrderPickup.PENDING.toString()){
                context.getString(R.string.status_picking)
            }else {
                context.getString(R.string.order_received)
            }

        return when{

            typeStatusOrder == TypeStatusOrderPickup.DELIVERED.toString() ->
                StatusPickupDelivered(description)
            typeStatusOrder == TypeStatusOrderPickup.PICKUP_DONE.toString() ->
                StatusPickupDone(description)
            typeStatusOrder == TypeStatusOrderPickup.PICKING_DONE.toString() ->
                StatusPickingDone(description)
            typeStatusOrder == TypeStatusOrderPickup.PICKING.toString() ->
                StatusPickupPicking(description)
            typeStatusOrder == TypeStatusOrderPickup.PICKER_ASSIGNED.toString() ->
                StatusPickerAssigned(description)
            typeStatusOrder == TypeStatusOrderPickup.PENDING.toString() ->
                StatusPickupPending(description)
            else -> {
                StatusPickupPending(description)
            }
        }

    }

    private fun getDateOrder(list:ArrayList<ObjectStatusHistory>):String{
        return list.iterator().next().date
    }


}
