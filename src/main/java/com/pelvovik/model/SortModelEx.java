/*
 * Fetches the categories of one resource type on a pool thread by posting type and os to the type
 * url. It parses the answer's data array into ISortApi items with Gson. The list, or a failure
 * message, goes to the callback through SortModel.post, on the main thread and only while the
 * model is not recycled.
 */
package com.pelvovik.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvovik.R;
import com.pelvovik.mvp.model.SortModel;
import com.vecore.base.http.NameValuePair;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.base.net.HttpClient;

import java.util.ArrayList;

/**
 * The categories of one resource type (e.g. "stickers") from the file manager's typedata url
 * (form: type, os), read from the answer's "data" list.
 */
public class SortModelEx extends SortModel {
    private final Context mContext;
    private final String mTypeUrl;
    private final String mType;

    public SortModelEx(Context context, String typeUrl, String dataUrl, String type, SortCallBack callBack) {
        super(callBack);
        // The context is kept beyond the caller's lifetime, so the application context is held
        // instead of the one passed.
        mContext = context.getApplicationContext();
        mTypeUrl = typeUrl;
        mType = type;
    }

    public void getApiSort(int minVer) {
        ThreadPoolUtils.execute(() -> {
            ArrayList<ISortApi> list = null;
            String body = HttpClient.post(mTypeUrl, new NameValuePair("type", mType), new NameValuePair("os", "android"));
            try {
                // A null body, or any exception while parsing, leaves list null, which later
                // becomes onFailed.
                if (body != null) {
                    JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
                    list = new Gson().fromJson(data, new TypeToken<ArrayList<ISortApi>>() {}.getType());
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local, because the lambda below cannot capture the
            // reassigned list.
            ArrayList<ISortApi> result = list;
            post(() -> {
                // Only null fails; an empty data array still reaches onSort as an empty list.
                if (null == result) mCallBack.onFailed(mContext.getString(R.string.data_null));
                else mCallBack.onSort(result);
            });
        });
    }
}
