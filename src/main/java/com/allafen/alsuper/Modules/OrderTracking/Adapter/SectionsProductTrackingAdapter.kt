/*
 * Shows a list of ProductByidModel items in a RecyclerView: each row inflates
 * template_product_tracking, and CategoryItemViewHolder.initHolder binds it with its product and
 * the adapter's context.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.R

class SectionsProductTrackingAdapter (
        val context: Context,
        val promotionList: ArrayList<ProductByidModel>) :
        androidx.recyclerview.widget.RecyclerView.Adapter<CategoryItemViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.template_product_tracking, viewGroup, false)
        return CategoryItemViewHolder(v)
    }

    override fun onBindViewHolder(categoryItemViewHolder: CategoryItemViewHolder, position: Int) {
        categoryItemViewHolder.initHolder(getItem(position), context)

    }

    /**
     * The row count reads promotionList directly, so the owner must call a notify method after
     * changing the list before the view reflects it.
     */
    override fun getItemCount() = promotionList.size

    private fun getItem(position: Int): ProductByidModel {
        return promotionList[position]
    }



}
