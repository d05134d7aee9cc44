/*
 * Offers static level methods that route each message through one lazily created instance to the
 * system log, a FileLogger and an optional secondary logger. Messages are masked for sensitive
 * text first, and the first call that finds a non-empty package name writes a package and SDK
 * version line at assert level before its own message. The file logger's directory comes from
 * getLogFilePath when the instance is built.
 */
package sdk.log.tracer;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.open.utils.OooO00o;

import java.io.File;

public class SdkLogger {
	private BaseLogger secondaryLogger;

	protected FileLogger fileLogger;

	public static volatile SdkLogger instance;

	/**
	 * Double-checked locking on the volatile field creates the instance once even under concurrent
	 * first calls, and arms the one-time version header.
	 */
	public static SdkLogger getInstance() {
		if (instance == null) {
			synchronized (SdkLogger.class) {
				if (instance == null) {
                    needsVersionHeader = true;
					instance = new SdkLogger();
				}
			}
		}
		return instance;
	}

    private static boolean needsVersionHeader;

    /**
     * Uses external storage when it is mounted and has more than LogConfig.minFreeBytes free.
     * Otherwise it uses the directory from OooO00o.getFilesDir(). Returns null if either lookup
     * throws.
     */
    protected static File getLogFilePath() {
        File baseDir = null;
        boolean withSdcard = false;
        String root = LogConfig.logDir;
        try {
            LogUtil2.StorageStats stats = LogUtil2.StorageUtil.getExternalStorageStats();
            if (stats != null && stats.getAvailableBytes() > LogConfig.minFreeBytes)
                withSdcard = true;

            if (withSdcard) {
                baseDir = new File(Environment.getExternalStorageDirectory(), root);
            } else {
                baseDir = new File(OooO00o.getFilesDir(), root);
            }
        } catch (Throwable ex) {
            Log.e("openSDK_LOG",
                    "getLogFilePath:", ex);
        }
        return baseDir;
    }

    private SdkLogger() {
		// Priority 10 and LogConfig.tracerTag become the file logger's HandlerThread priority and
		// name; the flush buffer size comes from LogConfig.charBufferSize.
		FileConfig config = new FileConfig(getLogFilePath(),
                LogConfig.rotationHours, LogConfig.maxFileBytes,
                LogConfig.charBufferSize, LogConfig.tracerTag,
                LogConfig.maxEntries, 10, LogConfig.logSuffix,
                LogConfig.retentionMillis);
		fileLogger = new FileLogger(config);
	}

    protected void log(int level, String tag, String msg, Throwable tr) {
        // While the package name is empty the header stays pending and each call retries; the flag
        // clears only once the header has been sent.
        if (needsVersionHeader) {
            String packageName = OooO00o.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                StringBuilder versionMsg = new StringBuilder();
                versionMsg.append(packageName).append(" SDK_VERSION:3.5.3.lite");

                String versionLog = versionMsg.toString();
                if (fileLogger != null) {
                    // Level 32 lies inside the mask of 60, so the header passes both loggers'
                    // filters.
                    LogcatWriter.INSTANCE.log(32,
                            Thread.currentThread(),
                            System.currentTimeMillis(), "openSDK_LOG",
                            versionLog, null);
					fileLogger.log(32,
                            Thread.currentThread(),
                            System.currentTimeMillis(), "openSDK_LOG",
                            versionLog, null);

                    needsVersionHeader = false;
                } else {
                    return;
                }
            }
        }

        LogcatWriter.INSTANCE.log(level, Thread.currentThread(),
                System.currentTimeMillis(), tag, maskSensitive(msg), tr);


        // Logcat, file and secondary loggers all receive the maskSensitive text.
        if (LogUtil2.BitMask.hasFlag(LogConfig.fileLevel, level)) {
            if (fileLogger == null) {
                // A missing file logger also skips the secondary logger, since this returns
                // instead of falling through.
                return;
            }
            // Debug (2) under a fileLevel mask of 60 fails the check above and never reaches this
            // call.
            fileLogger.log(level, Thread.currentThread(),
                    System.currentTimeMillis(), tag,
                    maskSensitive(msg), tr);
        }

        if (secondaryLogger != null) {
            // Exceptions from the secondary logger are caught and sent to the system log so they
            // do not reach the caller.
            try {
                secondaryLogger.log(level, Thread.currentThread(),
                        System.currentTimeMillis(), tag,
                        maskSensitive(msg), tr);
            } catch (Exception e) {
                Log.e(tag, "Exception", e);
            }
        }
    }

    public  static final void verbose(String tag, String msg) {
        SdkLogger.getInstance().log(1, tag, msg, null);
    }

    /**
     * The two error overloads differ only in passing a throwable, whose stack trace the file
     * formatter appends.
     */
    public static final void error(String tag, String msg, Throwable tr) {
        SdkLogger.getInstance().log(16, tag, msg, tr);
    }

    public static final void warn(String tag, String msg) {
        SdkLogger.getInstance().log(8, tag, msg, null);
    }

    public static final void info(String tag, String msg) {
        SdkLogger.getInstance().log(4, tag, msg, null);
    }

    public static final void error(String tag, String msg) {
        SdkLogger.getInstance().log(16, tag, msg, null);
    }

    public static final void debug(String tag, String msg) {
        SdkLogger.getInstance().log(2, tag, msg, null);
    }

    /**
     * Null or empty text becomes an empty string, and any message containing a sensitive key name
     * is replaced whole, so "a=1&openid=2" is logged as "xxxxxx".
     */
    private String maskSensitive(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }

        if (LogUtil2.containsSensitiveText(msg)) {
            return "xxxxxx";
        }
        return msg;
    }

}
