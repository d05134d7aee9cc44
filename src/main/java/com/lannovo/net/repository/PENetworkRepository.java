package com.lannovo.net.repository;

import com.google.gson.Gson;
import com.lannovo.api.SdkEntry;
import com.lannovo.api.manager.UIConfiguration;
import com.lannovo.bean.DataResult;
import com.lannovo.bean.SortResult;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The picture editor's resources from the resource server's file manager (the UI configuration's
 * base url): the categories of a type (typedata) and the resources of a type or category (appdata).
 * Called off the main thread; null when the server can't be reached or answers no list.
 */
public class PENetworkRepository {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static SortResult getSortList(String type) {
        return post("filemanage/file/typedata", new FormBody.Builder().add("type", type).add("os", "android").build(), SortResult.class);
    }

    public static DataResult getDataList(String type, String category) {
        FormBody.Builder form = new FormBody.Builder().add("type", type).add("os", "android");
        if (category != null && !category.isEmpty()) form.add("category", category);
        return post("filemanage/file/appdata", form.build(), DataResult.class);
    }

    private static <T> T post(String path, FormBody body, Class<T> type) {
        UIConfiguration config = SdkEntry.getSdkService().getUIConfig();
        if (config == null || config.baseUrl == null) return null;
        Request request = new Request.Builder().url(config.baseUrl + path).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? gson.fromJson(response.body().charStream(), type) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
