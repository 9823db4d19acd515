/*
 * Lists a user's shopping lists in one of two layouts chosen by isAlsuper. When isAddToList is
 * set, each row shows a checkbox instead of the right-hand icon. A copy of the item list taken at
 * construction is the master: filter rebuilds the displayed items from it, and deleteList removes
 * entries from it. Selection is a single index held by the adapter; updateSelectedPosition stores
 * it and rebinds every row so that only the row at that position is checked. Row clicks go to the
 * callback registered with setOnClickItemMyList.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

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
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R

class MyListAdapter(
    var isAlsuper: Boolean,
    val context: Context,
    var items : ArrayList<ListAlsuperModel>?,
    val isAddToList: Boolean
) : RecyclerView.Adapter<MyListAdapter.MyListViewHolder>(){

    private lateinit var addressViewHolder: MyListViewHolder
    private var copiaItems = items?.let { ArrayList(it) }
    private var onClickItemMyList: ((Int, ListAlsuperModel) -> Unit)? = null
    /**
     * -1 means no row is selected; isItemSelected tests exactly this value.
     */
    private var selectedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyListViewHolder {


        // The two layouts carry different views, so initHolder and the click setup in
        // onBindViewHolder both branch on this same flag to use the ids each layout has.
        val layoutInflater = if(isAlsuper)
            LayoutInflater.from(parent.context).inflate(R.layout.template_shoppinglist_public, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.template_mylist_dialog, parent, false)

        addressViewHolder = MyListViewHolder(layoutInflater)
        return addressViewHolder
    }

    override fun onBindViewHolder(holderMyList: MyListViewHolder, position: Int) {
        // getItemCount returns 0 when items is null, so binding happens only with a non-null list,
        // and the forced unwrap holds while the position is in range.
        val model = getItem(position)!!

        holderMyList.initHolder(model, selectedPosition, context, isAlsuper)

        if(isAlsuper){
            // In the isAlsuper layout only the detail image reacts to clicks; the other layout
            // takes clicks on the whole container. Both pass the position captured when the row
            // was bound.
            holderMyList.itemView?.findViewById<ImageView>(R.id.detail_iv)?.let {
                it.setOnClickListener {onClickItemMyList?.invoke(position,model) }
            }
        }else{
            holderMyList.itemView.findViewById<LinearLayout>(R.id.container_mylist_ll).let {
                it.setOnClickListener { onClickItemMyList?.invoke(position,model) }
            }
        }


        if(isAddToList){
            // The checkbox and the right icon are switched in opposite directions, so a row shows
            // one of them depending on isAddToList.
            holderMyList.itemView.findViewById<CheckBox>(R.id.select_list_heckbox)?.let {
                it.visibility = View.VISIBLE
            }
            holderMyList.itemView.findViewById<ImageView>(R.id.ico_rigth_iv)?.let {
                it.visibility = View.GONE
            }

        }else{
            holderMyList.itemView.findViewById<CheckBox>(R.id.select_list_heckbox)?.let {
                it.visibility = View.GONE
            }
            holderMyList.itemView.findViewById<ImageView>(R.id.ico_rigth_iv)?.let {
                it.visibility = View.VISIBLE
            }
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int) = items?.get(position)


    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setOnClickItemMyList(onClickItemMyList: (Int, ListAlsuperModel) -> Unit) {
        this.onClickItemMyList = onClickItemMyList
    }

    fun deleteList(index: Int){
        // The index counts positions in the snapshot, not in the filtered list. After removal, the
        // displayed list becomes a full copy of the snapshot, so any active filter is dropped.
        copiaItems?.removeAt(index)
        items = copiaItems?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring search on the name, and items with a null name
     * never match: for query "Fru", the text "fru" matches "Fruits" but not "Bread". An empty
     * query restores a full copy of the snapshot.
     */
    fun filter(value: String) {
        items?.clear()

        if (value.isEmpty()) {
            this.items = copiaItems?.let { ArrayList(it) }
            notifyDataSetChanged()
            return
        }

        val valueToLowerCase = value.lowercase()

        copiaItems?.forEach {
            val nameItem = it.name?.lowercase()
            val isAddItem = nameItem?.contains(valueToLowerCase)
            if(isAddItem == true){
                items?.add(it)
            }
        }

        notifyDataSetChanged()
    }

    fun isItemSelected(): Boolean {
        return selectedPosition != -1
    }

    class MyListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var nameMyList:TextView? = view.findViewById<TextView>(R.id.name_mylist_tv)
        private var totalProductsList:TextView? = view.findViewById<TextView>(R.id.total_product_list_tv)
        private var selectListCheck:CheckBox? = view.findViewById(R.id.select_list_heckbox)

        private var productImageView:ImageView? = view.findViewById(R.id.product_iv)
        private var nameList:TextView? = view.findViewById(R.id.product_name_tv)
        private var descriptionList:TextView? = view.findViewById(R.id.product_desc_tv)

        fun initHolder(item: ListAlsuperModel, selectedPosition: Int ,context: Context, isAlsuper:Boolean) {
            if(isAlsuper){
                nameList?.text = item.name
                descriptionList?.text = item.getTotalItemsDec()
                item.picture?.let { picture ->
                    productImageView?.setImageFromUrl(picture)
                }
            }else{
                nameMyList?.text = item.name
                totalProductsList?.text = Methods.getCurrencyFormatTotalProductsInt(context, item.totalItems ?: 0)
                // Checked only when this row's position equals the adapter's selected index; with
                // -1, no row is checked.
                selectListCheck?.isChecked = adapterPosition == selectedPosition
            }


        }
    }

}
