/*
 * Turns a Parcelable into a Base64 string and back by writing it into a Parcel, taking the raw
 * bytes, and encoding them; decoding unmarshals the bytes into a fresh Parcel and hands it to the
 * supplied Creator. Both directions use Base64 flag 0, so output from toParcelStr is the input
 * toParcelObj expects.
 */
package com.module.duikouxing.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

public class ParcelableUtils {


    public static <E> E toParcelObj(String parcelStr, Parcelable.Creator<E> creator) {
        // Null or empty input returns null; malformed Base64 makes decode throw here, outside the
        // try in the byte overload.
        if (TextUtils.isEmpty(parcelStr)) {
            return null;
        }
        return toParcelObj(Base64.decode(parcelStr, 0), creator);
    }

    public static String toParcelStr(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        // Writing starts at position 0; marshall() must run before recycle(), which returns the
        // Parcel to the pool.
        parcel.setDataPosition(0);
        parcelable.writeToParcel(parcel, 0);
        byte[] byteArray = parcel.marshall();
        parcel.recycle();
        if (byteArray != null) {
            return Base64.encodeToString(byteArray, 0);
        }
        return null;
    }

    private static <E> E toParcelObj(byte[] byteArray, Parcelable.Creator<E> creator) {
        Parcel parcel = null;
        // Null or empty bytes or a null creator return null before a Parcel is obtained, so the
        // finally block has nothing to recycle.
        if (byteArray == null || byteArray.length == 0 || creator == null) {
            return null;
        }
        try {
            parcel = Parcel.obtain();
            parcel.unmarshall(byteArray, 0, byteArray.length);
            // unmarshall leaves the position at the end of the data, so it is rewound for the
            // creator to read from the first byte.
            parcel.setDataPosition(0);
            E createFromParcel = creator.createFromParcel(parcel);
            return createFromParcel;
        } catch (Exception e) {

            // Any failure in unmarshalling or in the creator is printed and turned into a null
            // result, while finally still recycles the Parcel.
            e.printStackTrace();
            return null;
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }

}
