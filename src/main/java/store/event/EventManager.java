/*
 * Keeps one process-wide instance that initialises EventDispatcher once with a Context and then
 * forwards report options and events to it. Before an event is forwarded, its string map is
 * converted into a JSONObject.
 */
package store.event;

import hms.analytics.sdk.core.common.event.dispatch.EventDispatcher;
import app.log.LogUtil2;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that forwards events to EventDispatcher.
 */
public final class EventManager {

    /**
     * Created lazily by getInstance; the second null check in the synchronized createInstance
     * keeps concurrent first callers from building two instances.
     */
    private static EventManager instance;

    private final Object lock;

    private Context context;

    private EventManager() {
        lock = new Object();
    }

    public static EventManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
    }

    /**
     * Only the first call stores the context and initialises the dispatcher; later calls return
     * without effect, even with a different context, and holding lock makes this check-and-set
     * atomic.
     */
    public final void init(Context context) {
        synchronized (lock) {
            if (this.context != null) {
                return;
            }
            this.context = context;
            EventDispatcher.getInstance().init(context);
        }
    }

    public final void setReportFlag(String tag, int level) {
        EventDispatcher.getInstance().setOption(tag, level);
    }

    public final void reportEvent(String tag, int level, String eventID, LinkedHashMap<String, String> bundleInfo) {
        // A null map yields an empty JSON object rather than an error.
        JSONObject jsonObject = toJson(bundleInfo);
        EventDispatcher.getInstance().report(tag, level, eventID, jsonObject);
    }

    private JSONObject toJson(Map<String, String> bundle) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (bundle != null) {
                for (Map.Entry<String, String> entry : bundle.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            LogUtil2.error("HiAnalyticsEventManager", "Exception occured when transferring bundle to json");
            return jsonObject;
        }
    }
}
