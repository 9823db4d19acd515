/*
 * Shows department filter buttons and keeps at most one of them marked selected. Each button's
 * border drawable comes from the department's isSelected flag. A tap passes the position and
 * department to the registered callback. The caller then usually calls updateItem or
 * unSelectedAll, which change the flags and redraw the list. Two lists are kept: items, which is
 * drawn, and copiaItems, which updateItem edits and copies back into items.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.R

class FilterDepartmentAdapter(val context: Context, var items: ArrayList<DepartureModel>?) :
    RecyclerView.Adapter<FilterDepartmentAdapter.FilterDepartureViewHolder>() {

    private var onSelectedDeparment: ((Int, DepartureModel) -> Unit)? = null
    /**
     * Holds only the most recently created holder and is overwritten on each creation.
     */
    private var viewHolder: FilterDepartureViewHolder? = null
    /**
     * A shallow copy, so both lists hold the same department objects, and a flag changed through
     * one list shows in the other. If items was null at construction, this stays null.
     */
    private var copiaItems: java.util.ArrayList<DepartureModel>? = items?.let { ArrayList(it) }

    class FilterDepartureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var departmentTitle: TextView? = null
        var containerDepartmentLl: LinearLayout? = null


        init {
            departmentTitle = view.findViewById(R.id.product_name_tv)
            containerDepartmentLl = view.findViewById(R.id.department_btn_ll)
        }


        /**
         * The background is set on every bind, in both cases, so a recycled view never keeps the
         * previous row's selected border.
         */
        fun initHolder(item: DepartureModel, context: Context) {
            departmentTitle?.text = item.description
            departmentTitle?.setLines(2)

            val background: Drawable? = if (item.isSelected) {
                context.getDrawable(R.drawable.strocke_layout_selected_bg)
            } else {
                context.getDrawable(R.drawable.strocke_layout_bg)
            }
            containerDepartmentLl?.background = background
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterDepartureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_filter_department, parent, false)
        this.viewHolder = FilterDepartureViewHolder(view)
        return viewHolder as FilterDepartureViewHolder
    }

    override fun onBindViewHolder(departureHolder: FilterDepartureViewHolder, position: Int) {
        // Positions with no item, including every position when the list is null, are left
        // unbound.
        val item = getItem(position) ?: return
        departureHolder.initHolder(item, context)

        departureHolder.containerDepartmentLl?.setOnClickListener {
            onSelectedDeparment?.invoke(position, item)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): DepartureModel? {
        return items?.get(position)
    }

    /**
     * After the flags are cleared, every row redraws with the unselected border.
     */
    fun unSelectedAll(){
        items?.let {
            for (department in it){
                department?.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Because the lists share objects, clearing the flags here also clears them in copiaItems.
     * Example: select index 2, then index 4; the object at 2 is cleared, newItem is placed at 4,
     * and only one entry ends up selected. An index outside copiaItems throws, and a null
     * copiaItems leaves items null, so the list shows empty.
     */
    fun updateItem(index: Int,newItem: DepartureModel){
        items?.let {
            for (department in it){
                department?.isSelected = false
            }
        }
        newItem?.isSelected = true
        copiaItems?.set(index, newItem)
        items = copiaItems?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    fun setOnclickDepartment(onSelectedDepartment: (Int, DepartureModel) -> Unit) {
        this.onSelectedDeparment = onSelectedDepartment
    }
}
