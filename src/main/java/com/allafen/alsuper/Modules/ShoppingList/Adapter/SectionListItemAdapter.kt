/*
 * A RecyclerView adapter that shows a section's shopping lists. It inflates the public-list row
 * layout when the section's typeList is PUBLIC_LIST, and the regular layout otherwise. Each bind
 * fills the name, description and picture through the holder's initHolder. It also wires the row's
 * detail image to the callback given to setOnClickDetailList, which receives the position and the
 * item. Rows are always read from itemList.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.Home.SectionStructureList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R

class SectionListItemAdapter(
    val section: SectionStructureList?,
    val context: Context,
    var itemList: ArrayList<ListAlsuperModel>
) : RecyclerView.Adapter<SectionListItemAdapter.CategoryListItemViewHolder>() {
    /**
     * Points at the holder bound most recently; onBindViewHolder overwrites it on every bind.
     */
    private var categoryItemViewHolder: SectionListItemAdapter.CategoryListItemViewHolder? = null
    private var viewHolder: SectionListItemAdapter.CategoryListItemViewHolder? = null
    /**
     * init assigns the same ArrayList reference as itemList, so changes to one are visible through
     * the other.
     */
    private var copiaItems: ArrayList<ListAlsuperModel> = arrayListOf()

    private var onClcikDetailList: ((Int, ListAlsuperModel) -> Unit)? = null

    init {
        copiaItems = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListItemViewHolder {
        // A null section gives a null typeList, so it falls through to the regular layout.
        val root = if (section?.typeList == TypeList.PUBLIC_LIST) {
            LayoutInflater.from(context)
                .inflate(R.layout.template_shoppinglist_public, parent, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.template_shoppinglist, parent, false)
        }
        viewHolder = SectionListItemAdapter.CategoryListItemViewHolder(
            root
        )
        return viewHolder as CategoryListItemViewHolder
    }

    override fun onBindViewHolder(holder: CategoryListItemViewHolder, position: Int) {
        categoryItemViewHolder = holder
        val item = getItem(position)
        val context = context

        if (item != null) {
            categoryItemViewHolder?.initHolder(context, item)
        }

        categoryItemViewHolder?.let {
            it.itemView?.let {
                it.findViewById<ImageView>(R.id.detail_iv)
                    ?.setOnClickListener {
                        // Does nothing when the item is null.
                        if (item == null) return@setOnClickListener
                        onClcikDetailList?.let {
                            // Position is the value captured when this row was last bound, not a
                            // fresh lookup at click time.
                            it.invoke(position, item)
                        }
                    }
            }
        }
    }

    /**
     * The count comes from itemList, the same list getItem reads, so every bound position is in
     * range.
     */
    override fun getItemCount() = itemList.size

    fun setOnClickDetailList(onClickDetailList: (Int, ListAlsuperModel) -> Unit) {
        onClcikDetailList = onClickDetailList
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside itemList.
     */
    fun getItem(position: Int): ListAlsuperModel {
        return itemList[position]
    }

    class CategoryListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var productImageView: ImageView? = null
        private var nameList: TextView? = null
        private var descriptionList: TextView? = null

        init {
            this.productImageView = view.findViewById(R.id.product_iv)
            this.nameList = view.findViewById(R.id.product_name_tv)
            this.descriptionList = view.findViewById(R.id.product_desc_tv)
        }

        /**
         * When picture is null, the image view is left untouched and keeps whatever it showed
         * before.
         */
        fun initHolder(context: Context, item: ListAlsuperModel) {
            nameList?.text = item.name
            descriptionList?.text = item.description

            var picture = item.picture
            if (picture != null) {
                productImageView?.let { it.setImageFromUrl(picture) }
            }
        }
    }
}
