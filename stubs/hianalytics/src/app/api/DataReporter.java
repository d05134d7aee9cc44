// Stand-in for the HiAnalytics SDK's reporting delegate (the slice names it app.api.DataReporter;
// the closed SDK is not in the build): what AnalyticsFacade and DelegateHolder hand reports to.
package app.api;

import android.content.Context;

import java.util.LinkedHashMap;

public interface DataReporter {
    void report(int opType, String serviceId, LinkedHashMap<String, String> content);

    void recordEvent(Context context, String eventGroupName, String eventName);

    void reset(int type);
}
