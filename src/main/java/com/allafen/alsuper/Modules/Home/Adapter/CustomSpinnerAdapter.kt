/*
 * Fills a spinner with text rows that all show the same drawable. getView inflates a row only when
 * no recycled view is passed in. It keeps the row's looked-up views in a holder stored as the
 * view's tag, and on reuse it reads that holder back before setting the text for the position.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.allafen.alsuper.R

class CustomSpinnerAdapter(
    val context: Context,
    var listItemsTxt: Array<String>?,
    var image: Drawable
) : BaseAdapter() {

    private class ItemRowHolder(row: View?) {
        var label: TextView? = row?.findViewById<TextView>(R.id.drop_tv) as TextView
        var icon: ImageView? = row?.findViewById(R.id.drop_icon)
    }


    override fun getCount(): Int {
        // A null array gives an empty spinner.
        return (listItemsTxt?.size ?: 0)
    }

    override fun getItem(i: Int): Any? {
        return listItemsTxt?.get(i)
    }

    override fun getItemId(i: Int): Long {
        // Every row reports the same id, 0.
        return 0.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view = view
        val holder: ItemRowHolder

        if (view == null) {
            view = mInflater.inflate(R.layout.template_spinner, viewGroup, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemRowHolder
        }


        holder.label?.text = listItemsTxt?.get(position)
        holder.icon?.setImageDrawable(image)

        return view
    }

    /**
     * Returns -1 when the text is not in the array, and null when the array is null.
     */
    fun getPosition(item: String): Int? {
        return this.listItemsTxt?.indexOf(item)
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context);
}
