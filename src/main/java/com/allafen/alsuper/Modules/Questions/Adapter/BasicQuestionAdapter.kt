/*
 * Supplies the header and row views for an expandable selection list built from Question objects,
 * with each row showing its question text. The header shows the hint in the given font and size,
 * and rows are inflated first and then bound by index. Each bind records its index so that
 * getPosition can report it. Header indicator icons change whenever the expand state changes.
 */
package com.allafen.alsuper.Modules.Questions.Adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.allafen.alsuper.Modules.Questions.Extension.inflate
import com.allafen.alsuper.Modules.Questions.View.ExpandableSelectionView
import com.allafen.alsuper.Network.Models.Question.Question
import com.allafen.alsuper.R

class BasicQuestionAdapter constructor (

    var context: Context,
    private var isIcons: Boolean,
    private val items: List <Question>,
    var font: Int,
    var hint: String? = null,
    var size: Float,
    var colorList: Int

) : ExpandableItemAdapter {

    private var position: Int? = null
    /**
     * Optional drawable overrides, read only while binding rows or changing state. When one is
     * null, ic_next, ic_up_dark or ic_down_dark is used instead.
     */
    var selectedStateResId: Int? = null
    var collapsedStateResId: Int? = null
    var expandedStateResId: Int? = null



    override fun inflateHeaderView(parent: ViewGroup): View {

        val headerView = parent.inflate(R.layout.expandable_header_layout, false)
        val headerText: TextView = headerView.findViewById(R.id.title_tv)
        val headerIcon: ImageView = headerView.findViewById(R.id.icon_expand)
        // The isIcons flag hides both this expand icon and each row's selection icon.
        headerIcon.visibility = if (isIcons) View.VISIBLE else View.GONE
        // TextView.textSize is in scaled pixels, so size is an sp value.
        headerText.textSize = size
        headerText.text = hint
        headerText.typeface = ResourcesCompat.getFont(context, font)
        return headerView
    }

    override fun inflateItemView(parent: ViewGroup) = parent.inflate(R.layout.expandable_item_layout, false)

    override fun bindItemView(itemView: View, position: Int, selected: Boolean) {
        val itemsTV = itemView.findViewById<TextView>(R.id.itemNameTV)
        // The position must be in 0 until getItemsCount(), or the list lookup throws
        // IndexOutOfBoundsException.
        itemsTV.text = items[position].question
        // This is overwritten on every bind, so after rows 0, 1 and 2 are bound getPosition
        // returns 2. That is the last row bound, not a selected row.
        this.position = position
        itemsTV.setTextColor(colorList)
        val iconSelection: ImageView = itemView.findViewById<ImageView>(R.id.selectionIV)
        iconSelection.setImageResource(selectedStateResId ?: R.drawable.ic_next)
        val isIconI: View = itemView.findViewById<View>(R.id.selectionIV)
        isIconI.visibility = if (isIcons) View.VISIBLE else View.GONE
    }

    override fun bindHeaderView(headerView: View, selectedIndices: List<Int>) {
    }

    override fun getItemsCount() = items.size

    // Last bound item position, 0 if nothing has been bound yet
    fun getPosition(): Int = position ?: 0


    override fun onViewStateChanged(headerView: View, state: ExpandableSelectionView.State) {
        val imageRes: Int = when (state) {
            ExpandableSelectionView.State.Expanded -> expandedStateResId ?: R.drawable.ic_up_dark
            ExpandableSelectionView.State.Collapsed -> collapsedStateResId ?: R.drawable.ic_down_dark
        }
        // Only listIndicatorIV changes here; the title and icon_expand keep what inflateHeaderView
        // set.
        headerView.findViewById<ImageView>(R.id.listIndicatorIV).setImageResource(imageRes)
    }

}
