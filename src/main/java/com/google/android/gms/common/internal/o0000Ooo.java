/*
 * Decodes a zax from a Parcel: three int fields under ids 1 to 3 and a Scope array under id 4,
 * read in whatever order they appear and passed to the constructor in id order. Any other id is
 * skipped by its encoded size.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000Ooo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        Scope[] scopeArr = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int secondInt = 0;
        int thirdInt = 0;
        // The loop ends at the object's end offset; a repeated id replaces the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            scopeArr = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                        }
                    } else {
                        thirdInt = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel with only ids 1 and 4 gives zax(first int, 0, 0, scopes).
        return new zax(intValue, secondInt, thirdInt, scopeArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zax[size];
    }
}
