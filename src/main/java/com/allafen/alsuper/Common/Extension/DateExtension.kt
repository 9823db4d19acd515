/*
 * Formats, parses and shifts dates, mostly with Spanish month names and the device's default time
 * zone. DateExtension holds no state and only acts as the receiver, so calls look like
 * DateExtension().today(). getDateNow and its tomorrow variants produce the dd-MMMM-yyyy start
 * text that isDateAvailable parses. lastDayMonthCurrent and lastDayMonthNext produce its
 * dd/MMM/yyyy end text. Each call builds its own formatter and Calendar.
 */
package com.allafen.alsuper.Common.Extension

import android.content.Context
import android.util.Log

import com.allafen.alsuper.R

import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateExtension {
}

/**
 * Re-formats with default-locale patterns, e.g. "2024-03-05" from yyyy-MM-dd to dd/MM/yyyy gives
 * "05/03/2024"; null or unparseable input yields an empty string.
 */
fun DateExtension.stringFormatChange(
    str: String?,
    initFormat: String,
    finalFormat: String
): String {
    return try {
        val date = SimpleDateFormat(initFormat).parse(str)
        val date_format_string = SimpleDateFormat(finalFormat).format(date)
        date_format_string
    } catch (e: Exception) {
        ""
    }
}

/**
 * Parses with US rules and prints Spanish names; unlike stringFormatChange, a mismatch throws
 * ParseException.
 */
fun DateExtension.stringFormatChangeEsp(
    str: String,
    initFormat: String,
    finalFormat: String
): String {

    val sdf_get = SimpleDateFormat(initFormat, Locale.US)
    val date = sdf_get.parse(str)
    val sdf_set = SimpleDateFormat(finalFormat, Locale("es", "ES"))
    val date_format_string = sdf_set.format(date)

    return date_format_string

}

/**
 * Uses 12-hour hh:mm without AM/PM, so "11:30" plus 2 becomes 13:30 internally and prints "01:30".
 */
fun DateExtension.plusHour(
    hour: String,
    valueAdd: Int
): String {

    val sdf_get = SimpleDateFormat("hh:mm")
    val date = sdf_get.parse(hour)
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.HOUR, valueAdd)
    val sdf_set = SimpleDateFormat("hh:mm")
    val date_format_string = sdf_set.format(calendar.time)
    return date_format_string
}

/**
 * Parses yyyy-MM-dd into a Calendar at local midnight; other text throws ParseException.
 */
fun DateExtension.stringToCalendar(str: String): Calendar {
    val sdf_get = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf_get.parse(str)
    var cal = Calendar.getInstance()
    cal.time = date
    return cal
}

fun DateExtension.today(): String {
    val dateFormat = SimpleDateFormat("dd")
    return dateFormat.format(Date())
}

/**
 * Adding to DAY_OF_YEAR rolls over month and year ends, so on 31 December this returns "01".
 */
fun DateExtension.tomorrow(): String {
    val dateFormat = SimpleDateFormat("dd")
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 1)
    return dateFormat.format(fecha.time)
}

fun DateExtension.afterTomorrow(): String {
    val dateFormat = SimpleDateFormat("dd")
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 2)
    return dateFormat.format(fecha.time)
}

/**
 * DAY_OF_WEEK wraps, so on a Friday this returns the sunday string.
 */
fun DateExtension.dayDescription(context: Context): String {
    var dia = ""
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_WEEK, 2)
    val DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    when (DayOfWeek) {
        Calendar.SUNDAY -> dia = context.getString(R.string.sunday)
        Calendar.MONDAY -> dia = context.getString(R.string.monday)
        Calendar.TUESDAY -> dia = context.getString(R.string.tuesday)
        Calendar.WEDNESDAY -> dia = context.getString(R.string.wednesday)
        Calendar.THURSDAY -> dia = context.getString(R.string.thursday)
        Calendar.FRIDAY -> dia = context.getString(R.string.friday)
        Calendar.SATURDAY -> dia = context.getString(R.string.saturday)
    }
    return dia
}

/**
 * Gives the day and full Spanish month name; the two variants below shift one and two days first.
 */
fun DateExtension.todayDescription(): String {
    val dateFormat = SimpleDateFormat("dd/MMMM", Locale("es", "ES"))
    return dateFormat.format(Date())
}

fun DateExtension.tomorrowDescription(): String {
    val dateFormat = SimpleDateFormat("dd/MMMM", Locale("es", "ES"))
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 1)
    return dateFormat.format(fecha.time)
}

