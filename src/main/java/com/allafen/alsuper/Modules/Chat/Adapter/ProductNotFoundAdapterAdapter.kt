/*
 * Shows a list of substitute entries, one row each, with a status icon, name, quantity and image.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder gives the item at that position
 * to the holder's initHolder. The holder picks one of two status icons from the item's status
 * string and fills the remaining views straight from the item. Count and lookup read itemList
 * directly, so edits to that list show only after a notify call.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.R

class ProductNotFoundAdapterAdapter(
    val context: Context,
    var itemList: ArrayList<objSustitute>
) :
    RecyclerView.Adapter<ProductNotFoundAdapterAdapter.ProductNotFoundItemViewHolder>() {
    /**
     * Holds the same list instance as itemList after init; it is not a separate copy.
     */
    private var copiaItems: ArrayList<objSustitute> = ArrayList()
    private var categoryItemViewHolder: ProductNotFoundItemViewHolder? = null
    /**
     * Overwritten on each create; holds only the latest created holder.
     */
    private var viewHolder: ProductNotFoundItemViewHolder? = null

    init {
        copiaItems = itemList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductNotFoundItemViewHolder {
        LayoutInflater.from(context)
            .inflate(R.layout.template_chat_box_sustitute_item, parent, false)
            .apply {
                viewHolder = ProductNotFoundItemViewHolder(this)
                return viewHolder as ProductNotFoundItemViewHolder
            }
    }

    override fun onBindViewHolder(holder: ProductNotFoundItemViewHolder, position: Int) {
        // Overwritten on each bind; holds only the latest bound holder.
        categoryItemViewHolder = holder
        val item = getItem(position) as objSustitute
        categoryItemViewHolder?.initHolder(context, item)
    }

    override fun getItemCount() = itemList?.size ?: 0

    fun getItem(position: Int) = itemList?.get(position)


    class ProductNotFoundItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var iconNotFoundProductTv : ImageView? =
            view.findViewById(R.id.icon_not_found_product_iv)
        private var statusNotFoundProductImv : ImageView? =
            view.findViewById(R.id.status_not_found_product_iv)
        private var nameNotFoundProductTv : TextView? =
            view.findViewById(R.id.name_not_found_product_tv)
        private var pieceNotFoundProductTv : TextView? =
            view.findViewById(R.id.piece_not_found_product_tv)

        fun initHolder(context: Context,
                       item : objSustitute) {


            // Only these three exact status strings get the red close icon; any other value,
            // including null or different casing, gets the check icon. For example, "PENDING"
            // shows the close icon and "pending" shows the check.
            if (item.status == "TO_BE_CONFIRMED" ||
                item.status == "PENDING" ||
                item.status == "NOT_AVAILABLE") {
                statusNotFoundProductImv?.changeImage(context.getDrawable(R.drawable.ic_close_red))
            } else {
                statusNotFoundProductImv?.changeImage(context.getDrawable(R.drawable.ic_atoms_icons_action_check_on))
            }

            nameNotFoundProductTv?.text = item.name
            pieceNotFoundProductTv?.text = item.quantity.toString()
            // Set on every bind with no null check, so whatever setImageFromUrl does with the
            // value decides what a recycled row shows.
            iconNotFoundProductTv?.setImageFromUrl(item.imageCard)

        }

    }

}
