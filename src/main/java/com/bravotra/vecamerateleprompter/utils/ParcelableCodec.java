/*
 * Turns a Parcelable into a URL-safe Base64 string and back. encode writes the object into a
 * Parcel and Base64-encodes its raw bytes; decode reverses this with the matching
 * Parcelable.Creator. Both sides use the URL_SAFE flag, because that alphabet uses '-' and '_' in
 * place of '+' and '/'.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

public class ParcelableCodec {

    /**
     * 从String型恢复Parcelable对象
     *
     * @param encodedString 解码前的字符串
     * @return 返回恢复的对象实例，失败时返回null
     */
    public static <E> E decode(String encodedString, Parcelable.Creator<E> creator) {
        // Null or empty input, bad Base64 and any failure while rebuilding the object all yield
        // null.
        if (TextUtils.isEmpty(encodedString)) {
            return null;
        }

        try {
            byte[] bytes = Base64.decode(encodedString, Base64.URL_SAFE);
            return unmarshall(bytes, creator);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 进行解码
     */
    private static <E> E unmarshall(byte[] bytes, Parcelable.Creator<E> creator) {
        if (bytes == null || bytes.length == 0 || creator == null) {
            return null;
        }
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // the creator reads.
            parcel.setDataPosition(0);
            E result = creator.createFromParcel(parcel);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The parcel is recycled after the object has been built, on both the success and the
            // failure path.
            if (parcel != null) {
                parcel.recycle();
            }
        }
        return null;
    }

    /**
     * 将Parcelable对象编码为String类型字符串。
     *
     * @param parcelable 将对象编码为String
     * @return 返回编码后的String型数据
     */
    public static String encode(Parcelable parcelable) {
        // parcelable must not be null: marshall runs outside the try, so a failure there
        // propagates to the caller.
        byte[] bytes = marshall(parcelable);
        if (bytes == null) {
            return null;
        }
        else {
            try {
                return Base64.encodeToString(bytes, Base64.URL_SAFE);
            }
            catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 将Parcelable对象进行序列化编码
     *
     * @param parcelable 需要编码的Parcelable对象
     * @return 返回序列化后的字节数据
     */
    private static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcel.setDataPosition(0);
        // Flags 0 asks for no special write behaviour.
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
