/*
 * Turns one log entry into a text line of level letter, local date and time with zero-padded
 * milliseconds, thread name, tag and message, followed by the stack trace when a throwable is
 * given.
 */
package sdk.log.tracer;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter {
	public static final LogFormatter INSTANCE = new LogFormatter();

	public String format(int level, Thread thread, long mills, String tag,
			String msg, Throwable tr) {
        long millisOfSec = mills % 1000;

        /** 将时间(毫秒数表达)转换成为 yyyy-MM-dd HH:mm:ss 格式，不含毫秒。 */
        Time time = new Time();
		time.set(mills);

		StringBuilder sb = new StringBuilder();

		sb.append(levelName(level));

		sb.append('/');
		sb.append(time.format("%Y-%m-%d %H:%M:%S"));

		sb.append('.');
		// Pads to three digits, so 7 ms prints as ".007" and 45 ms as ".045".
		if (millisOfSec < 10) {
			sb.append("00");
		} else if (millisOfSec < 100) {
			sb.append('0');
		}
		sb.append(millisOfSec);

		sb.append(' ');
		sb.append('[');
		if (thread == null) {
			sb.append("N/A");
		} else {
			sb.append(thread.getName());
		}
		sb.append(']');

		sb.append('[');
		sb.append(tag);
		sb.append(']');

		sb.append(' ');
		sb.append(msg);
		sb.append('\n');

        if (tr != null) {
            sb.append("* Exception : \n");
            sb.append(Log.getStackTraceString(tr));
            sb.append('\n');
        }
		return sb.toString();
	}

    /**
     * Only the six single-bit levels have a letter; a combined mask such as 12 prints "-".
     */
    public final String levelName(int level) {
        switch (level) {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
        }
        return "-";
    }
}
