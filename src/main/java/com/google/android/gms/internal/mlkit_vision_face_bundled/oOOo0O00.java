/*
 * Keeps a static map of oOOo0O00 entries, each pairing a preferences object with a change
 * listener. A static method clears the map while holding the class lock.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.SharedPreferences;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class oOOo0O00 {

    private SharedPreferences.OnSharedPreferenceChangeListener OooO0O0;

    @GuardedBy("SharedPreferencesLoader.class")
    private static final Map OooO0OO = new ArrayMap<>();

    private SharedPreferences OooO00o;

    static synchronized void OooO00o() {
        Map map = OooO0OO;
        Iterator iterator = map.values().iterator();
        // Only the first value is read; map.clear() below runs only when this branch is not taken.
        if (iterator.hasNext()) {
            oOOo0O00 cache = (oOOo0O00) iterator.next();
            SharedPreferences prefs = cache.OooO00o;
            SharedPreferences.OnSharedPreferenceChangeListener listener = cache.OooO0O0;
            throw null;
        }
        map.clear();
    }
}
