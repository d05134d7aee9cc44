/*
 * OkHttp interceptor that forwards each request with an X-Product header set to the value given at
 * construction, keeping the method, body and other headers.
 */
package com.elvivik.allcommon.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProductHeaderInterceptor implements Interceptor {
    private final String product;

    public ProductHeaderInterceptor(String product) {
        this.product = product;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        builder.method(original.method(), original.body());
        Headers headers = original.headers();
        // Copies every header value back, dropping nulls; header() below then replaces any
        // X-Product the caller already set rather than adding a second one.
        for (String name : headers.names()) {
            builder.removeHeader(name);
            for (String value : headers.values(name)) {
                if (null != value) {
                    builder.addHeader(name, value);
                }
            }
        }
        builder.header("X-Product", product);
        return chain.proceed(builder.build());
    }
}
