// Stand-in for the VECore video SDK (com.vecore, closed, not served): blocking HTTP posts, handed on
// to OkHttp. post() sends the pairs as a form, PostJson() as a JSON object; both return the body, or
// null when the request fails.
package com.vecore.base.net;

import com.vecore.base.http.NameValuePair;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String post(String url, NameValuePair... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (NameValuePair pair : pairs) {
            if (pair.getValue() != null) {
                form.add(pair.getName(), pair.getValue());
            }
        }
        return execute(url, form.build());
    }

    public static String PostJson(String url, NameValuePair... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (NameValuePair pair : pairs) {
                json.put(pair.getName(), pair.getValue());
            }
        } catch (Exception e) {
            return null;
        }
        return execute(url, RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8")));
    }

    private static String execute(String url, RequestBody body) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
