/*
 * Connects a CounterView on one offers row to its ProductModel. Each add or delete is checked
 * against item.stock. An accepted count becomes item.quantity and is reported through the
 * adapter's onCounterValueChange callback together with the row position. A rejected count only
 * shows an insufficient-stock toast.
 */
package com.allafen.alsuper.Modules.Offers.Adapter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.R

class SectionsOffersMainAdapterCounterListener(var item: ProductModel, var adapter: SectionsOffersMainAdapter, var position: Int, var holder:SectionsOffersMainAdapter.CategoryItemViewHolder): CounterView.CounterValueChangeListener {
    override fun onValueChangedListenerlue(count: Float) {
    }

    override fun onValueDelete(count: Float) {
        // count is compared with stock as is; within stock it becomes the new
        // quantity, otherwise quantity is left unchanged and only a toast is shown.
        if(count <= item.stock) {
            item.quantity = count.toFloat()
            adapter.onCounterValueChange?.invoke(item, position)
        } else {
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }

    override fun onValueAdd(count: Float) {
        if(count <= item.stock) {
            item.quantity = count.toFloat()
            adapter.onCounterValueChange?.invoke(item, position)
        } else {
            // Unlike the delete path, an over-stock add puts the last accepted quantity back into
            // the counter. For example, with stock 5 and quantity 5, tapping up to 6 shows 5
            // again.
            holder?.homeCounterView?.setCounterValue(item.quantity)
            GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
        }
    }
}
