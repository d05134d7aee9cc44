/*
 * Formats entries on the calling thread, queues them in memory, and writes them to the two files
 * from FileConfig on its own HandlerThread. Two TextBuffers take turns: callers append to
 * writeBuffer, and when it holds at least charBufferSize chars a flush message is posted. The
 * handler thread then swaps the roles under the object lock and drains the filled buffer into both
 * FileWriters, reopening them in append mode when the hour-stamped file changes.
 */
package sdk.log.tracer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileLogger extends BaseLogger implements Handler.Callback {
	private FileConfig config;

	private char[] charBuffer;

	/**
	 * buffer and spareBuffer are the two fixed instances; writeBuffer and flushBuffer each point
	 * at one of them, and only swapBuffers exchanges them.
	 */
	private volatile TextBuffer buffer;
	private volatile TextBuffer spareBuffer;

	private volatile TextBuffer writeBuffer;

	private volatile TextBuffer flushBuffer;
	private volatile boolean flushing = false;

	private HandlerThread thread;

	private Handler handler;
	private static final int MSG_BUFFER_FLUSH = 1024;

	private File logFile;

	private File appLogFile;

	private FileWriter logWriter;

	private FileWriter appWriter;

    public FileLogger(FileConfig config) {
		this(LogConfig.fileLevel, true, LogFormatter.INSTANCE, config);
	}

    /**
     * Returns at once unless called on the logger's own thread, so the writers and charBuffer are
     * touched by one thread; the flushing flag skips a nested call while a drain is in progress.
     */
    private void flushBuffers() {
		if (Thread.currentThread() != thread) {
			return;
		}

		if (flushing) {
			return;
		}

		flushing = true;
		swapBuffers();
		try {
			flushBuffer.flushTo(obtainWriters(), charBuffer);
		} catch (IOException e) {
            SdkLogger.error("FileTracer",
					"flushBuffer exception", e);
		} finally {
			// Clearing in finally empties the drained buffer even after an I/O error, so it starts
			// empty when the next swap makes it writeBuffer again.
			flushBuffer.clear();
		}
		flushing = false;
	}

    private void closeAppWriter() {
		try {
			if (null != appWriter) {
				try {
					appWriter.flush();
				} finally {
					appWriter.close();
				}
			}
		} catch (IOException e) {
            SdkLogger.error("openSDK_LOG",
					"-->closeAppSpecificFileWriter() exception:", e);
		}
	}

    private void appendLine(String line) {
		// The lock matches swapBuffers, so each append lands wholly in whichever buffer is current
		// at that moment.
		synchronized (this) {
			writeBuffer.append(line);
		}

		// With a 1024-char limit, three 400-char lines reach 1200 on the third append and post a
		// flush; smaller totals wait for later lines.
		if (writeBuffer.size() >= getConfig().getCharBufferSize()) {
			scheduleFlush();
		}
	}

    private void closeLogWriter() {
		try {
			if (null != logWriter) {
				try {
					logWriter.flush();
				} finally {
					logWriter.close();
				}
			}
		} catch (IOException e) {
            SdkLogger.error("openSDK_LOG",
					"-->closeFileWriter() exception:", e);
		}
	}

    private Writer[] obtainWriters() {
		File[] files = getConfig().getLogFiles();
		if ((files == null) || (files.length < 2)) {
			return new Writer[] { logWriter, appWriter };
		}
		File logF = files[0];
		// A writer is reopened when the hour-stamped file differs from the one open, or when an
		// earlier open failed and left it null.
		if (((logF != null) && (!logF.equals(logFile)))
				|| ((logWriter == null) && (logF != null))) {
			logFile = logF;

			closeLogWriter();
			try {
				logWriter = new FileWriter(logFile, true);
			} catch (IOException e) {
				logWriter = null;
                SdkLogger.error("openSDK_LOG",
						"-->obtainFileWriter() old log file permission denied");
			}
		}

		File appF = files[1];
		if (((appF != null) && (!appF.equals(appLogFile)))
				|| ((appWriter == null) && (appF != null))) {
			appLogFile = appF;

			closeAppWriter();
			try {
				appWriter = new FileWriter(appLogFile, true);
			} catch (IOException e) {
				appWriter = null;
                SdkLogger.error("openSDK_LOG",
						"-->obtainFileWriter() app specific file permission denied");
			}
		}

		return new Writer[] { logWriter, appWriter };
	}

    private void swapBuffers() {
		synchronized (this) {
			if (writeBuffer == buffer) {
				writeBuffer = spareBuffer;
				flushBuffer = buffer;
			} else {
				writeBuffer = buffer;
				flushBuffer = spareBuffer;
			}
		}
	}

    public void setConfig(FileConfig config) {
		this.config = config;
	}

    public FileConfig getConfig() {
		return config;
	}

    public FileLogger(int level, boolean enabled, LogFormatter formatter,
			FileConfig config) {
		super(level, enabled, formatter);
		setConfig(config);

		buffer = new TextBuffer();
		spareBuffer = new TextBuffer();

		writeBuffer = buffer;

		flushBuffer = spareBuffer;

		charBuffer = new char[config.getCharBufferSize()];

		thread = new HandlerThread(config.getThreadName(),
				config.getThreadPriority());
		if (thread != null) {
			thread.start();
		}

		if (thread.isAlive() && (thread.getLooper() != null)) {
			handler = new Handler(thread.getLooper(), this);
		}
	}

    @Override
	protected void write(int level, Thread thread, long mills, String tag,
			String msg, Throwable tr) {
		String line = getFormatter().format(level, thread, mills, tag, msg, tr);

		appendLine(line);
	}

    @Override
    public boolean handleMessage(Message msg) {
		if (msg.what == MSG_BUFFER_FLUSH) {
			flushBuffers();
		}
		return true;
	}

    /**
     * Removing a pending message first means a burst of appends collapses into a single queued
     * flush.
     */
    public void scheduleFlush() {
		if (handler.hasMessages(MSG_BUFFER_FLUSH)) {
			handler.removeMessages(MSG_BUFFER_FLUSH);
		}

		handler.sendEmptyMessage(MSG_BUFFER_FLUSH);
	}
}
