// Stand-in for Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by the registry):
// the fragment page-view hooks its build plugin left in the code. Records the events in memory and
// sends nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FragmentTrackHelper {
    private static final List<String> EVENTS = new ArrayList<>();

    private static void record(String event, Object fragment) {
        synchronized (EVENTS) {
            EVENTS.add(event + ":" + (fragment == null ? "null" : fragment.getClass().getName()));
        }
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        record("viewCreated", fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        record("$AppViewScreen", fragment);
    }

    public static void trackFragmentPause(Object fragment) {
        record("pause", fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        record("visibleHint." + isVisibleToUser, fragment);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        record("hidden." + hidden, fragment);
    }
}
