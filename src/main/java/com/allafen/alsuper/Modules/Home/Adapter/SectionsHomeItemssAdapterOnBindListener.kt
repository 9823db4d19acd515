/*
 * Checks counter changes for a home section product against its stock. When the count is within
 * stock, it becomes the product's quantity, and the adapter's onCounterValueChange callback
 * receives this position and the product. When the count is above stock, a toast says the stock is
 * insufficient.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.R

class SectionsHomeItemssAdapterOnBindListener(
    private val item:ProductModel?,
    private val adapter: SectionsHomeItemssAdapter,
    private val position: Int,
    private val holder: SectionsHomeItemssAdapter.CategoryItemViewHolder
) : CounterView.CounterValueChangeListener {
    override fun onValueChangedListenerlue(count: Float) {

    }

    override fun onValueDelete(count: Float) {
        // A missing stock counts as 0.
        if(count <= (item?.stock ?: 0)){
            item!!.quantity = count
            // If the callback is null, only the product's quantity changes.
            adapter.onCounterValueChange?.let {
                function -> function(position, item)
            }
        }else{
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }

    override fun onValueAdd(count: Float) {
        // For example, with stock 5, adding up to a count of 5 is accepted, and a count of 6 shows
        // the toast.
        if(count <= (item?.stock ?: 0)){
            item!!.quantity = count
            adapter.onCounterValueChange?.let {
                    function -> function(position, item)
            }
        }else{
            // The stored quantity stays unchanged, and the counter goes back to that quantity.
            holder.homeCounterView?.setCounterValue(item!!.quantity)
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }
}
