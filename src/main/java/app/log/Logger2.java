/*
 * Wraps android.util.Log with an on-off switch and a minimum level; nothing passes isLoggable
 * until enable is called. Every line is written under one fixed tag, with the caller's tag folded
 * into the message text.
 */
package app.log;

import app.common.CommonUtils2;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logger2 {
    private static final String TAG = "HiAnalyticsSDK";
    private boolean enabled = false;
    private int level = Log.INFO;

    private static String sdkHeader() {
        return "HiAnalyticsSDK_2.2.0.304" + CommonUtils2.getSdkInfo();
    }

    /**
     * 开启日志。
     *
     * @param logLevel 日志级别
     */
    public void enable(int logLevel) {
        // The banner is printed at info level on every enable call, whatever level is chosen.
        Log.i(TAG, "\n=======================================\n " + sdkHeader() + "\n=======================================");
        level = logLevel;
        enabled = true;
    }


    /**
     * 前缀类型显示日志级别
     *
     * @param priority 日志级别
     * @param tag      日志tag，会拼接在日志内容前面
     * @param msg      日志内容
     */
    public void logPrefixed(int priority, String tag, String msg) {
        // For example, tag "Net" and message "ok" are logged as "Net=> ok" under TAG.
        String content = tag + "=> " + msg;
        print(priority, TAG, content);
    }

    /**
     * 打印日志
     *
     * @param priority 日志级别
     * @param tag      日志tag
     * @param msg      日志内容
     */
    public void print(int priority, String tag, String msg) {
        switch (priority) {
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            // Priorities without their own case, such as VERBOSE or ASSERT, are printed as info.
            default:
                Log.i(tag, msg);
                break;
        }
    }

    /**
     * 判断该日志级别是否可打印
     *
     * @param priority 日志级别
     * @return 是否可打印
     */
    public boolean isLoggable(int priority) {
        // Log priorities rise from DEBUG 3 to ERROR 6, so the default INFO 4 passes info, warn and
        // error but drops debug.
        return enabled && priority >= level;
    }
}
