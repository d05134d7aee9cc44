/*
 * Static wrappers that pass an origin value and seed straight to ConfigValues: computeDigest to
 * getCode, computeCipher to getText.
 */
package app.device.identity;

import app.config.access.ConfigValues;

public abstract class IdCodec extends com.huawei.hianalytics.ab.bc.bc.OooO00o {

    public static String computeDigest(String originValue, String seed) {
        return ConfigValues.getCode(originValue, seed);
    }

    public static String computeCipher(String originValue, String seed) {
        return ConfigValues.getText(originValue, seed);
    }
}
