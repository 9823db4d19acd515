/*
 * Shows shopping-list sections as rows, and each row passes its entries to a nested list through
 * ListViewHolder. The list given to the constructor is the one displayed. A copy taken at creation
 * is the snapshot that filter searches and restores. The item-detail callback registered with
 * setOnClickDetailList is handed down to every bound row.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Network.Models.Home.SectionStructureList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ListPublicAdapter(
    val context: Context,
    private var sectionStructureList: ArrayList<SectionStructureList>?
) : RecyclerView.Adapter<ListViewHolder>() {

    private var onClcikDetailList: ((Int, ListAlsuperModel) -> Unit)? = null

    private lateinit var homeViewHolder: ListViewHolder
    /**
     * Copied once at construction, so later changes to the displayed list, including the clear in
     * filter, leave this snapshot unchanged.
     */
    private var copiaSectionStructure = sectionStructureList?.let { ArrayList(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val layoutInflater = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.template_home_sections, parent, false)
        homeViewHolder = ListViewHolder(layoutInflater)
        return homeViewHolder
    }

    override fun onBindViewHolder(holderHome: ListViewHolder, position: Int) {
        sectionStructureList?.also {
            // The whole list goes to the holder, which picks its own section by its adapter
            // position. The callback is read at bind time, so it only reaches rows bound after
            // setOnClickDetailList was called.
            holderHome.initHolderPromotion(context, it, onClcikDetailList)
        }


        holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).setOnClickListener {
            sectionStructureList?.get(position)?.also{}
        }
    }

    fun setOnClickDetailList(onClickDetailList:(Int, ListAlsuperModel)-> Unit){
        this.onClcikDetailList = onClickDetailList
    }

    override fun getItemCount(): Int {
        return sectionStructureList?.size ?: 0
    }

    fun getItem(position: Int) = sectionStructureList?.get(position)

    /**
     * An empty query restores a fresh copy of the snapshot. Any other query leaves at most one
     * section: for example, query "Fru" keeps entries whose lowercased name contains "fru", such
     * as "Fruits", and skips entries without a name.
     */
    fun filter(value: String) {
        sectionStructureList?.clear()

        if (value.isEmpty()) {
            this.sectionStructureList = copiaSectionStructure?.let { ArrayList(it) }
            notifyDataSetChanged()
            return
        }

        val valueToLowerCase = value.lowercase()

        // The displayed list is empty now: the matches of the snapshot's first section go into a
        // new section with its type and title, so the snapshot's entries stay whole.
        copiaSectionStructure?.firstOrNull()?.let {
            sectionStructureList?.add(SectionStructureList(it.typeList, it.sectionTitle, ArrayList()))
            it.containerList?.forEach {
                val name = it.name?.lowercase()
                name?.also { key ->
                    if (key.contains(valueToLowerCase)) {
                        sectionStructureList!![0].containerList.add(it)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
