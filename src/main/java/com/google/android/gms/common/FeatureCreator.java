/*
 * Rebuilds a Feature from a safe-parcel by reading field headers up to the end position from
 * validateObjectHeader. Id 1 gives the name string, 2 an int and 3 a long, and other ids are
 * skipped. The values go to the constructor in id order.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link Feature} object. */
public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // A parcel without field 3 gives a Feature whose long is -1, not 0.
        long longValue = -1;
        int intValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order. If an id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    longValue = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // This throws unless reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(str, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
