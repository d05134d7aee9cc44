/*
 * Logging wrapper that gates each message on whether a fixed tag is loggable at the call's level.
 * It then writes the message under the tag the caller passes, with an optional prefix joined to
 * the front. The constructor rejects a null tag or one longer than 23 characters.
 */
package com.google.android.gms.common.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PrefixedLogger {
    @Nullable
    private final String prefix;
    private final String tag;

    public PrefixedLogger(@NonNull String str, @Nullable String str2) {
        Preconditions.checkNotNull(str, "log tag cannot be null");
        // A tag of 24 or more characters fails checkArgument, so construction aborts.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.tag = str;
        // An empty prefix is stored as null, so withPrefix skips the concat.
        if (str2 == null || str2.length() <= 0) {
            this.prefix = null;
        } else {
            this.prefix = str2;
        }
    }

    // Puts the optional prefix in front of the message.
    private final String withPrefix(String str) {
        String str2 = this.prefix;
        // For example, with prefix "[A] " and message "x" the result is "[A] x".
        return str2 == null ? str : str2.concat(str);
    }

    public final boolean canLog(int i) {
        // Uses the stored tag, not the one passed to d, e and the rest, so d("Other", msg) is
        // gated by the stored tag's level.
        return Log.isLoggable(this.tag, i);
    }

    public final void d(@NonNull String str, @NonNull String str2) {
        if (canLog(Log.DEBUG)) {
            Log.d(str, withPrefix(str2));
        }
    }

    public final void e(@NonNull String str, @NonNull String str2) {
        if (canLog(Log.ERROR)) {
            Log.e(str, withPrefix(str2));
        }
    }

    public final void e(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
        if (canLog(Log.ERROR)) {
            Log.e(str, withPrefix(str2), th);
        }
    }

    public final void v(@NonNull String str, @NonNull String str2) {
        if (canLog(Log.VERBOSE)) {
            Log.v(str, withPrefix(str2));
        }
    }

    public final void i(@NonNull String str, @NonNull String str2) {
        if (canLog(Log.INFO)) {
            Log.i(str, withPrefix(str2));
        }
    }

    public final void w(@NonNull String str, @NonNull String str2) {
        if (canLog(Log.WARN)) {
            Log.w(str, withPrefix(str2));
        }
    }

    public final void w(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
        if (canLog(Log.WARN)) {
            Log.w(str, withPrefix(str2), th);
        }
    }
}
