/*
 * Shows titled product sections for order tracking, one row per SectionStructureTracking. Each row
 * gets its own nested product list. On every bind, the holder reads its section from the shared
 * list by its adapter position, hides the see-more button and sets the title. It then attaches a
 * new SectionsProductTrackingAdapter built from that section's products.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Network.Models.Home.SectionStructureTracking
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ProductMoreAdapter(val context: Context, val sectionsStructurePromotions: ArrayList<SectionStructureTracking>) : RecyclerView.Adapter<ProductMoreAdapter.ProductMoreViewHolder>(){

    class ProductMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var categoryTitle: TextView? = null
        private var itemRecyclerView: RecyclerView? = null
        private var seeMorebtn: MaterialButton? = null

        init {
            seeMorebtn = view.findViewById(R.id.see_more_bt)
            categoryTitle = view.findViewById(R.id.cat_title)
            itemRecyclerView = view.findViewById(R.id.item_recycler)
        }

        /**
         * The index comes from adapterPosition, not from the position passed to onBindViewHolder,
         * so the whole list is passed in.
         */
        fun initHolderPromotion(context: Context, sectionStructureTracking: ArrayList<SectionStructureTracking>){
            seeMorebtn?.hide()
            categoryTitle?.text = sectionStructureTracking[adapterPosition].sectionTitle
            setSectionsItemRecycler(context,sectionStructureTracking[adapterPosition].productList)

        }

        /**
         * A new inner adapter is created on each bind, so a recycled row never shows products from
         * its earlier section.
         */
        private fun setSectionsItemRecycler(context: Context,promotionList :ArrayList<ProductByidModel>){
            val sectionsProductsAdapter = SectionsProductTrackingAdapter(context, promotionList)

            itemRecyclerView?.configOrientation(context, 1)
            itemRecyclerView?.adapter = sectionsProductsAdapter
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMoreViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.template_home_sections, parent, false)
        return ProductMoreViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return sectionsStructurePromotions.size
    }

    override fun onBindViewHolder(holder: ProductMoreViewHolder, position: Int) {
        holder.initHolderPromotion(context,sectionsStructurePromotions)
    }
}
