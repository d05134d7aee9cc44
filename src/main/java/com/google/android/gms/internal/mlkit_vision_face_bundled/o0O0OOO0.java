/*
 * Holds a static map of loader instances, each carrying a ContentResolver and a ContentObserver,
 * plus a synchronized static method that reads the first stored loader, if there is one, before
 * clearing the map.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.ContentResolver;
import android.database.ContentObserver;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class o0O0OOO0 {

    /**
     * Shared by every instance; values are cast back to this class when read, and the shown read
     * and clear run under the class lock.
     */
    @GuardedBy("ConfigurationContentLoader.class")
    private static final Map OooO0OO;
    private ContentResolver OooO00o;
    private ContentObserver OooO0O0;

    static {
        OooO0OO = new ArrayMap();
    }

    /**
     * Static synchronized, so it locks the class object and two calls cannot interleave their read
     * and clear of the map.
     */
    static synchronized void OooO00o() {
        Iterator iterator = OooO0OO.values().iterator();
        if (iterator.hasNext()) {
            o0O0OOO0 loader = (o0O0OOO0) iterator.next();
            ContentResolver resolver = loader.OooO00o;
            ContentObserver observer = loader.OooO0O0;

            // Any registered entry ends in a NullPointerException.
            throw null;
        }

        // Runs only when the iterator yields no value.
        OooO0OO.clear();
    }
}
