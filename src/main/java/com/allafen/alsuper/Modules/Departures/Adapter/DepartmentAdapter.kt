/*
 * Lists DepartureModel items as cards from template_department that show a description and a
 * picture. Card taps pass the item and its position to the callback from setOnClickDeparture. Each
 * bind sets the title, loads the image only when pictureUrl is non-null, and fixes the title at
 * two lines. getItem is the lookup that binding uses, and callers can use it too.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.R

class DepartmentAdapter(val context: Context, val items: ArrayList<DepartureModel>) :
    RecyclerView.Adapter<DepartmentAdapter.DepartureViewHolder>() {

    private var onClickDeparture: ((DepartureModel, Int) -> Unit)? = null
    /**
     * Holds only the most recently created holder, because onCreateViewHolder overwrites it on
     * every call.
     */
    private var viewHolder: DepartureViewHolder? = null

    fun setOnClickDeparture(onClickDeparture: (DepartureModel, Int) -> Unit) {
        this.onClickDeparture = onClickDeparture
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_department, parent, false)
        viewHolder = DepartureViewHolder(view)
        // The holder is non-null here because it was assigned on the line above.
        return viewHolder!!
    }

    override fun onBindViewHolder(departureHolder: DepartureViewHolder, position: Int) {
        val item = getItem(position)

        departureHolder.initHolder(item)

        // The listener is set again on every bind, so a recycled card reports its current item and
        // position and not the ones it showed before.
        departureHolder.itemView.findViewById<CardView>(R.id.departure_item_card).setOnClickListener {
            onClickDeparture?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): DepartureModel {
        return items[position]
    }

    class DepartureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These views are nullable: if the layout lacks an id, the safe calls in initHolder skip
         * that view instead of throwing.
         */
        private var departmentImageView: ImageView? = view.findViewById(R.id.product_iv)
        private var departmentTitle: TextView? = view.findViewById(R.id.product_name_tv)

        fun initHolder(item: DepartureModel) {
            departmentTitle?.text = item.description
            item.pictureUrl?.let { departmentImageView?.setImageFromUrl(it) }
            departmentTitle?.setLines(2)
        }
    }
}
