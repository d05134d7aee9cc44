/*
 * Holds the file logger's directory, thread name, thread priority and flush buffer size, and works
 * out which log files to write for the current hour. getLogFiles returns a two-slot array: a file
 * in the configured directory and one under the directory string from OooOO0.OooO(). Both share
 * one name that embeds the hour, so writing moves to a new file when the hour changes.
 */
package sdk.log.tracer;

import android.text.TextUtils;

import com.tencent.open.utils.OooOO0;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileConfig {
	private String threadName = "Tracer.File";

	private int charBufferSize = 4096;

	private int threadPriority = 10;

	private File directory;

	static {
		LogUtil2.DateFormats.newDateFormat("yy.MM.dd.HH");
	}

    public FileConfig(File baseDir, int hours, int maxFileBytes,
			int charBufferSize, String threadName, long logCount,
			int threadPriority, String fileSuffix, long retentionMillis) {
		setDirectory(baseDir);
		setRotationHours(hours);
		setMaxFileBytes(maxFileBytes);
		setCharBufferSize(charBufferSize);
		setThreadName(threadName);
		setMaxEntries(logCount);
		setThreadPriority(threadPriority);
		setFileSuffix(fileSuffix);
		setRetentionMillis(retentionMillis);
	}

    /**
     * The second slot is null when OooOO0.OooO() returns null or creating that file throws, so
     * callers must read slot 0 and slot 1 separately.
     */
    private File[] buildLogFiles(long time) {
		File baseDir = ensureDirectory();

		String fileName = buildFileName(formatHour(time));
		File file = baseDir;
		File appSpecificFile = null;
		// If constructing the File throws, slot 0 keeps baseDir itself rather than a file inside
		// it.
		try {
			file = new File(baseDir, fileName);
		} catch (Throwable tr) {
            SdkLogger.error("openSDK_LOG",
					"getWorkFile,get old sdcard file exception:", tr);
		}

		String subdir = OooOO0.OooO();
		if (TextUtils.isEmpty(subdir) && (subdir == null)) {
			return new File[] { file, null };
		}

		try {
			// Creates the LogConfig.logSubdir folder under that string on demand so a writer can
			// open a file there.
			File fp = new File(subdir, LogConfig.logSubdir);
			if (!fp.exists()) {
				fp.mkdirs();
			}
			appSpecificFile = new File(fp, fileName);
		} catch (Exception ex) {
            SdkLogger.error("openSDK_LOG",
					"getWorkFile,get app specific file exception:", ex);
		}
		return new File[] { file, appSpecificFile };
	}

    private String buildFileName(String prefix) {
        return "com.tencent.mobileqq" + "_connectSdk" + "." + prefix + ".log";
	}

    /**
     * A time at 14:30 gives a stamp ending in ".14", and every time within that hour yields the
     * same name, which keeps one file per hour.
     */
    private String formatHour(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return new SimpleDateFormat("yy.MM.dd.HH")
				.format(calendar.getTime());
	}

    public File getDirectory() {
		return directory;
	}

    public void setDirectory(File directory) {
		this.directory = directory;
	}

    public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

    public String getThreadName() {
		return threadName;
	}

    public void setCharBufferSize(int charBufferSize) {
		this.charBufferSize = charBufferSize;
	}

    public int getCharBufferSize() {
		return charBufferSize;
	}

    public void setThreadPriority(int threadPriority) {
		this.threadPriority = threadPriority;
	}

    public int getThreadPriority() {
		return threadPriority;
	}

    public void setMaxFileBytes(int maxFileBytes) {
	}

    public void setRotationHours(int rotationHours) {
	}

    public void setMaxEntries(long logCount) {
	}

    public void setFileSuffix(String fileSuffix) {
	}

    public void setRetentionMillis(long retentionMillis) {
	}

    /**
     * Creates the directory and any missing parents before returning it; a null directory is
     * returned as null without error.
     */
    public File ensureDirectory() {
		File file = getDirectory();
		if (file != null) {
			file.mkdirs();
		}
		return file;
	}

    public File[] getLogFiles() {
		return buildLogFiles(System.currentTimeMillis());
	}
}
