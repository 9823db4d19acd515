package com.allafen.alsuper.Modules.Questions.View

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Questions.Adapter.ExpandableItemAdapter

/**
 * A header that opens and closes a list of items below it. The header and the rows come from an
 * ExpandableItemAdapter; a tap on the header toggles the list, a tap on a row goes to
 * onItemSelected, which subclasses decide on.
 */
abstract class ExpandableSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    enum class State { Expanded, Collapsed }

    private val animationDuration: Long = 300L
    private var state: State = State.Collapsed

    private var expandableAdapter: ExpandableItemAdapter? = null
    private var headerView: View? = null
    private val itemsRecyclerView = ExpandableRecyclerView(context)

    init {
        orientation = VERTICAL
        itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        itemsRecyclerView.isNestedScrollingEnabled = false
        itemsRecyclerView.visibility = View.GONE
    }

    /**
     * Replaces the header and the rows with the adapter's; the list starts closed.
     */
    fun setAdapter(adapter: ExpandableItemAdapter) {
        expandableAdapter = adapter
        removeAllViews()
        val header = adapter.inflateHeaderView(this)
        header.setOnClickListener { toggle() }
        headerView = header
        addView(header)
        itemsRecyclerView.adapter = ItemsAdapter(adapter)
        itemsRecyclerView.visibility = View.GONE
        addView(itemsRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        state = State.Collapsed
        adapter.onViewStateChanged(header, state)
        adapter.bindHeaderView(header, selectedIndices())
    }

    private fun toggle() {
        if (state == State.Expanded) collapse() else expand()
    }

    private fun expand() {
        if (state == State.Expanded) return
        state = State.Expanded
        itemsRecyclerView.expand(animationDuration)
        headerView?.let { expandableAdapter?.onViewStateChanged(it, state) }
    }

    protected fun collapse() {
        if (state == State.Collapsed) return
        state = State.Collapsed
        itemsRecyclerView.collapse(animationDuration)
        headerView?.let { expandableAdapter?.onViewStateChanged(it, state) }
    }

    /** Redraws the header and the rows after the selection changed. */
    protected fun refreshSelection() {
        headerView?.let { expandableAdapter?.bindHeaderView(it, selectedIndices()) }
        itemsRecyclerView.adapter?.notifyDataSetChanged()
    }

    protected abstract fun selectedIndices(): List<Int>

    protected abstract fun onItemSelected(position: Int)

    private inner class ItemsAdapter(private val adapter: ExpandableItemAdapter) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(adapter.inflateItemView(parent)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            adapter.bindItemView(holder.itemView, position, selectedIndices().contains(position))
            holder.itemView.setOnClickListener {
                // The holder's current position, so a rebound row reports its own item.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) onItemSelected(current)
            }
        }

        override fun getItemCount(): Int = adapter.getItemsCount()
    }
}
