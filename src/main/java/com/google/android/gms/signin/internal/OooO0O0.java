/*
 * A Parcelable.Creator that rebuilds zaa objects from a SafeParcel. createFromParcel walks the
 * fields inside the validated object header and keeps two ints and an Intent, chosen by field id.
 * newArray allocates zaa arrays of the requested size.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooO0O0 implements Parcelable.Creator {
    public OooO0O0() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstCode = 0;
        Intent intent = null;
        // A field missing from the parcel keeps its default here, so an empty object yields zaa(0,
        // 0, null).
        int secondCode = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields can still be
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaa(firstCode, secondCode, intent);
    }
}
