/*
 * Binds one section row: it sets the title and builds a fresh SectionListByIdItemAdapter over that
 * section's containerList in a vertical list with the "see more" button hidden. The section is
 * taken from the full list by adapterPosition, so the list passed in must be the one whose
 * positions the outer adapter reports. The four item events from the inner adapter are forwarded
 * unchanged to the callbacks received at this bind.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Network.Models.Home.SectionStructureListById
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ListDetailViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once, when the holder is created, and reused across binds.
     */
    private var categoryTitle: TextView? = itemView?.findViewById(R.id.cat_title)
    private var itemRecyclerView: RecyclerView? = itemView?.findViewById(R.id.item_recycler)
    private var seeMore: MaterialButton? = itemView?.findViewById(R.id.see_more_bt)
    /**
     * Replaced on every bind, so each section gets an adapter for its own items.
     */
    private var sectionsItemsAdapter: SectionListByIdItemAdapter? = null


    fun initHolderPromotion(
        context: Context,
        sectionStructureList: List<SectionStructureListById>,
        onClcikDetailList: ((Int, ListByIdItem) -> Unit)? ,
        onclickDeleteProduct: ((Int, ListByIdItem) -> Unit)?,
        onClickAddProduct:((Int, ListByIdItem) -> Unit)? ,
        onCounterValueChange: ((Int, ListByIdItem, Float) -> Unit)?

    ) {

        categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle

        setCatItemRecycler(
            context = context,
            listModel = sectionStructureList[adapterPosition].containerList,
            section = sectionStructureList[adapterPosition],
            onClcikDetailList = onClcikDetailList,
            onclickDeleteProduct = onclickDeleteProduct,
            onCounterValueChange = onCounterValueChange,
            onClickAddProduct = onClickAddProduct
        )




    }

    private fun setCatItemRecycler(
        context: Context,
        section: SectionStructureListById,
        listModel: ArrayList<ListByIdItem>?,
        onClcikDetailList: ((Int, ListByIdItem) -> Unit)? ,
        onclickDeleteProduct: ((Int, ListByIdItem) -> Unit)?,
        onClickAddProduct:((Int, ListByIdItem) -> Unit)? ,
        onCounterValueChange: ((Int, ListByIdItem, Float) -> Unit)?
    ) {
        // A null containerList leaves the adapter null: the recycler is cleared and none of the
        // forwarding listeners below are attached.
        sectionsItemsAdapter = if (listModel != null) {
            SectionListByIdItemAdapter(section,context, listModel)
        } else {
            null
        }
        // The button stays hidden because the nested list already shows every item of the section.
        seeMore?.hide()
        itemRecyclerView?.configOrientation(context,RecyclerView.VERTICAL)
        // Declares that item changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        itemRecyclerView?.setHasFixedSize(true)
        itemRecyclerView?.adapter = sectionsItemsAdapter

        // Each lambda closes over the callback values passed to this bind, so a setter on the
        // outer adapter reaches this row only after it is bound again.
        sectionsItemsAdapter?.setOnClickDeleteProduct { position, product->
           onclickDeleteProduct?.invoke(position,product)
        }

        sectionsItemsAdapter?.setOnClickAddProduct { position, product ->
            onClickAddProduct?.invoke(position,product)
        }

        sectionsItemsAdapter?.setOnCounterValueChange { position, product, valueCounter ->
           onCounterValueChange?.invoke(position,product,valueCounter)
        }

        sectionsItemsAdapter?.setOnClickDetailProduct { position, product ->
            onClcikDetailList?.invoke(position,product)
        }

    }


}
