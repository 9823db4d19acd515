// Stand-in for PagingRecycler's PagingAdapter (com.akiniyalocts.pagingrecycler), which no registry
// reachable here serves. Written from the app's adapters: they extend PagingAdapter(), override
// getPagingLayout() and getPagingItemCount(), may override getItemCount(), and call
// super.onBindViewHolder(holder, position) before binding.
package com.akiniyalocts.pagingrecycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter that a [PagingDelegate] pages. The delegate watches the list, asks its
 * listener for the next page once the last item shows, and draws a loading row under the items
 * until this adapter reports new data.
 */
abstract class PagingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The layout of one item (the app's adapters give their item card). */
    abstract fun getPagingLayout(): Int

    /** How many items the adapter holds now; the delegate reports it to its listener. */
    abstract fun getPagingItemCount(): Int

    override fun getItemCount(): Int = getPagingItemCount()

    /** Binding is the subclasses' work; they call this first. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
