/*
 * Each method builds its own SimpleDateFormat in the default locale and time zone; getWeekdayName
 * parses a formatDate label back.
 */
package com.bravotra.puzzcommon.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date headers of the album list: "yyyy-MM-dd" strings, today's date and the weekday name.
 */
object DateUtils2 {

    private const val PATTERN = "yyyy-MM-dd"

    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(timeMillis))
    }

    fun today(): String = formatDate(System.currentTimeMillis())

    fun getWeekdayName(date: String): String {
        // Unparseable text throws ParseException; the ?: fallback covers only a null result.
        val parsed = SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        val names = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so a Wednesday gives 4, index 3 and
        // 星期三.
        return names[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
