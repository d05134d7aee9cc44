package com.bravotra.mediapicker.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateHelper {
    private const val PATTERN = "yyyy-MM-dd"

    /**
     * Date header label of a time in milliseconds, e.g. 2024-01-31.
     */
    fun formatDate(millis: Long): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(millis)

    /**
     * Weekday name of a header label.
     */
    fun formatDate(label: String): String {
        val date = SimpleDateFormat(PATTERN, Locale.getDefault()).parse(label) ?: return ""
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
    }

    fun getTodayLabel(): String = formatDate(System.currentTimeMillis())
}
