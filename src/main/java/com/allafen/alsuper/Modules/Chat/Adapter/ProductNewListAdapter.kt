/*
 * Binds a list of product entries into rows of a chat message list. Each row is filled by its view
 * holder's initHolder, which sets the name, a formatted quantity, the image and an optional
 * variant line. The adapter reads itemList directly for both count and items, so changes to that
 * list only show after a notify call.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Chat.objListNew
import com.allafen.alsuper.R

class ProductNewListAdapter(
    val context: Context,
    var itemList: ArrayList<objListNew>
) :
    RecyclerView.Adapter<ProductNewListAdapter.ProductNewListItemViewHolder>() {
    /**
     * Assigned the same ArrayList instance as itemList in init, not a copy.
     */
    private var copiaItems: ArrayList<objListNew> = ArrayList()
    private var categoryItemViewHolder: ProductNewListItemViewHolder? = null
    /**
     * Keeps only the most recently created holder; each onCreateViewHolder overwrites it.
     */
    private var viewHolder: ProductNewListItemViewHolder? = null

    init {
        copiaItems = itemList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductNewListItemViewHolder {
        LayoutInflater.from(context)
            .inflate(R.layout.template_chat_box_new_list_item, parent, false)
            .apply {
                viewHolder = ProductNewListItemViewHolder(this)
                return viewHolder as ProductNewListItemViewHolder
            }
    }

    override fun onBindViewHolder(holder: ProductNewListItemViewHolder, position: Int) {
        // Keeps only the most recently bound holder; each bind overwrites it.
        categoryItemViewHolder = holder
        val item = getItem(position) as objListNew
        categoryItemViewHolder?.initHolder(context, item)
    }

    override fun getItemCount() = itemList?.size ?: 0

    fun getItem(position: Int) = itemList?.get(position)


    class ProductNewListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var iconChatBoxIv : ImageView? =
            view.findViewById(R.id.icon_chat_box_iv)
        private var nameChatBoxtTv : TextView? =
            view.findViewById(R.id.name_chat_box_tv)
        private var formatCatBoxTv : TextView? =
            view.findViewById(R.id.fortmat_chat_box_tv)
        private var formatYellowBoxTv : TextView? =
            view.findViewById(R.id.quantiy_yellos_tv)
        private var variantChatBoxTv : TextView? =
            view.findViewById(R.id.variant_chat_box_tv)

        // Every view is set on every bind because holders are recycled and would otherwise keep
        // the previous product's values.
        fun initHolder(context: Context,
                       item : objListNew) {

            nameChatBoxtTv?.text = item.name

            // A null weight falls back to "0", so factor becomes 0f; a non-numeric weight makes
            // toFloat throw NumberFormatException, so weight must be a number string.
            val format = item.weight?:"0"
            val factor = format.toFloat()

            formatCatBoxTv?.text = Methods.getFormatProductTypeOrder(
                item.unit?:"",
                item.quantity?:0f,
                factor,context)

            item.imageUrl?.let {
                iconChatBoxIv?.setImageFromUrl(
                    it.replace("https", "http")
                )
            } ?: iconChatBoxIv?.setImageDrawable(null)

            // Visibility is set both ways so a recycled row hides or shows the line according to
            // the current item.
            variantChatBoxTv?.visibility = if (item.variant.isNullOrEmpty()) View.GONE else View.VISIBLE
            variantChatBoxTv?.text = item.variant

            // Receives the same formatted text as formatCatBoxTv, built from the same unit,
            // quantity and factor.
            formatYellowBoxTv?.text = Methods.getFormatProductTypeOrder(
                item.unit?:"",
                item.quantity?:0f,
                factor,context)
        }

    }



}
