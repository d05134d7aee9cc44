package com.elvivik.allcommon.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.o000000O;
import okhttp3.o000OOo;
import okhttp3.o0Oo0oo;
import okhttp3.o0ooOOo;

/**
 * Adds an X-Product header carrying the configured value to every request passing through the
 * chain.
 */
public class ProductHeaderInterceptor implements o0Oo0oo {
    private final String product;

    public ProductHeaderInterceptor(String product) {
        this.product = product;
    }

    @NonNull
    @Override
    public o000000O intercept(@NonNull o0Oo0oo.OooO00o chain) throws IOException {
        o000OOo original = chain.request();
        o000OOo.OooO00o builder = original.OooO0oo();
        builder.OooOO0(original.OooO0oO(), original.OooO00o());
        o0ooOOo headers = original.OooO0o0();
        // Each header whose value is not null is copied back onto the builder. X-Product is
        // applied after them.
        for (String name : headers.OooO0oo()) {
            String value = headers.OooO0OO(name);
            if (null != value) {
                builder.OooO0oo(name, value);
            }
        }
        builder.OooO0oo("X-Product", product);
        return chain.proceed(builder.OooO0O0());
    }
}
