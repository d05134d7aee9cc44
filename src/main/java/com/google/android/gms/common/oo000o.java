/*
 * Rebuilds a zzq from a safe-parcel. It reads field headers until the end position from
 * validateObjectHeader: id 1 is a boolean, 2 a string and 3 an int. Other ids are skipped. The
 * three values go to the constructor in id order.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link zzq} object. */
public final class oo000o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Omitted fields keep these defaults, so an empty object yields (false, null, 0).
        boolean flag = false;
        String str = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // This throws if reading overran or fell short of the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzq(flag, str, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
