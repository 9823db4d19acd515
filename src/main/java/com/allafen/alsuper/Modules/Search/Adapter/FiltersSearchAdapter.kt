/*
 * Shows one row per search-filter section, each with a title, a clear button and a nested list of
 * that section's filter items built by SectionsItemSearchFiltersAdapter. The chip-click and slider
 * callbacks are stored on this adapter and handed to each holder when it is bound, so they must be
 * set before rows bind or those rows get null callbacks and drop the events. The section whose tag
 * is TypeFilter.Precio uses a one-column vertical grid and has its slider reset by the clear
 * button; every other section uses a two-row horizontal grid and has its chip selection reset.
 * getAllElements returns the same list object the adapter displays.
 */
package com.allafen.alsuper.Modules.Search.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Network.Models.Home.SectionStructureSearchFilter
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class FiltersSearchAdapter(
    val context: Context,
    private val sectionStructureList: ArrayList<SectionStructureSearchFilter>
) : androidx.recyclerview.widget.RecyclerView.Adapter<FiltersSearchAdapter.ViewHolder>() {
    /**
     * Null until setOnClickChipFilter runs; its value is read at bind time, so setting it later
     * only reaches rows bound afterwards.
     */
    private var onClickChipFilter: ((Int, AdvancedFiltersSearchModel) -> Unit)? = null
    fun setOnClickChipFilter(onClickChipFilter: (Int, AdvancedFiltersSearchModel) -> Unit) {
        this.onClickChipFilter = onClickChipFilter
    }

    /**
     * Receives the slider value as text once the nested adapter reports that a slider touch has
     * ended.
     */
    private var onSelectedPriceSlider: ((String) -> Unit)? = null
    fun setOnSlidertouchStop(onSelectedPrice: (String) -> Unit) {
        this.onSelectedPriceSlider = onSelectedPrice
    }

    private var viewHolder: ViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.templete_search_sections, parent, false
            )
        ).also { viewHolder = it }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the whole list rather than one item; the holder picks its own section by
        // adapterPosition.
        holder.initHolder(context, sectionStructureList, onClickChipFilter, onSelectedPriceSlider)
    }

    override fun getItemCount(): Int = sectionStructureList.size

    fun getItem(position: Int): SectionStructureSearchFilter =
        sectionStructureList[position]

    /**
     * Hands out the backing list itself, so edits made through it change what the adapter shows
     * and need a notify call.
     */
    fun getAllElements(): List<SectionStructureSearchFilter> {
        return sectionStructureList
    }

    class ViewHolder(parent: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(parent) {
        var categoryTitle: TextView? = null
        var itemRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
        var cleanFilterBtn: MaterialButton? = null

        init {
            categoryTitle = itemView.findViewById(R.id.cat_title)
            itemRecyclerView = itemView.findViewById(R.id.item_recycler)
            cleanFilterBtn = itemView.findViewById(R.id.clean_btn)
        }

        /**
         * Reads the section at adapterPosition for both the title and the nested list, so the two
         * always describe the same section.
         */
        fun initHolder(
            context: Context,
            sectionStructureList: List<SectionStructureSearchFilter>,
            onClickChipFilter: ((Int, AdvancedFiltersSearchModel) -> Unit)?,
            onSelectedPriceSlider: ((String) -> Unit)?
        ) {
            categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle


            // The nested list is only built when the layout has an item_recycler view.
            if (itemRecyclerView != null) setCatItemRecycler(
                context,
                sectionStructureList[adapterPosition]?.tagSection,
                itemRecyclerView!!,
                sectionStructureList[adapterPosition].containerList,
                onClickChipFilter,
                onSelectedPriceSlider
            )
        }


        private fun setCatItemRecycler(
            context: Context,
            section: TypeFilter?,
            itemRecyclerView: androidx.recyclerview.widget.RecyclerView,
            list: ArrayList<AdvancedFiltersSearchModel>,
            onClickChipFilter: ((Int, AdvancedFiltersSearchModel) -> Unit)?,
            onSelectedPriceSlider: ((String) -> Unit)?
        ) {
            // A fresh inner adapter is made on every bind, so a recycled row never keeps the
            // previous section's items or listeners.
            val adapter = SectionsItemSearchFiltersAdapter(section, context, list)
            itemRecyclerView.apply {
                // The price section is one vertical column; any other section gets spanCount 2
                // with HORIZONTAL orientation, meaning two rows of chips that scroll sideways.
                layoutManager = if (section == TypeFilter.Precio) {
                    androidx.recyclerview.widget.GridLayoutManager(
                        context,
                        1,
                        androidx.recyclerview.widget.RecyclerView.VERTICAL,
                        false
                    )
                } else {
                    androidx.recyclerview.widget.GridLayoutManager(
                        context,
                        2,
                        androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
                        false
                    )
                }
                setHasFixedSize(true)
                this.adapter = adapter
                // Selection state is updated in the inner adapter before the outer callback runs,
                // so the listener sees the chip already marked.
                adapter.setOnClickChipFilter { position, filter ->
                    adapter.isSelected(
                        position,
                        filter
                    )
                    onClickChipFilter?.invoke(position, filter)
                }
                // Only the float value is forwarded, turned into text by toString, e.g. 150.0f
                // becomes "150.0".
                adapter.setOnSliderTouchStop { _: Int, _: AdvancedFiltersSearchModel, value: Float ->
                    onSelectedPriceSlider?.invoke(
                        value.toString()
                    )
                }
            }
            // The listener is replaced on each bind and captures that bind's adapter and section,
            // so a recycled row clears the section it currently shows.
            cleanFilterBtn?.setOnClickListener {
                if (section == TypeFilter.Precio)
                    adapter.cleanSlider()
                else
                    adapter.cleanfilter()
            }


        }


    }
}
