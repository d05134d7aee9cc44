/*
 * Helpers for the whole-day distance between millisecond timestamps, the milliseconds left until
 * the next local midnight, and a Chinese weekday label for a date; none of them keeps state.
 */
package com.elvivik.allcommon.util

import java.util.Calendar
import java.util.Date

import org.apache.commons.lang3.time.DateUtils

object DateHelper {
    /**
     * 获取两个毫秒时间戳之间相差的天数，并打印相差的天、小时、分、秒
     * @param time1 毫秒时间戳
     * @param time2 毫秒时间戳
     * @return 返回  day
     */
    fun daysBetween(time1: Long, time2: Long): Long {
        // The difference is absolute, so argument order doesn't matter; 90,061,000 ms prints 1
        // day, 1 hour, 1 minute, 1 second and returns 1.
        var diff = if (time1 < time2) time2 - time1 else time1 - time2
        val day = diff / (24 * 60 * 60 * 1000)
        val hour = diff / (60 * 60 * 1000) - day * 24
        val min =
            diff / (60 * 1000) - (day * 24 * 60) - (hour * 60)
        val sec =
            diff / 1000 - (day * 24 * 60 * 60) - (hour * 60 * 60) - (min * 60)
        println(
            "date1 与 date2 相差 ${day}天${hour}小时${min}分${sec}秒")
        return day
    }

    //获取距离下一天的毫秒时间
    val millisUntilNextDay: Long get() {
        val oneDayMillis: Long = 24 * 60 * 60 * 1000
        val currentCalendar = Calendar.getInstance()
        // Milliseconds already elapsed today, e.g. 64,800,000 at 18:00, leaving 21,600,000.
        val currentMillis = DateUtils.getFragmentInMilliseconds(
            currentCalendar,
            Calendar.DAY_OF_MONTH
        )
        return oneDayMillis - currentMillis
    }

    //根据日期返回汉字的星期几
    fun getWeekdayName(date: Date?): String? {
        val weekdayNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array directly.
        var i = calendar[Calendar.DAY_OF_WEEK] - 1
        if (i < 0) {
            i = 0
        }
        return weekdayNames[i]
    }
}
