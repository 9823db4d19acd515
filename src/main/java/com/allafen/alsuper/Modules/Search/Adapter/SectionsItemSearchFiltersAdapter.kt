/*
 * A RecyclerView adapter that shows advanced search filters either as one price slider or as
 * toggle buttons, chosen by the TypeFilter given at construction. For the slider, binding reads
 * the stored price from preferences. For buttons, binding reads each item's isSelected flag.
 * Button clicks and slider changes go to callbacks set through the two setters. Selection changes
 * go through isSelected or cleanfilter, which change the shared item objects, rebuild itemList and
 * redraw every row.
 */
package com.allafen.alsuper.Modules.Search.Adapter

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
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

class SectionsItemSearchFiltersAdapter(
    private val section: TypeFilter?,
    context: Context,
    itemList: ArrayList<AdvancedFiltersSearchModel>
) :
    RecyclerView.Adapter<SectionsItemSearchFiltersAdapter.CategoryItemViewHolder>() {
    private val context: Context? = context
    var itemList: ArrayList<AdvancedFiltersSearchModel> = itemList
    /**
     * Starts as the very list passed in. itemList is later replaced by copies of this list, and
     * those copies hold the same item objects, so flag changes show in both.
     */
    private var itemListcopy: ArrayList<AdvancedFiltersSearchModel>? = itemList

    private var viewHolder: CategoryItemViewHolder? = null
    private var onClickChipFilter: ((position:Int,item:AdvancedFiltersSearchModel) -> Unit)? = null
    private var onSliderTouchStop: ((position:Int,item:AdvancedFiltersSearchModel,value:Float) -> Unit)? = null

    fun setOnClickChipFilter(onClick: (position:Int,item:AdvancedFiltersSearchModel) -> Unit){
        this.onClickChipFilter = onClick
    }

    fun setOnSliderTouchStop(onClick: (position:Int,item:AdvancedFiltersSearchModel,value:Float) -> Unit){
        this.onSliderTouchStop = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SectionsItemSearchFiltersAdapter.CategoryItemViewHolder {
        // The section is fixed per adapter, so every row gets the same layout. Precio gets the
        // slider template, and any other section, null included, gets the button template.
        val view = if (section == TypeFilter.Precio) {
            LayoutInflater.from(context).inflate(R.layout.template_seekbar, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.template_search_item, parent, false)
        }
        viewHolder = CategoryItemViewHolder(view)
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val itemobj: AdvancedFiltersSearchModel? = getItem(position)
        if (context != null && itemobj != null) {
            holder.initHolder(context,this.section,itemobj)
        }
        // Recycled holders keep slider listeners from earlier binds, so clearing them here stops
        // one drag from firing callbacks for older positions.
        holder.priceSlider?.clearOnChangeListeners()

        holder.chipFilterBtn?.setOnClickListener{
           if(itemobj != null) {
               this.onClickChipFilter?.invoke(position,itemobj)
           }
        }

        // Fires on every value change, whether or not fromUser is set, and keeps the price label
        // in step with the slider.
        holder.priceSlider?.addOnChangeListener { slider, value, fromUser ->
            if(itemobj != null) {
                this.onSliderTouchStop?.invoke(position,itemobj,value)
            }
            holder.priceSearch?.text = Methods.getCurrencyFormat(value)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItem(position: Int): AdvancedFiltersSearchModel {
        return itemList[position]
    }

    /**
     * Single choice: every flag is cleared, then only newItem is flagged and stored at index. For
     * example, picking index 2 of four items leaves one flagged item at index 2.
     */
    fun isSelected(index: Int, newItem: AdvancedFiltersSearchModel) {
        itemListcopy?.forEach {
            it.isSelected = false
        }
        newItem.isSelected = true
        itemListcopy?.set(index,newItem)
        itemList = ArrayList(itemListcopy!!)
        notifyDataSetChanged()
    }

    /**
     * Unlike isSelected, this clears every flag and flags nothing.
     */
    fun cleanfilter(){
        itemListcopy?.forEach {
            it.isSelected = false
        }
        itemList = ArrayList(itemListcopy!!)
        notifyDataSetChanged()
    }

    fun cleanSlider(){
        // Storing 0 means the next bind in initHolder moves the slider back to 0 and shows 0 as
        // the search price.
        AlsuperApplication.preferenceHelper?.putSelectedPriceAdvancedFilter(0F)
        notifyDataSetChanged()
    }

    class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var chipFilterBtn : MaterialButton? = view.findViewById(R.id.filter_name_checkbox)
        var priceSlider : Slider? = view.findViewById(R.id.price_slider)
        var priceMaxTv: TextView? = view.findViewById(R.id.price_max_tv)
        var priceSearch: TextView? = view.findViewById(R.id.price_search_tv)

        fun initHolder(context:Context,section:TypeFilter?,item:AdvancedFiltersSearchModel){
            if(section == TypeFilter.Precio){
                // Falls back to 0 when the preference helper is null.
                val priceValue = AlsuperApplication.preferenceHelper?.getSelectedPriceAdvancedFilter() ?: 0F
                priceSlider?.value = priceValue
                priceMaxTv?.text = Methods.getCurrencyFormat(item.priceMax)
                priceSearch?.text = Methods.getCurrencyFormat(priceValue)
                priceSlider?.setLabelFormatter { value: Float ->   Methods.getCurrencyFormat(value) }
            }else{
                chipFilterBtn?.text = item.subcategoryName
                // Setting the style both ways matters because a recycled button may still carry
                // the selected look of another item.
                if(item.isSelected){
                    chipFilterBtn?.selectedOn()
                }else{
                    chipFilterBtn?.selectedOff()
                }
            }
        }

    }
}
