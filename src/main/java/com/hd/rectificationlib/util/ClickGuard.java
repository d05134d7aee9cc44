package com.hd.rectificationlib.util;

import com.hd.rectificationlib.config.ConfigStore;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Drops repeated clicks, and signs the fields of a request for the user server.
 */
public class ClickGuard {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The fields plus appid and the server-time timestamp, and "sign": the MD5 of all of them
     * sorted by key as key=value joined by '&', followed by the app secret.
     */
    public static Map<String, String> sign(Map<String, String> data) {
        TreeMap<String, String> signed = new TreeMap<>(data);
        signed.put("appid", String.valueOf(ConfigStore.getAppId()));
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000 + ConfigStore.getServerTimeOffset()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(ConfigStore.getAppSecret());
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
