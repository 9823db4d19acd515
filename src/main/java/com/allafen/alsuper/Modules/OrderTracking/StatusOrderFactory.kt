/*
 * Turns a status code string into a StatusOrder with localized text, and reads dates from status
 * history lists. getStatusOrder runs two when blocks on the same string: the first picks a string
 * resource and the second picks the class. Both compare against enum names via toString, so a code
 * matches only if it has exactly a constant's name, case included. Null, PENDING, PICKER_ASSIGNED
 * and any unknown code fall to the else branches, which give StatusPending with the order_received
 * text. The date getters either sort the caller's list in place or read its first element.
 */
package com.allafen.alsuper.Modules.OrderTracking

import android.content.Context
import com.allafen.alsuper.Network.Models.Orders.ObjectStatusHistory
import com.allafen.alsuper.R

class StatusOrderFactory {
    fun getStatusOrder(context: Context, typeStatusOrder: String?): StatusOrder {
        val statusDescription =
            when (typeStatusOrder) {
                TypeStatusOrder.DELIVERING.toString() -> {
                    context.getString(R.string.status_delivering)
                }
                TypeStatusOrder.DELIVERED.toString() -> {
                    context.getString(R.string.status_delivered)
                }
                TypeStatusOrder.SHOPPER_ARRIVED.toString() -> {
                    context.getString(R.string.status_arrived)
                }
                TypeStatusOrder.PICKING.toString() -> {
                    context.getString(R.string.status_picking)
                }
                TypeStatusOrder.PICKING_DONE.toString() -> {
                    context.getString(R.string.msj_box_area)
                }
                TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString() -> {
                    context.getString(R.string.status_shopper_going_to_branch)
                }
                TypeStatusOrder.CANCELED.toString() -> {
                    context.getString(R.string.status_canceled)
                }
                // PICKUP_DONE and RECEIPT_UPLOADED share the same text resource but lead to
                // different classes below.
                TypeStatusOrder.PICKUP_DONE.toString() -> {
                    context.getString(R.string.msj_order_reciver_3)
                }
                TypeStatusOrder.RECEIPT_UPLOADED.toString()->{
                    context.getString(R.string.msj_order_reciver_3)
                }

                else -> {
                    context.getString(R.string.order_received)
                }
            }

            // Keep the branches here in step with the ones above; a code added to only one block
            // gets the default from the other.
            return when(typeStatusOrder){
            TypeStatusOrder.DELIVERING.toString() ->{
                StatusDelivering(statusDescription)
            }
            TypeStatusOrder.DELIVERED.toString() ->{
                StatusDelivered(statusDescription)
            }
            TypeStatusOrder.SHOPPER_ARRIVED.toString() ->{
                StatusShopperArrived(statusDescription)
            }
            TypeStatusOrder.PICKING.toString() ->{
                StatusPicking(statusDescription)
            }
            TypeStatusOrder.PICKING_DONE.toString() ->{
                StatusPickDone(statusDescription)
            }
            TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString() ->{
                StatusShopperGoingToBranch(statusDescription)
            }
            TypeStatusOrder.CANCELED.toString() ->{
                StatusCancel(statusDescription)
            }
            TypeStatusOrder.PICKUP_DONE.toString()->{
                StatusPickupPicking(statusDescription)
            }
            TypeStatusOrder.RECEIPT_UPLOADED.toString()->{
                StatusReceiptUpload(statusDescription)
            }

            else ->{
                StatusPending(statusDescription)
            }
        }
    }

    /**
     * Sorts the caller's list newest first by comparing date as text, so the order is
     * chronological only if the date format sorts that way. It then returns the first date. An
     * empty list throws NoSuchElementException from next().
     */
    fun getDateOrder(statusOrdeHistory: ArrayList<ObjectStatusHistory>): String {
        if (statusOrdeHistory.size > 1) {
            statusOrdeHistory.sortByDescending {
                it.date
            }
        }
        return statusOrdeHistory.iterator().next().date
    }
    /**
     * Same steps as getDateOrder: sorts in place, descending by date text, and returns the top
     * entry.
     */
    fun getDateDeliveryOrder(statusOrdeHistory: ArrayList<ObjectStatusHistory>): String {
        if (statusOrdeHistory.size > 1) {
            statusOrdeHistory.sortByDescending {
                it.date
            }
        }
        return statusOrdeHistory.iterator().next().date
    }
    /**
     * Reads element 0 without sorting, so the result depends on the list's current order. For
     * example, after getDateOrder has run it is the newest date. An empty list throws an index
     * exception.
     */
    fun getDateOrderDelivery(statusOrdeHistory: ArrayList<ObjectStatusHistory>): String {
        var statusHistory  = statusOrdeHistory[0].status
        return statusOrdeHistory[0].date
    }

}
