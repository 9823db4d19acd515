/*
 * Shows one row per SectionStructureListById, and each row hosts its own nested product list. Four
 * product callbacks (detail, delete, add, counter change) are stored through the setters and
 * handed to the holder on every bind. The holder wires them to that section's inner adapter.
 * Because they are passed by value at bind time, a row bound before a setter runs keeps the old
 * callback until it is bound again.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Network.Models.Home.SectionStructureListById
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.R

class ListDetailAdapter (val context: Context, private var sectionStructureList : ArrayList<SectionStructureListById>) : RecyclerView.Adapter<ListDetailViewHolder>() {
    private var homeViewHolder: ListDetailViewHolder? = null
    /**
     * Each callback is null until its setter runs, and the holder invokes it with ?. so a null one
     * is skipped.
     */
    private var onClcikDetailList: ((Int,ListByIdItem) -> Unit)? = null
    private var onClickAddProduct: ((Int,ListByIdItem) -> Unit)? = null
    private var onCounterValueChange: ((Int,ListByIdItem,Float) -> Unit)? = null
    private var onclickDeleteProduct: ((Int,ListByIdItem) -> Unit)? = null
    private var copiaSectionStructure:ArrayList<SectionStructureListById> = ArrayList(sectionStructureList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.template_home_sections, parent, false)
        homeViewHolder = ListDetailViewHolder(view)
        return homeViewHolder as ListDetailViewHolder
    }

    override fun onBindViewHolder(holderHome: ListDetailViewHolder, position: Int) {

        // The whole list is passed; the holder selects its own section through adapterPosition.
        holderHome.initHolderPromotion(
            context = context,
            sectionStructureList = sectionStructureList,
            onClcikDetailList = onClcikDetailList,
            onclickDeleteProduct = onclickDeleteProduct,
            onClickAddProduct = onClickAddProduct,
            onCounterValueChange = onCounterValueChange
        )
    }

    /**
     * Sums the item counts of all sections, e.g. sections holding 3 and 2 products give 5.
     */
    fun getTotalProducts():Int{
        var total = 0
        for (section in sectionStructureList){
            total += section.containerList.size

        }
        return total
    }

    fun setOnClickDetailList(onClickDetailList: (position:Int,shoppingList:ListByIdItem) -> Unit){
        onClcikDetailList = onClickDetailList
    }

    fun setOnClickDeleteProduct(onClickDeleteProduct: (position:Int,shoppingList:ListByIdItem) -> Unit){
        onclickDeleteProduct = onClickDeleteProduct
    }

    fun setOnClickAddProduct (onClickAddProduct: (position:Int,shoppingList:ListByIdItem) -> Unit){
        this.onClickAddProduct = onClickAddProduct
    }

    fun setOnCounterValueChange ( onCounterValueChange: (position:Int,shoppingList:ListByIdItem,valueCounter:Float) -> Unit ) {
        this.onCounterValueChange = onCounterValueChange
    }


    override fun getItemCount(): Int {
        return sectionStructureList.size
    }

    fun getItem(position: Int): SectionStructureListById {
        return sectionStructureList[position]

    }

}
