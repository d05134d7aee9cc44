package app.log;

import android.util.Log;

/**
 * Static front for one shared Logger2. Nothing is printed until enable() is called, and each
 * method checks the level before doing any work on the message.
 */
public class LogUtil2 {
    private static Logger2 logger = new Logger2();

    /**
     * 记录Error级别的日志
     *
     * @param tag Log Tag
     * @param msg Error Message
     */
    public static void error(String tag, String msg) {
        if (isErrorEnabled()) {
            // A null tag or message drops the line without printing anything.
            if (tag != null && msg != null) {
                logger.logPrefixed(Log.ERROR, tag, msg);
            }
        }
    }

    /**
     * 开启日志。
     *
     * @param logLevel 日志级别
     */
    public static void enable(int logLevel) {
        // May be called again; the latest level replaces the previous one.
        logger.enable(logLevel);
    }

    /**
     * 记录Debug级别的log
     *
     * @param tag Log Tag
     * @param msg Debug Message
     */
    public static void debug(String tag, String msg) {
        if (isDebugEnabled()) {
            if (tag != null && msg != null) {
                String finalMsg = msg;
                logger.logPrefixed(Log.DEBUG, tag, finalMsg);
            }
        }
    }

    /**
     * 记录Info级别的日志
     *
     * @param tag       Log Tag
     * @param msgFormat Info Message Format
     * @param args      Msg Fromat参数
     */
    public static void infoFormatted(String tag, String msgFormat, Object... args) {
        if (isInfoEnabled()) {
            if (tag != null && msgFormat != null) {
                // Formatting runs only after the level and null checks, so disabled info logging
                // never pays for String.format. A format that does not match its args throws here,
                // in the caller's thread.
                String finalMsg = String.format(msgFormat, args);
                logger.logPrefixed(Log.INFO, tag, finalMsg);
            }
        }
    }

    /**
     * 检查Debug日志是否开启
     *
     * @return Debug日志是否开启
     */
    private static boolean isDebugEnabled() {
        return logger.isLoggable(Log.DEBUG);
    }

    /**
     * 检查Info日志是否开启
     *
     * @return Info日志是否开启
     */
    private static boolean isInfoEnabled() {
        return logger.isLoggable(Log.INFO);
    }

    /**
     * 记录Info级别的log
     *
     * @param tag Log Tag
     * @param msg Info Message
     */
    public static void info(String tag, String msg) {
        if (isInfoEnabled()) {
            if (tag != null && msg != null) {
                String finalMsg = msg;
                logger.logPrefixed(Log.INFO, tag, finalMsg);
            }
        }
    }

    /**
     * 记录Warm级别的log
     *
     * @param tag Log Tag
     * @param msg Warn Message
     */
    public static void warn(String tag, String msg) {
        if (isWarnEnabled()) {
            if (tag != null && msg != null) {
                String finalMsg = msg;
                logger.logPrefixed(Log.WARN, tag, finalMsg);
            }
        }
    }

    /**
     * 检查Warm日志是否开启
     *
     * @return Warm日志是否开启
     */
    private static boolean isWarnEnabled() {
        return logger.isLoggable(Log.WARN);
    }

    /**
     * 检查error日志是否开启
     *
     * @return error日志是否开启
     */
    private static boolean isErrorEnabled() {
        return logger.isLoggable(Log.ERROR);
    }
}
