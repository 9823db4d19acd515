/*
 * Paging RecyclerView adapter that shows order history grouped by date, with one row per section
 * holding a formatted date header and a nested vertical list of that date's orders built by
 * OrderHistoryAdapter. addSection appends to a private working copy, then replaces the displayed
 * list with a copy deduplicated by date before a full refresh. Clicks on an inner order are passed
 * through the holder to the callback from setOnClickDetailOrder. Set that callback before rows
 * bind, because each holder captures it at bind time.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.akiniyalocts.pagingrecycler.PagingAdapter
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.getDateNow
import com.allafen.alsuper.Common.Extension.stringFormatChangeEsp
import com.allafen.alsuper.Network.Models.Home.SectionStructureHistory
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryNewModel
import com.allafen.alsuper.R

class OrderHistoryPadreAdapter(
    val context: Context,
    sectionStructureList: ArrayList<SectionStructureHistory>,
) :
    PagingAdapter() {
    private var sectionStructureList: ArrayList<SectionStructureHistory>? = sectionStructureList
    /**
     * Receives the tapped order and its index within the inner list, not the section position.
     */
    private var onClickDetailOrder: ((item: OrderHistoryNewModel, position: Int) -> Unit)? = null
    fun setOnClickDetailOrder(onClickDetailList: (item: OrderHistoryNewModel, position: Int) -> Unit) {
        onClickDetailOrder = onClickDetailList
    }
    @SuppressLint("NotifyDataSetChanged")
    fun addSection(itemSection: SectionStructureHistory){
        copiaSectionStructure?.add(itemSection)
        // distinctBy keeps the first section for each date, so a later section with a date already
        // present stays in the copy but is never displayed: copy dates [A, B] plus B gives [A, B,
        // B] and shows [A, B].
        sectionStructureList = ArrayList(copiaSectionStructure?.distinctBy { it.date }!!)
        notifyDataSetChanged()
    }
    /**
     * Holds only the most recently created holder and is overwritten on every onCreateViewHolder
     * call.
     */
    private lateinit var homeViewHolder : ListOrdersViewHolder


    class ListOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var orderHistoryAdapter: OrderHistoryAdapter? = null
        private var fecha: TextView? = null
        private var itemRecyclerView: RecyclerView? = null
        @SuppressLint("SetTextI18n")
        fun initHolderOders(context: Context,sectionStructureList: List<SectionStructureHistory>,onClickDetailList:((item: OrderHistoryNewModel, position: Int) -> Unit)?){
            // Reads the section through adapterPosition rather than the bind position, so the
            // holder must already be attached to this adapter.
            val dateToPrint = sectionStructureList[adapterPosition].date
            val date = DateExtension()
            val dateFormatted = date.stringFormatChangeEsp(dateToPrint,"yyyy-MM-dd","dd-MMMM, yyyy")
            val dateExtension = DateExtension()
            val actualDay = dateExtension.getDateNow()
            // Turns "dd-MMMM, yyyy" into "dd-MMMM-yyyy" for the comparison, so the today prefix
            // appears only when getDateNow returns exactly that string.
            val dateNew = if(actualDay==dateFormatted.replace(",","-").replace(" ","")){
                context.getString(R.string.today) +" "+ dateFormatted.replace("-"," de ")
            }else{
                // Replacing "-" with " de " yields a header shaped like "dd de MMMM, yyyy".
                dateFormatted.replace("-"," de ")
            }
            fecha?.text = dateNew
            setOderItemRecycler(context, sectionStructureList[adapterPosition], sectionStructureList[adapterPosition].orders,onClickDetailList)
        }

        private fun setOderItemRecycler(
            context: Context,
            section: SectionStructureHistory,
            listModel: ArrayList<OrderHistoryNewModel>?,
            onclickOrderItem: ((item: OrderHistoryNewModel, position: Int) -> Unit)?
        ) {
            // A section with null orders gives a null adapter, so the inner list shows nothing.
            orderHistoryAdapter = listModel?.let { OrderHistoryAdapter(context, section, it) }
            itemRecyclerView?.configOrientation(context, LinearLayoutManager.VERTICAL)
            itemRecyclerView?.setHasFixedSize(true)
            itemRecyclerView?.adapter = orderHistoryAdapter

            // Forwards inner clicks unchanged; if no outer callback was given, clicks are dropped.
            orderHistoryAdapter?.setOnClickOrderItem{ index, i ->
                onclickOrderItem?.let { it1 -> it1(index, i) }
            }

        }

        init {
            fecha = view.findViewById(R.id.fecha_tv)
            itemRecyclerView = view.findViewById(R.id.rv_lista_por_fechas)
        }
    }

    /**
     * Copies the constructor list so that later additions do not change the caller's list; it is
     * initialized before any addSection call can run.
     */
    private var copiaSectionStructure = sectionStructureList?.let { ArrayList(it) }

    override fun getPagingLayout(): Int = R.layout.item_history_padre

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): ListOrdersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.item_history_padre,
            parent, false)
        homeViewHolder = ListOrdersViewHolder(layoutInflater)
        return homeViewHolder
    }

    /**
     * The cast depends on every holder coming from onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sectionStructureList?.let {
            (holder as ListOrdersViewHolder).initHolderOders(context,
                it, onClickDetailOrder)
        }
    }

    override fun getItemCount(): Int =  sectionStructureList?.size ?: 0

    /**
     * Reports the same count as getItemCount, which is the number of displayed sections.
     */
    override fun getPagingItemCount(): Int = sectionStructureList?.size ?: 0
}
