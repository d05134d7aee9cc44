/*
 * Holds the user's stored profile and judges VIP status under several rules, from the first VIP
 * entry's auth_value against the device clock less a stored timeDifference. It also limits three
 * displays (board, sus, virroom) to one showing per day. Each check reloads its inputs through
 * SpObjectUtils, so the private fields only keep the last values read. Each daily gate pairs a
 * should...Today read with a mark...Shown write on the same keys, compared against the stored
 * "servertime".
 */
package com.elvivik.allcommon.util

import android.content.Context

import com.elvivik.allcommon.bean.UserInfo

import java.util.TimeZone

object UserSession {
    /** The same object, for callers that reach it as VipManager.instance / DetailUserSession.instance. */
    val instance: UserSession get() = this

    /**
     * Assigned only by the four VIP checks once a stored object is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo
    private var serverTime: Long = 0
    private var timeDifference: Long = 0

    private var lastBoardTime: Long = 0 //board 上次展示时间
    private var lastSusTime: Long = 0 //sus 上次展示时间
    private var lastVirRoomTime: Long = 0 //virroom 上次展示时间

    private var todayBoardCount =0 //今日 board 展示次数

    private var todaySusCount =0 //今日 sus 展示次数
    private var todayVirRoomCount =0 //今日 virroom 展示次数

    var forceFlag = false
    var enableFlag = false
    var shootingMode = "拍摄模式" //默认拍摄模式
    var currentMode = "拍摄模式" //默认拍摄模式
    var wordPromptMode = "首页提词方式选择弹窗"
    var introText: String = "嗨，我是提词器，帮你轻松记住所有台词的小助手。提词器窗口的“设置”按钮支持对文字大小、滚动速度和文字颜色进行调整，按住“移动”按钮拖动可以调整窗口在屏幕中的位置，按住“缩放”按钮拖动可以调整窗口的大小。调整到适合的参数，即可尝试跟着提词器边拍边读。下面开始你的第一个作品吧~"

    /**
     * 加上时区偏移后计算天数索引
     *
     * @param unixTime 时间戳
     * @param timezone 时区
     * @return 调整时区后的天数索引
     */
    private fun getDayIndex(
        unixTime: Long,
        timezone: TimeZone
    ): Long {
        return (timezone.getOffset(unixTime) + unixTime) / 86400
    }

    fun isVipWithinRenewWindow(context: Context): Boolean {
        // Returns false when no profile is stored; otherwise the profile is read again into
        // userInfo, so the shared field holds the latest stored copy.
        val db = SpObjectUtils.getObject<UserInfo>(context, "userinfo") ?: return false;
        userInfo = SpObjectUtils.getObject(context, "userinfo") as UserInfo
        // Subtracted from the device clock in each comparison below; defaults to 0 when never
        // stored.
        timeDifference = SpObjectUtils.getLong2(context, "timeDifference", 0L)
        var isVip = false

        if (userInfo.vip.isNotEmpty()) {
            // Only the first VIP entry counts; it is multiplied by 1000 before going to
            // daysBetween, which takes milliseconds.
            val vipEndTime = userInfo.vip.get(0).auth_value
            // daysBetween is absolute, so this holds when the end time lies 93 to 1115 days from
            // now in either direction; each call also prints a line.
            if (DateHelper.daysBetween(vipEndTime * 1000, System.currentTimeMillis() - timeDifference) >= 93 &&
                userInfo.vip.isNotEmpty() &&
                DateHelper.daysBetween((userInfo.vip.get(0).auth_value * 1000).toLong(), System.currentTimeMillis() - timeDifference) < 31 * 36) {
                isVip = true
            }
        }

        return isVip
    }

    fun isVipActiveWithRule(context: Context): Boolean {
        val db = SpObjectUtils.getObject<UserInfo>(context, "userinfo") ?: return false;
        userInfo = SpObjectUtils.getObject(context, "userinfo") as UserInfo
        timeDifference = SpObjectUtils.getLong2(context, "timeDifference", 0L)
        var isVip = false

        if (userInfo.vip.isNotEmpty()) {
            val vipEndTime = userInfo.vip.get(0).auth_value
            // True only for a VIP end still ahead and under 31 whole days away: ending in 10 days
            // gives true, in 40 days gives false.
            if (vipEndTime > (System.currentTimeMillis() / 1000) - timeDifference &&
                userInfo.vip.isNotEmpty() &&
                DateHelper.daysBetween((userInfo.vip.get(0).auth_value * 1000).toLong(), System.currentTimeMillis() - timeDifference) < 31) {
                isVip = true
            }
        }

        return isVip
    }

    fun isVipActive(context: Context): Boolean {
        val db = SpObjectUtils.getObject<UserInfo>(context, "userinfo") ?: return false;
        userInfo = SpObjectUtils.getObject(context, "userinfo") as UserInfo
        timeDifference = SpObjectUtils.getLong2(context, "timeDifference", 0L)
        var isVip = false

        if (userInfo.vip.isNotEmpty()) {
            val vipEndTime = userInfo.vip.get(0).auth_value
            // A plain comparison in seconds: any end time later than the adjusted now counts.
            if (vipEndTime > (System.currentTimeMillis() / 1000) - timeDifference) {
                isVip = true
            }
        }

        return isVip
    }


