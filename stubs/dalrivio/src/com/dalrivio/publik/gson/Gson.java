// Stand-in for the editing SDK's shared Gson holder (com.dalrivio.publik.gson): one Gson for the app.
package com.dalrivio.publik.gson;

public class Gson {
    private static final Gson INSTANCE = new Gson();
    private final com.google.gson.Gson mGson = new com.google.gson.Gson();

    public static Gson getInstance() {
        return INSTANCE;
    }

    public com.google.gson.Gson getGson() {
        return mGson;
    }
}
