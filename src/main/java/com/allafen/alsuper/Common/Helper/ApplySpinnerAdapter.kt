package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.allafen.alsuper.R

/**
 * Spinner of cut, slice or ripeness options. Entry 0 is the prompt text: it is drawn gray and
 * stays selectable, because the callers treat picking it as "nothing chosen".
 */
class ApplySpinnerAdapter(context: Context, var listItemsTxt: List<String>, var image: Drawable?) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    /**
     * The option text, which callers read back with getItemAtPosition(i).toString().
     */
    override fun getItem(position: Int): Any {
        return listItemsTxt[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: mInflater.inflate(R.layout.template_spinner, parent, false)
        val holder = view.tag as? ItemRowHolder ?: ItemRowHolder(view).also { view.tag = it }
        holder.label?.text = listItemsTxt[position]
        holder.label?.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
        holder.icon?.setImageDrawable(image)
        holder.icon?.visibility = if (image == null) View.GONE else View.VISIBLE
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = getView(position, convertView, parent)
        // The icon belongs to the closed spinner only.
        (view.tag as ItemRowHolder).icon?.visibility = View.GONE
        return view
    }

    class ItemRowHolder(row: View) {
        var label: TextView? = row.findViewById(R.id.drop_tv)
        var icon: ImageView? = row.findViewById(R.id.drop_icon)
    }
}
