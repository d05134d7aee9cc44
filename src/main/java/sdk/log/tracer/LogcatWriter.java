/*
 * Sends entries that pass BaseLogger's filter to the Android system log, choosing the call by
 * level bit.
 */
package sdk.log.tracer;

import android.util.Log;

public final class LogcatWriter extends BaseLogger {
    /**
     * Built with the default mask of 60, so verbose and debug entries are filtered out before
     * write runs.
     */
    public static final LogcatWriter INSTANCE = new LogcatWriter();

    @Override
    protected void write(int level, Thread thread, long mills, String tag,
                         String msg, Throwable tr) {
        // 1 verbose, 2 debug, 4 info, 8 warning, 16 error, 32 assert
        switch (level) {
            case 1:
                Log.v(tag, msg, tr);
                break;
            case 2:
                Log.d(tag, msg, tr);
                break;
            case 4:
                Log.i(tag, msg, tr);
                break;
            case 8:
                Log.w(tag, msg, tr);
                break;
            case 16:
                Log.e(tag, msg, tr);
                break;
            // Assert entries also go out through Log.e; any level outside the six single bits
            // writes nothing.
            case 32:
                Log.e(tag, msg, tr);
                break;
        }
    }
}
