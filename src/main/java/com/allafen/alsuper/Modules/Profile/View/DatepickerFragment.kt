/*
 * Shows a date-picker dialog that opens on the user's stored birth date, or on a fixed default
 * date when none is stored, and allows only dates from one hundred years ago up to now. The chosen
 * date goes to a lambda given at construction, and if no lambda was given the selection is
 * ignored.
 */
package com.allafen.alsuper.Modules.Profile.View

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ParseException
import android.os.Bundle
import android.widget.DatePicker

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.stringToCalendar
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatepickerFragment : BaseDialogFragment, DatePickerDialog.OnDateSetListener {

    /**
     * Receives day, zero-based month and year, in that order; only the second constructor sets it.
     */
    private lateinit var listener: (Int, Int, Int) -> Unit


    /**
     * Without a listener, onDateSet skips the call through the isInitialized check.
     */
    constructor() : super()

    constructor(listener: (Int, Int, Int) -> Unit) : this() {
        this.listener = listener
    }


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker reports year first, but the listener gets dayOfMonth first and year last.
        if (::listener.isInitialized) listener.invoke(dayOfMonth, month, year)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dateDefaultStr = "2008/03/22"
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale("es", "ES"))

        var mdate: Date?

        try {
            // The default date is the starting point when no birth date is stored.
            mdate = sdf.parse(dateDefaultStr)
        } catch (e: ParseException) {
            mdate = null
            e.printStackTrace()
        }

        var cal: Calendar = Calendar.getInstance()
        cal.time = mdate

        // Stored user data is a JSON string; Gson returns null for null input, so the check below
        // also covers a missing profile.
        val dataString = AlsuperApplication.preferenceHelper?.getUserData()
        val gson = Gson().fromJson(dataString, UserData::class.java)

        if (gson != null && !gson.dateBirth.isNullOrBlank() && (!gson.dateBirth.isNullOrBlank() &&
                    gson.dateBirth != "null")
        ) {
            with(DateExtension()) {
                // A stored, non-blank birth date replaces the default calendar entirely.
                cal = stringToCalendar(gson.dateBirth?.toString() ?: "")
            }
        }
        // Calendar months are zero-based, so the default 2008/03/22 gives month 2, which
        // DatePickerDialog expects as is.
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)

        val dialog = DatePickerDialog(
            activity as Context,
            android.R.style.Theme_Holo_Light_Dialog_MinWidth,
            this, year, month, day
        )

        // Earliest selectable date is 100 years ago
        val minDate = Calendar.getInstance()

        val yearMin = minDate.get(Calendar.YEAR)
        // Subtracting 100 years from today sets the earliest selectable date.
        minDate.add(Calendar.YEAR, -100)
        dialog.datePicker.minDate = minDate.timeInMillis
        // Dates after the current moment cannot be picked.
        dialog.datePicker.maxDate = Date().time

        // Set transparent background
        val d: Drawable = ColorDrawable(0)
        // ColorDrawable(0) is a fully transparent color, so only the themed picker content is
        // visible.
        dialog.window?.setBackgroundDrawable(d)

        return dialog

    }
}
