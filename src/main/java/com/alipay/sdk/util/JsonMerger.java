/*
 * Copies every key of the first object and then every key of the second into a new object, so a
 * key present in both ends up with the second's value. Null inputs are skipped. A JSONException is
 * logged, and the partly merged object is still returned.
 */
package com.alipay.sdk.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject all = new JSONObject();
        try {
            for (JSONObject json : new JSONObject[]{first, second}) {
                if (null != json) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        all.put(key, json.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return all;
    }
}
