/*
 * Defines the callbacks an expandable list adapter supplies. The inflate methods create the header
 * and row views, and the bind methods fill a row by index or the header from the selected indices.
 * getItemsCount sets the range of valid positions, and onViewStateChanged responds to expand and
 * collapse.
 */
package com.allafen.alsuper.Modules.Questions.Adapter

import android.view.View
import android.view.ViewGroup
import com.allafen.alsuper.Modules.Questions.View.ExpandableSelectionView

interface ExpandableItemAdapter {
    fun inflateHeaderView(parent: ViewGroup): View
    fun inflateItemView(parent: ViewGroup): View
    fun bindItemView(itemView: View, position: Int, selected: Boolean)
    fun bindHeaderView(headerView: View, selectedIndices: List< Int>)
    fun getItemsCount(): Int
    fun onViewStateChanged(headerView: View, state: ExpandableSelectionView.State)

}
