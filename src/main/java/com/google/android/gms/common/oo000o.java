package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Defines the {@link Parcelable.Creator} for a {@link zzq} object. */
public final class oo000o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.OooOooo(parcel);
        // If a field is missing, the flag stays false, the string null and the int 0.
        boolean flag = false;
        String str = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoO0(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.OooOo0O(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.OooOOOO(parcel, header);
            } else if (fieldId != 3) {
                // Ids other than 1 to 3 are skipped. When an id repeats, the last value is kept.
                SafeParcelReader.OooOooO(parcel, header);
            } else {
                intValue = SafeParcelReader.OooOoOO(parcel, header);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        return new zzq(flag, str, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
