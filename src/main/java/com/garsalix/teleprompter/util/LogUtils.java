package com.garsalix.teleprompter.util;

import android.util.Log;

/**
 * debugEnabled starts false and nothing in this class sets it, so both methods drop every message.
 */
public class LogUtils {
    /**
     * 是否启动调试
     */
    private static boolean debugEnabled;

    /**
     * 调试消息
     *
     * @param tag 日志输出的TAG
     * @param msg 日志消息
     */
    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    /**
     * 异常错误消息
     *
     * @param tag 日志输出的TAG
     * @param msg 日志消息
     */
    public static void error(String tag, String msg) {
        if (debugEnabled) Log.e(tag, msg);
    }

}
