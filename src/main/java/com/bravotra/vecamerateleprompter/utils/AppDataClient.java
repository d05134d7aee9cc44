/*
 * Fetches a data string for a given type by HTTP POST and keeps useful responses in CacheManager,
 * so later calls with the same url, type, app key, library version and language are served from
 * the cache. The endpoint URLs are built once from ApiConfig when the class loads. The key should
 * be set through setAppKey before fetching, because appKey is part of both the request and the
 * cache key.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elvivik.allcommon.config.ApiConfig;
import com.bravotra.vecamerateleprompter.utils.cache.CacheManager;
import com.vecore.VECore;
import com.vecore.base.http.NameValuePair;
import com.vecore.base.net.HttpClient;

public class AppDataClient {
    public static final String APP_DATA_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";
    public static final String TYPE_DATA_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/typeData";

    private static String appKey = "";
    private static String language = "cn";

    public static String fetchCached(String url, String type) {
        // Language is appended after hashing rather than inside the hashed string, so switching
        // language still changes the key. A new library version code also yields a new key.
        String key = CacheManager.getInstance().hashKey("url:" + url + "?type:" + type + "appkey:" + appKey + "ver:" + VECore.getVersionCode()) + language;
        String result = CacheManager.getInstance().get(key);
        if (TextUtils.isEmpty(result)) {
            try {
                result = HttpClient.post(
                        url,
                        new NameValuePair[]{
                                new NameValuePair("type", type),
                                new NameValuePair("appkey", appKey),
                                new NameValuePair("os", "android"),
                                new NameValuePair("ver", VECore.getVersionCode() + ""),
                                new NameValuePair("lang", language)
                        }
                );
                // only cache responses that look like real data
                if (!TextUtils.isEmpty(result) && result.length() > 50) {
                    CacheManager.getInstance().put(key, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On a cache miss whose request throws, this returns the empty cache result. A response of
        // 50 characters or fewer is returned but not cached, so it is requested again next time.
        return result;
    }

    public static void setAppKey(String key, Context context) {
        appKey = key;
    }
}
