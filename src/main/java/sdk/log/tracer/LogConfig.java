package sdk.log.tracer;

import com.tencent.connect.common.SdkConstants;

import java.io.File;

/**
 * Static settings that SdkLogger passes to FileConfig. Level masks are bit sets: 60 = 4+8+16+32,
 * so info, warn, error and assert pass, while verbose (1) and debug (2) are dropped.
 */
public class LogConfig {
	/**
	 * Name of the file logger's handler thread.
	 */
	public static String tracerTag = "OpenSDK.Client.File.Tracer";

	/**
	 * The default level mask of a logger.
	 */
	public static int defaultLevel = 60;

	/**
	 * The level mask of messages written to the log file.
	 */
	public static int fileLevel = 60;

	/**
	 * Relative log directory.
	 */
	public static String logDir;
	/**
	 * Log file suffix.
	 */
	public static String logSuffix;

	/**
	 * Minimal required bytes for available free space on the external storage.
	 */
	public static long minFreeBytes;

	/**
	 * Maximum file size by bytes of log file.
	 */
	public static int maxFileBytes;
	/**
	 * Buffer size.
	 */
	public static int charBufferSize;

	/**
	 * Maximum log entries.
	 */
	public static int maxEntries;

	/**
	 * Rotation hours.
	 */
	public static int rotationHours = 24;

	/**
	 * Retention milliseconds.
	 */
	public static long retentionMillis;

	/**
	 * Log files subpath.
	 */
	public static String logSubdir;

	static {
		logDir = "Tencent" + File.separator + "msflogs" + File.separator
				+ "com" + File.separator + "tencent" + File.separator
				+ "mobileqq" + File.separator;
		logSuffix = ".log";
		// 8 MiB = 8,388,608 bytes. External storage is used only when more than this is free.
		minFreeBytes = 8 * 1024 * 1024;

		maxFileBytes = 256 * 1024;
		// initial char buffer for copy to file
		charBufferSize = 1024;

		maxEntries = 10000;
		rotationHours = 24;
		// 7 days
		retentionMillis = 7 * 24 * 3600 * 1000;

		logSubdir = SdkConstants.openSdkDir + File.separator + "logs";
	}
}
