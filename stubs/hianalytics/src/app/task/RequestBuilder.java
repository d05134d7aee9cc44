// Stand-in for the request builder RequestTask runs (the slice names it app.task.RequestBuilder;
// the closed SDK is not in the build).
package app.task;

import android.content.Context;

import java.util.HashMap;

public interface RequestBuilder {
    String build(Context context, HashMap params) throws Exception;
}
