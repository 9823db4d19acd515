/*
 * Listens to one list row's counter and checks each new value against the item's stock. An
 * accepted value is stored in the shared Ref.FloatRef and passed to the adapter's
 * onCounterValueChange with the row position. A rejected increase puts the counter view back to
 * the last accepted value. A rejected decrease shows an insufficient-stock toast.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.R
import kotlin.jvm.internal.Ref

class SectionListByIdItemCounterListener(
    val item: ListByIdItem?,
    val value: Ref.FloatRef,
    val adapter: SectionListByIdItemAdapter,
    val position: Int,
    val holder: SectionListByIdItemAdapter.CategoryListByIdItemViewHolder
) : CounterView.CounterValueChangeListener {

    override fun onValueDelete(value: Float) {
        // A null item counts as stock 0.
        if(value <= (item?.stock ?: 0L)){
            // The FloatRef is a mutable holder shared with the code that created this listener, so
            // that code sees the accepted value.
            this.value.element = value
            item?.let {
                adapter.onCounterValueChange?.invoke(position, item, value)
            }
        }else{
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }

    /**
     * Does nothing; only add and delete events are acted on.
     */
    override fun onValueChangedListenerlue(value: Float) {

    }

    override fun onValueAdd(value: Float) {
        // With stock 5, a new value of 6 fails this check, and the counter goes back to the value
        // last stored, for example 5.
        if(value <= (item?.stock ?: 0L)) {
            this.value.element = value
            item?.let {
                adapter.onCounterValueChange?.invoke(position, item, value)
            }
        }else{
            holder.homeCounterView?.let {
                it.setCounterValue(this.value.element)
            }
        }
    }
}