    fun isVipActiveWithExtension(context: Context): Boolean {
       val db = SpObjectUtils.getObject<UserInfo>(context, "userinfo") ?: return false;
        userInfo = SpObjectUtils.getObject(context, "userinfo") as UserInfo
        timeDifference = SpObjectUtils.getLong2(context, "timeDifference", 0L)
        var isVip = false

        if (userInfo.vip.isNotEmpty()) {
            val vipEndTime = userInfo.vip.get(0).auth_value
            // Requires the end time to lie beyond now plus 630,720,000 seconds (20 × 365 days).
            if (vipEndTime > (System.currentTimeMillis() / 1000) + (20 * 365 * 24 * 60 * 60) - timeDifference) {
                isVip = true
            }
        }

        return isVip
    }


    /**
     * 判断两个时间戳是否在同一天（考虑时区）
     *
     * @param time1 第一个时间戳
     * @param time2 第二个时间戳
     * @param timezone 目标时区
     * @return 如果是同一天返回true，否则返回false
     */
    fun isSameDay(time1: Long, time2: Long, timezone: TimeZone): Boolean {
        // 检查两个时间相差是否小于 86400
        val diff = time2 - time1
        // Times 86400 or more apart are rejected before any zone math.
        if (diff >= 86400 || diff <= -86400) {
            return false
        }

        // 计算两个时间调整后的天数索引
        return getDayIndex(time1, timezone) == getDayIndex(time2, timezone)
    }

    fun shouldShowBoardToday(context: Context): Boolean {
        // The key is spelled "lasttime_borad" to match what markBoardShown writes; changing one
        // side alone breaks the gate.
        lastBoardTime = SpObjectUtils.getLong2(context, "lasttime_borad", 0L)
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        todayBoardCount = SpObjectUtils.getInt2(context, "todaynumber_board", 0)


        // 今天已展示过则为false，否则为true
        if (lastBoardTime.toInt() != 0&&isSameDay(
                lastBoardTime,
                serverTime,
                TimeZone.getDefault()
            )&&todayBoardCount != 0
        ) {
            return false
        }else {
            return true
        }
    }

    /**
     * The same gate as shouldShowBoardToday, over the "_sus" keys written by markSusShown.
     */
    fun shouldShowSusToday(context: Context): Boolean {
        lastSusTime = SpObjectUtils.getLong2(context, "lasttime_sus", 0L)
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        todaySusCount = SpObjectUtils.getInt2(context, "todaynumber_sus", 0)


        // 今天已展示过则为false，否则为true
        if (lastSusTime.toInt() != 0&&isSameDay(
                lastSusTime,
                serverTime,
                TimeZone.getDefault()
            )&&todaySusCount != 0
        ) {
            return false
        }else {
            return true
        }
    }
    /**
     * The same gate, over the "_virroom" keys written by markVirRoomShown.
     */
    fun shouldShowVirRoomToday(context: Context): Boolean {
        lastVirRoomTime = SpObjectUtils.getLong2(context, "lasttime_virroom", 0L)
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        todayVirRoomCount = SpObjectUtils.getInt2(context, "todaynumber_virroom", 0)


        // 今天已展示过则为false，否则为true
        if (lastVirRoomTime.toInt() != 0&&isSameDay(
                lastVirRoomTime,
                serverTime,
                TimeZone.getDefault()
            )&&todayVirRoomCount != 0
        ) {
            return false
        }else {
            return true
        }
    }

    fun markVirRoomShown(context: Context) {
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        // ✅ 触发时，表示这天已展示，更新数据：
        SpObjectUtils.putInt(context, "todaynumber_virroom", 1) // 记录今天第一次展示
        // The count is set to 1, not incremented, so repeated calls leave it at 1; this stored
        // server time is what shouldShowVirRoomToday compares against.
        SpObjectUtils.putLong(context, "lasttime_virroom", serverTime) // 以服务器时间记录展示时间
    }

    /**
     * Writes the unsuffixed "todaynumber" and "lasttime" keys, which are separate from the board,
     * sus and virroom keys.
     */
    fun markShownToday(context: Context) {
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        // ✅ 触发时，表示这天已展示，更新数据：
        SpObjectUtils.putInt(context, "todaynumber", 1) // 记录今天第一次展示
        SpObjectUtils.putLong(context, "lasttime", serverTime) // 以服务器时间记录展示时间
    }

    fun markBoardShown(context: Context) {
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        // ✅ 触发时，表示这天已展示，更新数据：
        SpObjectUtils.putInt(context, "todaynumber_board", 1) // 记录今天第一次展示
        // After this, shouldShowBoardToday returns false while the stored server time stays in the
        // same day as this record.
        SpObjectUtils.putLong(context, "lasttime_borad", serverTime) // 以服务器时间记录展示时间
    }
    fun markSusShown(context: Context) {
        serverTime = SpObjectUtils.getLong2(context, "servertime", 0L)
        // ✅ 触发时，表示这天已展示，更新数据：
        SpObjectUtils.putInt(context, "todaynumber_sus", 1) // 记录今天第一次展示
        // Saves the stored server time, not the device clock, as the sus display time.
        SpObjectUtils.putLong(context, "lasttime_sus", serverTime) // 以服务器时间记录展示时间
    }


}
