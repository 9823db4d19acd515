/*
 * Lays out a list of titled sections, and each row holds its own nested RecyclerView of options.
 * The outer adapter inflates one section template per row. At bind time the holder reads its
 * section by adapterPosition, sets the title and builds a fresh SectionsOptionsItemsAdapter over
 * that section's containerList. A click on an option travels from the inner adapter through the
 * holder to the callback registered with setOnClickItemOption.
 */
package com.allafen.alsuper.Modules.Account.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Network.Models.Home.SectionStructureMoreOptions
import com.allafen.alsuper.Network.Models.MoreOprions.OptionsModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class MoreOptionsAdapter (
    val context: Context,
    private val sectionStructureList: ArrayList<SectionStructureMoreOptions>) : RecyclerView
.Adapter<MoreOptionsAdapter.MoreOptionsViewHolder>() {

    // Overwritten in every onCreateViewHolder, so it refers only to the most recently created
    // holder.
    private var moreOptionsViewHolder:MoreOptionsViewHolder? = null
    private var onClickItemOption: ((OptionsModel, Int) -> Unit)? = null

    fun setOnClickItemOption(onClickItemOption: (OptionsModel, Int) -> Unit) {
        this.onClickItemOption = onClickItemOption
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionsViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_home_sections, parent, false)
        moreOptionsViewHolder = MoreOptionsViewHolder(view)
        return moreOptionsViewHolder as MoreOptionsViewHolder
    }

    // The click callback is read at bind time, so setOnClickItemOption must run before rows bind;
    // rows bound earlier keep the old callback until they are rebound.
    override fun onBindViewHolder(holder: MoreOptionsViewHolder, position: Int) {
        holder.initHolderMoreOptions(context, sectionStructureList, onClickItemOption)
    }

    override fun getItemCount(): Int {
        return sectionStructureList.size
    }

    fun getItem(position: Int): SectionStructureMoreOptions {
        return sectionStructureList[position]
    }

    class MoreOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        private var categoryTitle: TextView? = null
        private var itemRecyclerView: RecyclerView? = null
        private var seeMoreBtn: MaterialButton? = null

        init {
            categoryTitle = view.findViewById(R.id.cat_title)
            itemRecyclerView = view.findViewById(R.id.item_recycler)
            seeMoreBtn = view.findViewById(R.id.see_more_bt)
        }

        fun initHolderMoreOptions(
            context: Context,
            sectionStructureList: ArrayList<SectionStructureMoreOptions>,
            onClickItemOption: ((OptionsModel, Int) -> Unit)?
        ) {

            // The template's see-more button is always hidden here.
            seeMoreBtn?.visibility = View.GONE

            if (sectionStructureList[adapterPosition].sectionTitle.isNullOrEmpty()) {
                categoryTitle?.visibility = View.GONE
            } else {
                // VISIBLE is set explicitly because a recycled holder may still have its title
                // hidden from an untitled section.
                categoryTitle?.visibility = View.VISIBLE
                categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle
            }

            itemRecyclerView?.let { recyclerView ->
                setCatItemRecycler(
                    context,
                    recyclerView,
                    sectionStructureList[adapterPosition].containerList,
                    onClickItemOption
                )
            }
        }

        /**
         * A new inner adapter is created on every bind and replaces the previous one.
         */
        private fun setCatItemRecycler(
            context: Context,
            recyclerView: RecyclerView,
            optionsList: List<OptionsModel>,
            onClickItemOption: ((OptionsModel, Int) -> Unit)?
        ) {
            val adapter = SectionsOptionsItemsAdapter(context, optionsList)
            recyclerView.setInitRecycler(context, 1)
            recyclerView.adapter = adapter
            // The index passed on is the option's position within its own section, not the
            // section's position; tapping the third option of any section gives 2.
            adapter.setOnclickItemOption { optionsModel, i ->
                onClickItemOption?.invoke(optionsModel, i)
            }

        }
    }
}
