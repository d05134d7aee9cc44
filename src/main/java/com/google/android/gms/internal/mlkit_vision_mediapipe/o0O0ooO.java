/*
 * Writes log records from this package's logging framework to android.util.Log. Each record
 * becomes text, either fully formatted with its metadata or reduced to a redacted form. That text
 * is written at an Android priority mapped from the record's level, together with any attached
 * Throwable. The constructor derives the tag once from the logger name, and OooO0Oo checks that
 * tag, or the tag "all", against Android's enabled levels.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

public final class o0O0ooO extends o000O0o {

    /**
     * The metadata keys handled specially during formatting; the formatter in the next field is
     * built from this same set.
     */
    private static final Set OooO0Oo =
            Collections.unmodifiableSet(new HashSet(Arrays.asList(new OooOOO[]{d0.OooO00o, OooOo00.OooO00o})));
    private static final o000OOo OooO0o0 = o00000.OooO00o(OooO0Oo).OooO0Oo();
    private final String OooO0O0;
    private final Level OooO0OO;

    /**
     * Only the tag, derived from loggerName, and the level are kept.
     */
    o0O0ooO(String name, String loggerName, boolean printToStderr, boolean isLoggable, Level level, o00O0000 tags) {
        super(loggerName);
        this.OooO0O0 = o000O0Oo.OooO00o("", loggerName, true);
        this.OooO0OO = level;
    }

    private static void OooO0o(o000oOoO logRecord, String tag, boolean printToStderr, Level level) {
        o0000oo metadata = o0000oo.OooO0Oo(oo000o.OooO0o0(), logRecord.OooO0O0());
        String message;
        int logLevel = logRecord.OooO0oO().intValue();
        // Example: with a configured level of INFO (800) and a FINE record (500), 500 < 800 enters
        // this branch, and a non-null OooO0o0() then yields "(REDACTED) " plus its OooO0O0() text.
        if (logLevel < level.intValue() || o000.OooO0OO(logRecord, metadata, OooO0Oo)) {
            StringBuilder sb = new StringBuilder();
            // Below the configured level only the redacted form of the message is written
            if (logLevel >= level.intValue() || logRecord.OooO0o0() == null) {
                OooOo.OooOO0o(logRecord, sb);
                o000.OooO0O0(metadata, OooO0o0, sb);
            } else {
                sb.append("(REDACTED) ");
                sb.append(logRecord.OooO0o0().OooO0O0());
            }
            message = sb.toString();
        } else {
            message = o000.OooO00o(logRecord);
        }
        Throwable thrown = (Throwable) logRecord.OooO0O0().OooO0OO(d0.OooO00o);
        // Results 2 to 5 match Android's VERBOSE, DEBUG, INFO and WARN priorities; any other
        // result goes to Log.e.
        switch (o000O0Oo.OooO0O0(logRecord.OooO0oO())) {
            case 2:
                Log.v(tag, message, thrown);
                break;
            case 3:
                Log.d(tag, message, thrown);
                break;
            case 4:
                Log.i(tag, message, thrown);
                break;
            case 5:
                Log.w(tag, message, thrown);
                break;
            default:
                Log.e(tag, message, thrown);
                break;
        }
    }

    @Override
    public final void OooO0OO(o000oOoO logRecord) {
        OooO0o(logRecord, this.OooO0O0, false, this.OooO0OO);
    }

    @Override
    public final boolean OooO0Oo(Level level) {
        int logLevel = o000O0Oo.OooO0O0(level);
        if (!Log.isLoggable(this.OooO0O0, logLevel) && !Log.isLoggable("all", logLevel)) {
            return false;
        }
        return true;
    }

    /**
     * Static entry that writes a record under any tag and level without a logger instance.
     */
    static void OooO0o0(o000oOoO logRecord, String tag, boolean includeContext, Level minLevel) {
        OooO0o(logRecord, tag, false, minLevel);
    }
}
