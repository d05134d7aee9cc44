/*
 * Keeps a clock corrected to the server's time. setServerTime stores the difference between server
 * and local time, and getCurrentTime adds it back to the local clock. Also parses dates in the
 * fixed GMT format used by HTTP headers.
 */
package com.aliyun.sls.android.sdk.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class TimeUtils {
    private volatile static long serverTimeOffset = 0;

    public static long getCurrentTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    private static DateFormat createGmtFormat() {
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "GMT"));

        return format;
    }

    public static Date parseGmtDate(String date) throws ParseException {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        DateFormat format = createGmtFormat();
        return format.parse(date);
    }

    /**
     * 设置服务器的时间
     * @param serverTime 服务器时间，单位为毫秒
     */
    public synchronized static void setServerTime(long serverTime) {
        // Example: a server time of 1,000,500 ms and a local time of 1,000,000 ms give an offset
        // of 500, so later reads run 500 ms ahead of the local clock.
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }
}
