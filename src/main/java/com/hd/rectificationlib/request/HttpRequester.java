/*
 * Wraps one shared OkHttp client for GET, JSON POST and multipart file upload. Each public method
 * builds a Request and hands it to send, which enqueues it asynchronously and posts the outcome to
 * the main looper, so callbacks may touch views. A network failure, an unreadable body or a
 * JSONException thrown by onSuccess all end in onError with the exception's message.
 */
package com.hd.rectificationlib.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request and hands the answer's body to the callback on the main thread.
 */
public class HttpRequester {
    /**
     * Static, so every requester shares one client and its connection pool; instances differ only
     * in their handler.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RequestCallback2 {
        /**
         * Runs on the main thread; a JSONException thrown here is caught and turned into a call to
         * onError.
         */
        void onSuccess(String response) throws JSONException;

        void onError(String msg);
    }

    public void doGet(RequestCallback2 callback, String url) {
        send(new Request.Builder().url(url).get().build(), callback);
    }

    public void doPostJson(RequestCallback2 callback, String url, String json) {
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    public void doPostFile(RequestCallback2 callback, String url, String filePath, Map<String, String> headers) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        send(builder.build(), callback);
    }

    private void send(Request request, RequestCallback2 callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body;
                try {
                    // The body is read on OkHttp's thread because string() blocks; the status code
                    // is not looked at, so any answer's body reaches onSuccess.
                    body = response.body().string();
                } catch (IOException e) {
                    handler.post(() -> callback.onError(e.getMessage()));
                    return;
                }
                handler.post(() -> {
                    try {
                        callback.onSuccess(body);
                    } catch (JSONException e) {
                        callback.onError(e.getMessage());
                    }
                });
            }
        });
    }
}
