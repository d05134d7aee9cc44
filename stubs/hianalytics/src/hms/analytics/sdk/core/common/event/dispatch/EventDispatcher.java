// Stand-in for the HiAnalytics SDK's event dispatcher (the slice names it under this package and, in
// store/event, as EventReporter; the closed SDK is not in the build): the HiAnalytics server cannot
// be had here, so the options and events are kept in memory once init has run.
package hms.analytics.sdk.core.common.event.dispatch;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final Map<String, Integer> options = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private Context context;

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context;
    }

    public synchronized void setOption(String option, int value) {
        options.put(option, value);
    }

    public synchronized void report(String type, int id, String name, JSONObject values) {
        if (context == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("type", type).put("id", id).put("name", name).put("values", values);
        } catch (org.json.JSONException ignored) {
        }
        events.add(event);
    }
}
