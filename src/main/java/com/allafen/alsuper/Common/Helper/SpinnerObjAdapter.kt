/*
 * Adapts a list of SpinnerModel items to a spinner, showing each item's name in the
 * template_spinner row layout. Both the closed view and the dropdown rows reuse inflated views
 * through a view holder stored in the view's tag. Position 0 is greyed and cannot be selected,
 * unlike the other rows. The closed view shows the supplied image beside the label, while dropdown
 * rows hide the icon but keep its space. getItemPosition maps a picture value back to a list
 * index.
 */
package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.R

import java.util.ArrayList

class SpinnerObjAdapter(context: Context, var listItemsTxt:ArrayList<SpinnerModel>,
                        image: Drawable?
) : BaseAdapter() {

    /**
     * One holder field is reassigned on every getView and getDropDownView call, so it only refers
     * to the row being bound at that moment.
     */
    lateinit var viewHolderSpinner: ItemRowHolder
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val context:Context
    /**
     * Set to null here, then set from the constructor argument in the init block, which runs after
     * this declaration.
     */
    var image: Drawable? = null
    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItem(position: Int): Any {
        return listItemsTxt[position]
    }

    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        val view: View
        // Recycled views are read back through their tag, so a reused view must have been inflated
        // by this adapter.
        if (convertView == null) {
            view = this.mInflater.inflate(R.layout.template_spinner, viewGroup, false)
            viewHolderSpinner = ItemRowHolder(view)
            view.tag = viewHolderSpinner
        } else {
            view = convertView
            viewHolderSpinner = view.tag as ItemRowHolder
        }

        // Position 0 is drawn in gray and the other rows in black; every row gets the same image.
        if (i == 0) {
            viewHolderSpinner.label?.setTextColor(context.resources.getColor(R.color.gray))
            viewHolderSpinner.label?.text = listItemsTxt[i].name
            viewHolderSpinner.icon?.setImageDrawable(image)
        } else {
            viewHolderSpinner.label?.setTextColor(context.resources.getColor(R.color.black))
            viewHolderSpinner.label?.text = listItemsTxt[i].name
            viewHolderSpinner.icon?.setImageDrawable(image)
        }

        return view
    }

    /**
     * Position 0 cannot be picked from the list.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(i: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        val view: View
        if (convertView == null) {
            view = this.mInflater.inflate(R.layout.template_spinner, viewGroup, false)
            viewHolderSpinner = ItemRowHolder(view)
            view.tag = viewHolderSpinner
        } else {
            view = convertView
            viewHolderSpinner = view.tag as ItemRowHolder
        }
        // A fixed width of 30 pixels keeps a gap for the icon even though it is made invisible
        // below.
        val params = LinearLayout.LayoutParams(30, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolderSpinner.icon?.setLayoutParams(params)
        if (i == 0) {
            viewHolderSpinner.label?.setTextColor(Color.LTGRAY)
            viewHolderSpinner.icon?.setVisibility(View.INVISIBLE)
            viewHolderSpinner.label?.text = listItemsTxt[i].name
        } else {
            viewHolderSpinner.label?.setTextColor(Color.BLACK)
            viewHolderSpinner.icon?.setVisibility(View.INVISIBLE)
            viewHolderSpinner.label?.text = listItemsTxt[i].name
        }

        return view
    }

    class ItemRowHolder(row: View?) {

        var label: TextView?=null
        var icon: ImageView? = null

        init {
            this.label = row?.findViewById(R.id.drop_tv) as TextView
            this.icon = row?.findViewById(R.id.drop_icon) as ImageView?
        }

    }
    /**
     * Returns the last index whose picture equals url, or 0 when none matches. That result looks
     * the same as a match at position 0.
     */
    fun getItemPosition(url: String):Int{
        var index=0
        for ((count, i) in (listItemsTxt).withIndex()){
            if (i.picture ==url)
                index =count
        }
        return index
    }

    init {
        this.context = context
        this.image = image
    }
}
