/*
 * Binds one section row by setting its title from the section at the holder's adapter position. It
 * then fills the row's nested RecyclerView with a SectionListItemAdapter over that section's
 * entries. Clicks on an entry are relayed from the nested adapter to the callback given by the
 * outer adapter.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.Home.SectionStructureList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var categoryTitle: TextView? = view.findViewById(R.id.cat_title)
    private var itemRecyclerView: RecyclerView? = view.findViewById(R.id.item_recycler)
    private var sectionsItemsAdapter: SectionListItemAdapter? = null

    private var seeMore: MaterialButton? = view.findViewById<MaterialButton>(R.id.see_more_bt)


    fun initHolderPromotion(
        context: Context,
        sectionStructureList: List<SectionStructureList>,
        onClcikDetailList:((Int, ListAlsuperModel)-> Unit)?
    ) {
        // adapterPosition is read during binding, so it indexes the same list the outer adapter
        // counts, and that list must have an element at this position.
        categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle

        setCatItemRecycler(context, sectionStructureList[adapterPosition], sectionStructureList[adapterPosition].containerList, onClcikDetailList)
    }


    private fun setCatItemRecycler(context: Context, section: SectionStructureList?, listModel: ArrayList<ListAlsuperModel>?, onClcikDetailList: ((Int, ListAlsuperModel) -> Unit)?) {
        // A null entry list leaves the adapter null, so the assignment below detaches any adapter
        // the nested RecyclerView kept from an earlier binding.
        sectionsItemsAdapter = listModel?.let { SectionListItemAdapter(section, context, it) }

        if(section?.typeList == TypeList.PUBLIC_LIST){
            itemRecyclerView?.configOrientation(context, RecyclerView.VERTICAL)
            seeMore?.visibility = View.GONE

        }else{
            itemRecyclerView?.configOrientation(context, RecyclerView.VERTICAL)
            seeMore?.visibility = View.GONE

        }

        itemRecyclerView?.setHasFixedSize(true)

        // The nested adapter receives a wrapper rather than the outer callback itself; when no
        // outer callback was set, the safe call makes a click do nothing.
        sectionsItemsAdapter?.setOnClickDetailList { position, listAlsuperModel ->
            onClcikDetailList?.invoke(position,listAlsuperModel)
        }
        itemRecyclerView?.adapter = sectionsItemsAdapter

    }

}
