/*
 * Shows the candidate substitutes for one product and keeps at most one of them checked. Tapping a
 * row calls the callback set through setOnClickSubstituteItem. The caller, here
 * ResolveProductsAdapter, then calls updateSelected to move the selection. updateSelected changes
 * the isSelected flags on the shared objSustitute objects, swaps in a new itemList and rebinds
 * everything, so every checkbox shows the new state.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.R

class ResolveSubstituteItemAdapter(
    val context: Context,
    var itemList: ArrayList<objSustitute>
) :
    RecyclerView.Adapter<ResolveSubstituteItemAdapter.ProductNotFoundItemViewHolder>() {
    /**
     * Starts as the same list instance the constructor received, so updateSelected writes into the
     * caller's list and objects.
     */
    private var copiaItems: ArrayList<objSustitute> = ArrayList()
    private var categoryItemViewHolder: ProductNotFoundItemViewHolder? = null
    private var viewHolder: ProductNotFoundItemViewHolder? = null
    private var onClickSubstituteItem : ((Int,objSustitute)-> Unit)? = null


    init {
        copiaItems = itemList
    }

    fun setOnClickSubstituteItem(onClickSubstituteItem: (Int, objSustitute) -> Unit) {
        this.onClickSubstituteItem = onClickSubstituteItem
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductNotFoundItemViewHolder {
        LayoutInflater.from(context)
            .inflate(R.layout.template_resolved_substitute_item, parent, false)
            .apply {
                viewHolder = ProductNotFoundItemViewHolder(this)
                return viewHolder as ProductNotFoundItemViewHolder
            }
    }

    override fun onBindViewHolder(holder: ProductNotFoundItemViewHolder, position: Int) {
        categoryItemViewHolder = holder
        val item = getItem(position) as objSustitute
        categoryItemViewHolder?.initHolder(item)

        val container = holder.itemView.findViewById<LinearLayout>(R.id.container_substitute_ll)
        container.setOnClickListener {
            // Uses the position captured at bind; updateSelected rebinds all rows, so positions
            // are refreshed after each selection.
            onClickSubstituteItem?.invoke(position, item)
        }
    }

    override fun getItemCount() = itemList?.size ?: 0

    fun getItem(position: Int) = itemList?.get(position)

    /**
     * Clears isSelected on every candidate, sets it on the tapped one and stores that item at
     * index, which must be valid in copiaItems. For example, with three candidates and index 1 the
     * flags become false, true, false. itemList then becomes a new ArrayList holding the same
     * objects, and notifyDataSetChanged rebinds all rows so the checkboxes match.
     */
    fun updateSelected(index: Int, item : objSustitute) {
        copiaItems.forEach { substitute ->
            substitute.isSelected = false
        }
        item.isSelected = true
        copiaItems[index] = item
        itemList = ArrayList(copiaItems)
        notifyDataSetChanged()

    }


    class ProductNotFoundItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var iconNotFoundProductTv : ImageView? =
            view.findViewById(R.id.icon_not_found_product_iv)
        private var nameNotFoundProductTv : TextView? =
            view.findViewById(R.id.name_not_found_product_tv)
        private var pieceNotFoundProductTv : TextView? =
            view.findViewById(R.id.piece_not_found_product_tv)
        private var selectSubstituteCheck : CheckBox? =
            view.findViewById(R.id.select_substitute_check)

        fun initHolder(item : objSustitute) {

            nameNotFoundProductTv?.text = item.name
            pieceNotFoundProductTv?.text = item.quantity.toString()
            // The image is loaded from imageCard only when image_url is non-empty; otherwise the
            // view keeps its previous image.
            if (!item.image_url.isNullOrEmpty()) {
                iconNotFoundProductTv?.setImageFromUrl(item.imageCard)
            }
            // A null isSelected shows unchecked. The value is set on every bind so that recycled
            // rows don't keep an old check.
            selectSubstituteCheck?.isChecked = item.isSelected ?: false
        }

    }

}
