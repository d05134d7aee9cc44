/*
 * Walks the field headers between validateObjectHeader and ensureAtEnd, skipping by size every
 * header whose id is not 1, and wraps the result in a zzak.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzak from a safe-parcel; only field id 1, an int, is read.
 */
public final class o0000OO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If id 1 is absent the value is 0; if it repeats, the last one wins.
        return new zzak(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzak[size];
    }
}
