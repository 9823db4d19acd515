/*
 * Supplies header and row views for an expandable selection list whose rows are plain strings. It
 * builds them the same way as the question adapter, but shows each string directly and does not
 * record which position was bound. The header takes the hint, font resource and size, and rows
 * take the shared text colour.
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
import com.allafen.alsuper.R

class BasicStringAdapter constructor(

    var context: Context,
    private var isIcons: Boolean,
    private val items: List <String>,
    var font: Int,
    var hint: String? = null,
    var size: Float,
    var colorList: Int

) : ExpandableItemAdapter {


    /**
     * Optional drawable overrides; a null value falls back to ic_next, ic_up_dark or ic_down_dark.
     * They are read each time, so changing them affects later binds and state changes.
     */
    var selectedStateResId: Int? = null
    var collapsedStateResId: Int? = null
    var expandedStateResId: Int? = null


    override fun inflateHeaderView(parent: ViewGroup): View {
        val headerView = parent.inflate(R.layout.expandable_header_layout, false)
        val headerText: TextView = headerView.findViewById(R.id.title_tv)
        val headerIcon: ImageView = headerView.findViewById(R.id.icon_expand)
        // The isIcons flag controls both this expand icon and each row's selectionIV together.
        headerIcon.visibility = if (isIcons) View.VISIBLE else View.GONE
        headerText.textSize = size
        headerText.text = hint
        headerText.typeface = ResourcesCompat.getFont(context, font)
        return headerView
    }

    override fun inflateItemView(parent: ViewGroup) = parent.inflate(R.layout.expandable_item_layout, false)

    override fun bindItemView(itemView: View, position: Int, selected: Boolean) {
        val itemsTV = itemView.findViewById<TextView>(R.id.itemNameTV)
        // The position must be below items.size, or IndexOutOfBoundsException is thrown.
        itemsTV.text = items[position]
        itemsTV.setTextColor(colorList)
        val iconSelection: ImageView = itemView.findViewById<ImageView>(R.id.selectionIV)
        // Every row gets the same icon, regardless of whether it is selected.
        iconSelection.setImageResource(selectedStateResId ?: R.drawable.ic_next)
        val isIconI: View = itemView.findViewById<View>(R.id.selectionIV)
        isIconI.visibility = if (isIcons) View.VISIBLE else View.GONE
    }

    override fun bindHeaderView(headerView: View, selectedIndices: List<Int>) {
    }

    override fun getItemsCount() = items.size


    override fun onViewStateChanged(headerView: View, state: ExpandableSelectionView.State) {
        // Each state maps to its override when one is set, otherwise to the default up or down
        // arrow.
        val imageRes: Int = when (state) {
            ExpandableSelectionView.State.Expanded -> expandedStateResId ?: R.drawable.ic_up_dark
            ExpandableSelectionView.State.Collapsed -> collapsedStateResId ?: R.drawable.ic_down_dark
        }
        headerView.findViewById<ImageView>(R.id.listIndicatorIV).setImageResource(imageRes)
    }

}
