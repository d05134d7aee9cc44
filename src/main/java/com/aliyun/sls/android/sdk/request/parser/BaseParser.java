/*
 * Turns an OkHttp response into a typed response object. parse reads the subclass's generic type
 * argument, creates an instance, and fills in the request id, status code and headers. It then
 * hands off to the subclass's parseBody. Any failure is logged and rethrown as an IOException that
 * wraps it. The body is closed afterwards unless a subclass overrides shouldCloseResponse to
 * return false.
 */
package com.aliyun.sls.android.sdk.request.parser;

import com.aliyun.sls.android.sdk.Logger;
import com.aliyun.sls.android.sdk.request.BaseResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

public abstract class BaseParser<T extends BaseResponse> implements Parser {
    /**
     * When a header name repeats, only its last value is kept, because later puts overwrite
     * earlier ones.
     */
    private Map<String, String> parseHeaders(Response response) {
        Map<String, String> map = new HashMap<>();
        Headers headerSet = response.headers();
        for (int i = 0; i < headerSet.size(); i++) {
            map.put(headerSet.name(i), headerSet.value(i));
        }
        return map;
    }

    /**
     * Exceptions while closing are swallowed so cleanup does not replace the parse result or its
     * exception.
     */
    public static void closeResponse(Response response) {
        try {
            response.body()
                    .close();
        } catch (Exception ignore) {}
    }

    @Override
    public T parse(Response response) throws IOException {
        T result = null;
        try {
            // The cast needs the concrete class to extend BaseParser directly with a concrete type
            // argument, and newInstance needs an accessible no-argument constructor; otherwise the
            // error surfaces as an IOException.
            Type clazz = getClass().getGenericSuperclass();
            Type[] parameters = ((ParameterizedType) clazz).getActualTypeArguments();
            Class<T> tClazz = (Class<T>) parameters[0];

            result = tClazz.newInstance();
            if (result != null) {
                result.setRequestId(response.header("x-log-requestid"));
                result.setStatusCode(response.code());
                result.setHeaders(parseHeaders(response));
                result = parseBody(response, result);
            }
        } catch (Exception e) {
            IOException ie = new IOException(e.getMessage(), e);
            e.printStackTrace();
            Logger.logError(e);

            throw ie;
        } finally {
            // Runs after success and failure alike.
            if (shouldCloseResponse()) {
                closeResponse(response);
            }
        }

        return result;
    }

    public boolean shouldCloseResponse() {
        return true;
    }

    public abstract T parseBody(Response response, T result) throws Exception;
}
