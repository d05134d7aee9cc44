/*
 * Lazily builds one process-wide o0O00o0 tied to the application context, using a volatile static
 * field plus a lock for double-checked setup. Once the instance is set, later calls return at
 * once, whatever context they pass. A counter records each build.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

public final class oOO00OO {

    public static final int OooO0Oo = 0;

    private static final Object OooO00o = new Object();

    @Nullable
    private static volatile oO0O0 OooO0O0;

    static {
        new AtomicReference<>();
        new u(o0OOo000.OooO00o, null);
    }

    /**
     * Goes up by one for each build; the first successful call takes it from 0 to 1.
     */
    private static final AtomicInteger OooO0OO = new AtomicInteger();

    public static void OooO00o(Context context) {
        // This unlocked fast path works because the field is volatile, so threads that never take
        // the lock still see a published instance.
        if (OooO0O0 != null) {
            return;
        }
        synchronized (OooO00o) {
            if (OooO0O0 == null) {
                synchronized (OooO00o) {
                    oO0O0 currentInstance = OooO0O0;
                    // The stored instance gets the application context when one exists; otherwise
                    // it gets the caller's context.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    // Rebuild when there is no instance yet or it was made for another context.
                    if (currentInstance == null || currentInstance.OooO00o() != applicationContext) {
                        o0O0OOO0.OooO00o();
                        oOOo0O00.OooO00o();
                        oOo00OO0 contextStore = new oOo00OO0(applicationContext);
                        o0OO00O marker = o0O0O00.OooO00o(contextStore);
                        OooO0O0 = new o0O00o0(applicationContext, marker);
                        OooO0OO.incrementAndGet();
                    }
                }
            }
        }
    }
}
