package com.solnero.imagefilterui.gson;

import com.google.gson.Gson;

/**
 * The one Gson of the filter editor (server answers and project JSON).
 */
public class WebGson {
    private static WebGson instance;
    private final Gson gson = new Gson();

    public static WebGson getInstance() {
        if (instance == null) {
            instance = new WebGson();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
