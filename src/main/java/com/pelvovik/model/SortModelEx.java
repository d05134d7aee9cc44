package com.pelvovik.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvovik.R;
import com.pelvovik.mvp.model.SortModel;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The categories of one resource type (e.g. "stickers") from the file manager's typedata url
 * (form: type, os), read from the answer's "data" list.
 */
public class SortModelEx extends SortModel {
    private static final OkHttpClient client = new OkHttpClient();
    private final Context mContext;
    private final String mTypeUrl;
    private final String mType;

    public SortModelEx(Context context, String typeUrl, String dataUrl, String type, SortCallBack callBack) {
        super(callBack);
        mContext = context.getApplicationContext();
        mTypeUrl = typeUrl;
        mType = type;
    }

    public void getApiSort(int minVer) {
        new Thread(() -> {
            ArrayList<ISortApi> list = null;
            Request request = new Request.Builder().url(mTypeUrl)
                    .post(new FormBody.Builder().add("type", mType).add("os", "android").build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonElement data = JsonParser.parseReader(response.body().charStream()).getAsJsonObject().get("data");
                    list = new Gson().fromJson(data, new TypeToken<ArrayList<ISortApi>>() {}.getType());
                }
            } catch (Exception ignored) {
            }
            ArrayList<ISortApi> result = list;
            post(() -> {
                if (null == result) mCallBack.onFailed(mContext.getString(R.string.data_null));
                else mCallBack.onSort(result);
            });
        }).start();
    }
}
