/*
 * Extension functions that set up a RecyclerView's layout manager, item spacing, dividers and
 * visibility. The config and init helpers replace any layout manager already set. centerGrid and
 * showDecoration add a new item decoration on every call, so calling them twice on the same list
 * stacks offsets or dividers.
 */
package com.allafen.alsuper.Common.Extension

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * setHasFixedSize(true) declares that adapter changes never change the list's own size, so the
 * list can skip measuring itself again.
 */
fun RecyclerView.configGridLayout(context: Context, spanConut: Int){
  this.setHasFixedSize(true)
  this.layoutManager = GridLayoutManager(context, spanConut, GridLayoutManager.VERTICAL, false)
}

fun RecyclerView.configGridLayouHorizontal(context: Context, spanConut: Int){
  this.setHasFixedSize(true)
  this.layoutManager = GridLayoutManager(context, spanConut, GridLayoutManager.HORIZONTAL, false)
}

fun RecyclerView.centerGrid(spacing: Float) {
  // Half the spacing goes to list padding and half to every item side. For example, 24f gives 12
  // px, which places neighbours 24 apart and edge items 24 from the border. toInt truncates, so 5f
  // gives 2.
  val operation = (spacing / 2).toInt()
  this.setPadding(operation, operation, operation, operation)
  // With clipping off, items scroll through the padding instead of being cut at its edge.
  this.clipToPadding = false
  this.clipChildren = false

  val spaceDecorator = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      outRect.set(operation, operation, operation, operation)
    }
  }

  this.addItemDecoration(spaceDecorator)
}

fun RecyclerView.configOrientation(context: Context, orientation: Int){
  this.layoutManager = LinearLayoutManager(context, orientation, false)
}

fun RecyclerView.isVisible(isvisble: Boolean){
  when(isvisble){
    true -> this.visibility = View.VISIBLE
    else -> this.visibility = View.GONE
  }
}

fun RecyclerView.setInitRecycler(context: Context, orientation: Int){
  this.setHasFixedSize(true)
  this.layoutManager = LinearLayoutManager(context, orientation, false)
}

fun RecyclerView.showDecoration(context: Context, orientation: Int){
  val decoration = DividerItemDecoration(context, orientation)
  this.addItemDecoration(decoration) // Linea para diferenciar cada elemento del recycler
}
