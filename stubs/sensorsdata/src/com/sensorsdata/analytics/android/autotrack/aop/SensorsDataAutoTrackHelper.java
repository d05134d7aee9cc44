// Stand-in for Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by the registry):
// the click hooks its build plugin left in the code. Records the events in memory and sends nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAutoTrackHelper {
    private static final List<String> EVENTS = new ArrayList<>();

    private static void record(String event, Object target) {
        synchronized (EVENTS) {
            EVENTS.add(event + ":" + (target == null ? "null" : target.getClass().getName()));
        }
    }

    public static void trackViewOnClick(View view) {
        record("$AppClick", view);
    }

    public static void trackDialog(DialogInterface dialogInterface, int which) {
        record("$AppClick.dialog." + which, dialogInterface);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        record("$AppClick.list." + position, parent);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        record("$AppClick.radio." + checkedId, group);
    }
}
