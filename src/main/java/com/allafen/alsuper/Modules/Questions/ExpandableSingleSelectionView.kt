package com.allafen.alsuper.Modules.Questions

import android.content.Context
import android.util.AttributeSet
import com.allafen.alsuper.Modules.Questions.View.ExpandableSelectionView

/**
 * An ExpandableSelectionView where one row at a time is selected. Each tap on a row selects it
 * and reports its position to the selection listener; the list then closes unless
 * setAutoCollapseOnSelection(false) was called.
 */
class ExpandableSingleSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ExpandableSelectionView(context, attrs, defStyle) {

    private var selectedIndex: Int? = null
    private var selectionListener: ((Int?) -> Unit)? = null
    private var isAutoCollapseOnSelection = true

    fun setSelectionListener(listener: (Int?) -> Unit) {
        selectionListener = listener
    }

    fun setAutoCollapseOnSelection(autoCollapse: Boolean) {
        isAutoCollapseOnSelection = autoCollapse
    }

    override fun selectedIndices(): List<Int> = listOfNotNull(selectedIndex)

    override fun onItemSelected(position: Int) {
        selectedIndex = position
        refreshSelection()
        selectionListener?.invoke(position)
        if (isAutoCollapseOnSelection) collapse()
    }
}
