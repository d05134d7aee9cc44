/*
 * Forwards analytics events to the EventDispatcher singleton. init stores a context under a lock
 * and initializes the dispatcher with it, and setOption passes options straight through. onEvent2
 * and reportEvent each build a JSONObject payload and then call the dispatcher's report. Because
 * the dispatcher is initialized only from init, that call is expected before any events are
 * reported.
 */
package app.api;

import app.log.LogUtil2;
import hms.analytics.sdk.core.common.event.dispatch.EventDispatcher;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventManager {

    private Context context;

    private final Object lock = new Object();

    private EventManager() {

    }

    private static EventManager instance;

    /**
     * 获取 EventManager 实例
     *
     * @return 返回 EventManager 实例
     */
    public static EventManager getInstance() {
        // Creation is lazy, and the synchronized createInstance checks for null again, so
        // concurrent first callers end up sharing one instance.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * 将 Map 转化为 JSONObject 格式的方法
     */
    private JSONObject toJson(Map<String, String> map) {
        JSONObject jsonValues = new JSONObject();
        // A null map yields an empty JSONObject rather than null, so report always gets an object.
        if (map == null) {
            return jsonValues;
        }

        try {
            for (Map.Entry<String, String> item : map.entrySet()) {
                jsonValues.put(item.getKey(), item.getValue());
            }
        } catch (JSONException e) {
            // Entries added before the failing put are kept, and the partly filled object is still
            // returned.
            LogUtil2.error("HiAnalyticsEventManager", "Exception occured when transferring bundle to json");
        }

        return jsonValues;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
    }

    public void init(Context context) {
        synchronized (lock) {
            // Once a context is held, later calls return without initializing the dispatcher
            // again.
            if (this.context != null) {
                return;
            }
            this.context = context;
            EventDispatcher.getInstance().init(this.context);
        }
    }

    public void setOption(String option, int value) {
        EventDispatcher.getInstance().setOption(option, value);
    }

    public void onEvent2(String type, Context context, String name, String value) {
        JSONObject exJson = new JSONObject();
        try {
            // The value is wrapped under the single key "_constants". If building the JSON fails,
            // the event is dropped without being reported.
            exJson.put("_constants", value);
        } catch (JSONException je) {
            LogUtil2.warn("HiAnalyticsEventManager", "onEvent():JSON structure Exception!");
            return;
        }

        // The measure package id is fixed at 0 here, unlike reportEvent, which takes it from the
        // caller.
        EventDispatcher.getInstance().report(type, 0, name, exJson);
    }

    public void reportEvent(final String type, int measurePkgId,
                                   String events, final LinkedHashMap<String, String> values) {
        JSONObject jsonObject = toJson(values);
        EventDispatcher.getInstance().report(type, measurePkgId, events, jsonObject);
    }

}
