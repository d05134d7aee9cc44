// Stand-in for the Tencent Open SDK's per-app config (OpenConfig; the closed SDK is not in the build):
// the values Tencent's server would send cannot be had here, so each app's config starts empty and
// every key reads as 0 / false.
package com.tencent.open.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OooO0O0 {
    private static final Map<String, OooO0O0> CONFIGS = new HashMap<>();
    private final Map<String, Integer> values = new HashMap<>();

    public static synchronized OooO0O0 OooO0OO(Context context, String appId) {
        String key = String.valueOf(appId);
        OooO0O0 config = CONFIGS.get(key);
        if (config == null) {
            config = new OooO0O0();
            CONFIGS.put(key, config);
        }
        return config;
    }

    public synchronized int OooO0O0(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }

    public boolean OooO(String key) {
        return OooO0O0(key) != 0;
    }
}
