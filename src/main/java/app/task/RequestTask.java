/*
 * Wraps request building as a Callable. Call delegates to buildRequest, which passes the stored
 * context and params to the builder and returns the resulting string.
 */
package app.task;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

class RequestTask implements Callable {

    final RequestBuilder builder;
    final Context context;
    final HashMap params;

    RequestTask(RequestBuilder builder, Context context, HashMap params) {
        this.builder = builder;
        this.context = context;
        this.params = params;
    }

    public String buildRequest() throws Exception {
        return builder.build(context, params);
    }

    /**
     * Any exception from the builder propagates out of call unchanged.
     */
    @Override
    public Object call() throws Exception {
        return buildRequest();
    }
}
