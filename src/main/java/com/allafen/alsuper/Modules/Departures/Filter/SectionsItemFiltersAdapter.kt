/*
 * Shows one filter section as a list of rows: either a price slider or a list of chip buttons,
 * chosen by the section passed in. Each bind fills a row from the item list and sends chip clicks
 * and slider changes to the callbacks set through the two setters. isSelected and cleanfilter
 * reset the selection flags on the backing list and then rebind everything. cleanSlider saves 0 as
 * the price, reports it, and rebinds, so the slider reads the price back from preferences.
 */
package com.allafen.alsuper.Modules.Departures.Filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Network.Models.Department.AdvancedFiltersModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

/**
 * The section is fixed for the adapter's lifetime, so every row uses the same layout and binding
 * path.
 */
class SectionsItemFiltersAdapter(
    private val section: TypeFilter?,
    private val context: Context,
    var itemList: ArrayList<AdvancedFiltersModel>,
) : RecyclerView.Adapter<SectionsItemFiltersAdapter.CategoryItemViewHolder>() {

    /**
     * Starts as the same list passed in. itemList is later replaced by copies of it, but the model
     * objects stay shared between the two lists.
     */
    private var itemListcopy: ArrayList<AdvancedFiltersModel>? = null
    /**
     * Only the most recently created holder is kept here.
     */
    private var viewHolder:CategoryItemViewHolder?=null
    init {
        itemListcopy = itemList
    }

    private var onClickChipFilter: ((position: Int, item: AdvancedFiltersModel) -> Unit)? = null
    private var onSliderTouchStop: ((position: Int, item: AdvancedFiltersModel, price: Float) -> Unit)? = null

    fun setOnClickChipFilter(onClickChipFilter: (position: Int, item: AdvancedFiltersModel) -> Unit) {
        this.onClickChipFilter = onClickChipFilter
    }

    fun setOnSliderTouchStop(onSliderTouchStop: (position: Int, item: AdvancedFiltersModel, price: Float) -> Unit) {
        this.onSliderTouchStop = onSliderTouchStop
    }

    class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var chipFilterBtn: MaterialButton? = view.findViewById(R.id.filter_name_checkbox)
        var priceSlider: Slider? = view.findViewById(R.id.price_slider)
        var priceMaxTv: TextView? = view.findViewById(R.id.price_max_tv)
        var priceSearch: TextView? = view.findViewById(R.id.price_search_tv)
        fun initHolder(
            context: Context,
            section: TypeFilter?,
            item: AdvancedFiltersModel
        ) {

            if (section == TypeFilter.Precio) {
                // Falls back to 0 when no preference helper exists. For example, with priceMax 500
                // and a saved 120, the thumb sits at 120 and both labels show currency text.
                val selectedPriceSlider = AlsuperApplication.preferenceHelper?.getSelectedPriceAdvancedFilter()?:0.0f
                priceSlider?.valueTo = item.priceMax
                priceSlider?.value = selectedPriceSlider
                priceMaxTv?.text = Methods.getCurrencyFormat(item.priceMax)
                priceSearch?.text = Methods.getCurrencyFormat(selectedPriceSlider)
                priceSlider?.setLabelFormatter {
                    Methods.getCurrencyFormat(it)
                }
            } else {
                chipFilterBtn?.text = item.subcategoryName
                // The chip's look comes only from the item's isSelected flag, so a rebind after
                // the flags change is enough to restyle it.
                if (item.isSelected) chipFilterBtn?.selectedOn() else chipFilterBtn?.selectedOff()

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        // The layout depends on the section rather than on viewType.
        viewHolder = if(section== TypeFilter.Precio) CategoryItemViewHolder(LayoutInflater.from(context).inflate(R.layout.template_seekbar,parent,false)) else CategoryItemViewHolder(LayoutInflater.from(context).inflate(R.layout.template_search_item,parent,false))
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        var item = getItem(position)
        // A recycled holder still carries the listener from its previous position. Removing it
        // before initHolder sets the value keeps that old listener from reporting a price for the
        // wrong row.
        holder.priceSlider?.clearOnChangeListeners()
        context?.let { item?.let { it1 -> holder.initHolder(it, section,it1) } }
        holder.chipFilterBtn?.setOnClickListener {
            item?.also { item -> onClickChipFilter?.invoke(position, item) }
        }
        // The listener is added after initHolder, so the value set during binding is not reported.
        // It fires on every value change, including each step of a drag.
        holder.priceSlider?.addOnChangeListener { slider, value, fromUser ->
            item?.also { item -> onSliderTouchStop?.invoke(position, item, value) }
            holder.priceSearch?.text=Methods.getCurrencyFormat(value)
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Throws for an out-of-range position, even though the return type is nullable.
     */
    fun getItem(position: Int): AdvancedFiltersModel? {
        return itemList.get(position)
    }

    // Only one chip can be selected at a time
    fun isSelected(index:Int,newItem :AdvancedFiltersModel){
        // Clears every flag, then marks newItem and stores it at index. For example, tapping index
        // 2 leaves only item 2 selected. itemList then becomes a fresh copy before the full
        // rebind.
        itemListcopy?.forEach {
            it.isSelected = false
        }
        newItem.isSelected = true
        itemListcopy?.set(index, newItem)
        itemList=itemListcopy?.let { ArrayList(it) }!!
        notifyDataSetChanged()
    }


    fun cleanfilter(){
        // Unlike isSelected, this leaves no chip marked.
        itemListcopy?.forEach {
            it.isSelected = false
        }
        itemList=itemListcopy?.let { ArrayList(it) }!!
        notifyDataSetChanged()
    }

    fun cleanSlider(){
        // Rebinding makes initHolder read the stored 0 back into the slider and label. Binding
        // clears the slider's listeners first, so the reset price is reported here.
        AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(0f)
        // The callback receives position 0 and the first item, and it is skipped when the list is
        // empty.
        itemList.firstOrNull()?.let { onSliderTouchStop?.invoke(0, it, 0f) }
        notifyDataSetChanged()
    }
}
