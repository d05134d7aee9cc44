package com.solnero.imagefilterui.prefs;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * BigInteger drops leading zeros, so this prepends zeros one at a time until the hex string is
     * 32 characters long.
     */
    private static String padHex(String hex) {
        if (hex.length() == 32) {
            return hex;
        }
        return padHex("0" + hex);
    }

    public static String md5(String input) {
        String result = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset; any failure is rethrown unchecked with
            // the original exception as its cause.
            digest.update(input.getBytes());
            BigInteger bigInt = new BigInteger(1, digest.digest());
            result = bigInt.toString(16);
            result = padHex(result);
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }
        return result;
    }

}
