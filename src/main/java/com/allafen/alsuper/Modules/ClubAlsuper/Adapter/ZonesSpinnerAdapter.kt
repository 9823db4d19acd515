/*
 * Spinner adapter over a list of ZonesRewards that shows each zone name. Position 0 is treated
 * apart: the closed view draws it in gray and isEnabled disables it, while other rows use the
 * label's original text colors. Both view methods reuse convertView through the ItemRowHolder
 * stored in its tag. The dropdown variant hides the icon with GONE instead of INVISIBLE.
 */
package com.allafen.alsuper.Modules.ClubAlsuper.Adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.R

class ZonesSpinnerAdapter(private val context: Context, var listItemsTxt: List<ZonesRewards>): BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Both view methods share this field and reassign it on every call, so it only points at the
     * last bound row.
     */
    lateinit var viewHolderSpinner: ItemRowHolder


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        if (convertView == null) {
            view = mInflater.inflate(R.layout.template_spinner, parent, false)
            viewHolderSpinner = ItemRowHolder(view)
            view.tag = viewHolderSpinner
        } else {
            view = convertView
            // A recycled view carries its holder in the tag that was set when it was inflated.
            viewHolderSpinner = view?.tag as ItemRowHolder
        }
        viewHolderSpinner.icon?.visibility = View.INVISIBLE

        if(position == 0){
            viewHolderSpinner.label?.setTextColor(context.resources.getColor(R.color.gray))
            viewHolderSpinner.label?.text = listItemsTxt[position].zone
        }else{
            // Restores the colors captured at creation, undoing the gray a reused position-0 view
            // may carry.
            viewHolderSpinner.label?.setTextColor(viewHolderSpinner.defaultTextColors)
            viewHolderSpinner.label?.text = listItemsTxt[position].zone
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        if (convertView == null) {
            view = mInflater.inflate(R.layout.template_spinner, parent, false)
            viewHolderSpinner = ItemRowHolder(view)
            view.tag = viewHolderSpinner
        } else {
            view = convertView
            viewHolderSpinner = view?.tag as ItemRowHolder
        }
        // The width of 30 is in pixels, since LayoutParams take raw pixel sizes.
        val params : LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            30,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        viewHolderSpinner.icon?.layoutParams = (params)
        viewHolderSpinner.icon?.visibility = View.GONE
        viewHolderSpinner.label?.text = listItemsTxt[position].zone
        return view
    }

    override fun getItem(position: Int): ZonesRewards {
        return listItemsTxt[position]
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0
    }


    /**
     * Position 0 cannot be selected from the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    class ItemRowHolder(row: View?) {

        var label: TextView?
        var icon: ImageView?
        var containerItem: LinearLayout?
        var defaultTextColors: ColorStateList?

        init {
            label = row?.findViewById<TextView>(R.id.drop_tv) as TextView
            // Captured before any gray is applied, so it keeps the layout's own colors.
            defaultTextColors = label?.textColors
            icon = row?.findViewById(R.id.drop_icon)
            containerItem = row?.findViewById(R.id.container_item_spinner)
        }
    }
}
