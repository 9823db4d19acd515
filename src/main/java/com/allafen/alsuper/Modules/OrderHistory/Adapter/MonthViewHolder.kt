/*
 * Looks up the month label once per row view, so MonthAdapter can set its text on every bind.
 */
package com.allafen.alsuper.Modules.OrderHistory.Adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.R

class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // The widgets in our views
    val monthLabel: TextView = view.findViewById(R.id.month_label)

}
