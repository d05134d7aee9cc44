/*
 * Gates each log call on an enabled switch and a bit-mask level before handing the entry to a
 * subclass's write method, so subclasses choose only the output while sharing the filter and the
 * formatter.
 */
package sdk.log.tracer;

public abstract class BaseLogger {
	private volatile int level = LogConfig.defaultLevel;
	private volatile boolean enabled = true;

	private LogFormatter formatter = LogFormatter.INSTANCE;

    public BaseLogger() {
		this(LogConfig.defaultLevel, true, LogFormatter.INSTANCE);
	}

    public void setLevel(int level) {
		this.level = level;
	}

    public BaseLogger(int level, boolean enabled, LogFormatter formatter) {
		setLevel(level);
		setEnabled(enabled);
		setFormatter(formatter);
	}

    public void log(int level, Thread thread, long mills, String tag,
			String msg, Throwable tr) {
		// Each level is one bit and passes only if that bit is set in this logger's mask; with the
		// default mask of 60, info (4) passes and debug (2) is dropped.
		if (isEnabled() && LogUtil2.BitMask.hasFlag(this.level, level)) {
			write(level, thread, mills, tag, msg, tr);
		}
	}

    protected abstract void write(int level, Thread thread, long mills,
			String tag, String msg, Throwable tr);

    public void setFormatter(LogFormatter formatter) {
		this.formatter = formatter;
	}

    public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

    public boolean isEnabled() {
		return enabled;
	}

    public LogFormatter getFormatter() {
		return formatter;
	}
}
