/*
 * Posts requests to resource servers through HttpClient and returns the raw response body, or null
 * when the post throws. The two getModeData overloads send the type, app key, OS, core version and
 * language. The app key comes from init and the language from checkLanguageType, and both are held
 * in static fields that later calls read. The two getModeDataAtImgConvert overloads send device
 * and product details instead, with an offset timestamp and an MD5 signature built from the same
 * values.
 */
package com.solnero.imagefilterui.data.model;

import android.content.Context;

import com.solnero.imagefilterui.prefs.Md5Utils;
import com.vecore.VECore;
import com.vecore.base.http.NameValuePair;
import com.vecore.base.net.HttpClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ModeDataUtils {
    /**
     * Resource type strings meant for the type argument of getModeData.
     */
    public static final String FRAME = "frame";
    public static final String Font = "font";
    public static final String Bground = "bground";

    public static final String TYPE_FILTER = "filter";
    public static final String flower = "flower";
    public static final String Sticker = "sticker-pe";
    public static final String overlay="overlay";
    public static final String Text = "text";

    private static String appkey = "";
    /**
     * Language code sent with getModeData requests; it stays "cn" until checkLanguageType is
     * called.
     */
    private static String mLanType = "cn";
    public static void checkLanguageType(boolean isEn) {
        mLanType = isEn ? "en" : "cn";
    }
    public static String getAppkey() {
        return appkey;
    }

    /**
     * Source-only marker for type parameters; it lists no allowed values, so it records intent
     * only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResourceType {

    }

    /**
     * Any exception, network errors included, is printed and turned into a null return, so callers
     * must check for null.
     */
    public static String getModeData(String url, @ResourceType String type) {
        try {
            String res = HttpClient.post(url, new NameValuePair[]{
                    new NameValuePair("type", type),
                    new NameValuePair("appkey", appkey),
                    new NameValuePair("os", "android"),
                    new NameValuePair("ver", VECore.getVersionCode() + ""),
                    new NameValuePair("lang",mLanType)
            });
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same request as the two-argument form, with a category parameter added.
     */
    public static String getModeData(String url, @ResourceType String type, String category) {
        try {
            String res = HttpClient.post(url, new NameValuePair[]{
                    new NameValuePair("type", type),
                    new NameValuePair("appkey", appkey),
                    new NameValuePair("os", "android"),
                    new NameValuePair("ver", VECore.getVersionCode() + ""),
                    new NameValuePair("category", category),
                    new NameValuePair("lang",mLanType)
            });
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Only stores the key for later requests; the context is not used.
     */
    public static void init(String key,final Context context) {
        appkey = key;
    }



    public static String getModeDataAtImgConvert(String url,String deviceid, String productInfo, int diffSeconds){
        try {
            // diffSeconds shifts the local clock in seconds: at 1000 s with diffSeconds -5 the
            // timestamp is 995.
            Long tsTemp = System.currentTimeMillis()/1000;
            tsTemp+=diffSeconds;
            String ts = tsTemp.toString();
            // TreeMap iterates keys in sorted order, so the signed string is always built in the
            // same order. An example is "deviceid=d&productinfo=p&timestamp=995".
            TreeMap<String, Object> parames = new TreeMap<String, Object>();
            parames.put("deviceid",deviceid);
            // The Long prints the same digits as ts, so the signed timestamp matches the posted
            // one.
            parames.put("timestamp",tsTemp);
            parames.put("productinfo",productInfo);
            // Sign: sorted "key=value" pairs joined by '&', salted, then hashed
            String sign="";
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                sign+=entry.getKey()+"="+entry.getValue()+"&";
            }
            // Drops the trailing '&'. The map always holds three entries here, so the string is
            // never empty.
            sign = sign.substring(0,sign.length()-1);
            // A fixed salt is appended after the last pair and before hashing.
            sign+="YOUR_SIGN_SALT";
            sign = Md5Utils.md5(sign);
            // The signature is posted as datasign, next to the same three values it was built
            // from.
            String res = HttpClient.post(url, new NameValuePair[]{
                    new NameValuePair("deviceid", deviceid),
                    new NameValuePair("timestamp", ts),
                    new NameValuePair("productinfo", productInfo),
                    new NameValuePair("datasign",sign)
            });
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Works like the previous overload, but category_id joins both the signature and the post. In
     * sorted order it comes first, for example
     * "category_id=c&deviceid=d&productinfo=p&timestamp=995".
     */
    public static String getModeDataAtImgConvert(String url,String deviceid, String productInfo, int diffSeconds,String category_id){

        try {
            Long tsTemp = System.currentTimeMillis()/1000;
            tsTemp+=diffSeconds;
            String ts = tsTemp.toString();
            TreeMap<String, Object> parames = new TreeMap<String, Object>();
            parames.put("deviceid",deviceid);
            parames.put("timestamp",tsTemp);
            parames.put("productinfo",productInfo);
            parames.put("category_id",category_id);
            // Sign: sorted "key=value" pairs joined by '&', salted, then hashed
            String sign="";
            for (Map.Entry<String, Object> entry : parames.entrySet()) {
                sign+=entry.getKey()+"="+entry.getValue()+"&";
            }
            sign = sign.substring(0,sign.length()-1);
            sign+="YOUR_SIGN_SALT";
            sign = Md5Utils.md5(sign);
            String res = HttpClient.post(url, new NameValuePair[]{
                    new NameValuePair("deviceid", deviceid),
                    new NameValuePair("timestamp", ts),
                    new NameValuePair("productinfo", productInfo),
                    new NameValuePair("datasign",sign),
                    new NameValuePair("category_id",category_id)
            });
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



}
