// Stand-in for a HiAnalytics SDK helper under its obfuscated name (no file holds it): the hash the
// slice signs upload headers with and hashes a serial into a UDID with: SHA-256, upper-case hex.
package com.huawei.hianalytics.ab.bc.ab;

import app.config.impl.HexCodec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class bc {
    private static final bc INSTANCE = new bc();

    public static bc OooO00o() {
        return INSTANCE;
    }

    public String OooO0OO(String text) {
        if (text == null) {
            return "";
        }
        try {
            return HexCodec.toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
