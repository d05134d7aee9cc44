package com.google.android.gms.common.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logger that checks loggability on its own tag but writes under the tag passed to each call,
 * adding an optional prefix.
 */
public final class PrefixedLogger {
    @Nullable
    private final String OooO0O0;
    private final String OooO00o;

    public PrefixedLogger(@NonNull String str, @Nullable String str2) {
        Preconditions.checkNotNull(str, "log tag cannot be null");
        // Log.isLoggable rejects tags longer than 23 characters on older Android releases.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.OooO00o = str;
        // An empty prefix is stored as null, so OooO skips the concat.
        if (str2 == null || str2.length() <= 0) {
            this.OooO0O0 = null;
        } else {
            this.OooO0O0 = str2;
        }
    }

    // Puts the optional prefix in front of the message.
    private final String OooO(String str) {
        String str2 = this.OooO0O0;
        // For example, prefix "[Net] " and message "up" give "[Net] up".
        return str2 == null ? str : str2.concat(str);
    }

    /**
     * Callers pass android.util.Log levels: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR.
     */
    public final boolean OooO00o(int i) {
        return Log.isLoggable(this.OooO00o, i);
    }

    public final void OooO0O0(@NonNull String str, @NonNull String str2) {
        // The gate uses the stored tag, not str, so only that tag's level setting decides what is
        // written.
        if (OooO00o(3)) {
            Log.d(str, OooO(str2));
        }
    }

    public final void OooO0OO(@NonNull String str, @NonNull String str2) {
        if (OooO00o(6)) {
            Log.e(str, OooO(str2));
        }
    }

    public final void OooO0Oo(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
        if (OooO00o(6)) {
            Log.e(str, OooO(str2), th);
        }
    }

    public final void OooO0o(@NonNull String str, @NonNull String str2) {
        if (OooO00o(2)) {
            Log.v(str, OooO(str2));
        }
    }

    public final void OooO0o0(@NonNull String str, @NonNull String str2) {
        if (OooO00o(4)) {
            Log.i(str, OooO(str2));
        }
    }

    public final void OooO0oO(@NonNull String str, @NonNull String str2) {
        if (OooO00o(5)) {
            Log.w(str, OooO(str2));
        }
    }

    public final void OooO0oo(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
        if (OooO00o(5)) {
            Log.w(str, OooO(str2), th);
        }
    }
}
