/*
 * Shows one section's options as cards, each with an icon, a label and a background drawable taken
 * from its OptionsModel. A null list gives zero rows, and an option with no name leaves an
 * invisible placeholder card. Taps on a row's container go to the callback set by
 * setOnclickItemOption, with the option and its position.
 */
package com.allafen.alsuper.Modules.Account.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Network.Models.MoreOprions.OptionsModel
import com.allafen.alsuper.R

class SectionsOptionsItemsAdapter(
    val context: Context,
    private val itemList: List<OptionsModel>?
) : RecyclerView
.Adapter<SectionsOptionsItemsAdapter.CategoryItemViewHolder>() {

    private var onClickItemOption: ((OptionsModel, Int) -> Unit)? = null

    fun setOnclickItemOption(onClickItemOption: (OptionsModel, Int) -> Unit) {
        this.onClickItemOption = onClickItemOption
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.template_more_options, parent, false)
        return CategoryItemViewHolder(view)
    }

    override fun onBindViewHolder(
        categoryItemViewHolder: CategoryItemViewHolder,
        position: Int
    ) {
        // The cast never meets null: a null list means zero rows, so no bind happens, and the
        // list's elements are non-null.
        val item = getItem(position) as OptionsModel
        categoryItemViewHolder.initHolder(item)
        // Each bind replaces the previous listener, so a recycled view reports its current item.
        // The callback is read at tap time, so it may be set after binding.
        categoryItemViewHolder.itemView.findViewById<LinearLayout>(R.id.container_option_ll)
            .setOnClickListener {
                onClickItemOption?.invoke(item, position)
            }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    fun getItem(position: Int): OptionsModel? {
        return itemList?.get(position)
    }

    class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var iconOption: ImageView? = null
        private var optionText: TextView? = null
        private var backgroundOption: LinearLayout? = null
        var containerCard: CardView? = null

        init {
            iconOption = view.findViewById(R.id.icon_option_iv)
            optionText = view.findViewById(R.id.option_tv)
            backgroundOption = view.findViewById(R.id.background_option_ll)
            containerCard = view.findViewById(R.id.container_card_option)
        }
        fun initHolder(item: OptionsModel) {

            if(item.nameOption.isNullOrEmpty()){
                // INVISIBLE keeps the card's space in the layout, unlike GONE. The old icon and
                // text stay in the card but are hidden.
                containerCard?.visibility = View.INVISIBLE
            }else{
                // Reset here because a recycled card may have been made invisible by a nameless
                // item.
                containerCard?.visibility = View.VISIBLE
                iconOption?.setImageDrawable(item.iconOption)
                optionText?.text = item.nameOption
                backgroundOption?.setBackgroundDrawable(item.backgroundColor)
            }

        }
    }
}