fun DateExtension.afterTomorrowDescription(): String {
    val dateFormat = SimpleDateFormat("dd/MMMM", Locale("es", "ES"))
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 2)
    return dateFormat.format(fecha.time)
}

/**
 * Maps Calendar's zero-based MONTH to 1–12, e.g. JANUARY (0) gives 1.
 */
fun DateExtension.monthNumberOfYear(context: Context): Int {
    var month = 0
    val calendar = Calendar.getInstance()
    val MonthOfYear = calendar.get(Calendar.MONTH)

    when (MonthOfYear) {
        Calendar.JANUARY -> month = 1
        Calendar.FEBRUARY -> month = 2
        Calendar.MARCH -> month = 3
        Calendar.APRIL -> month = 4
        Calendar.MAY -> month = 5
        Calendar.JUNE -> month = 6
        Calendar.JULY -> month = 7
        Calendar.AUGUST -> month = 8
        Calendar.SEPTEMBER -> month = 9
        Calendar.OCTOBER -> month = 10
        Calendar.NOVEMBER -> month = 11
        Calendar.DECEMBER -> month = 12
    }
    return month
}

fun DateExtension.lastDayMonthCurrent(): String {
    val date = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale("es", "ES"))
    // getActualMaximum picks the month's real last day, e.g. 29 in February 2024.
    date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH))
    date.get(Calendar.DAY_OF_WEEK)
    return dateFormat.format(date.time)
}

fun DateExtension.lastDayMonthNext(): String {
    val date = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale("es", "ES"))
    // Calendar is lenient, so November plus two carries into January of the next year.
    date.set(Calendar.MONTH, date.get(Calendar.MONTH) + 2)
    date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH))
    date.get(Calendar.DAY_OF_WEEK)
    return dateFormat.format(date.time)
}

fun DateExtension.getDateNow(): String {
    val dateFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale("es", "ES"))
    dateFormat.timeZone = TimeZone.getTimeZone("UTC+1")
    return dateFormat.format(Date())
}

fun DateExtension.getDateTomorrow(): String {
    val dateFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale("es", "ES"))
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 1)
    return dateFormat.format(fecha.time)
}

fun DateExtension.getDateAfterTomorrow(): String {
    val dateFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale("es", "ES"))
    var fecha = Calendar.getInstance()
    fecha.add(Calendar.DAY_OF_YEAR, 2)
    return dateFormat.format(fecha.time)
}

/**
 * Compares both dates at midnight in milliseconds; equal days count as available, and any parse
 * failure logs and returns false.
 */
fun DateExtension.isDateAvailable(dateInit: String, dateEnd: String): Boolean {
    try {
        //initial

        Log.d("fe_pun_in", "${dateInit}")
        Log.d("fe_pun_en", "${dateEnd}")

        val calendariniatl = Calendar.getInstance()
        val dateformatinitial = SimpleDateFormat("dd-MMMM-yyyy", Locale("es", "ES"))
        calendariniatl.time = dateformatinitial.parse(dateInit)
        val _fdiniatl = calendariniatl.timeInMillis

        //end
        val calendarend = Calendar.getInstance()
        val dateformatend= SimpleDateFormat("dd/MMM/yyyy", Locale("es", "ES"))
        calendarend.time = dateformatend.parse(dateEnd)
        val _fdend = calendarend.timeInMillis

        return _fdiniatl <= _fdend
    } catch (e: InvocationTargetException) {

        (e.cause as java.lang.Throwable?)?.printStackTrace()

        return false
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun DateExtension.getActualDateEsp():String{
    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("es","ES"))
    val fechaactual=sdf.format(Date())
    Log.d("fechaactual",fechaactual)
    return fechaactual
}
/**
 * Formatting then re-parsing drops milliseconds, returning now truncated to whole seconds.
 */
fun DateExtension.getActualDateEspDate():Date?{
    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("es","ES"))
    val fechaactual= sdf.format(Date())
    val cde=sdf.parse(fechaactual)
    Log.d("fechaactual",fechaactual)
    return cde
}



//get date time with format chat
fun Date.getDateTimeChat():String{
    // Uses 24-hour time; on error the exception text is returned instead of a date.
    return try {
        val dformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("es", "ES"))
        val dformath = dformat.format(this.time)
        dformath
    } catch (e: Exception){
        e.toString()
    }
}
