// Stand-in for the Tencent Open SDK's HTTP helper (the closed SDK is not in the build): Tencent's
// Open API server cannot be had here, so every request fails with an IOException, told to the
// listener.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import app.open.token.AccessToken;

public final class HttpUtils {

    /** Told the answer of a request, or its failure. */
    public interface RequestListener {
        void onComplete(Object response);

        void onError(Exception e);
    }

    public static void OooO0oO(AccessToken token, Context context, String graphPath, Bundle params, String method, RequestListener listener) {
        if (listener != null) {
            listener.onError(new IOException("no Tencent Open API server: " + method + " " + graphPath));
        }
    }
}
