/*
 * Shows DepartureModel items as image-only rows inflated from item_departments_carusel, binding
 * each row's ImageView to that item's pictureUrl. getDeparture returns the same item that was
 * bound at that index.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.R

/**
 * The list is set once at construction and nothing here replaces it, so the item count stays at
 * its size.
 */
class CaruselDepartmentsAdapter(private var list: List<DepartureModel>) :
    RecyclerView.Adapter<CaruselDepartmentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_departments_carusel, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentDepartment = list[position]
        // A null pictureUrl loads the placeholder, so a recycled view does not keep the image it
        // already shows.
        holder.image.setImageFromUrl(currentDepartment.pictureUrl ?: "")
    }



    /**
     * An index outside 0 until getItemCount() throws IndexOutOfBoundsException.
     */
    fun getDeparture(index: Int): DepartureModel {
        return list[index]
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)

    }
}
