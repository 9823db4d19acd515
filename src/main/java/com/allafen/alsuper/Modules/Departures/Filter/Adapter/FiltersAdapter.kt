/*
 * Shows one row per filter section, and each row holds a title, a nested grid of filter items and
 * a clear button. Binding reads the section at the holder's adapter position, builds a
 * SectionsItemFiltersAdapter for that section's items, and passes its chip-click and slider-stop
 * events on to the callbacks stored here. Set the callbacks before rows are bound, because each
 * bind hands down their values at that moment.
 */
package com.allafen.alsuper.Modules.Departures.Filter.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Modules.Departures.Filter.SectionsItemFiltersAdapter
import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Network.Models.Department.AdvancedFiltersModel
import com.allafen.alsuper.Network.Models.Home.SectionStructureFilter
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class FiltersAdapter(
    val context: Context, private val sectionStructureList: List<SectionStructureFilter>,
) : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    /**
     * Gets chip clicks from every section after the nested adapter has updated its selection;
     * while null, a click only changes the selection.
     */
    private var onClickChipFilter: ((position: Int, model: AdvancedFiltersModel) -> Unit)? = null
    /**
     * Gets the slider's third reported value, turned into a string, when the user stops touching
     * the slider.
     */
    private var onSelectedPriceSlider: ((data: String) -> Unit)? = null
    private var viewHolder : ViewHolder? = null

    fun setOnClickChipFilter (onClickChipFilter: (position: Int, model: AdvancedFiltersModel) -> Unit) {
        this.onClickChipFilter = onClickChipFilter
    }

    fun setOnSlidertouchStop (onSelectedPrice: ((data: String) -> Unit)) {
        this.onSelectedPriceSlider = onSelectedPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.templete_search_sections,
            parent,
            false
        )
        viewHolder = ViewHolder(itemView)
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Callbacks are captured at bind time, so setting them later reaches only rows bound after
        // that.
        holder.initHolder(context, sectionStructureList, onClickChipFilter, onSelectedPriceSlider)
    }

    override fun getItemCount(): Int = sectionStructureList.size

     class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var categoryTitle: TextView? = itemView.findViewById(R.id.cat_title)
        var itemRecyclerView: RecyclerView? = itemView.findViewById(R.id.item_recycler)
        var cleanFilterBtn: MaterialButton? = itemView.findViewById(R.id.clean_btn)

        fun initHolder(context: Context, sectionStructureList: List<SectionStructureFilter>, onClickChipFilter: ((position: Int, model: AdvancedFiltersModel) -> Unit)?, onSelectedPriceSlider: ((data: String) -> Unit)?) {
            // Every lookup indexes the list by adapterPosition, so binding depends on it matching
            // the position being bound.
            categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle
            itemRecyclerView?.let {
                setCatItemRecycler(
                    context,
                    sectionStructureList[adapterPosition].tagSection,
                    it,
                    sectionStructureList[adapterPosition].containerList,
                    onClickChipFilter,
                    onSelectedPriceSlider
                )
            }
        }

        /**
         * Each bind creates a new nested adapter and new listeners, which replace the ones a
         * recycled holder had before.
         */
        private fun setCatItemRecycler(
            context: Context,
            section: TypeFilter,
            recycler: RecyclerView,
            containerList: ArrayList<AdvancedFiltersModel>,
            onClickChipFilter: ((position: Int, model: AdvancedFiltersModel) -> Unit)?,
            onSelectedPriceSlider: ((data: String) -> Unit)?
        ) {
            val itemAdapter = SectionsItemFiltersAdapter(
                section,
                context,
                containerList
            )
            // For a horizontal GridLayoutManager the span count is the number of rows, so price
            // items sit in one vertical column and other sections run their chips in two scrolling
            // rows.
            val layoutManager = if (section == TypeFilter.Precio) {
                GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            } else {
                GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            }
            recycler.layoutManager = layoutManager
            recycler.setHasFixedSize(true)
            recycler.adapter = itemAdapter

            // The nested adapter marks the selection before the outer callback runs, so the
            // listener sees the updated state.
            itemAdapter.setOnClickChipFilter { position, model ->
                itemAdapter.isSelected(position, model)
                onClickChipFilter?.invoke(position, model)
            }

            // The first two slider values are dropped, and only the third is forwarded as text.
            itemAdapter.setOnSliderTouchStop { param1, param2, param3 ->
                onSelectedPriceSlider?.invoke(param3.toString())
            }

            // The listener is set again on every bind, so clearing always acts on the adapter
            // created in this call.
            cleanFilterBtn?.setOnClickListener {

                // The section at position 2 is reset as a slider, the rest as chip filters
                if(adapterPosition == 2) {
                    itemAdapter.cleanSlider()
                } else {
                    itemAdapter.cleanfilter()
                }
            }
        }

    }

    fun getItem(position: Int): SectionStructureFilter = sectionStructureList[position]
    fun getAllElements(): List<SectionStructureFilter> = sectionStructureList

}
