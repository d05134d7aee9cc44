package com.google.android.gms.common.OooOO0;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OooO0OO {
    private static OooO0OO OooO0O0 = new OooO0OO();
    @Nullable
    private OooO0O0 OooO00o = null;

    @NonNull
    public static OooO0O0 OooO00o(@NonNull Context context) {
        return OooO0O0.OooO0O0(context);
    }

    @NonNull
    public final synchronized OooO0O0 OooO0O0(@NonNull Context context) {
        // Created only once. The context from the first call is kept, and contexts passed later
        // are ignored.
        if (this.OooO00o == null) {
            // Uses the application context when there is one, otherwise the given context.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.OooO00o = new OooO0O0(context);
        }
        return this.OooO00o;
    }
}
