/*
 * Small static helpers for centring a scaled aspect rectangle in a target, a short string hash,
 * six-digit time suffixes, lookup by id, a brief vibration and conversions between seconds and
 * milliseconds.
 */
package com.solnero.imagefilterui.prefs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.solnero.imagefilterui.bean.net.ISortApi;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 一些操作的封装
 */
public class CommonUtils2 {

    private static final StringBuilder formatBuilder = new StringBuilder();
    private static final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /**
     * 计算以 fit 中心为中心、按给定比例缩放后的区域
     *
     * @return fit 为空时返回 fit 本身
     */
    public static RectF fitRectInside(RectF fit, float clipArea, float dw, float dh) {

        /*若目标Rect错误，固返回原始区域*/
        if (fit == null || fit.isEmpty()) {
            return fit;
        }

        float scale;
        if (dw > clipArea) {
            scale = fit.height();
        } else {
            scale = fit.width();
        }

        // Builds a unit rectangle of the clip's shape, scales it about its centre by the chosen
        // side of fit, and moves that centre onto fit's centre. Example: fit 0,0,100,200 with
        // clipArea 1, dw 0.5 and dh 2 gives scale 100 and clip 0,0,0.5,1, which becomes
        // 25,50,75,150.
        RectF clip = new RectF();
        if (dh > clipArea) {
            clip.set(0, 0, clipArea / dh, 1.0f);
        } else {
            clip.set(0, 0, 1.0f, dh / clipArea);
        }

        final Matrix mDrawMatrix = new Matrix();
        mDrawMatrix.postScale(scale, scale, clip.centerX(), clip.centerY());
        mDrawMatrix.postTranslate(fit.centerX() - clip.centerX(),
                fit.centerY() - clip.centerY());
        mDrawMatrix.mapRect(clip, clip);

        return clip;
    }

    /*
     * 简单的字符串哈希
     */
    public static int hashString(String str) {
        int hash = 0;
        for (int i = 0; i < str.length(); i++) {
            int ch = str.charAt(i);
            // Each char adds its code minus 96 ('a' is 1) after a shift by five, and the sum is
            // reduced modulo 11113 at every step, so "ab" gives 34. Codes below 96 can make the
            // result negative, since Java's % keeps the sign.
            hash = ((hash << 5) + (ch - 96)) % 11113;
        }
        return hash;
    }

    public static int getNanoTimeSuffix() {
        String text = String.valueOf(System.nanoTime());
        int length = text.length();
        // Keeps the last six decimal digits, from 0 to 999999: 1234567890123 gives 890123.
        return Integer.parseInt(text.substring(length - 6, length));
    }


    public static int getMillisSuffix() {
        String text = String.valueOf(System.currentTimeMillis());
        int length = text.length();
        return Integer.parseInt(text.substring(length - 6, length));
    }

    /**
     * Returns the first index whose id equals value, or -1 for a null list, an empty value or no
     * match.
     */
    public static int indexOfId(List<ISortApi> sortList, String value) {
        if (sortList != null && !TextUtils.isEmpty(value)) {
            int len = sortList.size();
            for (int i = 0; i < len; i++) {
                ISortApi sortApi = sortList.get(i);
                String id = sortApi.getId();
                if (TextUtils.equals(id, value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 触发一次震动
     *
     * @param context context
     */
    public static void vibrate(Context context) {
        if (context == null) return;
        // Any exception, such as a missing service or permission, is swallowed so that vibration
        // never throws to the caller.
        try {
            // 获取系统震动服务
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // 兼容Android 8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and above take a VibrationEffect, and older versions use the millisecond
                // overload; both vibrate for 50 ms.
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        } catch (Exception ignored) {

        }

    }

    public static int secondsToMillis(float second) {
        // Truncates toward zero: 1.2345 seconds gives 1234.
        return (int) (second * 1000);
    }

    public static float longToSeconds(long time) {
        return time / 1000f;
    }

    public static float intToSeconds(int time) {
        return time / 1000f;
    }

}
