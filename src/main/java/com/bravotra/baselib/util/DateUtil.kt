/*
 * Each call builds its own SimpleDateFormat in the default locale and time zone, so no formatter
 * state is shared between threads; getWeekdayName reads a formatDate label back.
 */
package com.bravotra.baselib.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day labels of the photo list ("yyyy-MM-dd") and their weekday names. */
object DateUtil {
    private const val PATTERN = "yyyy-MM-dd"
    private val weekdayNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    fun formatDate(millis: Long): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(millis))

    fun formatToday(): String = formatDate(System.currentTimeMillis())

    fun getWeekdayName(date: String): String {
        val calendar = Calendar.getInstance()
        // parse throws ParseException for text that does not start with the pattern, and the !!
        // turns a null result into a NullPointerException.
        calendar.time = SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date)!!
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives 2 and index 1.
        return weekdayNames[calendar[Calendar.DAY_OF_WEEK] - 1]
    }
}
