/*
 * Renders categories as MaterialButton chips and keeps one selected index that decides which chip
 * gets the selected style. A click only reports the position and the category to the callback set
 * through setOnclickChip. The highlight changes only when the caller passes a position to
 * isSelected, which rebinds every row. Until then no chip is styled as selected.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.selectOffUdm
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ChipsAdapter(var items: ArrayList<CategoriesModel>) :
    RecyclerView.Adapter<ChipsAdapter.ChipsHolder>() {

    private var onClickChip: ((Int, CategoriesModel) -> Unit)? = null
    /**
     * -1 matches no adapter position, so no chip starts highlighted.
     */
    private var isSelected = -1


    fun setOnclickChip(onClickChip: (Int, CategoriesModel) -> Unit) {
        this.onClickChip = onClickChip
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsHolder {
        return ChipsHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chip_categoria, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChipsHolder, position: Int) {
        // A chip whose categoryName is null is bound with empty text, so it does not keep the
        // previous text and highlight.
        holder.bind(items[position].categoryName ?: "", isSelected)

        holder.itemView.findViewById<MaterialButton>(R.id.btnChip).setOnClickListener {
            // The position is captured at bind time, but isSelected rebinds every row through
            // notifyDataSetChanged, so each listener is rebuilt whenever the selection changes.
            onClickChip?.invoke(position, items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun isSelected(index: Int) {
        isSelected = index
        notifyDataSetChanged()
    }

    open class ChipsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val btnChips = itemView.findViewById<MaterialButton>(R.id.btnChip)

        fun bind(name: String, isSelected: Int) {
            btnChips.text = name
            // The check uses adapterPosition rather than the bound position. For example, with
            // isSelected = 2, only the holder at position 2 calls selectedOn and every other
            // holder calls selectOffUdm.
            if (isSelected == adapterPosition) {
                btnChips.selectedOn()
            } else {
                btnChips.selectOffUdm()
            }
        }
    }
}
