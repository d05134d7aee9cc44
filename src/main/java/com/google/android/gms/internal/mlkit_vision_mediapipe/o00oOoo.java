/*
 * Base class whose OooO0O0 returns false for any arguments; the other two methods return results
 * from static methods of other classes.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.logging.Level;

public class o00oOoo {
    public static o00oOoo OooO0OO() {
        return o00O00.OooO0Oo();
    }

    public boolean OooO0O0(String packageName, Level severity, boolean extreme) {
        return false;
    }

    public o00O0O0 OooO00o() {
        return o00O0O0.OooO00o();
    }
}
