/*
 * Lists products that need a decision on a substitute. Each row holds a nested
 * ResolveSubstituteItemAdapter that shows the candidate substitutes. Tapping a candidate first
 * calls the callback set through setOnClickSubstituteItem and then marks that candidate as the
 * single selected one in the nested list. The row's no-replacement button calls the callback set
 * through setOnclickRejectedSubstitutesItems. The substitute callback must be set before rows are
 * bound, because without it onBindViewHolder skips filling the row. The reject callback is read
 * only when the button is clicked, so it can be set later.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ResolveProductsAdapter(
    var substituteList: ArrayList<OrderListSubstitutdesModel>,
    val context: Context
) : RecyclerView.Adapter<ResolveProductsAdapter.ResolveSubstituteHolder>(), AlSuperConstants {


    private var onClickSubstituteItem: ((Int, objSustitute) -> Unit)? = null

    private var onClickRejectedSubstitute:((Int, OrderListSubstitutdesModel)->Unit)? = null

    /**
     * Takes the same list instance as substituteList in init. getItemCount reads this field, so if
     * substituteList is later reassigned, the count still follows the original list.
     */
    private var substitudeListTemp: ArrayList<OrderListSubstitutdesModel> = ArrayList()
    init {
        substitudeListTemp = substituteList;
    }

    fun setOnClickSubstituteItem(onClickSubstituteItem: (Int, objSustitute) -> Unit) {
        this.onClickSubstituteItem = onClickSubstituteItem
    }

    fun setOnclickRejectedSubstitutesItems(onClickRejectedSubstitute: (Int, OrderListSubstitutdesModel) -> Unit) {
        this.onClickRejectedSubstitute = onClickRejectedSubstitute
    }

    class ResolveSubstituteHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        private val nameNotFoundProductTv = view.findViewById<TextView>(R.id.name_not_found_product_tv)
        private val pieceNotFoundProductTv = view.findViewById<TextView>(R.id.piece_not_found_product_tv)
        private val priceNotFoundProductTv = view.findViewById<TextView>(R.id.price_not_found_product_tv)
        private val iconNotFoundProductIv = view.findViewById<ImageView>(R.id.icon_not_found_product_iv)
        private val listSubstituteItemRv = view.findViewById<RecyclerView>(R.id.list_substitute_item_rv)
        private val noReplacementBtn = view.findViewById<MaterialButton>(R.id.no_replacement_btn)


        /**
         * Fills the product views and rebuilds the nested substitute list for this row on every
         * bind.
         */
        fun holderSubstitute(
            context: Context,
            substituteList: OrderListSubstitutdesModel,
            onClickSubstituteItem: (Int, objSustitute) -> Unit
        ) {
            nameNotFoundProductTv?.text = substituteList.name
            pieceNotFoundProductTv?.text = substituteList.quantity.toString()
            priceNotFoundProductTv?.text = substituteList.unitPrice.toString()
            // A null or empty URL skips loading, so the view keeps whatever image it already
            // shows.
            substituteList.imageUrl?.let {
                if(it.isNotEmpty()){
                    iconNotFoundProductIv?.setImageFromUrl(it)
                }
            }
            setItemProductSubstitute(context, substituteList.subtitutes, onClickSubstituteItem)
        }

        private fun setItemProductSubstitute(
            context: Context,
            subtitutes: ArrayList<objSustitute>,
            onClickSubstituteItem: (Int, objSustitute) -> Unit
        ) {
            // A new nested adapter is created on each bind, so any selection made in a previous
            // binding exists only in the isSelected flags of the shared objSustitute objects.
            val itemAdapter = ResolveSubstituteItemAdapter(
                context,
                subtitutes
            )
            listSubstituteItemRv?.configOrientation(context, RecyclerView.VERTICAL)
            listSubstituteItemRv?.setHasFixedSize(true)
            listSubstituteItemRv?.adapter = itemAdapter

            // The outer callback runs before updateSelected, so when it runs the tapped item's
            // isSelected still holds its old value.
            itemAdapter.setOnClickSubstituteItem(onClickSubstituteItem = { position, itemSelected->
                onClickSubstituteItem(position, itemSelected)
                itemAdapter.updateSelected(position, itemSelected)
            })
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolveSubstituteHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.template_list_substitutes,
            parent, false
        )
        return ResolveSubstituteHolder(view)
    }

    override fun onBindViewHolder(holder: ResolveSubstituteHolder, position: Int) {
        val pos = position
        val model = substituteList[pos]
        // If no substitute callback is set, holderSubstitute is not called, and the row keeps its
        // inflated or recycled contents.
        onClickSubstituteItem?.let {
            holder.holderSubstitute(context, model, it)
        }
        // The listener captures position and model at bind time; a row that moves without being
        // rebound reports its old position.
        holder.itemView.findViewById<MaterialButton>(R.id.no_replacement_btn).setOnClickListener {
            onClickRejectedSubstitute?.invoke(position, model)
        }

    }

    override fun getItemCount(): Int {
        return substitudeListTemp.size
    }

    /**
     * Returns the adapter's live list reference, so changes the caller makes to it affect the
     * adapter directly.
     */
    fun getItemList(): ArrayList<OrderListSubstitutdesModel> {
          return substituteList;
    }
}
