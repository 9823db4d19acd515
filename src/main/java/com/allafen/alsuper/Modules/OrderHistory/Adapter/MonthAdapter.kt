/*
 * Shows a row of month names built from a list of dates, inflating month_item for each and
 * labelling it with the month's full name in the device's default locale. A row's click passes its
 * date to the optional callback, except the end rows, which are left blank.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

class MonthAdapter(
    private val items: List<LocalDate>,
    private val context: Context?,
    private val monthClickCallback: ((LocalDate) -> Unit)?
) : RecyclerView.Adapter<MonthViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.month_item, parent, false)
        return MonthViewHolder(itemView)
    }

    override fun onBindViewHolder(monthViewHolder: MonthViewHolder, position: Int) {
        // The first and last entries are blank placeholders that ignore clicks
        if (position !in 1 until itemCount - 1) {
            monthViewHolder.monthLabel.text = ""
            monthViewHolder.monthLabel.contentDescription = ""
            // The empty listener replaces any listener a recycled holder still has, so blank rows
            // stay inert.
            monthViewHolder.itemView.setOnClickListener { }
        } else {
            val month = items[position].month
            // Only the month is used, so dates from different years with the same month show the
            // same name.
            val title = month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            monthViewHolder.monthLabel.text = title
            monthViewHolder.monthLabel.contentDescription = title

            monthViewHolder.itemView.setOnClickListener { monthClickCallback?.invoke(items[position]) }
        }
    }
}
